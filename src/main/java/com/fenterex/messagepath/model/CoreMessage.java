/*
 * Holds one immutable protocol buffer message made of ten optional sub-message attachments, each
 * kept as a nullable reference where null means absent, with getters substituting the attachment
 * type's default instance. Bytes come in through the static parseFrom and parseDelimitedFrom
 * methods, which go through PARSER to the private parsing constructor. Bytes go out through
 * writeTo, sized beforehand by getSerializedSize. The nested Builder gathers attachments, either
 * as plain references or as lazily created SingleFieldBuilderV3 instances, and buildPartial copies
 * them into a new message. Unknown fields are skipped during parsing and are never kept by either
 * class.
 */
package com.fenterex.messagepath.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The attachment fields are assigned only inside the parsing constructor and Builder.buildPartial;
 * every other member only reads them, apart from the cached size, hash and initialization values.
 */
public final class CoreMessage extends
        GeneratedMessageV3 implements
        CoreMessageOrBuilder {
    // Use CoreMessage.newBuilder() to construct.
    private CoreMessage(GeneratedMessageV3.Builder<?> builder) {
        // Passes the builder to the base class; the attachment fields are still null at this point
        // and are filled by buildPartial right after this call returns.
        super(builder);
    }

    /**
     * Creates a message with every attachment null; the default instance uses it, and so does the
     * first step of the parsing constructor.
     */
    private CoreMessage() {
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Always returns the empty set, so no field skipped during parsing is ever visible to
        // callers.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until the input ends and stores each recognised attachment. Every field read here
     * is length-delimited (wire type 2), so each case label is the field number times eight plus
     * two: field 515 gives 515*8+2 = 4122, and field 1000 gives 8002.
     */
    private CoreMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the empty state so every attachment field is null before the first tag is
        // read, which the merge-on-repeat logic below depends on.
        this();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 once the input or the current pushed limit is exhausted, and
                // that value ends the loop through the case below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag without its own case is skipped and its bytes are dropped. That
                    // includes field 1001 (tag 8010) and a known field number sent with another
                    // wire type, for example field 1000 as a varint with tag 8000. skipField
                    // returns false on an end-group tag, which also stops the loop.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Field 515. If the field already appeared earlier in the same input, the new
                    // occurrence is merged into the earlier one instead of replacing it. The old
                    // value becomes a builder, the freshly read value is merged on top, and
                    // buildPartial keeps the result without an initialization check.
                    case 4122: {
                        Carousels.CarouselMessageAttachment.Builder subBuilder = null;
                        if (carouselMessageAttachment_ != null) {
                            subBuilder = carouselMessageAttachment_.toBuilder();
                        }
                        // readMessage consumes the length prefix and parses exactly that many
                        // bytes with the attachment type's own parser, passing the extension
                        // registry down.
                        carouselMessageAttachment_ =
                                input.readMessage(Carousels.CarouselMessageAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(carouselMessageAttachment_);
                            carouselMessageAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1000 (1000*8+2 = 8002), with the same read-then-merge handling, so
                    // repeated occurrences accumulate instead of the last one winning outright.
                    case 8002: {
                        VisibilityRules.VisibilityRulesAttachment.Builder subBuilder = null;
                        if (visibilityRulesAttachment_ != null) {
                            subBuilder = visibilityRulesAttachment_.toBuilder();
                        }
                        visibilityRulesAttachment_ =
                                input.readMessage(VisibilityRules.VisibilityRulesAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(visibilityRulesAttachment_);
                            visibilityRulesAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1002 (1002*8+2 = 8018). A first occurrence is stored as read; a later
                    // one is merged into it.
                    case 8018: {
                        Mentions.MentionReplyAttachment.Builder subBuilder = null;
                        if (mentionReplyAttachment_ != null) {
                            subBuilder = mentionReplyAttachment_.toBuilder();
                        }
                        mentionReplyAttachment_ =
                                input.readMessage(Mentions.MentionReplyAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(mentionReplyAttachment_);
                            mentionReplyAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1003 (1003*8+2 = 8026), read and merged like the others.
                    case 8026: {
                        Keyboards.KeyboardAttachment.Builder subBuilder = null;
                        if (keyboardAttachment_ != null) {
                            subBuilder = keyboardAttachment_.toBuilder();
                        }
                        keyboardAttachment_ =
                                input.readMessage(Keyboards.KeyboardAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(keyboardAttachment_);
                            keyboardAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1004 (1004*8+2 = 8034), read and merged like the others.
                    case 8034: {
                        Keyboards.KeyboardReplyAttachment.Builder subBuilder = null;
                        if (keyboardReplyAttachment_ != null) {
                            subBuilder = keyboardReplyAttachment_.toBuilder();
                        }
                        keyboardReplyAttachment_ =
                                input.readMessage(Keyboards.KeyboardReplyAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(keyboardReplyAttachment_);
                            keyboardReplyAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1005 (1005*8+2 = 8042), read and merged like the others.
                    case 8042: {
                        Widgets.WidgetAttachment.Builder subBuilder = null;
                        if (widgetAttachment_ != null) {
                            subBuilder = widgetAttachment_.toBuilder();
                        }
                        widgetAttachment_ =
                                input.readMessage(Widgets.WidgetAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(widgetAttachment_);
                            widgetAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1006 (1006*8+2 = 8050), read and merged like the others.
                    case 8050: {
                        AdaptiveCards.AdaptiveCardAttachment.Builder subBuilder = null;
                        if (adaptiveCardAttachment_ != null) {
                            subBuilder = adaptiveCardAttachment_.toBuilder();
                        }
                        adaptiveCardAttachment_ =
                                input.readMessage(AdaptiveCards.AdaptiveCardAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(adaptiveCardAttachment_);
                            adaptiveCardAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1007 (1007*8+2 = 8058), read and merged like the others.
                    case 8058: {
                        TextMarkdown.TextMarkdownAttachment.Builder subBuilder = null;
                        if (textMarkdownAttachment_ != null) {
                            subBuilder = textMarkdownAttachment_.toBuilder();
                        }
                        textMarkdownAttachment_ =
                                input.readMessage(TextMarkdown.TextMarkdownAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(textMarkdownAttachment_);
                            textMarkdownAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1008 (1008*8+2 = 8066), read and merged like the others.
                    case 8066: {
                        ChatTheme.ChatThemeAttachment.Builder subBuilder = null;
                        if (chatThemeAttachment_ != null) {
                            subBuilder = chatThemeAttachment_.toBuilder();
                        }
                        chatThemeAttachment_ =
                                input.readMessage(ChatTheme.ChatThemeAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(chatThemeAttachment_);
                            chatThemeAttachment_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 1009 (1009*8+2 = 8074), stored in transactionDetailsAttachmentLint_
                    // and merged on repeat like the others.
                    case 8074: {
                        FeaturePayment.TransactionDetailsAttachment.Builder subBuilder = null;
                        if (transactionDetailsAttachmentLint_ != null) {
                            subBuilder = transactionDetailsAttachmentLint_.toBuilder();
                        }
                        transactionDetailsAttachmentLint_ =
                                input.readMessage(FeaturePayment.TransactionDetailsAttachment.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(transactionDetailsAttachmentLint_);
                            transactionDetailsAttachmentLint_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so callers such as
            // Builder.mergeFrom(CodedInputStream) can still merge whatever was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps any other I/O failure, so the constructor only throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, after the loop has ended or thrown.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in CoreMessageProto; reflection-based access and the field accessor
        // table both rely on it.
        return CoreMessageProto.coreMessageDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared reflective accessor table to this class and its Builder the first time
        // it is needed; later calls get the same table back.
        return CoreMessageProto.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CoreMessage.class, CoreMessage.Builder.class);
    }

    /**
     * Wire number of the carousel attachment. writeTo and getSerializedSize write 515 as a
     * literal, the parsing constructor uses the tag 4122 derived from it, and hashCode uses this
     * constant.
     */
    public static final int CAROUSEL_MESSAGE_ATTACHMENT_FIELD_NUMBER = 515;
    /**
     * Null means the carousel attachment is absent. A non-null value comes only from parsing or
     * from a builder that held one.
     */
    private Carousels.CarouselMessageAttachment carouselMessageAttachment_;

    public boolean hasCarouselMessageAttachment() {
        // Presence is plain non-null, so an attachment that was set but equals its default
        // instance still reports true and is still written.
        return carouselMessageAttachment_ != null;
    }

    public Carousels.CarouselMessageAttachment getCarouselMessageAttachment() {
        // Never returns null: an absent attachment reads as the shared default instance, so only
        // hasCarouselMessageAttachment tells absent from empty.
        return carouselMessageAttachment_ == null ? Carousels.CarouselMessageAttachment.getDefaultInstance() : carouselMessageAttachment_;
    }

    public Carousels.CarouselMessageAttachmentOrBuilder getCarouselMessageAttachmentOrBuilder() {
        // A built message has no live nested builder, so the read-only view is simply the message
        // itself.
        return getCarouselMessageAttachment();
    }

    /**
     * Field numbers jump from 515 to 1000 and then run from 1002 to 1009; this message has no
     * field 1001.
     */
    public static final int VISIBILITY_RULES_ATTACHMENT_FIELD_NUMBER = 1000;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private VisibilityRules.VisibilityRulesAttachment visibilityRulesAttachment_;

    public boolean hasVisibilityRulesAttachment() {
        // True for any non-null value, including one equal to the default instance.
        return visibilityRulesAttachment_ != null;
    }

    public VisibilityRules.VisibilityRulesAttachment getVisibilityRulesAttachment() {
        // Falls back to the default instance when absent, so callers never see null.
        return visibilityRulesAttachment_ == null ? VisibilityRules.VisibilityRulesAttachment.getDefaultInstance() : visibilityRulesAttachment_;
    }

    public VisibilityRules.VisibilityRulesAttachmentOrBuilder getVisibilityRulesAttachmentOrBuilder() {
        return getVisibilityRulesAttachment();
    }

    /**
     * Wire number 1002; its parsing tag is 8018.
     */
    public static final int MENTION_REPLY_ATTACHMENT_FIELD_NUMBER = 1002;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private Mentions.MentionReplyAttachment mentionReplyAttachment_;

    public boolean hasMentionReplyAttachment() {
        // Presence test used by writeTo, getSerializedSize, equals and hashCode alike.
        return mentionReplyAttachment_ != null;
    }

    public Mentions.MentionReplyAttachment getMentionReplyAttachment() {
        // Falls back to the default instance when absent.
        return mentionReplyAttachment_ == null ? Mentions.MentionReplyAttachment.getDefaultInstance() : mentionReplyAttachment_;
    }

    public Mentions.MentionReplyAttachmentOrBuilder getMentionReplyAttachmentOrBuilder() {
        return getMentionReplyAttachment();
    }

    /**
     * Wire number 1003; its parsing tag is 8026.
     */
    public static final int KEYBOARD_ATTACHMENT_FIELD_NUMBER = 1003;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private Keyboards.KeyboardAttachment keyboardAttachment_;

    public boolean hasKeyboardAttachment() {
        return keyboardAttachment_ != null;
    }

    public Keyboards.KeyboardAttachment getKeyboardAttachment() {
        // Falls back to the default instance when absent, so chained reads of nested values work
        // without null checks.
        return keyboardAttachment_ == null ? Keyboards.KeyboardAttachment.getDefaultInstance() : keyboardAttachment_;
    }

    public Keyboards.KeyboardAttachmentOrBuilder getKeyboardAttachmentOrBuilder() {
        return getKeyboardAttachment();
    }

    /**
     * Wire number 1004; its parsing tag is 8034.
     */
    public static final int KEYBOARD_REPLY_ATTACHMENT_FIELD_NUMBER = 1004;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private Keyboards.KeyboardReplyAttachment keyboardReplyAttachment_;

    public boolean hasKeyboardReplyAttachment() {
        return keyboardReplyAttachment_ != null;
    }

    public Keyboards.KeyboardReplyAttachment getKeyboardReplyAttachment() {
        // Falls back to the default instance when absent.
        return keyboardReplyAttachment_ == null ? Keyboards.KeyboardReplyAttachment.getDefaultInstance() : keyboardReplyAttachment_;
    }

    public Keyboards.KeyboardReplyAttachmentOrBuilder getKeyboardReplyAttachmentOrBuilder() {
        return getKeyboardReplyAttachment();
    }

    /**
     * Wire number 1005; its parsing tag is 8042.
     */
    public static final int WIDGET_ATTACHMENT_FIELD_NUMBER = 1005;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private Widgets.WidgetAttachment widgetAttachment_;

    public boolean hasWidgetAttachment() {
        return widgetAttachment_ != null;
    }

    public Widgets.WidgetAttachment getWidgetAttachment() {
        // Falls back to the default instance when absent.
        return widgetAttachment_ == null ? Widgets.WidgetAttachment.getDefaultInstance() : widgetAttachment_;
    }

    public Widgets.WidgetAttachmentOrBuilder getWidgetAttachmentOrBuilder() {
        return getWidgetAttachment();
    }

    /**
     * Wire number 1006; its parsing tag is 8050.
     */
    public static final int ADAPTIVE_CARD_ATTACHMENT_FIELD_NUMBER = 1006;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private AdaptiveCards.AdaptiveCardAttachment adaptiveCardAttachment_;

    public boolean hasAdaptiveCardAttachment() {
        return adaptiveCardAttachment_ != null;
    }

    public AdaptiveCards.AdaptiveCardAttachment getAdaptiveCardAttachment() {
        // Falls back to the default instance when absent.
        return adaptiveCardAttachment_ == null ? AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance() : adaptiveCardAttachment_;
    }

    public AdaptiveCards.AdaptiveCardAttachmentOrBuilder getAdaptiveCardAttachmentOrBuilder() {
        return getAdaptiveCardAttachment();
    }

    /**
     * Wire number 1007; its parsing tag is 8058.
     */
    public static final int TEXT_MARKDOWN_ATTACHMENT_FIELD_NUMBER = 1007;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private TextMarkdown.TextMarkdownAttachment textMarkdownAttachment_;

    public boolean hasTextMarkdownAttachment() {
        return textMarkdownAttachment_ != null;
    }

    public TextMarkdown.TextMarkdownAttachment getTextMarkdownAttachment() {
        // Falls back to the default instance when absent.
        return textMarkdownAttachment_ == null ? TextMarkdown.TextMarkdownAttachment.getDefaultInstance() : textMarkdownAttachment_;
    }

    public TextMarkdown.TextMarkdownAttachmentOrBuilder getTextMarkdownAttachmentOrBuilder() {
        return getTextMarkdownAttachment();
    }

    /**
     * Wire number 1008; its parsing tag is 8066.
     */
    public static final int CHAT_THEME_ATTACHMENT_FIELD_NUMBER = 1008;
    /**
     * Null when absent; set only by parsing or buildPartial.
     */
    private ChatTheme.ChatThemeAttachment chatThemeAttachment_;

    public boolean hasChatThemeAttachment() {
        return chatThemeAttachment_ != null;
    }

    public ChatTheme.ChatThemeAttachment getChatThemeAttachment() {
        // Falls back to the default instance when absent.
        return chatThemeAttachment_ == null ? ChatTheme.ChatThemeAttachment.getDefaultInstance() : chatThemeAttachment_;
    }

    public ChatTheme.ChatThemeAttachmentOrBuilder getChatThemeAttachmentOrBuilder() {
        return getChatThemeAttachment();
    }

    /**
     * Wire number 1009; its parsing tag is 8074. The value is stored in
     * transactionDetailsAttachmentLint_, whose name differs from the accessors below.
     */
    public static final int TRANSACTION_DETAILS_ATTACHMENT_FIELD_NUMBER = 1009;
    /**
     * Null when absent. The accessors named getTransactionDetailsAttachment and
     * hasTransactionDetailsAttachment read this field.
     */
    private FeaturePayment.TransactionDetailsAttachment transactionDetailsAttachmentLint_;

    public boolean hasTransactionDetailsAttachment() {
        // Tests transactionDetailsAttachmentLint_ for null, like the other presence checks.
        return transactionDetailsAttachmentLint_ != null;
    }

    public FeaturePayment.TransactionDetailsAttachment getTransactionDetailsAttachment() {
        // Falls back to the default instance when absent.
        return transactionDetailsAttachmentLint_ == null ? FeaturePayment.TransactionDetailsAttachment.getDefaultInstance() : transactionDetailsAttachmentLint_;
    }

    public FeaturePayment.TransactionDetailsAttachmentOrBuilder getTransactionDetailsAttachmentOrBuilder() {
        return getTransactionDetailsAttachment();
    }

    /**
     * Cache for isInitialized, where -1 means not yet checked and 1 means initialized; the first
     * call moves it from -1 to 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The first call records 1 and returns true, and every later call returns true from the
        // cached value. This message has no required fields and no nested checks that could make
        // the result false.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes the present attachments in ascending field number, 515 first and then 1000 to
        // 1009, each as tag, length and body. Absent attachments produce no bytes, so a message
        // with nothing set serializes to zero bytes.
        if (carouselMessageAttachment_ != null) {
            // The getter is called only after the null test, so a default instance is never
            // written in place of an absent attachment.
            output.writeMessage(515, getCarouselMessageAttachment());
        }
        if (visibilityRulesAttachment_ != null) {
            output.writeMessage(1000, getVisibilityRulesAttachment());
        }
        if (mentionReplyAttachment_ != null) {
            output.writeMessage(1002, getMentionReplyAttachment());
        }
        if (keyboardAttachment_ != null) {
            output.writeMessage(1003, getKeyboardAttachment());
        }
        if (keyboardReplyAttachment_ != null) {
            output.writeMessage(1004, getKeyboardReplyAttachment());
        }
        if (widgetAttachment_ != null) {
            output.writeMessage(1005, getWidgetAttachment());
        }
        if (adaptiveCardAttachment_ != null) {
            output.writeMessage(1006, getAdaptiveCardAttachment());
        }
        if (textMarkdownAttachment_ != null) {
            output.writeMessage(1007, getTextMarkdownAttachment());
        }
        if (chatThemeAttachment_ != null) {
            output.writeMessage(1008, getChatThemeAttachment());
        }
        if (transactionDetailsAttachmentLint_ != null) {
            output.writeMessage(1009, getTransactionDetailsAttachment());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first call sums the per-field sizes and stores the
        // total. Caching is sound because the fields never change after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Applies the same null tests as writeTo so the cached count matches the bytes written.
        // computeMessageSize adds the tag size, the varint length size and the body size: tag 4122
        // needs two varint bytes, so an empty carousel attachment costs 2 + 1 + 0 = 3 bytes.
        if (carouselMessageAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(515, getCarouselMessageAttachment());
        }
        if (visibilityRulesAttachment_ != null) {
            // Tags for fields 1000 to 1009 (8002 to 8074) are all below 16384, so each also takes
            // two varint bytes before the length and body.
            size += CodedOutputStream
                    .computeMessageSize(1000, getVisibilityRulesAttachment());
        }
        if (mentionReplyAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1002, getMentionReplyAttachment());
        }
        if (keyboardAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1003, getKeyboardAttachment());
        }
        if (keyboardReplyAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1004, getKeyboardReplyAttachment());
        }
        if (widgetAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1005, getWidgetAttachment());
        }
        if (adaptiveCardAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1006, getAdaptiveCardAttachment());
        }
        if (textMarkdownAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1007, getTextMarkdownAttachment());
        }
        if (chatThemeAttachment_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1008, getChatThemeAttachment());
        }
        if (transactionDetailsAttachmentLint_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1009, getTransactionDetailsAttachment());
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two messages are equal when each attachment has the same presence on both sides and,
        // where present, equal values.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CoreMessage)) {
            // Anything that is not a CoreMessage falls back to the base class comparison.
            return super.equals(obj);
        }
        CoreMessage other = (CoreMessage) obj;

        // Once result turns false, && skips every later comparison, so nested equals calls run
        // only while everything checked so far has matched.
        boolean result = true;
        // Presence must agree first; the value comparison below runs only when this side has the
        // attachment, and by then the other side has it too.
        result = result && (hasCarouselMessageAttachment() == other.hasCarouselMessageAttachment());
        if (hasCarouselMessageAttachment()) {
            result = result && getCarouselMessageAttachment()
                    .equals(other.getCarouselMessageAttachment());
        }
        result = result && (hasVisibilityRulesAttachment() == other.hasVisibilityRulesAttachment());
        if (hasVisibilityRulesAttachment()) {
            result = result && getVisibilityRulesAttachment()
                    .equals(other.getVisibilityRulesAttachment());
        }
        result = result && (hasMentionReplyAttachment() == other.hasMentionReplyAttachment());
        if (hasMentionReplyAttachment()) {
            result = result && getMentionReplyAttachment()
                    .equals(other.getMentionReplyAttachment());
        }
        result = result && (hasKeyboardAttachment() == other.hasKeyboardAttachment());
        if (hasKeyboardAttachment()) {
            result = result && getKeyboardAttachment()
                    .equals(other.getKeyboardAttachment());
        }
        result = result && (hasKeyboardReplyAttachment() == other.hasKeyboardReplyAttachment());
        if (hasKeyboardReplyAttachment()) {
            result = result && getKeyboardReplyAttachment()
                    .equals(other.getKeyboardReplyAttachment());
        }
        result = result && (hasWidgetAttachment() == other.hasWidgetAttachment());
        if (hasWidgetAttachment()) {
            result = result && getWidgetAttachment()
                    .equals(other.getWidgetAttachment());
        }
        result = result && (hasAdaptiveCardAttachment() == other.hasAdaptiveCardAttachment());
        if (hasAdaptiveCardAttachment()) {
            result = result && getAdaptiveCardAttachment()
                    .equals(other.getAdaptiveCardAttachment());
        }
        result = result && (hasTextMarkdownAttachment() == other.hasTextMarkdownAttachment());
        if (hasTextMarkdownAttachment()) {
            result = result && getTextMarkdownAttachment()
                    .equals(other.getTextMarkdownAttachment());
        }
        result = result && (hasChatThemeAttachment() == other.hasChatThemeAttachment());
        if (hasChatThemeAttachment()) {
            result = result && getChatThemeAttachment()
                    .equals(other.getChatThemeAttachment());
        }
        // The last attachment is compared through the accessors backed by
        // transactionDetailsAttachmentLint_.
        result = result && (hasTransactionDetailsAttachment() ==
                other.hasTransactionDetailsAttachment());
        if (hasTransactionDetailsAttachment()) {
            result = result && getTransactionDetailsAttachment()
                    .equals(other.getTransactionDetailsAttachment());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until a hash is stored, so a computed hash that happens to be 0 is
        // simply recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // With no attachments set, the hash becomes 19*41 + d = 779 + d, where d is the descriptor
        // hash, and finally 29 times that plus the unknownFields hash. int overflow just wraps
        // around.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();

        // Each present attachment mixes in its field number and then its value hash, using
        // multipliers 37 and 53. For a set visibility attachment with value hash v, h becomes 37*h
        // + 1000 and then 53 times that plus v, so messages that compare equal hash alike.
        if (hasCarouselMessageAttachment()) {
            hash = (37 * hash) + CAROUSEL_MESSAGE_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getCarouselMessageAttachment().hashCode();
        }
        if (hasVisibilityRulesAttachment()) {
            hash = (37 * hash) + VISIBILITY_RULES_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getVisibilityRulesAttachment().hashCode();
        }
        if (hasMentionReplyAttachment()) {
            hash = (37 * hash) + MENTION_REPLY_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getMentionReplyAttachment().hashCode();
        }
        if (hasKeyboardAttachment()) {
            hash = (37 * hash) + KEYBOARD_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getKeyboardAttachment().hashCode();
        }
        if (hasKeyboardReplyAttachment()) {
            hash = (37 * hash) + KEYBOARD_REPLY_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getKeyboardReplyAttachment().hashCode();
        }
        if (hasWidgetAttachment()) {
            hash = (37 * hash) + WIDGET_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getWidgetAttachment().hashCode();
        }
        if (hasAdaptiveCardAttachment()) {
            hash = (37 * hash) + ADAPTIVE_CARD_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getAdaptiveCardAttachment().hashCode();
        }
        if (hasTextMarkdownAttachment()) {
            hash = (37 * hash) + TEXT_MARKDOWN_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getTextMarkdownAttachment().hashCode();
        }
        if (hasChatThemeAttachment()) {
            hash = (37 * hash) + CHAT_THEME_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getChatThemeAttachment().hashCode();
        }
        if (hasTransactionDetailsAttachment()) {
            hash = (37 * hash) + TRANSACTION_DETAILS_ATTACHMENT_FIELD_NUMBER;
            hash = (53 * hash) + getTransactionDetailsAttachment().hashCode();
        }
        // Final mix with the inherited unknownFields before the result is cached.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static CoreMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands its input to PARSER, which parses and then checks
        // isInitialized (always true here). Malformed bytes raise InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static CoreMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry passes through the parsing constructor into readMessage, so only nested
        // attachment parsers ever consult it.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CoreMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Parses the whole ByteString as one message.
        return PARSER.parseFrom(data);
    }

    public static CoreMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Same as the ByteString overload, with the registry handed to nested parsers.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CoreMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Parses the whole array as one message; bytes belonging to another message appended after
        // it would be read as more fields.
        return PARSER.parseFrom(data);
    }

    public static CoreMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Same as the array overload, with the registry handed to nested parsers.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CoreMessage parseFrom(InputStream input)
            throws IOException {
        // Reads the stream to its end as one message. parseWithIOException unwraps I/O failures so
        // they surface as IOException rather than a protobuf parse exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CoreMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Same as the plain stream overload, with the registry handed to nested parsers.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CoreMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length first and parses only that many bytes, so several messages can
        // share one stream. Returns null when the stream is already at its end.
        return GeneratedMessageV3
                       .parseDelimitedWithIOException(PARSER, input);
    }

    public static CoreMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Length-prefixed read as above, with the registry handed to nested parsers.
        return GeneratedMessageV3
                       .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CoreMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads until the stream's current limit or end, so a caller positioned inside a larger
        // buffer must push a limit first to stop at the message boundary.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CoreMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Same as the CodedInputStream overload, with the registry handed to nested parsers.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh, empty builder unrelated to this instance's contents.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Equivalent to new Builder(), because toBuilder special-cases the default instance.
        return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(CoreMessage prototype) {
        // Starts empty and merges the prototype's present attachments; attachments absent in the
        // prototype stay absent.
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // A builder for a non-default message starts as a merge of this one. Each present
        // attachment is adopted by reference, since the builder's plain field is still null when
        // it is merged.
        return this == defaultInstance
                       ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Builds a child builder tied to a parent, whose onChanged calls reach that parent when
        // this message is edited as a nested field of another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static CoreMessage getDefaultInstance() {
        // Shared empty instance; toBuilder and Builder.mergeFrom(CoreMessage) compare against it
        // by identity.
        return defaultInstance;
    }

    /**
     * Mutable counterpart of the message. For each attachment it keeps either a plain reference
     * or, once that attachment's nested builder has been requested, a SingleFieldBuilderV3.
     * Creating the field builder nulls the plain reference, so only one of the two holds the value
     * at any time.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            CoreMessageOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor the message class returns.
            return CoreMessageProto.coreMessageDescriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Shares the accessor table with the message class, so reflection works on builder and
            // message alike.
            return CoreMessageProto.fieldAccessorTable
                           .ensureFieldAccessorsInitialized(
                                   CoreMessage.class, CoreMessage.Builder.class);
        }

        // Construct using CoreMessage.newBuilder()
        private Builder() {
            // Private: outside code obtains builders through newBuilder, toBuilder or
            // newBuilderForType.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent passed here is what onChanged and onBuilt use to report dirty and clean
            // state upward.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Resets base class state and then drops every attachment, discarding any field
            // builders too, so all ten has checks return false afterwards.
            super.clear();
            if (carouselMessageAttachmentBuilder_ == null) {
                carouselMessageAttachment_ = null;
            } else {
                // Dropping the field builder detaches any nested builder handed out earlier; edits
                // made to it afterwards no longer reach this builder.
                carouselMessageAttachment_ = null;
                carouselMessageAttachmentBuilder_ = null;
            }
            if (visibilityRulesAttachmentBuilder_ == null) {
                visibilityRulesAttachment_ = null;
            } else {
                visibilityRulesAttachment_ = null;
                visibilityRulesAttachmentBuilder_ = null;
            }
            if (mentionReplyAttachmentBuilder_ == null) {
                mentionReplyAttachment_ = null;
            } else {
                mentionReplyAttachment_ = null;
                mentionReplyAttachmentBuilder_ = null;
            }
            if (keyboardAttachmentBuilder_ == null) {
                keyboardAttachment_ = null;
            } else {
                keyboardAttachment_ = null;
                keyboardAttachmentBuilder_ = null;
            }
            if (keyboardReplyAttachmentBuilder_ == null) {
                keyboardReplyAttachment_ = null;
            } else {
                keyboardReplyAttachment_ = null;
                keyboardReplyAttachmentBuilder_ = null;
            }
            if (widgetAttachmentBuilder_ == null) {
                widgetAttachment_ = null;
            } else {
                widgetAttachment_ = null;
                widgetAttachmentBuilder_ = null;
            }
            if (adaptiveCardAttachmentBuilder_ == null) {
                adaptiveCardAttachment_ = null;
            } else {
                adaptiveCardAttachment_ = null;
                adaptiveCardAttachmentBuilder_ = null;
            }
            if (textMarkdownAttachmentBuilder_ == null) {
                textMarkdownAttachment_ = null;
            } else {
                textMarkdownAttachment_ = null;
                textMarkdownAttachmentBuilder_ = null;
            }
            if (chatThemeAttachmentBuilder_ == null) {
                chatThemeAttachment_ = null;
            } else {
                chatThemeAttachment_ = null;
                chatThemeAttachmentBuilder_ = null;
            }
            if (transactionDetailsAttachmentBuilder_ == null) {
                transactionDetailsAttachmentLint_ = null;
            } else {
                transactionDetailsAttachmentLint_ = null;
                transactionDetailsAttachmentBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            // Same descriptor as the message class, used by reflective setField and getField
            // calls.
            return CoreMessageProto.coreMessageDescriptor;
        }

        @Override
        public CoreMessage getDefaultInstanceForType() {
            // The shared empty message, which mergeFrom(CoreMessage) uses as a no-op shortcut.
            return CoreMessage.getDefaultInstance();
        }

        @Override
        public CoreMessage build() {
            // buildPartial followed by the initialization check. CoreMessage.isInitialized always
            // returns true, so build and buildPartial give the same result.
            CoreMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CoreMessage buildPartial() {
            // Each attachment comes from its field builder when one exists, otherwise from the
            // plain reference, which may be null for absent. The builder stays usable for more
            // edits afterwards.
            CoreMessage result = new CoreMessage(this);
            if (carouselMessageAttachmentBuilder_ == null) {
                result.carouselMessageAttachment_ = carouselMessageAttachment_;
            } else {
                // SingleFieldBuilderV3.build returns the nested builder's current message, so
                // later nested edits do not alter this result.
                result.carouselMessageAttachment_ = carouselMessageAttachmentBuilder_.build();
            }
            if (visibilityRulesAttachmentBuilder_ == null) {
                result.visibilityRulesAttachment_ = visibilityRulesAttachment_;
            } else {
                result.visibilityRulesAttachment_ = visibilityRulesAttachmentBuilder_.build();
            }
            if (mentionReplyAttachmentBuilder_ == null) {
                result.mentionReplyAttachment_ = mentionReplyAttachment_;
            } else {
                result.mentionReplyAttachment_ = mentionReplyAttachmentBuilder_.build();
            }
            if (keyboardAttachmentBuilder_ == null) {
                result.keyboardAttachment_ = keyboardAttachment_;
            } else {
                result.keyboardAttachment_ = keyboardAttachmentBuilder_.build();
            }
            if (keyboardReplyAttachmentBuilder_ == null) {
                result.keyboardReplyAttachment_ = keyboardReplyAttachment_;
            } else {
                result.keyboardReplyAttachment_ = keyboardReplyAttachmentBuilder_.build();
            }
            if (widgetAttachmentBuilder_ == null) {
                result.widgetAttachment_ = widgetAttachment_;
            } else {
                result.widgetAttachment_ = widgetAttachmentBuilder_.build();
            }
            if (adaptiveCardAttachmentBuilder_ == null) {
                result.adaptiveCardAttachment_ = adaptiveCardAttachment_;
            } else {
                result.adaptiveCardAttachment_ = adaptiveCardAttachmentBuilder_.build();
            }
            if (textMarkdownAttachmentBuilder_ == null) {
                result.textMarkdownAttachment_ = textMarkdownAttachment_;
            } else {
                result.textMarkdownAttachment_ = textMarkdownAttachmentBuilder_.build();
            }
            if (chatThemeAttachmentBuilder_ == null) {
                result.chatThemeAttachment_ = chatThemeAttachment_;
            } else {
                result.chatThemeAttachment_ = chatThemeAttachmentBuilder_.build();
            }
            if (transactionDetailsAttachmentBuilder_ == null) {
                result.transactionDetailsAttachmentLint_ = transactionDetailsAttachmentLint_;
            } else {
                result.transactionDetailsAttachmentLint_ = transactionDetailsAttachmentBuilder_.build();
            }
            // onBuilt marks this builder clean, so the next change notifies the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Delegates to the base class; the override only narrows the return type to Builder.
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective setter delegated to the base class, which resolves the field through the
            // accessor table; the return type is narrowed for call chaining.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            // Reflective clear, delegated to the base class.
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            // Delegates to the base class; this message declares no oneof fields of its own.
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            // Delegates to the base class; all ten attachments are singular, so no field here is
            // repeated.
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Delegates to the base class for the same reason as setRepeatedField.
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Takes the typed, field-by-field merge when other is a CoreMessage; any other message
            // goes through the base class reflective merge.
            if (other instanceof CoreMessage) {
                return mergeFrom((CoreMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CoreMessage other) {
            // The identity test against the default instance skips all work, including onChanged,
            // when there can be nothing to merge.
            if (other == CoreMessage.getDefaultInstance())
                return this;
            // Only attachments present in other are merged, and absent ones leave this builder
            // untouched. If this builder holds a keyboard attachment and other holds only a widget
            // attachment, the result holds both.
            if (other.hasCarouselMessageAttachment()) {
                mergeCarouselMessageAttachment(other.getCarouselMessageAttachment());
            }
            if (other.hasVisibilityRulesAttachment()) {
                mergeVisibilityRulesAttachment(other.getVisibilityRulesAttachment());
            }
            if (other.hasMentionReplyAttachment()) {
                mergeMentionReplyAttachment(other.getMentionReplyAttachment());
            }
            if (other.hasKeyboardAttachment()) {
                mergeKeyboardAttachment(other.getKeyboardAttachment());
            }
            if (other.hasKeyboardReplyAttachment()) {
                mergeKeyboardReplyAttachment(other.getKeyboardReplyAttachment());
            }
            if (other.hasWidgetAttachment()) {
                mergeWidgetAttachment(other.getWidgetAttachment());
            }
            if (other.hasAdaptiveCardAttachment()) {
                mergeAdaptiveCardAttachment(other.getAdaptiveCardAttachment());
            }
            if (other.hasTextMarkdownAttachment()) {
                mergeTextMarkdownAttachment(other.getTextMarkdownAttachment());
            }
            if (other.hasChatThemeAttachment()) {
                mergeChatThemeAttachment(other.getChatThemeAttachment());
            }
            if (other.hasTransactionDetailsAttachment()) {
                mergeTransactionDetailsAttachment(other.getTransactionDetailsAttachment());
            }
            // Runs after all merges, even when other was an empty message that is not the default
            // instance.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true, matching the message class; there are no required fields to wait for.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole CoreMessage first and merges it afterwards, so a failed parse never
            // leaves half-applied field writes from the stream itself.
            CoreMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message attached by the parsing constructor is recovered here so the
                // finally block can still merge what was read before the error.
                parsedMessage = (CoreMessage) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse error
                // wrapped one; otherwise it rethrows the parse exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs even while an exception is propagating, so this builder keeps every
                    // attachment read before the failure.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Plain storage, used only while carouselMessageAttachmentBuilder_ is null; once the field
         * builder exists this stays null.
         */
        private Carousels.CarouselMessageAttachment carouselMessageAttachment_ = null;
        /**
         * Created lazily by getCarouselMessageAttachmentFieldBuilder; when non-null it is the only
         * source of the carousel value.
         */
        private SingleFieldBuilderV3<
                Carousels.CarouselMessageAttachment, Carousels.CarouselMessageAttachment.Builder, Carousels.CarouselMessageAttachmentOrBuilder> carouselMessageAttachmentBuilder_;

        public boolean hasCarouselMessageAttachment() {
            // Counts the field as present whenever a field builder exists, even with nothing set
            // into it, so calling getCarouselMessageAttachmentBuilder alone makes the field
            // present.
            return carouselMessageAttachmentBuilder_ != null || carouselMessageAttachment_ != null;
        }

        public Carousels.CarouselMessageAttachment getCarouselMessageAttachment() {
            // Same default-instance fallback as the message getter, but reads from the field
            // builder when there is one.
            if (carouselMessageAttachmentBuilder_ == null) {
                return carouselMessageAttachment_ == null ? Carousels.CarouselMessageAttachment.getDefaultInstance() : carouselMessageAttachment_;
            } else {
                return carouselMessageAttachmentBuilder_.getMessage();
            }
        }

        public Builder setCarouselMessageAttachment(Carousels.CarouselMessageAttachment value) {
            // On the plain path null is rejected with NullPointerException. On the field-builder
            // path the value goes to setMessage, and onChanged is left to the field builder.
            if (carouselMessageAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                carouselMessageAttachment_ = value;
                onChanged();
            } else {
                carouselMessageAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setCarouselMessageAttachment(
                Carousels.CarouselMessageAttachment.Builder builderForValue) {
            if (carouselMessageAttachmentBuilder_ == null) {
                // Builds the given builder now, so later edits to builderForValue do not reach
                // this field.
                carouselMessageAttachment_ = builderForValue.build();
                onChanged();
            } else {
                carouselMessageAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeCarouselMessageAttachment(Carousels.CarouselMessageAttachment value) {
            // When a value already exists, builds a new attachment from the old one with value
            // merged on top, using buildPartial and so skipping any initialization check. When
            // none exists, value is adopted as is.
            if (carouselMessageAttachmentBuilder_ == null) {
                if (carouselMessageAttachment_ != null) {
                    carouselMessageAttachment_ =
                            Carousels.CarouselMessageAttachment.newBuilder(carouselMessageAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    carouselMessageAttachment_ = value;
                }
                onChanged();
            } else {
                carouselMessageAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearCarouselMessageAttachment() {
            // Leaves the field absent. On the field-builder path the nested builder is dropped
            // too, so one obtained earlier no longer affects this builder.
            if (carouselMessageAttachmentBuilder_ == null) {
                carouselMessageAttachment_ = null;
                onChanged();
            } else {
                carouselMessageAttachment_ = null;
                carouselMessageAttachmentBuilder_ = null;
            }

            return this;
        }

        public Carousels.CarouselMessageAttachment.Builder getCarouselMessageAttachmentBuilder() {

            // Switches the field to field-builder mode and returns a mutable nested builder whose
            // edits show up in the next buildPartial; the field counts as present from here on.
            onChanged();
            return getCarouselMessageAttachmentFieldBuilder().getBuilder();
        }

        public Carousels.CarouselMessageAttachmentOrBuilder getCarouselMessageAttachmentOrBuilder() {
            // May return the live nested builder, so the returned view can keep changing after the
            // call.
            if (carouselMessageAttachmentBuilder_ != null) {
                return carouselMessageAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return carouselMessageAttachment_ == null ?
                               Carousels.CarouselMessageAttachment.getDefaultInstance() : carouselMessageAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                Carousels.CarouselMessageAttachment, Carousels.CarouselMessageAttachment.Builder, Carousels.CarouselMessageAttachmentOrBuilder>
        getCarouselMessageAttachmentFieldBuilder() {
            // On the first call seeds the field builder with the current value, or the default
            // instance when absent, and then nulls the plain reference, so the value is never held
            // in two places. isClean tells the field builder whether this builder is currently
            // clean.
            if (carouselMessageAttachmentBuilder_ == null) {
                carouselMessageAttachmentBuilder_ = new SingleFieldBuilderV3<
                        Carousels.CarouselMessageAttachment, Carousels.CarouselMessageAttachment.Builder, Carousels.CarouselMessageAttachmentOrBuilder>(
                        getCarouselMessageAttachment(),
                        getParentForChildren(),
                        isClean());
                carouselMessageAttachment_ = null;
            }
            return carouselMessageAttachmentBuilder_;
        }

        /**
         * Plain storage for the visibility rules attachment while no field builder exists.
         */
        private VisibilityRules.VisibilityRulesAttachment visibilityRulesAttachment_ = null;
        private SingleFieldBuilderV3<
                VisibilityRules.VisibilityRulesAttachment, VisibilityRules.VisibilityRulesAttachment.Builder, VisibilityRules.VisibilityRulesAttachmentOrBuilder> visibilityRulesAttachmentBuilder_;

        public boolean hasVisibilityRulesAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return visibilityRulesAttachmentBuilder_ != null || visibilityRulesAttachment_ != null;
        }

        public VisibilityRules.VisibilityRulesAttachment getVisibilityRulesAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (visibilityRulesAttachmentBuilder_ == null) {
                return visibilityRulesAttachment_ == null ? VisibilityRules.VisibilityRulesAttachment.getDefaultInstance() : visibilityRulesAttachment_;
            } else {
                return visibilityRulesAttachmentBuilder_.getMessage();
            }
        }

        public Builder setVisibilityRulesAttachment(VisibilityRules.VisibilityRulesAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (visibilityRulesAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                visibilityRulesAttachment_ = value;
                onChanged();
            } else {
                visibilityRulesAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setVisibilityRulesAttachment(
                VisibilityRules.VisibilityRulesAttachment.Builder builderForValue) {
            if (visibilityRulesAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                visibilityRulesAttachment_ = builderForValue.build();
                onChanged();
            } else {
                visibilityRulesAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeVisibilityRulesAttachment(VisibilityRules.VisibilityRulesAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (visibilityRulesAttachmentBuilder_ == null) {
                if (visibilityRulesAttachment_ != null) {
                    visibilityRulesAttachment_ =
                            VisibilityRules.VisibilityRulesAttachment.newBuilder(visibilityRulesAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    visibilityRulesAttachment_ = value;
                }
                onChanged();
            } else {
                visibilityRulesAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearVisibilityRulesAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (visibilityRulesAttachmentBuilder_ == null) {
                visibilityRulesAttachment_ = null;
                onChanged();
            } else {
                visibilityRulesAttachment_ = null;
                visibilityRulesAttachmentBuilder_ = null;
            }

            return this;
        }

        public VisibilityRules.VisibilityRulesAttachment.Builder getVisibilityRulesAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getVisibilityRulesAttachmentFieldBuilder().getBuilder();
        }

        public VisibilityRules.VisibilityRulesAttachmentOrBuilder getVisibilityRulesAttachmentOrBuilder() {
            if (visibilityRulesAttachmentBuilder_ != null) {
                return visibilityRulesAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return visibilityRulesAttachment_ == null ?
                               VisibilityRules.VisibilityRulesAttachment.getDefaultInstance() : visibilityRulesAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                VisibilityRules.VisibilityRulesAttachment, VisibilityRules.VisibilityRulesAttachment.Builder, VisibilityRules.VisibilityRulesAttachmentOrBuilder>
        getVisibilityRulesAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (visibilityRulesAttachmentBuilder_ == null) {
                visibilityRulesAttachmentBuilder_ = new SingleFieldBuilderV3<
                        VisibilityRules.VisibilityRulesAttachment, VisibilityRules.VisibilityRulesAttachment.Builder, VisibilityRules.VisibilityRulesAttachmentOrBuilder>(
                        getVisibilityRulesAttachment(),
                        getParentForChildren(),
                        isClean());
                visibilityRulesAttachment_ = null;
            }
            return visibilityRulesAttachmentBuilder_;
        }

        /**
         * Plain storage for the mention reply attachment while no field builder exists.
         */
        private Mentions.MentionReplyAttachment mentionReplyAttachment_ = null;
        private SingleFieldBuilderV3<
                Mentions.MentionReplyAttachment, Mentions.MentionReplyAttachment.Builder, Mentions.MentionReplyAttachmentOrBuilder> mentionReplyAttachmentBuilder_;

        public boolean hasMentionReplyAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return mentionReplyAttachmentBuilder_ != null || mentionReplyAttachment_ != null;
        }

        public Mentions.MentionReplyAttachment getMentionReplyAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (mentionReplyAttachmentBuilder_ == null) {
                return mentionReplyAttachment_ == null ? Mentions.MentionReplyAttachment.getDefaultInstance() : mentionReplyAttachment_;
            } else {
                return mentionReplyAttachmentBuilder_.getMessage();
            }
        }

        public Builder setMentionReplyAttachment(Mentions.MentionReplyAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (mentionReplyAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                mentionReplyAttachment_ = value;
                onChanged();
            } else {
                mentionReplyAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setMentionReplyAttachment(
                Mentions.MentionReplyAttachment.Builder builderForValue) {
            if (mentionReplyAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                mentionReplyAttachment_ = builderForValue.build();
                onChanged();
            } else {
                mentionReplyAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeMentionReplyAttachment(Mentions.MentionReplyAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (mentionReplyAttachmentBuilder_ == null) {
                if (mentionReplyAttachment_ != null) {
                    mentionReplyAttachment_ =
                            Mentions.MentionReplyAttachment.newBuilder(mentionReplyAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    mentionReplyAttachment_ = value;
                }
                onChanged();
            } else {
                mentionReplyAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearMentionReplyAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (mentionReplyAttachmentBuilder_ == null) {
                mentionReplyAttachment_ = null;
                onChanged();
            } else {
                mentionReplyAttachment_ = null;
                mentionReplyAttachmentBuilder_ = null;
            }

            return this;
        }

        public Mentions.MentionReplyAttachment.Builder getMentionReplyAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getMentionReplyAttachmentFieldBuilder().getBuilder();
        }

        public Mentions.MentionReplyAttachmentOrBuilder getMentionReplyAttachmentOrBuilder() {
            if (mentionReplyAttachmentBuilder_ != null) {
                return mentionReplyAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return mentionReplyAttachment_ == null ?
                               Mentions.MentionReplyAttachment.getDefaultInstance() : mentionReplyAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                Mentions.MentionReplyAttachment, Mentions.MentionReplyAttachment.Builder, Mentions.MentionReplyAttachmentOrBuilder>
        getMentionReplyAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (mentionReplyAttachmentBuilder_ == null) {
                mentionReplyAttachmentBuilder_ = new SingleFieldBuilderV3<
                        Mentions.MentionReplyAttachment, Mentions.MentionReplyAttachment.Builder, Mentions.MentionReplyAttachmentOrBuilder>(
                        getMentionReplyAttachment(),
                        getParentForChildren(),
                        isClean());
                mentionReplyAttachment_ = null;
            }
            return mentionReplyAttachmentBuilder_;
        }

        /**
         * Plain storage for the keyboard attachment while no field builder exists.
         */
        private Keyboards.KeyboardAttachment keyboardAttachment_ = null;
        private SingleFieldBuilderV3<
                Keyboards.KeyboardAttachment, Keyboards.KeyboardAttachment.Builder, Keyboards.KeyboardAttachmentOrBuilder> keyboardAttachmentBuilder_;

        public boolean hasKeyboardAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return keyboardAttachmentBuilder_ != null || keyboardAttachment_ != null;
        }

        public Keyboards.KeyboardAttachment getKeyboardAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (keyboardAttachmentBuilder_ == null) {
                return keyboardAttachment_ == null ? Keyboards.KeyboardAttachment.getDefaultInstance() : keyboardAttachment_;
            } else {
                return keyboardAttachmentBuilder_.getMessage();
            }
        }

        public Builder setKeyboardAttachment(Keyboards.KeyboardAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (keyboardAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyboardAttachment_ = value;
                onChanged();
            } else {
                keyboardAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setKeyboardAttachment(
                Keyboards.KeyboardAttachment.Builder builderForValue) {
            if (keyboardAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                keyboardAttachment_ = builderForValue.build();
                onChanged();
            } else {
                keyboardAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeKeyboardAttachment(Keyboards.KeyboardAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (keyboardAttachmentBuilder_ == null) {
                if (keyboardAttachment_ != null) {
                    keyboardAttachment_ =
                            Keyboards.KeyboardAttachment.newBuilder(keyboardAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    keyboardAttachment_ = value;
                }
                onChanged();
            } else {
                keyboardAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearKeyboardAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (keyboardAttachmentBuilder_ == null) {
                keyboardAttachment_ = null;
                onChanged();
            } else {
                keyboardAttachment_ = null;
                keyboardAttachmentBuilder_ = null;
            }

            return this;
        }

        public Keyboards.KeyboardAttachment.Builder getKeyboardAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getKeyboardAttachmentFieldBuilder().getBuilder();
        }

        public Keyboards.KeyboardAttachmentOrBuilder getKeyboardAttachmentOrBuilder() {
            if (keyboardAttachmentBuilder_ != null) {
                return keyboardAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return keyboardAttachment_ == null ?
                               Keyboards.KeyboardAttachment.getDefaultInstance() : keyboardAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                Keyboards.KeyboardAttachment, Keyboards.KeyboardAttachment.Builder, Keyboards.KeyboardAttachmentOrBuilder>
        getKeyboardAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (keyboardAttachmentBuilder_ == null) {
                keyboardAttachmentBuilder_ = new SingleFieldBuilderV3<
                        Keyboards.KeyboardAttachment, Keyboards.KeyboardAttachment.Builder, Keyboards.KeyboardAttachmentOrBuilder>(
                        getKeyboardAttachment(),
                        getParentForChildren(),
                        isClean());
                keyboardAttachment_ = null;
            }
            return keyboardAttachmentBuilder_;
        }

        /**
         * Plain storage for the keyboard reply attachment while no field builder exists.
         */
        private Keyboards.KeyboardReplyAttachment keyboardReplyAttachment_ = null;
        private SingleFieldBuilderV3<
                Keyboards.KeyboardReplyAttachment, Keyboards.KeyboardReplyAttachment.Builder, Keyboards.KeyboardReplyAttachmentOrBuilder> keyboardReplyAttachmentBuilder_;

        public boolean hasKeyboardReplyAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return keyboardReplyAttachmentBuilder_ != null || keyboardReplyAttachment_ != null;
        }

        public Keyboards.KeyboardReplyAttachment getKeyboardReplyAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (keyboardReplyAttachmentBuilder_ == null) {
                return keyboardReplyAttachment_ == null ? Keyboards.KeyboardReplyAttachment.getDefaultInstance() : keyboardReplyAttachment_;
            } else {
                return keyboardReplyAttachmentBuilder_.getMessage();
            }
        }

        public Builder setKeyboardReplyAttachment(Keyboards.KeyboardReplyAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (keyboardReplyAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                keyboardReplyAttachment_ = value;
                onChanged();
            } else {
                keyboardReplyAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setKeyboardReplyAttachment(
                Keyboards.KeyboardReplyAttachment.Builder builderForValue) {
            if (keyboardReplyAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                keyboardReplyAttachment_ = builderForValue.build();
                onChanged();
            } else {
                keyboardReplyAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeKeyboardReplyAttachment(Keyboards.KeyboardReplyAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (keyboardReplyAttachmentBuilder_ == null) {
                if (keyboardReplyAttachment_ != null) {
                    keyboardReplyAttachment_ =
                            Keyboards.KeyboardReplyAttachment.newBuilder(keyboardReplyAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    keyboardReplyAttachment_ = value;
                }
                onChanged();
            } else {
                keyboardReplyAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearKeyboardReplyAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (keyboardReplyAttachmentBuilder_ == null) {
                keyboardReplyAttachment_ = null;
                onChanged();
            } else {
                keyboardReplyAttachment_ = null;
                keyboardReplyAttachmentBuilder_ = null;
            }

            return this;
        }

        public Keyboards.KeyboardReplyAttachment.Builder getKeyboardReplyAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getKeyboardReplyAttachmentFieldBuilder().getBuilder();
        }

        public Keyboards.KeyboardReplyAttachmentOrBuilder getKeyboardReplyAttachmentOrBuilder() {
            if (keyboardReplyAttachmentBuilder_ != null) {
                return keyboardReplyAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return keyboardReplyAttachment_ == null ?
                               Keyboards.KeyboardReplyAttachment.getDefaultInstance() : keyboardReplyAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                Keyboards.KeyboardReplyAttachment, Keyboards.KeyboardReplyAttachment.Builder, Keyboards.KeyboardReplyAttachmentOrBuilder>
        getKeyboardReplyAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (keyboardReplyAttachmentBuilder_ == null) {
                keyboardReplyAttachmentBuilder_ = new SingleFieldBuilderV3<
                        Keyboards.KeyboardReplyAttachment, Keyboards.KeyboardReplyAttachment.Builder, Keyboards.KeyboardReplyAttachmentOrBuilder>(
                        getKeyboardReplyAttachment(),
                        getParentForChildren(),
                        isClean());
                keyboardReplyAttachment_ = null;
            }
            return keyboardReplyAttachmentBuilder_;
        }

        /**
         * Plain storage for the widget attachment while no field builder exists.
         */
        private Widgets.WidgetAttachment widgetAttachment_ = null;
        private SingleFieldBuilderV3<
                Widgets.WidgetAttachment, Widgets.WidgetAttachment.Builder, Widgets.WidgetAttachmentOrBuilder> widgetAttachmentBuilder_;

        public boolean hasWidgetAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return widgetAttachmentBuilder_ != null || widgetAttachment_ != null;
        }

        public Widgets.WidgetAttachment getWidgetAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (widgetAttachmentBuilder_ == null) {
                return widgetAttachment_ == null ? Widgets.WidgetAttachment.getDefaultInstance() : widgetAttachment_;
            } else {
                return widgetAttachmentBuilder_.getMessage();
            }
        }

        public Builder setWidgetAttachment(Widgets.WidgetAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (widgetAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                widgetAttachment_ = value;
                onChanged();
            } else {
                widgetAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setWidgetAttachment(
                Widgets.WidgetAttachment.Builder builderForValue) {
            if (widgetAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                widgetAttachment_ = builderForValue.build();
                onChanged();
            } else {
                widgetAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeWidgetAttachment(Widgets.WidgetAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (widgetAttachmentBuilder_ == null) {
                if (widgetAttachment_ != null) {
                    widgetAttachment_ =
                            Widgets.WidgetAttachment.newBuilder(widgetAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    widgetAttachment_ = value;
                }
                onChanged();
            } else {
                widgetAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearWidgetAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (widgetAttachmentBuilder_ == null) {
                widgetAttachment_ = null;
                onChanged();
            } else {
                widgetAttachment_ = null;
                widgetAttachmentBuilder_ = null;
            }

            return this;
        }

        public Widgets.WidgetAttachment.Builder getWidgetAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getWidgetAttachmentFieldBuilder().getBuilder();
        }

        public Widgets.WidgetAttachmentOrBuilder getWidgetAttachmentOrBuilder() {
            if (widgetAttachmentBuilder_ != null) {
                return widgetAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return widgetAttachment_ == null ?
                               Widgets.WidgetAttachment.getDefaultInstance() : widgetAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                Widgets.WidgetAttachment, Widgets.WidgetAttachment.Builder, Widgets.WidgetAttachmentOrBuilder>
        getWidgetAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (widgetAttachmentBuilder_ == null) {
                widgetAttachmentBuilder_ = new SingleFieldBuilderV3<
                        Widgets.WidgetAttachment, Widgets.WidgetAttachment.Builder, Widgets.WidgetAttachmentOrBuilder>(
                        getWidgetAttachment(),
                        getParentForChildren(),
                        isClean());
                widgetAttachment_ = null;
            }
            return widgetAttachmentBuilder_;
        }

        /**
         * Plain storage for the adaptive card attachment while no field builder exists.
         */
        private AdaptiveCards.AdaptiveCardAttachment adaptiveCardAttachment_ = null;
        private SingleFieldBuilderV3<
                AdaptiveCards.AdaptiveCardAttachment, AdaptiveCards.AdaptiveCardAttachment.Builder, AdaptiveCards.AdaptiveCardAttachmentOrBuilder> adaptiveCardAttachmentBuilder_;

        public boolean hasAdaptiveCardAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return adaptiveCardAttachmentBuilder_ != null || adaptiveCardAttachment_ != null;
        }

        public AdaptiveCards.AdaptiveCardAttachment getAdaptiveCardAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (adaptiveCardAttachmentBuilder_ == null) {
                return adaptiveCardAttachment_ == null ? AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance() : adaptiveCardAttachment_;
            } else {
                return adaptiveCardAttachmentBuilder_.getMessage();
            }
        }

        public Builder setAdaptiveCardAttachment(AdaptiveCards.AdaptiveCardAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (adaptiveCardAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                adaptiveCardAttachment_ = value;
                onChanged();
            } else {
                adaptiveCardAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setAdaptiveCardAttachment(
                AdaptiveCards.AdaptiveCardAttachment.Builder builderForValue) {
            if (adaptiveCardAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                adaptiveCardAttachment_ = builderForValue.build();
                onChanged();
            } else {
                adaptiveCardAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeAdaptiveCardAttachment(AdaptiveCards.AdaptiveCardAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (adaptiveCardAttachmentBuilder_ == null) {
                if (adaptiveCardAttachment_ != null) {
                    adaptiveCardAttachment_ =
                            AdaptiveCards.AdaptiveCardAttachment.newBuilder(adaptiveCardAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    adaptiveCardAttachment_ = value;
                }
                onChanged();
            } else {
                adaptiveCardAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearAdaptiveCardAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (adaptiveCardAttachmentBuilder_ == null) {
                adaptiveCardAttachment_ = null;
                onChanged();
            } else {
                adaptiveCardAttachment_ = null;
                adaptiveCardAttachmentBuilder_ = null;
            }

            return this;
        }

        public AdaptiveCards.AdaptiveCardAttachment.Builder getAdaptiveCardAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getAdaptiveCardAttachmentFieldBuilder().getBuilder();
        }

        public AdaptiveCards.AdaptiveCardAttachmentOrBuilder getAdaptiveCardAttachmentOrBuilder() {
            if (adaptiveCardAttachmentBuilder_ != null) {
                return adaptiveCardAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return adaptiveCardAttachment_ == null ?
                               AdaptiveCards.AdaptiveCardAttachment.getDefaultInstance() : adaptiveCardAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                AdaptiveCards.AdaptiveCardAttachment, AdaptiveCards.AdaptiveCardAttachment.Builder, AdaptiveCards.AdaptiveCardAttachmentOrBuilder>
        getAdaptiveCardAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (adaptiveCardAttachmentBuilder_ == null) {
                adaptiveCardAttachmentBuilder_ = new SingleFieldBuilderV3<
                        AdaptiveCards.AdaptiveCardAttachment, AdaptiveCards.AdaptiveCardAttachment.Builder, AdaptiveCards.AdaptiveCardAttachmentOrBuilder>(
                        getAdaptiveCardAttachment(),
                        getParentForChildren(),
                        isClean());
                adaptiveCardAttachment_ = null;
            }
            return adaptiveCardAttachmentBuilder_;
        }

        /**
         * Plain storage for the text markdown attachment while no field builder exists.
         */
        private TextMarkdown.TextMarkdownAttachment textMarkdownAttachment_ = null;
        private SingleFieldBuilderV3<
                TextMarkdown.TextMarkdownAttachment, TextMarkdown.TextMarkdownAttachment.Builder, TextMarkdown.TextMarkdownAttachmentOrBuilder> textMarkdownAttachmentBuilder_;

        public boolean hasTextMarkdownAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return textMarkdownAttachmentBuilder_ != null || textMarkdownAttachment_ != null;
        }

        public TextMarkdown.TextMarkdownAttachment getTextMarkdownAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (textMarkdownAttachmentBuilder_ == null) {
                return textMarkdownAttachment_ == null ? TextMarkdown.TextMarkdownAttachment.getDefaultInstance() : textMarkdownAttachment_;
            } else {
                return textMarkdownAttachmentBuilder_.getMessage();
            }
        }

        public Builder setTextMarkdownAttachment(TextMarkdown.TextMarkdownAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (textMarkdownAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                textMarkdownAttachment_ = value;
                onChanged();
            } else {
                textMarkdownAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setTextMarkdownAttachment(
                TextMarkdown.TextMarkdownAttachment.Builder builderForValue) {
            if (textMarkdownAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                textMarkdownAttachment_ = builderForValue.build();
                onChanged();
            } else {
                textMarkdownAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeTextMarkdownAttachment(TextMarkdown.TextMarkdownAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (textMarkdownAttachmentBuilder_ == null) {
                if (textMarkdownAttachment_ != null) {
                    textMarkdownAttachment_ =
                            TextMarkdown.TextMarkdownAttachment.newBuilder(textMarkdownAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    textMarkdownAttachment_ = value;
                }
                onChanged();
            } else {
                textMarkdownAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearTextMarkdownAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (textMarkdownAttachmentBuilder_ == null) {
                textMarkdownAttachment_ = null;
                onChanged();
            } else {
                textMarkdownAttachment_ = null;
                textMarkdownAttachmentBuilder_ = null;
            }

            return this;
        }

        public TextMarkdown.TextMarkdownAttachment.Builder getTextMarkdownAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getTextMarkdownAttachmentFieldBuilder().getBuilder();
        }

        public TextMarkdown.TextMarkdownAttachmentOrBuilder getTextMarkdownAttachmentOrBuilder() {
            if (textMarkdownAttachmentBuilder_ != null) {
                return textMarkdownAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return textMarkdownAttachment_ == null ?
                               TextMarkdown.TextMarkdownAttachment.getDefaultInstance() : textMarkdownAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                TextMarkdown.TextMarkdownAttachment, TextMarkdown.TextMarkdownAttachment.Builder, TextMarkdown.TextMarkdownAttachmentOrBuilder>
        getTextMarkdownAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (textMarkdownAttachmentBuilder_ == null) {
                textMarkdownAttachmentBuilder_ = new SingleFieldBuilderV3<
                        TextMarkdown.TextMarkdownAttachment, TextMarkdown.TextMarkdownAttachment.Builder, TextMarkdown.TextMarkdownAttachmentOrBuilder>(
                        getTextMarkdownAttachment(),
                        getParentForChildren(),
                        isClean());
                textMarkdownAttachment_ = null;
            }
            return textMarkdownAttachmentBuilder_;
        }

        /**
         * Plain storage for the chat theme attachment while no field builder exists.
         */
        private ChatTheme.ChatThemeAttachment chatThemeAttachment_ = null;
        private SingleFieldBuilderV3<
                ChatTheme.ChatThemeAttachment, ChatTheme.ChatThemeAttachment.Builder, ChatTheme.ChatThemeAttachmentOrBuilder> chatThemeAttachmentBuilder_;

        public boolean hasChatThemeAttachment() {
            // True once a field builder exists, even if nothing has been set into it.
            return chatThemeAttachmentBuilder_ != null || chatThemeAttachment_ != null;
        }

        public ChatTheme.ChatThemeAttachment getChatThemeAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (chatThemeAttachmentBuilder_ == null) {
                return chatThemeAttachment_ == null ? ChatTheme.ChatThemeAttachment.getDefaultInstance() : chatThemeAttachment_;
            } else {
                return chatThemeAttachmentBuilder_.getMessage();
            }
        }

        public Builder setChatThemeAttachment(ChatTheme.ChatThemeAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (chatThemeAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                chatThemeAttachment_ = value;
                onChanged();
            } else {
                chatThemeAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setChatThemeAttachment(
                ChatTheme.ChatThemeAttachment.Builder builderForValue) {
            if (chatThemeAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                chatThemeAttachment_ = builderForValue.build();
                onChanged();
            } else {
                chatThemeAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeChatThemeAttachment(ChatTheme.ChatThemeAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (chatThemeAttachmentBuilder_ == null) {
                if (chatThemeAttachment_ != null) {
                    chatThemeAttachment_ =
                            ChatTheme.ChatThemeAttachment.newBuilder(chatThemeAttachment_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    chatThemeAttachment_ = value;
                }
                onChanged();
            } else {
                chatThemeAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearChatThemeAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (chatThemeAttachmentBuilder_ == null) {
                chatThemeAttachment_ = null;
                onChanged();
            } else {
                chatThemeAttachment_ = null;
                chatThemeAttachmentBuilder_ = null;
            }

            return this;
        }

        public ChatTheme.ChatThemeAttachment.Builder getChatThemeAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getChatThemeAttachmentFieldBuilder().getBuilder();
        }

        public ChatTheme.ChatThemeAttachmentOrBuilder getChatThemeAttachmentOrBuilder() {
            if (chatThemeAttachmentBuilder_ != null) {
                return chatThemeAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return chatThemeAttachment_ == null ?
                               ChatTheme.ChatThemeAttachment.getDefaultInstance() : chatThemeAttachment_;
            }
        }

        private SingleFieldBuilderV3<
                ChatTheme.ChatThemeAttachment, ChatTheme.ChatThemeAttachment.Builder, ChatTheme.ChatThemeAttachmentOrBuilder>
        getChatThemeAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (chatThemeAttachmentBuilder_ == null) {
                chatThemeAttachmentBuilder_ = new SingleFieldBuilderV3<
                        ChatTheme.ChatThemeAttachment, ChatTheme.ChatThemeAttachment.Builder, ChatTheme.ChatThemeAttachmentOrBuilder>(
                        getChatThemeAttachment(),
                        getParentForChildren(),
                        isClean());
                chatThemeAttachment_ = null;
            }
            return chatThemeAttachmentBuilder_;
        }

        /**
         * Plain storage for field 1009, under the same Lint-suffixed name the message class uses;
         * buildPartial copies it across by that name.
         */
        private FeaturePayment.TransactionDetailsAttachment transactionDetailsAttachmentLint_ = null;
        private SingleFieldBuilderV3<
                FeaturePayment.TransactionDetailsAttachment, FeaturePayment.TransactionDetailsAttachment.Builder, FeaturePayment.TransactionDetailsAttachmentOrBuilder> transactionDetailsAttachmentBuilder_;

        public boolean hasTransactionDetailsAttachment() {
            // True once a field builder exists or the plain value is non-null.
            return transactionDetailsAttachmentBuilder_ != null || transactionDetailsAttachmentLint_ != null;
        }

        public FeaturePayment.TransactionDetailsAttachment getTransactionDetailsAttachment() {
            // Reads the field builder when one exists, otherwise the plain value or the default
            // instance.
            if (transactionDetailsAttachmentBuilder_ == null) {
                return transactionDetailsAttachmentLint_ == null ? FeaturePayment.TransactionDetailsAttachment.getDefaultInstance() : transactionDetailsAttachmentLint_;
            } else {
                return transactionDetailsAttachmentBuilder_.getMessage();
            }
        }

        public Builder setTransactionDetailsAttachment(FeaturePayment.TransactionDetailsAttachment value) {
            // Null throws only on the plain path; otherwise the field builder receives the value.
            if (transactionDetailsAttachmentBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                transactionDetailsAttachmentLint_ = value;
                onChanged();
            } else {
                transactionDetailsAttachmentBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setTransactionDetailsAttachment(
                FeaturePayment.TransactionDetailsAttachment.Builder builderForValue) {
            if (transactionDetailsAttachmentBuilder_ == null) {
                // Snapshots builderForValue now; later edits to it are not seen here.
                transactionDetailsAttachmentLint_ = builderForValue.build();
                onChanged();
            } else {
                transactionDetailsAttachmentBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeTransactionDetailsAttachment(FeaturePayment.TransactionDetailsAttachment value) {
            // Merges on top of an existing value, or adopts value directly when the field is
            // absent.
            if (transactionDetailsAttachmentBuilder_ == null) {
                if (transactionDetailsAttachmentLint_ != null) {
                    transactionDetailsAttachmentLint_ =
                            FeaturePayment.TransactionDetailsAttachment.newBuilder(transactionDetailsAttachmentLint_)
                                    .mergeFrom(value)
                                    .buildPartial();
                } else {
                    transactionDetailsAttachmentLint_ = value;
                }
                onChanged();
            } else {
                transactionDetailsAttachmentBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearTransactionDetailsAttachment() {
            // Absent afterwards; a nested builder handed out before is detached.
            if (transactionDetailsAttachmentBuilder_ == null) {
                transactionDetailsAttachmentLint_ = null;
                onChanged();
            } else {
                transactionDetailsAttachmentLint_ = null;
                transactionDetailsAttachmentBuilder_ = null;
            }

            return this;
        }

        public FeaturePayment.TransactionDetailsAttachment.Builder getTransactionDetailsAttachmentBuilder() {

            // Calling this makes the field present even if the nested builder is never edited.
            onChanged();
            return getTransactionDetailsAttachmentFieldBuilder().getBuilder();
        }

        public FeaturePayment.TransactionDetailsAttachmentOrBuilder getTransactionDetailsAttachmentOrBuilder() {
            if (transactionDetailsAttachmentBuilder_ != null) {
                return transactionDetailsAttachmentBuilder_.getMessageOrBuilder();
            } else {
                return transactionDetailsAttachmentLint_ == null ?
                               FeaturePayment.TransactionDetailsAttachment.getDefaultInstance() : transactionDetailsAttachmentLint_;
            }
        }

        private SingleFieldBuilderV3<
                FeaturePayment.TransactionDetailsAttachment, FeaturePayment.TransactionDetailsAttachment.Builder, FeaturePayment.TransactionDetailsAttachmentOrBuilder>
        getTransactionDetailsAttachmentFieldBuilder() {
            // Moves the current value into a new field builder and nulls the plain reference.
            if (transactionDetailsAttachmentBuilder_ == null) {
                transactionDetailsAttachmentBuilder_ = new SingleFieldBuilderV3<
                        FeaturePayment.TransactionDetailsAttachment, FeaturePayment.TransactionDetailsAttachment.Builder, FeaturePayment.TransactionDetailsAttachmentOrBuilder>(
                        getTransactionDetailsAttachment(),
                        getParentForChildren(),
                        isClean());
                transactionDetailsAttachmentLint_ = null;
            }
            return transactionDetailsAttachmentBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Ignores its argument and returns this, so this builder stores no unknown fields.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Likewise discards its argument, so repeated merges never accumulate unknown fields.
            return this;
        }
    }

    /**
     * Shared empty message, returned by getDefaultInstance and getDefaultInstanceForType.
     */
    private static final CoreMessage defaultInstance;

    static {
        // Built with the no-argument constructor, so every attachment is null and every has check
        // is false.
        defaultInstance = new CoreMessage();
    }

    @Override
    public CoreMessage getDefaultInstanceForType() {
        // Same shared instance as getDefaultInstance.
        return defaultInstance;
    }

    /**
     * Shared parser object holding no state. Every parseFrom overload and
     * Builder.mergeFrom(CodedInputStream) reach the parsing constructor through it.
     */
    private static final Parser<CoreMessage>
            PARSER = new AbstractParser<CoreMessage>() {
        @Override
        public CoreMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Returns the message as parsed, without any initialization check; on failure the
            // constructor has already attached the partial result to the exception.
            return new CoreMessage(input, extensionRegistry);
        }
    };

    public static Parser<CoreMessage> parser() {
        // Same PARSER instance that getParserForType returns.
        return PARSER;
    }

    @Override
    public Parser<CoreMessage> getParserForType() {
        // Instance-level access to the shared PARSER, used by code that only holds a message
        // reference.
        return PARSER;
    }
}
