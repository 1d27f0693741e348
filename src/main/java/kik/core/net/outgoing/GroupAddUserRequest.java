/*
 * Sends a group request with action "add" and one m child per invited jid. The inherited GroupIq
 * code writes the g element and reads the group as it stands after the change.
 */
package kik.core.net.outgoing;

import java.io.IOException;
import java.util.List;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlSerializer;

/**
 * Adds members to a group.
 */
public class GroupAddUserRequest extends GroupIq {

    private final List<String> invitedContacts;

    public GroupAddUserRequest(IOutgoingStanzaListener listener, String groupJid, List<String> invitedContacts) {
        super(listener, groupJid);
        this.invitedContacts = invitedContacts;
    }

    public List<String> getInvitedContacts() {
        return invitedContacts;
    }

    @Override
    protected String getAction() {
        return "add";
    }

    @Override
    protected void writeChildren(KikXmlSerializer s) throws IOException {
        // writeMembers writes one m element for each jid in list order and writes nothing when the
        // list is null, so the g element then has no children.
        writeMembers(s, invitedContacts);
    }
}
