package kik.core.datatypes;

/**
 * This class represents a way to display members of a group.
 * It can say what section views should be classified into.
 */
public class GroupContactInfoHolder {
    /**
     * Sections a member view can be placed under; NONE is for a contact in none of them.
     */
    public enum Section {
        SUPER_ADMIN,
        REGULAR_ADMIN,
        BANNED,
        MEMBER,
        NONE;
    }

    private KikContact contact;
    private Section section;

    public GroupContactInfoHolder(KikContact contact, Section section) {
        this.contact = contact;
        this.section = section;
    }

    public KikContact getContact() { return contact; } ;

    public Section getSection() { return section; };

}
