/*
 * Turns a tap on a username-mention link into navigation: a contact already known to the profile
 * opens at once, otherwise it is fetched by username behind a loading spinner. Contacts in the
 * roster and not blocked open their conversation; any other contact opens its profile page. One
 * analytics event is started per tap and sent with the destination once one is chosen.
 */
package lynx.remix.chat.presentation;

import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;
import kik.core.util.UsernameMentionUtil;

import lynx.remix.chat.view.UsernameMentionView;
import lynx.remix.util.XmppStanzaUtils;

public class UsernameMentionPresenterImpl implements UsernameMentionPresenter {

    private final IProfile profile;
    private final Mixpanel mixpanel;
    private final UsernameMentionView view;

    public UsernameMentionPresenterImpl(IProfile profile, Mixpanel mixpanel, UsernameMentionView view) {
        this.profile = profile;
        this.mixpanel = mixpanel;
        this.view = view;
    }

    @Override
    public boolean urlTapped(String urlString) {

        // Non-mention links report the URL as not consumed; every mention link returns true at
        // once, before any lookup finishes.
        if (!UsernameMentionUtil.isUsernameLink(urlString)) {
            return false;
        }

        final Mixpanel.MixpanelEvent event = mixpanel.track("Mention Tapped");
        final String username = UsernameMentionUtil.getUsernameFromUsernameLink(urlString);

        // A contact already in the local profile needs no network lookup.
        KikContact c = profile.getContactByUsername(username);
        if (c != null) {
            openContact(c, event);
        } else {
            view.showLoadingSpinner();
            // The lookup is cut off after 2500 ms; a timeout shows a timeout dialog and sends no
            // event, while any other failure is treated as an unknown user.
            Promises.timeout(profile.getContactInfoByUsername(username), 2500)
                    .add(new PromiseListener<KikContact>() {
                        @Override
                        public void succeeded(KikContact contact) {
                            openContact(contact, event);
                        }

                        @Override
                        public void failed(Throwable throwable) {
                            if (XmppStanzaUtils.isTimeoutError(throwable)) {
                                handleTimeout();
                            } else {
                                showUserNotFound(username, event);
                            }
                        }

                        @Override
                        public void done() {
                            // Hides the spinner shown above whichever way the lookup ends.
                            view.hideLoadingSpinner();
                        }
                    });
        }

        return true;
    }

    private void handleTimeout() {
        view.showTimeoutDialog();
    }

    private void showUserNotFound(String username, Mixpanel.MixpanelEvent event) {
        view.showUserNotFoundErrorDialog(username);
        event.put("Destination", "Invalid");
        event.send();
    }

    private static boolean isInRosterAndNotBlocked(KikContact contact) {
        // Null, unrostered and blocked contacts all return false and go to the profile page.
        return contact != null && contact.isInRoster() && !contact.isBlocked();
    }

    private void openContact(KikContact contact, Mixpanel.MixpanelEvent event) {
        if (isInRosterAndNotBlocked(contact)) {
            view.openConversation(contact);
            event.put("Destination", "Conversation");
        } else {
            view.openProfilePage(contact, "username-mention");
            event.put("Destination", "Profile");
        }
        event.send();
    }
}
