package kik.core.net.outgoing;

import kik.core.net.IOutgoingStanzaListener;

/**
 * Tells the server this user has taken note of being added to a group.
 */
public class GroupAckRequest extends GroupIq {

    public GroupAckRequest(IOutgoingStanzaListener listener, String groupJid) {
        super(listener, groupJid);
    }

    @Override
    protected String getAction() {
        return "ack";
    }
}
