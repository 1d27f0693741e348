/*
 * Turns one <message> element into a stanza object. read walks the element's children once and
 * gathers attachments, the body, the participants, the visibility rules, the receipt ids and an
 * error code into locals. It then picks the result by the type attribute: receipt and error give
 * their own classes, and any other type gives a chat message whose Message gets the body and the
 * attachments. readContent and readGroupAdmin read the children of their own elements. The parser
 * must stand on the message start tag, and read leaves it at the matching end tag.
 */
package kik.core.net.incoming;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.fenterex.contentlink.model.attachments.ContentUri;
import com.fenterex.message.model.attachments.RenderInstructionSet;
import com.fenterex.messagepath.model.VisibilityRules;
import com.fenterex.util.Base64;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import kik.core.datatypes.Jid;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.AndroidKikImage;
import kik.core.datatypes.Message;
import kik.core.datatypes.Receipt;
import kik.core.datatypes.messageExtensions.GroupAdminInfo;
import kik.core.datatypes.messageExtensions.IsTyping;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.FlagsMessageAttachment;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.PingPongMessage;
import kik.core.datatypes.messageExtensions.RosterFetchMessageAttachment;
import kik.core.datatypes.messageExtensions.StatusMessage;
import kik.core.datatypes.messageExtensions.SystemMessage;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.net.KikXmlParser;
import kik.core.net.messageExtensions.AliasSenderXmlParser;
import kik.core.net.messageExtensions.AnonymousChatInfoXmlParser;
import kik.core.net.messageExtensions.RenderInstructionAttachment;

/**
 * Reads a &lt;message&gt; element the server sent, pushed or in a QoS fetch:
 * <pre>
 * &lt;message type="chat|groupchat|receipt|error" from="sender" g="group" id="..." ts="millis" ack="true"&gt;
 *   &lt;body&gt;text&lt;/body&gt; &lt;is-typing val="true"/&gt; &lt;ping&gt;data&lt;/ping&gt; &lt;request r="true"/&gt;
 *   &lt;status jid="..."&gt;text&lt;/status&gt; &lt;sysmsg&gt;text&lt;/sysmsg&gt; &lt;roster-fetch full="true"/&gt;
 *   &lt;flags ignoreSender="true"/&gt;
 *   &lt;group-admin jid="..." creator="..." require-ack="false"&gt;&lt;name&gt;..&lt;/name&gt;&lt;added&gt;jid&lt;/added&gt;
 *     &lt;removed&gt;jid&lt;/removed&gt;&lt;perm jid="..." type="SUPER_ADMIN"/&gt;&lt;/group-admin&gt;
 *   &lt;alias-sender&gt;..&lt;/alias-sender&gt; &lt;anon-session&gt;..&lt;/anon-session&gt;
 *   &lt;participants&gt;&lt;p&gt;jid&lt;/p&gt;&lt;/participants&gt; &lt;visibility-rules&gt;base64&lt;/visibility-rules&gt;
 *   &lt;render-instructions&gt;base64&lt;/render-instructions&gt;
 *   &lt;xiphias-mobileremote-call service="..." method="..."&gt;payload&lt;/xiphias-mobileremote-call&gt;
 *   &lt;receipt type="400|500"&gt;&lt;ri&gt;message id&lt;/ri&gt;&lt;/receipt&gt; &lt;error code="..."/&gt;
 * &lt;/message&gt;
 * </pre>
 * Unknown elements are passed over.
 */
public final class IncomingMessageReader {

    private IncomingMessageReader() {
    }

