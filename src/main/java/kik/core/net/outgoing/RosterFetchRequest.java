package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.KikGroup;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Fetches this user's roster: &lt;query xmlns="kik:iq:friend"/&gt;, answered with one
 * &lt;item jid="" username="" first="" last="" blocked="" roster="" pic="" pic-ts=""/&gt; for each user in the roster or blocked, and
 * the user's groups, each a &lt;g&gt; as the group requests' answers describe it (GroupIq).
 */
public class RosterFetchRequest extends OutgoingXmppIq {

    /** One user of the roster as the server sent it. */
    public static final class RosterItem {
        public final String jid;
        public final String username;
        public final String firstName;
        public final String lastName;
        public final boolean blocked;
        public final boolean inRoster;
        /** The address of the user's picture (null: none). */
        public final String photoUrl;
        /** The time the picture was uploaded (null: no picture). */
        public final String photoTimestamp;

        RosterItem(String jid, String username, String firstName, String lastName, boolean blocked, boolean inRoster, String photoUrl,
                String photoTimestamp) {
            this.jid = jid;
            this.username = username;
            this.firstName = firstName;
            this.lastName = lastName;
            this.blocked = blocked;
            this.inRoster = inRoster;
            this.photoUrl = photoUrl;
            this.photoTimestamp = photoTimestamp;
        }
    }

    private final List<RosterItem> items = new ArrayList<>();
    private final List<KikGroup> groups = new ArrayList<>();
    /** The current user, to whom the answer is addressed. */
    private String to;

    public RosterFetchRequest(IOutgoingStanzaListener listener) {
        super(listener, "get");
    }

    public List<RosterItem> getItems() {
        return items;
    }

    public List<KikGroup> getGroups() {
        return groups;
    }

    static RosterItem readItem(KikXmlParser parser) {
        return new RosterItem(parser.getAttributeValue("jid"), parser.getAttributeValue("username"),
                parser.getAttributeValue("first"), parser.getAttributeValue("last"),
                "true".equals(parser.getAttributeValue("blocked")), !"false".equals(parser.getAttributeValue("roster")),
                parser.getAttributeValue("pic"), parser.getAttributeValue("pic-ts"));
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:friend");
        s.endTag("query");
    }

    @Override
    protected boolean parseReply(KikXmlParser parser) throws IOException, XmlPullParserException {
        to = parser.getAttributeValue("to") == null ? null : parser.getAttributeValue("to").split("/")[0];
        return super.parseReply(parser);
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("item")) {
                items.add(readItem(parser));
            } else if (parser.atStartOf("g")) {
                groups.add(GroupIq.readGroup(parser, to));
            }
            parser.next();
        }
    }
}
