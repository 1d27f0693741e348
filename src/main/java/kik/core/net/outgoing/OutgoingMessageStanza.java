/*
 * Serializes one chat Message as a message stanza and reads the server's ack for it. The static
 * factories choose between the one-to-one and group type. The stanza id is the message's own UID,
 * so the ack can be matched back to the message. writeXml writes each supported attachment in list
 * order, hands content to writeContent, and then adds a read-receipt request when the message
 * carries something readable. parseReply turns an ack into success, or into a failed stanza with a
 * numeric error code.
 */
package kik.core.net.outgoing;

import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.util.Base64;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Map;

import kik.core.datatypes.KikImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.IsTyping;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.MessageBody;
import kik.core.datatypes.messageExtensions.PingPongMessage;
import kik.core.net.IOutgoingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.messageExtensions.RenderInstructionAttachment;
import kik.core.util.ProtoUtils;

/**
 * A chat message to a user (type "chat") or a group (type "groupchat"):
 * &lt;message type="chat" to="bin" id="uid" cts="millis"&gt;&lt;body&gt;..&lt;/body&gt;&lt;request r="true"/&gt;&lt;/message&gt;.
 * The server answers &lt;ack id="uid"/&gt; once it has taken the message (STATE_SENT), or
 * &lt;ack id="uid" error="code"/&gt; when it refuses it.
 */
public class OutgoingMessageStanza extends OutgoingXmppStanza {

    private final Message message;
    /**
     * Only changes the type attribute; in both cases the to address is the message's bin id.
     */
    private final boolean group;

    /**
     * Private so that callers pick the chat type by calling createMessage or createGroupMessage.
     */
    private OutgoingMessageStanza(Message message, IOutgoingStanzaListener listener, boolean group) {
        super(listener, message.getUID());
        this.message = message;
        this.group = group;
    }

    public static OutgoingMessageStanza createMessage(Message message, IOutgoingStanzaListener listener) {
        return new OutgoingMessageStanza(message, listener, false);
    }

    public static OutgoingMessageStanza createGroupMessage(Message message, IOutgoingStanzaListener listener) {
        return new OutgoingMessageStanza(message, listener, true);
    }

    public Message getMessage() {
        return message;
    }

    public boolean isGroupMessage() {
        return group;
    }

    /**
     * An accepted ack moves the message to STATE_SENT instead of the base class's STATE_COMPLETE.
     */
    @Override
    public int getSuccessState() {
        return STATE_SENT;
    }

    @Override
    public void writeXml(KikXmlSerializer s) throws IOException {
        s.startTag("message");
        s.attribute("type", group ? "groupchat" : "chat");
        s.attribute("to", message.getBinId());
        // The message's own timestamp, written as decimal millis.
        s.attribute("id", getId());
        s.attribute("cts", String.valueOf(message.getTimestamp()));
        // Attachments of any other class are skipped silently, so a message whose only attachment
        // is of an unknown class goes out as an empty message element.
        for (MessageAttachment attachment : message.getAttachments()) {
            if (attachment instanceof MessageBody) {
                s.textElement("body", ((MessageBody) attachment).getContent());
            } else if (attachment instanceof IsTyping) {
                s.startTag("is-typing").attribute("val", String.valueOf(((IsTyping) attachment).isTyping())).endTag("is-typing");
            } else if (attachment instanceof PingPongMessage) {
                s.textElement("pong", ((PingPongMessage) attachment).getData());
            } else if (attachment instanceof ContentMessage) {
                writeContent(s, (ContentMessage) attachment);
            } else if (attachment instanceof RenderInstructionAttachment) {
                // The instructions are first encoded as protobuf and then as base64, so the binary
                // data fits in XML text.
                s.textElement("render-instructions", Base64.encodeBytes(
                        ProtoUtils.getBytesForMessage(((RenderInstructionAttachment) attachment).getInstructions())));
            }
        }
        // what the receiver reads (text or content) asks for its read receipt; typing notices and pongs do not
        if (message.requestReadReceipt() || MessageAttachment.getAttachment(message, MessageBody.class) != null
                || MessageAttachment.getAttachment(message, ContentMessage.class) != null) {
            s.startTag("request").attribute("r", "true").endTag("request");
        }
        s.endTag("message");
    }

    /**
     * Content (a sticker, a GIF, a card, ...): &lt;content id=".." app-id=".."&gt; with its strings
     * (&lt;string name=".."&gt;), extras (&lt;extra name=".."&gt;), images (&lt;image name=".."&gt;, base64) and links
     * (&lt;uri&gt;, a ContentUri's protobuf bytes in base64).
     */
    private static void writeContent(KikXmlSerializer s, ContentMessage content) throws IOException {
        s.startTag("content").attribute("id", content.getId()).attribute("app-id", content.getAppId());
        // Entries with null values are left out rather than written as empty elements. The same
        // holds for extras, for images without sendable bytes and for null uris.
        for (Map.Entry<String, String> string : content.getStrings().entrySet()) {
            if (string.getValue() != null) {
                s.startTag("string").attribute("name", string.getKey()).text(string.getValue()).endTag("string");
            }
        }
        for (Map.Entry<String, String> extra : content.getExtras().entrySet()) {
            if (extra.getValue() != null) {
                s.startTag("extra").attribute("name", extra.getKey()).text(extra.getValue()).endTag("extra");
            }
        }
        for (Map.Entry<String, KikImage> image : content.getImages().entrySet()) {
            if (image.getValue() != null && image.getValue().getSendable() != null) {
                s.startTag("image").attribute("name", image.getKey())
                        .text(Base64.encodeBytes(image.getValue().getSendable())).endTag("image");
            }
        }
        for (ContentUri uri : content.getContentUris()) {
            if (uri != null) {
                s.textElement("uri", Base64.encodeBytes(ProtoUtils.getBytesForMessage(uri)));
            }
        }
        s.endTag("content");
    }

    @Override
    protected boolean parseReply(KikXmlParser parser) throws IOException, XmlPullParserException {
        parser.requireTagStart("ack");
        // An ack without an error attribute is a success and returns true at once.
        String error = parser.getAttributeValue("error");
        if (error == null) {
            return true;
        }
        // A numeric code such as "403" is stored as 403; a non-numeric one such as "busy" is
        // stored as EC_UNKNOWN (100).
        try {
            setErrorCode(Integer.parseInt(error));
        } catch (NumberFormatException e) {
            setErrorCode(EC_UNKNOWN);
        }
        // Returning false only after the code is set keeps readReply's contract that a failed
        // reply comes with its error code.
        return false;
    }
}
