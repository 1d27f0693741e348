/*
 * Builds a "set" iq that mutes one conversation: the constructor keeps the jid and until-value,
 * and writeInnerIq writes them as attributes of a single mute element. The empty parseResponse
 * means a result reply counts as success with nothing read.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Mutes a conversation until a time (millis; 0 for ever):
 * &lt;query xmlns="kik:iq:convos"&gt;&lt;mute jid=".." until=".."/&gt;&lt;/query&gt;.
 */
public class MuteConversationRequest extends OutgoingXmppIq {

    private final String jid;
    /**
     * Passed through as text with no parsing or range check, so the caller must already have
     * formatted the millis.
     */
    private final String muteUntil;

    public MuteConversationRequest(IOutgoingStanzaListener listener, String jid, String muteUntil) {
        super(listener, "set");
        this.jid = jid;
        this.muteUntil = muteUntil;
    }

    public String getJid() {
        return jid;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:convos");
        s.startTag("mute").attribute("jid", jid).attribute("until", muteUntil).endTag("mute");
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
    }
}
