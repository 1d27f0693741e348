package lynx.remix.chat.presentation;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * The media tray of a chat (the message box, its send button and the smiley, sticker, GIF, gallery and web
 * tabs). The chat's message list and message view models tell it about new, deleted and replied messages,
 * content to send and screens they opened; the tray tabs are told which mode it is in.
 */
public interface MediaTrayPresenter {
    enum MediaTrayMode {
        CLOSED,
        KEYBOARD,
        MEDIA_TRAY
    }

    /** The tray's pages, in the order of the tab bar and of the tray's pager. */
    enum MediaTab {
        GALLERY,
        SMILEY,
        STICKER,
        GIF,
        WEB,
        CAMERA
    }

    /** The tab bar opened tab, or closed the tray when tab is null. */
    void mediaTabSelected(MediaTab tab);

    /** A newer message arrived or was sent in the chat. */
    void updateStateForNewMessage(Message message);

    /** The most recent message of the chat was deleted. */
    void mostRecentMessageWasDeleted();

    /** The user tapped reply on message. */
    void onReplyButtonClicked(Message message);

    /** Content picked from a tray or a card, to attach to the message being written or to send at once. */
    void resolveContent(ContentMessage message, boolean sendImmediately, boolean fromMediaTray);

    /** A screen opened from a message came back; resolved tells whether it produced a result. */
    void activityResolved(boolean resolved);

    void keyboardHidden();

    /** Offers the GIF that greets a group the user just joined. */
    void showJoinGif();
}
