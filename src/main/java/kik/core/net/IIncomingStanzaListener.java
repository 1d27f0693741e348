package kik.core.net;

import kik.core.net.incoming.IncomingXmppStanzaBase;

/**
 * Told of each stanza the server pushes (messages, receipts, errors); messageCnt is how many arrived together.
 */
public interface IIncomingStanzaListener {
    void stanzaIncoming(IncomingXmppStanzaBase stanza, int messageCnt);
}