    public static IncomingMessageAbstract read(KikXmlParser parser) throws IOException, XmlPullParserException {
        parser.requireTagStart("message");
        int depth = parser.getDepth();
        String type = parser.getAttributeValue("type");
        String id = parser.getAttributeValue("id");
        String from = parser.getAttributeValue("from");
        String group = parser.getAttributeValue("g");
        // A missing or non-numeric ts falls back to the local clock at the time of reading.
        long ts = parseLong(parser.getAttributeValue("ts"), System.currentTimeMillis());
        // Only the exact string "true" sets the flag; a missing attribute or any other value means
        // no ack is needed.
        boolean needsAck = "true".equals(parser.getAttributeValue("ack"));

        List<MessageAttachment> attachments = new ArrayList<>();
        String body = null;
        boolean readReceiptRequested = false;
        List<Jid> participants = null;
        VisibilityRules.VisibilityRulesAttachment visibility = null;
        int receiptType = 0;
        Vector<String> receiptIds = new Vector<>();
        // Zero means no <error> child was seen.
        int errorCode = 0;

        // Steps past the message start tag so that the loop sees the children.
        parser.next();
        // The depth check stops the loop only at the end tag matching this message start tag.
        while (!(parser.atEndOf("message") && parser.getDepth() == depth)) {
            // Text, whitespace and stray end tags between children are passed over one event at a
            // time.
            if (!parser.atStartTag()) {
                parser.next();
                continue;
            }
            // Taken before any case moves the parser; the skip at the bottom of the loop uses it
            // to land on this child's end tag.
            int childDepth = parser.getDepth();
            String name = parser.getName();
            switch (name) {
                case "body":
                    // nextText leaves the parser on the body end tag. A later body replaces an
                    // earlier one.
                    body = parser.nextText();
                    break;
                case "is-typing":
                    // Elements that hold only attributes leave the parser on their start tag; the
                    // skip below then moves it to the end tag.
                    attachments.add(new IsTyping("true".equals(parser.getAttributeValue("val"))));
                    break;
                case "ping":
                    attachments.add(new PingPongMessage(parser.nextText()));
                    break;
                case "request":
                    readReceiptRequested = "true".equals(parser.getAttributeValue("r"));
                    break;
                case "status":
                    // The jid is read first, because attributes can only be read while the parser
                    // is on the start tag, and nextText moves it off.
                    String statusJid = parser.getAttributeValue("jid");
                    attachments.add(new StatusMessage(parser.nextText(), statusJid, false));
                    break;
                case "sysmsg":
                    attachments.add(new SystemMessage(parser.nextText()));
                    break;
                case "roster-fetch":
                    attachments.add(new RosterFetchMessageAttachment("true".equals(parser.getAttributeValue("full"))));
                    break;
                case "flags":
                    attachments.add(new FlagsMessageAttachment("true".equals(parser.getAttributeValue("ignoreSender"))));
                    break;
                case "group-admin":
                    attachments.add(readGroupAdmin(parser));
                    break;
                case "alias-sender":
                    // The extension parsers start on the element's start tag. Whatever they leave
                    // inside the element, the skip below finishes, provided they stop no further
                    // than its end tag.
                    attachments.add(new AliasSenderXmlParser().parse(parser));
                    break;
                case "anon-session":
                    attachments.add(new AnonymousChatInfoXmlParser().parse(parser));
                    break;
                case "friend-attribution":
                    // how the sender came to the user (e.g. an address book match): type, referrer, group, reply
                    attachments.add(new FriendAttributeMessageAttachment(parser.getAttributeValue("type"),
                            parser.getAttributeValue("referrer"), parser.getAttributeValue("name"),
                            parser.getAttributeValue("url"), parser.getAttributeValue("g"),
                            "true".equals(parser.getAttributeValue("reply")), null, ts, false));
                    break;
                case "participants":
                    // An empty <participants> gives an empty list, while having no such element
                    // leaves the list null.
                    participants = new ArrayList<>();
                    parser.next();
                    while (!parser.atEndOf("participants")) {
                        if (parser.atStartOf("p")) {
                            participants.add(Jid.fromString(parser.nextText()));
                        }
                        parser.next();
                    }
                    break;
                case "visibility-rules":
                    try {
                        // Any failure, whether bad Base64 or bad rule bytes, leaves visibility
                        // null so the message still goes through, just without rules.
                        visibility = VisibilityRules.VisibilityRulesAttachment.parseFrom(Base64.decode(parser.nextText()));
                    } catch (Exception e) {
                        visibility = null;
                    }
                    break;
                case "content":
                    attachments.add(readContent(parser));
                    break;
                case "render-instructions":
                    try {
                        // A fresh message from the schema is filled by merging the decoded
                        // protobuf bytes into it.
                        RenderInstructionSet set = RenderInstructionSet.getSchema().newMessage();
                        ProtobufIOUtil.mergeFrom(Base64.decode(parser.nextText()), set,
                                RenderInstructionSet.getSchema());
                        attachments.add(new RenderInstructionAttachment(set));
                    } catch (Exception e) {
                        // instructions that do not parse leave the text drawn plainly
                    }
                    break;
                case "xiphias-mobileremote-call":
                    String service = parser.getAttributeValue("service");
                    String method = parser.getAttributeValue("method");
                    // Attributes are read before nextText; the payload is trimmed of surrounding
                    // whitespace.
                    attachments.add(new XiphiasMobileRemoteCallAttachment(service, method, parser.nextText().trim()));
                    break;
                case "receipt":
                    // A missing or non-numeric type falls back to Message.MESSAGE_STATE_DELIVERED;
                    // for example, type="500" gives 500.
                    receiptType = (int) parseLong(parser.getAttributeValue("type"), Message.MESSAGE_STATE_DELIVERED);
                    parser.next();
                    // Each <ri> text is kept in document order; other children are passed over.
                    while (!parser.atEndOf("receipt")) {
                        if (parser.atStartOf("ri")) {
                            receiptIds.add(parser.nextText());
                        }
                        parser.next();
                    }
                    break;
                case "error":
                    // A missing or unreadable code becomes 100, the same value as
                    // StanzaException.EC_UNKNOWN.
                    errorCode = (int) parseLong(parser.getAttributeValue("code"), 100);
                    break;
                default:
                    break;
            }
            // Moves to this child's end tag whatever the case consumed, so unknown or partly read
            // elements leave the loop in step; next() then moves past that end tag.
            parser.skipToEndOfElement(childDepth);
            parser.next();
        }

        // For receipt and error types the attachments gathered above are dropped. The bin is the
        // group if present and the sender otherwise, the same rule as getBin.
        if ("receipt".equals(type)) {
            String bin = group != null ? group : from;
            Receipt receipt = new Receipt(receiptType, bin, from, true, receiptIds, id);
            return new IncomingReceiptMessage(id, from, group, ts, needsAck, receipt);
        }
        // Only the code taken from an <error> child is kept; if there is none, the code stays 0.
        if ("error".equals(type)) {
            return new IncomingErrorMessage(id, from, group, ts, needsAck, errorCode);
        }

        // Chat, groupchat and any missing or unknown type all reach this point.
        String bin = group != null ? group : from;
        // With a body the Message is a text message; without one it is a plain incoming message
        // that carries only attachments.
        Message message = body != null
                ? Message.incomingTextMessage(body, bin, from, id, ts)
                : Message.incomingMessage(bin, from, id, ts);
        message.setRequestReadReceipt(readReceiptRequested);
        for (MessageAttachment attachment : attachments) {
            // Null entries are skipped rather than added to the Message.
            if (attachment != null) {
                message.addAttachment(attachment);
            }
        }
        return new IncomingChatMessage(id, from, group, ts, needsAck, participants, message, visibility);
    }

