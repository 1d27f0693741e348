package kik.core.net;

import kik.core.net.outgoing.OutgoingXmppStanza;

/**
 * Told when a stanza it sent changes state: OutgoingXmppStanza.STATE_SENT (1), STATE_COMPLETE (2, the reply came)
 * or STATE_FAILED (3).
 */
public interface IOutgoingStanzaListener {
    void stanzaStateChanged(OutgoingXmppStanza stanza, int state);
}
