package kik.core.net.outgoing;

import kik.core.net.IOutgoingStanzaListener;

/**
 * Leaves a group; 103 means this user was not in it.
 */
public class GroupLeaveRequest extends GroupIq {

    public GroupLeaveRequest(IOutgoingStanzaListener listener, String groupJid) {
        super(listener, groupJid);
    }

    @Override
    protected String getAction() {
        return "leave";
    }
}
