/*
 * Read-only view of which attachments a core message carries, shared by the message and its
 * builder so callers can inspect either one the same way. Each attachment field has three
 * accessors: has reports whether it is set, get returns its message value, and getOrBuilder
 * returns a view that may be the live nested builder when called on a builder.
 */
package com.fenterex.messagepath.model;

import com.google.protobuf.MessageOrBuilder;

/**
 * The read accessors shared by {@link CoreMessage} and its builder: one has/get/getOrBuilder triple
 * per attachment field.
 */
public interface CoreMessageOrBuilder extends MessageOrBuilder {
    /**
     * Under protobuf's generated-code rules, get returns the field type's default instance when
     * unset, so check has first to tell an absent attachment from an empty one.
     */
    boolean hasCarouselMessageAttachment();
    Carousels.CarouselMessageAttachment getCarouselMessageAttachment();
    Carousels.CarouselMessageAttachmentOrBuilder getCarouselMessageAttachmentOrBuilder();

    boolean hasVisibilityRulesAttachment();
    VisibilityRules.VisibilityRulesAttachment getVisibilityRulesAttachment();
    /**
     * On a built message the OrBuilder getter returns the same object as get; on a builder it can
     * return the nested builder, whose contents may still change.
     */
    VisibilityRules.VisibilityRulesAttachmentOrBuilder getVisibilityRulesAttachmentOrBuilder();

    boolean hasMentionReplyAttachment();
    Mentions.MentionReplyAttachment getMentionReplyAttachment();
    Mentions.MentionReplyAttachmentOrBuilder getMentionReplyAttachmentOrBuilder();

    boolean hasKeyboardAttachment();
    Keyboards.KeyboardAttachment getKeyboardAttachment();
    Keyboards.KeyboardAttachmentOrBuilder getKeyboardAttachmentOrBuilder();

    boolean hasKeyboardReplyAttachment();
    Keyboards.KeyboardReplyAttachment getKeyboardReplyAttachment();
    Keyboards.KeyboardReplyAttachmentOrBuilder getKeyboardReplyAttachmentOrBuilder();

    boolean hasWidgetAttachment();
    Widgets.WidgetAttachment getWidgetAttachment();
    Widgets.WidgetAttachmentOrBuilder getWidgetAttachmentOrBuilder();

    boolean hasAdaptiveCardAttachment();
    AdaptiveCards.AdaptiveCardAttachment getAdaptiveCardAttachment();
    AdaptiveCards.AdaptiveCardAttachmentOrBuilder getAdaptiveCardAttachmentOrBuilder();

    boolean hasTextMarkdownAttachment();
    TextMarkdown.TextMarkdownAttachment getTextMarkdownAttachment();
    TextMarkdown.TextMarkdownAttachmentOrBuilder getTextMarkdownAttachmentOrBuilder();

    boolean hasChatThemeAttachment();
    ChatTheme.ChatThemeAttachment getChatThemeAttachment();
    ChatTheme.ChatThemeAttachmentOrBuilder getChatThemeAttachmentOrBuilder();

    boolean hasTransactionDetailsAttachment();
    FeaturePayment.TransactionDetailsAttachment getTransactionDetailsAttachment();
    /**
     * The fields are independent of one another here; nothing in this view stops more than one
     * attachment from being set at once.
     */
    FeaturePayment.TransactionDetailsAttachmentOrBuilder getTransactionDetailsAttachmentOrBuilder();
}
