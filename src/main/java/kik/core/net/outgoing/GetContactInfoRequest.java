/*
 * Asks for one user's details by jid or by username, optionally adding them to the roster, and
 * copies the attributes of the answer's item element into result fields. Callers build it through
 * forJid or forUsername, send it, and read the getters only after the reply has been parsed.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Looks up a user by jid or by username: &lt;query xmlns="kik:iq:friend"&gt;&lt;item jid=".."/&gt;&lt;/query&gt;, answered with
 * &lt;item jid="" username="" first="" last="" blocked="" bot="" pic="" pic-ts=""/&gt; (bot: "true" for a bot; pic: the address of
 * his picture; pic-ts: the time it was uploaded). With add set the user also goes into this user's roster. 404: no such user.
 */
public class GetContactInfoRequest extends OutgoingXmppIq {

    private final String jid;
    private final String username;
    private final boolean add;
    /**
     * The result fields stay null or false until parseResponse has read an item element.
     */
    private String resultJid;
    private String resultUsername;
    private String resultFirstName;
    private String resultLastName;
    private String resultPhotoUrl;
    private String resultPhotoTimestamp;
    private boolean resultBlocked;
    private boolean resultBot;

    /**
     * Private, so the request is built only through the two factories, each of which sets just one
     * of jid and username.
     */
    private GetContactInfoRequest(IOutgoingStanzaListener listener, String jid, String username, boolean add) {
        super(listener, "get");
        this.jid = jid;
        this.username = username;
        this.add = add;
    }

    public static GetContactInfoRequest forJid(IOutgoingStanzaListener listener, String jid, boolean addToRoster) {
        return new GetContactInfoRequest(listener, jid, null, addToRoster);
    }

    public static GetContactInfoRequest forUsername(IOutgoingStanzaListener listener, String username, boolean addToRoster) {
        return new GetContactInfoRequest(listener, null, username, addToRoster);
    }

    /**
     * Returns the jid from the answer, not the one asked for. It is null before the reply and
     * whenever the reply had no item.
     */
    public String getJid() {
        return resultJid;
    }

    public String getUsername() {
        return resultUsername;
    }

    public String getFirstName() {
        return resultFirstName;
    }

    public String getLastName() {
        return resultLastName;
    }

    public boolean isBlocked() {
        return resultBlocked;
    }

    public String getPhotoUrl() {
        return resultPhotoUrl;
    }

    public String getPhotoTimestamp() {
        return resultPhotoTimestamp;
    }

    public boolean isBot() {
        return resultBot;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:friend");
        s.startTag("item");
        // When a jid was given, only the jid goes out; the username attribute is written only when
        // the jid is null.
        if (jid != null) {
            s.attribute("jid", jid);
        } else {
            s.attribute("username", username);
        }
        // The add attribute is left off entirely unless the user is also to be added to the
        // roster.
        if (add) {
            s.attribute("add", "true");
        }
        s.endTag("item");
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        // Walks the reply until the end of the iq element. Each item start overwrites every result
        // field, so with several items the last one wins.
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("item")) {
                resultJid = parser.getAttributeValue("jid");
                resultUsername = parser.getAttributeValue("username");
                resultFirstName = parser.getAttributeValue("first");
                resultLastName = parser.getAttributeValue("last");
                // Only the exact string "true" sets blocked, and the same holds for bot below. A
                // missing attribute leaves both false.
                resultBlocked = "true".equals(parser.getAttributeValue("blocked"));
                resultBot = "true".equals(parser.getAttributeValue("bot"));
                resultPhotoUrl = parser.getAttributeValue("pic");
                resultPhotoTimestamp = parser.getAttributeValue("pic-ts");
            }
            // The parser has to be advanced on every element, matched or not, or the loop would
            // never reach the iq's end.
            parser.next();
        }
    }
}
