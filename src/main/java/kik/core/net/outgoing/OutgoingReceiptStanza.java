/*
 * Writes one receipt message that lists the UIDs of the given messages. It is addressed with the
 * first message's correspondent and, for groups, that message's bin id. Any ack without an error
 * attribute counts as success. The listener is null, so state changes notify no one.
 */
package kik.core.net.outgoing;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import kik.core.datatypes.Message;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;

/**
 * A read receipt (500) for messages of one sender in one conversation, sent back to that sender:
 * &lt;message type="receipt" to="sender" g="group" id=".."&gt;&lt;receipt type="500"&gt;&lt;ri&gt;id&lt;/ri&gt;&lt;/receipt&gt;
 * &lt;/message&gt;. The recipients are this user first, then the conversation's other members.
 */
public class OutgoingReceiptStanza extends OutgoingXmppStanza {

    private final Vector<Message> messages;
    private final List<String> recipients;
    private final boolean group;

    public OutgoingReceiptStanza(Vector<Message> messages, List<String> recipients, boolean group) {
        // The id comes from IdGenerator through the base constructor, not from any of the
        // messages.
        super(null);
        this.messages = messages;
        this.recipients = recipients;
        this.group = group;
    }

    public Vector<Message> getMessages() {
        return messages;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    @Override
    public int getSuccessState() {
        return STATE_SENT;
    }

    @Override
    public void writeXml(KikXmlSerializer s) throws IOException {
        // An empty vector writes a receipt with neither to nor g and no ri elements. Only the
        // first message addresses the stanza, so all messages should share one sender and one bin.
        Message first = messages.isEmpty() ? null : messages.get(0);
        s.startTag("message");
        s.attribute("type", "receipt");
        s.attribute("id", getId());
        if (first != null) {
            s.attribute("to", first.getCorrespondentId());
            if (group) {
                s.attribute("g", first.getBinId());
            }
        }
        s.startTag("receipt").attribute("type", String.valueOf(Message.MESSAGE_STATE_RECEIVED));
        for (Message m : messages) {
            s.textElement("ri", m.getUID());
        }
        s.endTag("receipt");
        s.endTag("message");
    }

    @Override
    protected boolean parseReply(KikXmlParser parser) throws IOException, XmlPullParserException {
        parser.requireTagStart("ack");
        // Unlike the message ack, no error code is recorded here, so a refusal leaves the code at
        // its default of 0.
        return parser.getAttributeValue("error") == null;
    }
}
