package kik.core.net.outgoing;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlSerializer;

/**
 * Creates a group with this user as its owner. The cgid identifies the attempt: sending the same cgid again after
 * a lost answer gives back the group already made. A 202 error names the members the server does not know.
 */
public class GroupCreationRequest extends GroupIq {

    private final String groupName;
    /** The public group's hashtag (IGroupManager.createGroup's second argument); null for a private group. */
    private final String hashtag;
    private final String admin;
    private final List<String> members;
    private final String cgid;
    private String currentContactId;

    public GroupCreationRequest(IOutgoingStanzaListener listener, String groupName, String hashtag, String admin,
                                List<String> members) {
        this(listener, groupName, hashtag, admin, members, UUID.randomUUID().toString());
    }

    public GroupCreationRequest(IOutgoingStanzaListener listener, String groupName, String hashtag, String admin,
                                List<String> members, String cgid) {
        super(listener, null);
        this.groupName = groupName;
        this.hashtag = hashtag;
        this.admin = admin;
        this.members = members;
        this.cgid = cgid;
    }

    /**
     * The group the server made.
     */
    public kik.core.datatypes.KikGroup getGroup() {
        return getAnswerGroup();
    }

    /**
     * The contact whose one-to-one conversation the server turned into this group (its answer's convo attribute);
     * null for a group made from scratch.
     */
    public String getCurrentContactId() {
        return currentContactId;
    }

    @Override
    protected void parseOther(kik.core.net.KikXmlParser parser) throws org.xmlpull.v1.XmlPullParserException {
        if (parser.atStartOf("g")) {
            currentContactId = parser.getAttributeValue("convo");
        }
    }

    public String getCgid() {
        return cgid;
    }

    @Override
    protected String getAction() {
        return "create";
    }

    @Override
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
        s.attribute("cgid", cgid);
        if (hashtag != null) {
            s.attribute("hashtag", hashtag);
        }
        if (admin != null) {
            s.attribute("admin", admin);
        }
    }

    @Override
    protected void writeChildren(KikXmlSerializer s) throws IOException {
        if (groupName != null) {
            s.textElement("n", groupName);
        }
        writeMembers(s, members);
    }

    /**
     * For a 202 the error context is the list of the jids the server did not know.
     */
    @Override
    protected void parseError(kik.core.net.KikXmlParser parser) throws IOException, org.xmlpull.v1.XmlPullParserException {
        super.parseError(parser);
        if (getErrorCode() == 202 && getErrorContext() != null) {
            setErrorContext(java.util.Arrays.asList(getErrorContext().toString().split(",")));
        }
    }
}
