package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.datatypes.KikGroup;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * The group requests: &lt;query xmlns="kik:groups:admin"&gt;&lt;g action="..." jid="..."&gt;..&lt;/g&gt;&lt;/query&gt;. The
 * server answers with the group as it now stands: &lt;g jid="" hashtag="" public="" dm-disabled="" code=""&gt;
 * &lt;n&gt;name&lt;/n&gt;&lt;m s="super admin" a="admin"&gt;member jid&lt;/m&gt;..&lt;b&gt;banned jid&lt;/b&gt;&lt;/g&gt;.
 */
public abstract class GroupIq extends OutgoingXmppIq {

    public static final String MAX_GROUP_SIZE_UNKNOWN = "0";

    private final String groupJid;
    private String answerJid;
    private String answerName;
    private String answerHashtag;
    private String answerCode;
    private final List<String> answerMembers = new ArrayList<>();
    private final List<String> answerAdmins = new ArrayList<>();
    private final List<String> answerSuperAdmins = new ArrayList<>();
    private final List<String> answerBanned = new ArrayList<>();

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
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
        while (!parser.atEndOf("iq")) {
            if (parser.atStartOf("g")) {
                answerJid = parser.getAttributeValue("jid");
                answerHashtag = parser.getAttributeValue("hashtag");
                answerCode = parser.getAttributeValue("code");
                parseOther(parser);
            } else if (parser.atStartOf("n")) {
                answerName = parser.nextText();
            } else if (parser.atStartOf("m")) {
                boolean superAdmin = "true".equals(parser.getAttributeValue("s"));
                boolean admin = "true".equals(parser.getAttributeValue("a"));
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
        KikGroup group = new KikGroup(Jid.fromString(answerJid), answerName, new ArrayList<>(answerMembers), false, true);
        for (String jid : answerSuperAdmins) {
            group.makeSuperAdmin(jid);
        }
        for (String jid : answerAdmins) {
            group.makeRegularAdmin(jid);
        }
        for (String jid : answerBanned) {
            group.banMember(jid);
        }
        group.setHashtag(answerHashtag);
        return group;
    }

    /**
     * The group of the answer as shown to someone who is not in it; null when the answer held none.
     */
    protected KikDisplayOnlyGroup getAnswerDisplayGroup() {
        if (answerJid == null) {
            return null;
        }
        return new KikDisplayOnlyGroup(answerHashtag, answerName, answerMembers.size(), null, answerJid, answerCode, 0);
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