    /** A &lt;content&gt; element as OutgoingMessageStanza writes it. */
    private static ContentMessage readContent(KikXmlParser parser) throws IOException, XmlPullParserException {
        // id and app-id are read while the parser is still on the content start tag.
        ContentMessage content = new ContentMessage(parser.getAttributeValue("id"), parser.getAttributeValue("app-id"));
        parser.next();
        // The loop stops on the content end tag, so the skip in read then does nothing. Children
        // other than string, extra, image and uri are passed over.
        while (!parser.atEndOf("content")) {
            if (parser.atStartOf("string")) {
                String name = parser.getAttributeValue("name");
                content.putString(name, parser.nextText());
            } else if (parser.atStartOf("extra")) {
                String name = parser.getAttributeValue("name");
                content.putExtra(name, parser.nextText());
            } else if (parser.atStartOf("image")) {
                String name = parser.getAttributeValue("name");
                // The image bytes arrive as Base64 text.
                content.putImage(name, new AndroidKikImage(Base64.decode(parser.nextText())));
            } else if (parser.atStartOf("uri")) {
                ContentUri uri = new ContentUri();
                // Unlike render-instructions this case has no catch, so a uri that fails to decode
                // ends read with that failure.
                ProtobufIOUtil.mergeFrom(Base64.decode(parser.nextText()), uri, ContentUri.getSchema());
                content.addContentUri(uri);
            }
            parser.next();
        }
        return content;
    }

    private static GroupAdminInfo readGroupAdmin(KikXmlParser parser) throws IOException, XmlPullParserException {
        String jid = parser.getAttributeValue("jid");
        String creator = parser.getAttributeValue("creator");
        boolean requireAck = "true".equals(parser.getAttributeValue("require-ack"));
        Vector<String> added = new Vector<>();
        Vector<String> removed = new Vector<>();
        HashMap<String, MemberPermissions.Type> perms = new HashMap<>();
        String name = null;
        parser.next();
        // The loop stops on the group-admin end tag; added and removed keep their jids in document
        // order.
        while (!parser.atEndOf("group-admin")) {
            if (parser.atStartOf("added")) {
                added.add(parser.nextText());
            } else if (parser.atStartOf("removed")) {
                removed.add(parser.nextText());
            } else if (parser.atStartOf("name")) {
                // A later <name> replaces an earlier one; with none, the name stays null.
                name = parser.nextText();
            } else if (parser.atStartOf("perm")) {
                try {
                    // valueOf throws IllegalArgumentException for a name that is not in
                    // MemberPermissions.Type and NullPointerException when the type attribute is
                    // missing, so both cases are caught.
                    perms.put(parser.getAttributeValue("jid"), MemberPermissions.Type.valueOf(parser.getAttributeValue("type")));
                } catch (IllegalArgumentException | NullPointerException e) {
                    // Such a member falls back to BASIC. A repeated jid keeps the last perm read.
                    perms.put(parser.getAttributeValue("jid"), MemberPermissions.Type.BASIC);
                }
            }
            parser.next();
        }
        return new GroupAdminInfo(added, removed, name, creator, jid, requireAck, perms);
    }

    /**
     * For example, "400" gives 400, while null, "" and "abc" all give the fallback.
     */
    static long parseLong(String s, long fallback) {
        if (s == null) {
            return fallback;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
