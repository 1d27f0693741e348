/*
 * Sends a "get" iq asking for mute states and collects the reply into a table keyed by jid.
 * writeInnerIq names the wanted conversations, or none when the list is null. parseResponse then
 * walks every element up to the iq's end and turns each convo element into a ConversationStatus.
 * The table fills only while the reply is parsed, so read it after the answer arrived.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import kik.core.datatypes.ConversationStatus;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Pulls the server's mute states: of all conversations, or of the listed ones.
 * &lt;query xmlns="kik:iq:convos" status="true"&gt;&lt;jid&gt;..&lt;/jid&gt;&lt;/query&gt; is answered with
 * &lt;convo jid=".." muted="true" until="millis"/&gt; for each muted one.
 */
public class MuteConversationStatusRequest extends OutgoingXmppIq {

    private final List<String> jids;
    /**
     * A later convo element with the same jid replaces the earlier entry.
     */
    private final Hashtable<String, ConversationStatus> results = new Hashtable<>();

    public MuteConversationStatusRequest(IOutgoingStanzaListener listener) {
        this(listener, null);
    }

    public MuteConversationStatusRequest(IOutgoingStanzaListener listener, List<String> jids) {
        super(listener, "get");
        this.jids = jids;
    }

    /**
     * By conversation jid.
     */
    public Hashtable<String, ConversationStatus> getConvoStatusResults() {
        return results;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:convos").attribute("status", "true");
        // A null list writes an empty query, which asks for every conversation; an empty list
        // writes the same query.
        if (jids != null) {
            for (String jid : jids) {
                s.textElement("jid", jid);
            }
        }
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("convo")) {
                String jid = parser.getAttributeValue("jid");
                boolean muted = "true".equals(parser.getAttributeValue("muted"));
                long until = 0;
                // A missing or non-numeric until, such as until="soon", leaves 0 instead of
                // failing the whole reply.
                try {
                    until = Long.parseLong(parser.getAttributeValue("until"));
                } catch (NumberFormatException e) {
                    until = 0;
                }
                results.put(jid, new ConversationStatus(jid, muted, until));
            }
            parser.next();
        }
    }
}
