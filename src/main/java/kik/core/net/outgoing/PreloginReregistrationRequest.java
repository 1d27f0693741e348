package kik.core.net.outgoing;

import com.fenterex.abtesting.rpc.AbService;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.UserProfileData;
import kik.core.datatypes.XDataRecord;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Logs in to an existing account with its username (or email) and password hash, before the connection is logged
 * in: &lt;query xmlns="kik:iq:login"&gt;&lt;username&gt;..&lt;/username&gt;&lt;passkey&gt;..&lt;/passkey&gt;&lt;node&gt;..&lt;/node&gt;
 * &lt;session&gt;..&lt;/session&gt;&lt;experiments&gt;&lt;e name=".." variant=".."/&gt;&lt;/experiments&gt;&lt;/query&gt;. The answer holds
 * the account's node (the local part of its jid) and profile. 401: wrong password; 404: no such account.
 */
public class PreloginReregistrationRequest extends OutgoingXmppIq implements PreloginStanzaSupport.PreloginSupported {

    private final String username;
    private final String passkey;
    private final String requestNode;
    private final String sessionId;
    private final Hashtable<String, String> experiments;

    private String node;
    private UserProfileData userProfile;
    private final List<XDataRecord> xDataRecords = new ArrayList<>();
    private final Map<String, List<XDataRecord>> xDataRecordSets = new HashMap<>();

    public PreloginReregistrationRequest(IOutgoingStanzaListener listener, String username, String passkey, String node,
                                         String sessionId, Hashtable<String, String> experiments) {
        super(listener, "set");
        this.username = username;
        this.passkey = passkey;
        this.requestNode = node;
        this.sessionId = sessionId;
        this.experiments = experiments;
    }

    /**
     * The account's node; null until the answer came.
     */
    public String getNode() {
        return node;
    }

    public UserProfileData getUserProfile() {
        return userProfile;
    }

    /**
     * The account's stored records; this server keeps none, so the list stays empty.
     */
    public List<XDataRecord> getXDataRecords() {
        return xDataRecords;
    }

    public Map<String, List<XDataRecord>> getXDataRecordSets() {
        return xDataRecordSets;
    }

    /**
     * The experiments the server assigned; none are assigned at login, so this is the empty response.
     */
    public AbService.GetExperimentsResponse getExperimentsResponse() {
        return AbService.GetExperimentsResponse.getDefaultInstance();
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:login");
        s.textElement("username", username);
        s.textElement("passkey", passkey);
        if (requestNode != null) {
            s.textElement("node", requestNode);
        }
        if (sessionId != null) {
            s.textElement("session", sessionId);
        }
        if (experiments != null && !experiments.isEmpty()) {
            s.startTag("experiments");
            for (Map.Entry<String, String> e : experiments.entrySet()) {
                s.startTag("e").attribute("name", e.getKey()).attribute("variant", e.getValue()).endTag("e");
            }
            s.endTag("experiments");
        }
        s.endTag("query");
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("query") && !parser.atEndOf("iq")) {
            if (parser.atStartOf("node")) {
                node = parser.nextText();
                parser.next();
                break;
            }
            parser.next();
        }
        userProfile = ProfileXml.read(parser);
    }
}
