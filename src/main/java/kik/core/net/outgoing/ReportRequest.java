/*
 * Builds a set iq that reports a user or group. The query's attributes carry the report type,
 * category, reason and reporter jid, followed by an optional comment and one msg element for each
 * reported message. The answer's content is never read, so nothing is kept from it.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import kik.core.datatypes.Message;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * Reports a user or group, with the reported messages:
 * &lt;query xmlns="kik:iq:report" type=".." category=".." reason=".." reporter=".."&gt;&lt;comment&gt;..&lt;/comment&gt;
 * &lt;msg id=".." from=".." bin=".." ts=".."&gt;text&lt;/msg&gt;..&lt;/query&gt;.
 */
public class ReportRequest extends OutgoingXmppIq {

    private final String reportType;
    private final String reportCategory;
    private final String subReason;
    private final String reporterJid;
    /**
     * The messages are read only while writing; a null list sends the report with no msg elements.
     */
    private final List<Message> messages;
    private final String comment;

    public ReportRequest(IOutgoingStanzaListener listener, String reportType, String reportCategory, String subReason,
                         String reporterJid, List<Message> messages, String comment) {
        super(listener, "set");
        this.reportType = reportType;
        this.reportCategory = reportCategory;
        this.subReason = subReason;
        this.reporterJid = reporterJid;
        this.messages = messages;
        this.comment = comment;
    }

    @Override
    protected void writeInnerIq(KikXmlSerializer s) throws IOException {
        s.startTag("query").attribute("xmlns", "kik:iq:report");
        s.attribute("type", reportType).attribute("category", reportCategory).attribute("reason", subReason)
                .attribute("reporter", reporterJid);
        // A null comment leaves out the comment element entirely rather than writing an empty one.
        if (comment != null) {
            s.textElement("comment", comment);
        }
        if (messages != null) {
            for (Message m : messages) {
                // The from attribute names the sender: the reporter's own jid for an outgoing
                // message, the correspondent for a received one.
                s.startTag("msg").attribute("id", m.getUID()).attribute("from", m.isOutgoing() ? reporterJid : m.getCorrespondentId())
                        .attribute("bin", m.getBinId()).attribute("ts", String.valueOf(m.getTimestamp()));
                String text = m.getString();
                // A message without text still produces a msg element with its attributes and
                // empty content.
                s.text(text == null ? "" : text);
                s.endTag("msg");
            }
        }
        s.endTag("query");
    }

    /**
     * The answer's body is ignored; the request has no result beyond its completion.
     */
    @Override
    protected void parseResponse(KikXmlParser parser) throws IOException, XmlPullParserException {
    }
}
