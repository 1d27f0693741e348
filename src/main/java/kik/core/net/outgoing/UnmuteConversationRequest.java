/*
 * Sends a set iq whose query holds a single unmute element naming the conversation's jid. Nothing
 * is read back from the answer.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Lifts a conversation's mute: &lt;query xmlns="kik:iq:convos"&gt;&lt;unmute jid=".."/&gt;&lt;/query&gt;.
 */
public class UnmuteConversationRequest extends OutgoingXmppIq {

    /**
     * Fixed at construction, written as given into the unmute element, and returned by getJid.
     */
    private final String jid;

    public UnmuteConversationRequest(IOutgoingStanzaListener listener, String jid) {
        super(listener, "set");
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:convos");
        s.startTag("unmute").attribute("jid", jid).endTag("unmute");
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
    }
}
