package kik.core.net.outgoing;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlSerializer;
import kik.core.profile.GroupManager;

/**
 * The group's owner makes a member an admin (PROMOTE) or a plain member again (DEMOTE).
 */
public class ChangeMemberAdminStatusRequest extends GroupIq {

    private final String contactJid;
    private final GroupManager.PermissionChange change;

    /** The member first, then the group, as IGroupManager's callers hand them on. */
    public ChangeMemberAdminStatusRequest(IOutgoingStanzaListener listener, String contactJid, String groupJid,
                                          GroupManager.PermissionChange change) {
        super(listener, groupJid);
        this.contactJid = contactJid;
        this.change = change;
    }

    public String getContactJid() {
        return contactJid;
    }

    public GroupManager.PermissionChange getChange() {
        return change;
    }

    @Override
    protected String getAction() {
        return change == GroupManager.PermissionChange.PROMOTE ? "promote" : "demote";
    }

    @Override
    protected void writeChildren(KikXmlSerializer s) throws IOException {
        s.textElement("m", contactJid);
    }
}
