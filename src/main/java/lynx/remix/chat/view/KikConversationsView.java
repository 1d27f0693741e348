/*
 * Declares what a conversations screen offers: the reminder push, entry-origin queries and a
 * location prompt.
 */
package lynx.remix.chat.view;

public interface KikConversationsView {

    void pushToReminder();

    boolean openedFromIntroOrNotification();

    String getOrigin();

    void showLocationPrompt();
}
