package lynx.remix.chat.view;

import kik.core.datatypes.Bot;
import kik.core.datatypes.Message;

/**
 * Callbacks the inline bot UI uses on its conversation: text input, mentions, static keyboards,
 * suggested responses and content views.
 */
public interface InlineBotHostView {

    String getCurrentTextInput();

    void setTextInput(String text);

    void goToBotShop();

    /**
     * Applies mention markup to the text input between the two given positions.
     */
    void markupMention(int atMarkPosition, int mentionEndPosition);

    /**
     *
     * Sets the given {@link Bot.StaticKeyboard} in response to an inline menu response.
     *
     * @param keyboard The static keyboard to display for the conversation
     */
    void showStaticKeyboardFromInlineMenu(Bot.StaticKeyboard keyboard);

    /**
     *
     * Sets the given {@link Bot.StaticKeyboard} in response to a user typing a mention.
     *
     * @param keyboard The static keyboard to display for the conversation
     */
    void showStaticKeyboardFromTypedMention(Bot.StaticKeyboard keyboard);

    /**
     * Clears any static keyboard in the conversation associated with this host view
     */
    void clearStaticKeyboard();

    /**
     * Shows the suggested responses from the given reply button click.
     *
     * @param source The message whose reply button was clicked.
     */
    void showSuggestedResponsesFromReplyButton(Message source);

    /**
     * Hides any currently active content view
     */
    void hideContentView();

    /**
     * The ID of the active content message associated with this conversation.
     */
    String getContentIdOfAttachedContent();
}
