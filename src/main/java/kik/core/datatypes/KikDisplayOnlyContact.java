package kik.core.datatypes;

/**
 * A simple immutable object to contain some information about a user
 * so that it can be displayed as part of a group
 */
public class KikDisplayOnlyContact{

    private String firstName;
    private String profPicUrl;
    private String groupJid;
    /**
     * KikDisplayOnlyGroup orders its members by this type.
     */
    private MemberPermissions.Type memberPermsType;

    public KikDisplayOnlyContact(String firstName, String profPicUrl, String groupJid, MemberPermissions.Type memberPermsType){
        this.firstName = firstName;
        this.profPicUrl = profPicUrl;
        this.groupJid = groupJid;
        this.memberPermsType = memberPermsType;
    }

    public String getFirstName(){
        return this.firstName;
    }

    public String getProfPicUrl() {
        return profPicUrl;
    }

    public String getGroupJid() {
        return groupJid;
    }

    public MemberPermissions.Type getMemberPermsType() {
        return memberPermsType;
    }
}
