package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikDisplayOnlyContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.IGroupManager;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * The group requests: &lt;query xmlns="kik:groups:admin"&gt;&lt;g action="..." jid="..."&gt;..&lt;/g&gt;&lt;/query&gt;. The
 * server answers, in an iq addressed to the current user, with the group as it now stands: &lt;g jid="" hashtag=""
 * public="" dm-disabled="" code=""&gt;&lt;n&gt;name&lt;/n&gt;&lt;m s="super admin" a="admin" first="first name"&gt;member
 * jid&lt;/m&gt;..&lt;b&gt;banned jid&lt;/b&gt;&lt;/g&gt;, with &lt;pic ts="time of its upload"&gt;picture address&lt;/pic&gt; once it has one.
 */
public abstract class GroupIq extends OutgoingXmppIq {

    public static final String MAX_GROUP_SIZE_UNKNOWN = "0";

    private final String groupJid;
    private String answerJid;
    private String answerName;
    private String answerHashtag;
    private String answerCode;
    private String answerPic;
    private String answerPicTime = "0";
    private final List<String> answerMembers = new ArrayList<>();
    private final List<String> answerAdmins = new ArrayList<>();
    private final List<String> answerSuperAdmins = new ArrayList<>();
    private final List<String> answerBanned = new ArrayList<>();
    private final List<String> answerFirstNames = new ArrayList<>();
    /** The current user, to whom the answer is addressed. */
    private String answerTo;

    protected GroupIq(IOutgoingStanzaListener listener, String groupJid) {
        super(listener, "set");
        this.groupJid = groupJid;
    }

    public String getGroupJid() {
        return answerJid != null ? answerJid : groupJid;
    }

    protected abstract String getAction();

    /**
     * Attributes of &lt;g&gt; beyond action and jid.
     */
    protected void writeAttributes(KikXmlSerializer s) throws IOException {
    }

    /**
     * Children of &lt;g&gt;.
     */
    protected void writeChildren(KikXmlSerializer s) throws IOException {
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:groups:admin");
        s.startTag("g").attribute("action", getAction());
        if (groupJid != null) {
            s.attribute("jid", groupJid);
        }
        writeAttributes(s);
        writeChildren(s);
        s.endTag("g");
        s.endTag("query");
    }

    @Override
    protected boolean parseReply(KikXmlParser parser) throws IOException, XmlPullParserException {
        String to = parser.getAttributeValue("to");
        answerTo = to == null ? null : to.split("/")[0];
        return super.parseReply(parser);
    }

    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        readAnswer(parser, "iq");
    }

    /**
     * One &lt;g&gt; element of another answer (the parser at its start) as the group it describes to the user.
     */
    static KikGroup readGroup(KikXmlParser parser, String user) throws IOException, XmlPullParserException {
        GroupIq reader = new GroupIq(null, null) {
            @Override
            protected String getAction() {
                return "get";
            }
        };
        reader.answerTo = user;
        reader.readAnswer(parser, "g");
        return reader.getAnswerGroup();
    }

    private void readAnswer(KikXmlParser parser, String end) throws IOException, XmlPullParserException {
        while (!parser.atEndOf(end)) {
            if (parser.atStartOf("g")) {
                answerJid = parser.getAttributeValue("jid");
                answerHashtag = parser.getAttributeValue("hashtag");
                answerCode = parser.getAttributeValue("code");
                parseOther(parser);
            } else if (parser.atStartOf("n")) {
                answerName = parser.nextText();
            } else if (parser.atStartOf("pic")) {
                answerPicTime = parser.getAttributeValue("ts");
                answerPic = parser.nextText();
            } else if (parser.atStartOf("m")) {
                boolean superAdmin = "true".equals(parser.getAttributeValue("s"));
                boolean admin = "true".equals(parser.getAttributeValue("a"));
                answerFirstNames.add(parser.getAttributeValue("first"));
                String jid = parser.nextText();
                answerMembers.add(jid);
                if (superAdmin) {
                    answerSuperAdmins.add(jid);
                } else if (admin) {
                    answerAdmins.add(jid);
                }
            } else if (parser.atStartOf("b")) {
                answerBanned.add(parser.nextText());
            } else {
                parseOther(parser);
            }
            parser.next();
        }
    }

    /**
     * Other elements of the answer, and the &lt;g&gt; element itself (for its other attributes).
     */
    protected void parseOther(KikXmlParser parser) throws IOException, XmlPullParserException {
    }

    /**
     * The group of the answer; null when the answer held none.
     */
    protected KikGroup getAnswerGroup() {
        if (answerJid == null) {
            return null;
        }
        // the current user is kept out of the member and admin lists: the group holds its permission itself
        List<String> members = new ArrayList<>(answerMembers);
        members.remove(answerTo);
        KikGroup group = new KikGroup(Jid.fromString(answerJid), answerName, members, false, true);
        for (String jid : answerMembers) {
            MemberPermissions.Type permissions = permissionsOf(jid);
            if (jid.equals(answerTo)) {
                group.setCurrentUserPermissionsType(permissions);
            } else if (permissions == MemberPermissions.Type.SUPER_ADMIN) {
                group.makeSuperAdmin(jid);
            } else if (permissions == MemberPermissions.Type.REGULAR_ADMIN) {
                group.makeRegularAdmin(jid);
            } else {
                group.makeRegularMember(jid);
            }
        }
        for (String jid : answerBanned) {
            group.banMember(jid);
        }
        group.setHashtag(answerHashtag);
        group.setPhotoUrl(answerPic);
        group.setphotoTimeStamp(answerPicTime);
        return group;
    }

    /**
     * The group of the answer as shown to someone who is not in it; null when the answer held none.
     */
    protected KikDisplayOnlyGroup getAnswerDisplayGroup() {
        if (answerJid == null) {
            return null;
        }
        List<KikDisplayOnlyContact> members = new ArrayList<>();
        for (int i = 0; i < answerMembers.size(); i++) {
            String jid = answerMembers.get(i);
            members.add(new KikDisplayOnlyContact(answerFirstNames.get(i), null, jid, permissionsOf(jid)));
        }
        // the answer names no size limit: the group has the size every group has until its profile says otherwise
        return new KikDisplayOnlyGroup(answerHashtag, answerName, answerJid, null, answerCode, members,
                IGroupManager.LEGACY_MAX_GROUP_SIZE);
    }

    private MemberPermissions.Type permissionsOf(String jid) {
        return answerSuperAdmins.contains(jid) ? MemberPermissions.Type.SUPER_ADMIN
                : answerAdmins.contains(jid) ? MemberPermissions.Type.REGULAR_ADMIN : MemberPermissions.Type.BASIC;
    }

    protected String getAnswerCode() {
        return answerCode;
    }

    protected static void writeMembers(KikXmlSerializer s, List<String> members) throws IOException {
        if (members != null) {
            for (String m : members) {
                s.textElement("m", m);
            }
        }
    }
}
