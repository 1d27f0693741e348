/*
 * Models one chat message. It holds the bin and correspondent ids, direction, uid, timestamp,
 * delivery state, retry count, a list of attachments, and an optional parsed core message proto.
 * Keyboards, adaptive cards, markdown, chat themes, visibility rules and transaction details are
 * all read from that proto. Static factories build outgoing messages with a fresh id, server time
 * and the connecting state, or incoming ones in the delivered state, and then add a body or other
 * attachment. Delivery progress goes through updateReadState, which only moves the state forward
 * except for cancellation. Getters that read the proto return null, false or a default until
 * setCoreMessageProtoBytes has parsed valid bytes.
 */
package kik.core.datatypes;

import com.google.protobuf.InvalidProtocolBufferException;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.messagepath.model.AdaptiveCards;
import com.fenterex.messagepath.model.ChatTheme;
import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.FeaturePayment;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.messagepath.model.TextMarkdown;
import com.fenterex.messagepath.model.VisibilityRules;

import java.util.List;
import java.util.Vector;

import javax.annotation.Nullable;

import kik.core.datatypes.messageExtensions.IsTyping;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.MessageBody;
import kik.core.datatypes.messageExtensions.PingPongMessage;
import kik.core.datatypes.messageExtensions.StatusMessage;
import kik.core.datatypes.messageExtensions.SystemMessage;
import kik.core.interfaces.IProfile;
import kik.core.net.IdGenerator;
import kik.core.net.messageExtensions.FriendPickerAttachmentHelper;
import kik.core.util.KikGroupUtils;
import kik.core.util.ListUtils;
import kik.core.util.TimeUtils;
import kik.core.xiphias.XiphiasUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class Message {
    public static final int MAX_MESSAGE_BODY_LENGTH = 2048;
    /**
     * Delivery states are ordered by value so updateReadState can treat a larger number as further
     * progress; CANCELLED is the lowest, and PAUSED_RECEIVED (450) sits between DELIVERED (400)
     * and RECEIVED (500).
     */
    public static final int MESSAGE_STATE_CANCELLED = -100;
    public static final int MESSAGE_STATE_CONNECTING = 100;
    public static final int MESSAGE_STATE_UPLOADING = 101;
    public static final int MESSAGE_STATE_SENT = 200;
    public static final int MESSAGE_STATE_PUSHED = 300;
    public static final int MESSAGE_STATE_DELIVERED = 400;
    public static final int MESSAGE_STATE_RECEIVED = 500;
    public static final int MESSAGE_STATE_FAILED = 600;
    public static final int MESSAGE_STATE_PAUSED_RECEIVED = 450;
    // Is this message a big emoji only message?
    private boolean bigEmoji;
    // Stored coreMessage proto bytes
    private byte[] coreMessageProtoBytes;
    // Parsed coreMessage proto object
    private CoreMessage coreMessage;

    // If message was sent by user through suggestions.
    private Keyboards.SuggestedReply outgoingSuggestedReply;

    // Track kinTipped so we can count the kin tipped per message
    private int kinTipped;


    public void setIsBigEmoji(boolean bigEmoji) {
        this.bigEmoji = bigEmoji;
    }

    /**
     * Jid through which the recipient was made a friend; empty string if none.
     */
    private String friendMadeJid = "";

    public void setFriendMadeJid(String friendMadeJid) { this.friendMadeJid = friendMadeJid; }

    /**
     * Outgoing message with the DEFAULT source; the bin id doubles as the correspondent id.
     */
    public static Message outgoingMessage(String binId) {
        return newOutgoingMessage(binId, MessageSource.DEFAULT);
    }

    /**
     * Shared by every outgoing factory: binId fills both bin and correspondent, the uid is a fresh
     * IdGenerator id turned into a string, the timestamp is server time, and the state starts at
     * CONNECTING so later SENT or DELIVERED updates can advance it.
     */
    private static Message newOutgoingMessage(String binId, MessageSource source) {
        Message m = new Message(binId,
                                binId,
                                true,
                                String.valueOf(IdGenerator.makeId()),
                                TimeUtils.getServerTimeMillis(),
                                MESSAGE_STATE_CONNECTING);
        m.setMessageSource(source);
        return m;
    }

    /**
     * Incoming messages start at DELIVERED (400), so among the defined states updateReadState will
     * afterwards accept only PAUSED_RECEIVED, RECEIVED, FAILED or CANCELLED.
     */
    public static Message incomingMessage(String binId, String friendId, String id, long timestamp) {
        return new Message(binId, friendId, false, id, timestamp, MESSAGE_STATE_DELIVERED);
    }

    public static Message outgoingTextMessage(String message, String correspondentId) {
         return outgoingTextMessage(message, correspondentId, MessageSource.DEFAULT);
    }

    /**
     * Wraps the text in a MessageBody attachment, which getString reads before any other text
     * source.
     */
    public static Message outgoingTextMessage(String message, String correspondentId, MessageSource source) {
        Message out = newOutgoingMessage(correspondentId, source);
        MessageBody body = new MessageBody(message);
        out.addAttachment(body);
        return out;
    }

    /**
     * Carries only an IsTyping attachment, so getString returns null for it unless a body, system
     * or status attachment is added later.
     */
    public static Message outgoingIsTypingMessage(String correspondentId, boolean isTyping) {
        Message out = outgoingMessage(correspondentId);
        IsTyping isTypingAttach = new IsTyping(isTyping);
        out.addAttachment(isTypingAttach);
        return out;
    }

    /**
     * The pong text goes into a PingPongMessage attachment, which getString does not read.
     */
    public static Message outgoingPongMessage(String correspondentId, String pongMessage) {
        Message out = outgoingMessage(correspondentId);
        PingPongMessage ppm = new PingPongMessage(pongMessage);
        out.addAttachment(ppm);
        return out;
    }

    /**
     * The visible body is prefixBody followed by text the helper builds from the picked jids and
     * the bot profile. A SuggestedReply recording the same jids as Xiphias bare user jids, plus
     * the metadata, is kept on the message as its outgoing suggested reply rather than as an
     * attachment.
     */
    public static Message outgoingFriendPickerMessage(List<String> jidList, String correspondentId, String metadata,
                                                      MessageSource source, IProfile botProfile, String prefixBody) {
        Message out = newOutgoingMessage(correspondentId, source);

        FriendPickerAttachment friendPickerAttachment = new FriendPickerAttachment(jidList);
        String friendPickerBody = FriendPickerAttachmentHelper.makeFriendPickerBody(friendPickerAttachment, botProfile);
        MessageBody body = new MessageBody(prefixBody + friendPickerBody);

        Keyboards.FriendPickerSuggestedReply friendPickerSuggestedReply =
                Keyboards.FriendPickerSuggestedReply.newBuilder()
                        .addAllPicked(XiphiasUtils.jidListToXiBareUserJidList(jidList))
                        .build();
        Keyboards.SuggestedReply suggestedReply = Keyboards.SuggestedReply.newBuilder()
                .setFriendPickerReply(friendPickerSuggestedReply)
                .setMetadata(metadata).build();

       // Attachments keep their add order: the body comes first, then the picker attachment.
       out.addAttachment(body);
       out.addAttachment(friendPickerAttachment);

       out.setOutgoingSuggestedReply(suggestedReply);

       return out;
    }

    /**
     * Delegates with a null markdown body.
     */
    public static Message incomingTextMessage(String message, String binId, String correspondentId, String uid, long timestamp) {
        return incomingTextMessage(message, null, binId, correspondentId, uid, timestamp);
    }

    /**
     * Markdown, when given, travels inside the same MessageBody as the plain text.
     */
    public static Message incomingTextMessage(String message, String markdownBody, String binId, String correspondentId, String uid, long timestamp) {
        Message out = incomingMessage(binId, correspondentId, uid, timestamp);
        MessageBody bodyAttach = new MessageBody(message, markdownBody);
        out.addAttachment(bodyAttach);
        return out;
    }

    private String binId;
    private String correspondentId;
    private boolean outgoing;
    /**
     * Holds one of the MESSAGE_STATE_ values; after construction only updateReadState changes it.
     */
    private int readState;
    private String uid;
    private long timestamp;
    /**
     * Created empty in the constructor and returned directly by getAttachments, so changes callers
     * make to the vector change this message.
     */
    private Vector<MessageAttachment> attachments;
    /**
     * Starts at the constructor value (0 by default) and only grows through incrementRetryCount.
     */
    private int retryCount;
    private boolean readReceiptRequested = false;
    private boolean silent = false;
    private boolean encryptionFailed;
    private boolean friendlinessOverridden = false;
    private String mentionedContactId;
    private String mentionedContactUsername;
    private boolean latestFromCorrespondentInBinSync = false;
    /**
     * Seeded with the sync flag's initial false; setLatestFromCorrespondentInBin keeps the subject
     * and the plain field in step.
     */
    private BehaviorSubject<Boolean> latestFromCorrespondentInBin = BehaviorSubject.create(latestFromCorrespondentInBinSync);
    /**
     * Factories that take a source overwrite this; the others leave DEFAULT.
     */
    private MessageSource messageSource = MessageSource.DEFAULT;

    /**
     * Shortcut for messages whose correspondent is the bin itself.
     */
    public Message(String binId, boolean outgoing, String uid, long timestamp, int readState) {
        this(binId, binId, outgoing, uid, timestamp, readState);
    }

    public Message(String binId, String correspondentId, boolean outgoing, String uid, long timestamp, int readState) {
        // Defaults readReceiptRequested to false.
        this(binId, correspondentId, outgoing, uid, timestamp, readState, false);
    }

    public Message(String binId, String correspondentId, boolean outgoing, String uid, long timestamp, int readState, boolean readReceiptRequested) {
        // Defaults retryCount to 0.
        this(binId, correspondentId, outgoing, uid, timestamp, readState, readReceiptRequested, 0);
    }

    /**
     * Full constructor that the shorter ones chain into. Proto bytes, mentions, flags and kin
     * tipped stay at their defaults until their setters run.
     */
    public Message(String binId, String correspondentId, boolean outgoing, String uid, long timestamp, int readState, boolean readReceiptRequested, int retryCount) {
        this.binId = binId;
        this.correspondentId = correspondentId;
        this.outgoing = outgoing;
        this.readState = readState;
        this.uid = uid;
        this.timestamp = timestamp;
        attachments = new Vector<MessageAttachment>();
        this.readReceiptRequested = readReceiptRequested;
        this.retryCount = retryCount;
    }

    /*package*/ boolean updateReadState(int newState) {
        // Returns whether the state changed. Cancelling always applies unless the message is
        // already cancelled; otherwise the state only grows. For example, from DELIVERED (400) a
        // SENT (200) update returns false, while RECEIVED (500) is stored and returns true.
        // Because CANCELLED is -100, any later positive state still replaces it.
        boolean changed = false;
        if (newState == MESSAGE_STATE_CANCELLED && readState != MESSAGE_STATE_CANCELLED) {
            changed = true;
            readState = newState;
        } else if (newState > readState) {
            changed = true;
            readState = newState;
        }

        return changed;
    }

    /**
     * Text for the message, taken from the first of MessageBody, SystemMessage and StatusMessage
     * that is attached; null when none is.
     */
    public String getString() {
        String str = null;
        MessageBody body = MessageAttachment.getAttachment(this, MessageBody.class);
        if (body != null) {
            str = body.getContent();
        } else {
            SystemMessage systemMessage = MessageAttachment.getAttachment(this, SystemMessage.class);
            if( systemMessage != null ) {
                str = systemMessage.getContent();
            } else {
                StatusMessage statusMessage = MessageAttachment.getAttachment(this, StatusMessage.class);
                if(statusMessage != null) {
                    str = statusMessage.getContent();
                }
            }
        }

        return str;
    }

    public String getUID() {
        return uid;
    }

    public int getReadState() {
        return readState;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    /**
     * Built on getString, so a message without text prints as "message: null".
     */
    public String toString() {
        return "message: " + getString();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * No upper bound is enforced here.
     */
    public void incrementRetryCount() {
        retryCount++;
    }

    public String getCorrespondentId() {
        return correspondentId;
    }

    public String getBinId() {
        return binId;
    }

    /**
     * Copies the message into another bin, keeping uid, correspondent, direction, timestamp,
     * state, read receipt flag and retry count. The same attachment objects are added to the clone
     * rather than copies, and the proto is parsed again from the stored bytes. Kin tipped,
     * silence, encryption failure, friendliness override, outgoing suggested reply and the
     * latest-in-bin flag are not copied.
     */
    public Message cloneForNewBin(String newBinID) {
        Message clone = new Message(newBinID, getCorrespondentId(), isOutgoing(), getUID(), getTimestamp(), getReadState(), this.requestReadReceipt(), this.getRetryCount());
        for (MessageAttachment att : getAttachments()) {
            clone.addAttachment(att);
        }
        clone.setIsBigEmoji(isBigEmoji());
        clone.setCoreMessageProtoBytes(getCoreMessageProtoBytes());
        clone.setMentionedContactId(getMentionedContactId());
        clone.setMentionedContactUsername(getMentionedContactUsername());
        clone.setMessageSource(getMessageSource());
        clone.setFriendMadeJid(getFriendMadeJid());
        return clone;
    }

    /**
     * Identity is direction, bin, correspondent and uid; timestamp, state and attachments are
     * ignored. The parameter type is Message, so this method is chosen only when the argument's
     * static type is Message.
     */
    public boolean equals(Message o) {
        return o.isOutgoing() == this.isOutgoing() &&
                o.getBinId().equals(this.getBinId()) &&
                o.getCorrespondentId().equals(this.getCorrespondentId()) &&
                o.getUID().equals(this.getUID());
    }

    /**
     * Stored as given; cloneForNewBin carries it over through requestReadReceipt.
     */
    public void setRequestReadReceipt(boolean val) {
        readReceiptRequested = val;
    }
    public boolean requestReadReceipt() {
        return readReceiptRequested;
    }

    public void setIsEncryptionFailure(boolean isFailure) {
        encryptionFailed = isFailure;
    }

    public boolean isEncryptionFailure() {
        return encryptionFailed;
    }

    public Vector<MessageAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Appends without checking for duplicates or null.
     */
    public void addAttachment(MessageAttachment attachment) {
        attachments.add(attachment);
    }

    public boolean requestsSilence() {
        return silent;
    }

    public void setSilent(boolean b) {
        silent = b;
    }

    /**
     * Whether the friendliness of this message is overridden.
     */
	public boolean isFriendlinessOverride() {
		return friendlinessOverridden;
	}

	public void setFriendlinessOverride(boolean friendlinessOverridden) {
		this.friendlinessOverridden = friendlinessOverridden;
	}

	/**
	 * Records how an outgoing message was produced; it is passed into newOutgoingMessage by the
	 * source-taking factories.
	 */
	public enum MessageSource {
		DEFAULT, SUGGESTED_RESPONSE, SUGGESTED_RESPONSE_REPLY
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public MessageSource getMessageSource() {
		return messageSource;
	}

	public void setMentionedContactId(String contactId) {
		this.mentionedContactId = contactId;
	}

	public String getMentionedContactId() {
		return mentionedContactId;
	}

	// Check if the core message carries a visibility rules initiator.
    public boolean hasInitiator() {
        // True only when a proto was parsed and its visibility rules attachment carries an
        // initiator; each check guards the next call in the chain.
        return !(coreMessage == null ||
                !coreMessage.hasVisibilityRulesAttachment() ||
                coreMessage.getVisibilityRulesAttachment() == null ||
                !coreMessage.getVisibilityRulesAttachment().hasInitiator() ||
                coreMessage.getVisibilityRulesAttachment().getInitiator() == null);
    }

    // If hasInitiator, returns the initiator's identifier, otherwise returns null.
    public String getInitiatorIdentifier() {
        // Converts the initiator's Xiphias bare user jid into a Jid and returns its identifier.
        if (!hasInitiator())  return null;

        Jid senderJid = XiphiasUtils.getJidFromXiBareUserJid(coreMessage.getVisibilityRulesAttachment().getInitiator());
        return senderJid.getIdentifier();
    }

    /**
     * Falls back to UNRECOGNIZED when there is no parsed proto or no visibility rules attachment.
     */
    public VisibilityRules.VisibilityRulesAttachment.Rule getVisibilityRule( ) {
        if( coreMessage == null || !coreMessage.hasVisibilityRulesAttachment()
            || coreMessage.getVisibilityRulesAttachment() == null ) {
            return VisibilityRules.VisibilityRulesAttachment.Rule.UNRECOGNIZED;
        }

        return coreMessage.getVisibilityRulesAttachment().getRule();
    }

    public String getAuthorizingUserIdentifier() {
		// The initiator decides when present; otherwise the correspondent id does.
		return hasInitiator() ? getInitiatorIdentifier() : getCorrespondentId();
	}

    public String getMentionedContactUsername() {
        return mentionedContactUsername;
    }

    public void setMentionedContactUsername(String mentionedContactUsername) {
        this.mentionedContactUsername = mentionedContactUsername;
    }

    public void setCoreMessageProtoBytes(byte[] bytes) {
        // Null bytes are ignored. The bytes are stored only after they parse, so coreMessage and
        // the stored bytes always describe the same proto; if parsing fails, both keep their
        // previous values.
        if (bytes == null) return;
        try {
            coreMessage = CoreMessage.parseFrom(bytes);
            coreMessageProtoBytes = bytes;
        } catch (InvalidProtocolBufferException e) {
            // Do Nothing
        }
    }

    public byte[] getCoreMessageProtoBytes() {
        return coreMessageProtoBytes;
    }

    /**
     * As a BehaviorSubject, it gives each new subscriber the current flag first and then every
     * later change.
     */
    public Observable<Boolean> isLatestFromCorrespondentInBin() {
        return latestFromCorrespondentInBin;
    }

    public boolean isLatestFromCorrespondentInBinSync() {
        return latestFromCorrespondentInBinSync;
    }

    public void setLatestFromCorrespondentInBin(boolean latestFromCorrespondentInBin) {
        // The plain field is written before emitting, so a subscriber that calls
        // isLatestFromCorrespondentInBinSync during onNext sees the new value.
        this.latestFromCorrespondentInBinSync = latestFromCorrespondentInBin;
        this.latestFromCorrespondentInBin.onNext(latestFromCorrespondentInBinSync);
    }

    public @Nullable Keyboards.Keyboard getKeyboard() {
        // Returns the first keyboard in the proto's keyboard attachment, or null when there is no
        // proto, no attachment or an empty list.
        boolean hasKeyboard = coreMessage != null &&
                coreMessage.hasKeyboardAttachment() &&
                !ListUtils.isNullOrEmpty(coreMessage.getKeyboardAttachment().getKeyboardsList());

        return hasKeyboard ? coreMessage.getKeyboardAttachment().getKeyboardsList().get(0): null;
    }

	public Keyboards.SuggestedReply getOutgoingSuggestedReply() {
		return outgoingSuggestedReply;
	}

	public void setOutgoingSuggestedReply(Keyboards.SuggestedReply spr) {
		this.outgoingSuggestedReply = spr;
	}

    public boolean isBigEmoji() {
        return bigEmoji;
    }

    public String getFriendMadeJid() {
        return friendMadeJid;
    }

    /**
     * Both this and getAdaptiveCard depend on a parsed proto; without one they give false and
     * null.
     */
    public boolean isAdaptiveCardMessage() {
        return coreMessage != null && coreMessage.hasAdaptiveCardAttachment();
    }

    public @Nullable AdaptiveCards.AdaptiveCardAttachment getAdaptiveCard() {
        if (isAdaptiveCardMessage()) return coreMessage.getAdaptiveCardAttachment();
        return null;
    }

    public boolean hasTextMarkdown() {
        return coreMessage != null && coreMessage.hasTextMarkdownAttachment();
    }

    public @Nullable TextMarkdown.TextMarkdownAttachment getTextMarkdown() {
        if (hasTextMarkdown()) return coreMessage.getTextMarkdownAttachment();
        return null;
    }

    public boolean hasChatThemeAttachment() {
        return coreMessage != null && coreMessage.hasChatThemeAttachment();
    }

    public @Nullable ChatTheme.ChatThemeAttachment getChatThemeAttachment() {
        if (hasChatThemeAttachment()) return coreMessage.getChatThemeAttachment();
        return null;
    }

    public ConvoId getConvoId(BareJid fromUserJid) {
        // A group bin gives a conversation keyed only by the group's bare jid; for any other bin,
        // the id pairs the given sender jid with the bin's bare jid.
        Jid receiverJid = Jid.fromString(this.binId);
        if (KikGroupUtils.isGroupJid(receiverJid)) {
            return new ConvoId(receiverJid.toBareJid());
        }

        return new ConvoId(fromUserJid, BareJid.fromString(this.binId));
    }

    public int getKinTipped() {
        return this.kinTipped;
    }

    /**
     * Adds the amount to the running total for this message.
     */
    public void addKinTipped(int amount) {
        this.kinTipped += amount;
    }

    public boolean hasTransactionDetails() {
        return coreMessage != null && coreMessage.hasTransactionDetailsAttachment();
    }

    public FeaturePayment.TransactionDetailsAttachment getTransactionDetails() {
        // When there is no proto or no transaction details attachment, returns an empty default
        // attachment rather than null.
        if( !hasTransactionDetails() ) return FeaturePayment.TransactionDetailsAttachment.newBuilder().build();
        return coreMessage.getTransactionDetailsAttachment();
    }
}
