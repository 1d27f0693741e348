package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Takes a user out of this user's roster, blocks or unblocks one:
 * &lt;query xmlns="kik:iq:friend"&gt;&lt;remove jid=".."/&gt;&lt;/query&gt; (or block, unblock), answered with the user's
 * &lt;item jid="" username="" first="" last="" blocked="" roster=""/&gt; as it now stands. 404: no such user.
 */
public class RosterChangeRequest extends OutgoingXmppIq {

    public static final String REMOVE = "remove";
    public static final String BLOCK = "block";
    public static final String UNBLOCK = "unblock";

    private final String operation;
    private final String jid;
    private RosterFetchRequest.RosterItem result;

    private RosterChangeRequest(IOutgoingStanzaListener listener, String operation, String jid) {
        super(listener, "set");
        this.operation = operation;
        this.jid = jid;
    }

    public static RosterChangeRequest remove(IOutgoingStanzaListener listener, String jid) {
        return new RosterChangeRequest(listener, REMOVE, jid);
    }

    public static RosterChangeRequest block(IOutgoingStanzaListener listener, String jid) {
        return new RosterChangeRequest(listener, BLOCK, jid);
    }

    public static RosterChangeRequest unblock(IOutgoingStanzaListener listener, String jid) {
        return new RosterChangeRequest(listener, UNBLOCK, jid);
    }

    public String getOperation() {
        return operation;
    }

    public String getJid() {
        return jid;
    }

    /** The user as the server now holds it; null before the answer. */
    public RosterFetchRequest.RosterItem getResult() {
        return result;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:friend");
        s.startTag(operation).attribute("jid", jid).endTag(operation);
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("item")) {
                result = RosterFetchRequest.readItem(parser);
            }
            parser.next();
        }
    }
}
