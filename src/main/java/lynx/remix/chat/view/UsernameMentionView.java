/*
 * Callbacks a screen implements while a username mention is resolved. They cover a loading
 * spinner, dialogs for an unknown user or a timeout, and opening either a conversation or a
 * profile page for the found contact.
 */
package lynx.remix.chat.view;

import kik.core.datatypes.KikContact;

public interface UsernameMentionView {
    void showLoadingSpinner();

    void hideLoadingSpinner();

    void showUserNotFoundErrorDialog(String username);

    void showTimeoutDialog();

    void openConversation(KikContact contact);

    void openProfilePage(KikContact contact, String sharedUsername);
}
