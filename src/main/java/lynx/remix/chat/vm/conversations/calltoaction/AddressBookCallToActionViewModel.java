/*
 * Call-to-action for the address book prompt. Attach injects its dependencies. A dismissal sends a
 * tracked event, stores true under a storage key and notifies the listener. A tap sends a tracked
 * event and opens the find-people screen, and the listener is notified only if the user is opted
 * in once that navigation completes.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.IAddressBookFindPeopleInviteFriendsViewModel;
import lynx.remix.chat.vm.INavigator;

public class AddressBookCallToActionViewModel
    extends AbstractCallToActionViewModel
    implements IAddressBookCallToActionViewModel {

    @Inject
    Mixpanel mixpanel;

    @Inject
    IStorage storage;

    @Inject
    IAddressBookIntegration addressBookIntegration;

    public AddressBookCallToActionViewModel(OnCallToActionDismissedListener listener) {
        super(listener);
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        // Injection runs after super.attach, so the fields stay null until attach is called;
        // onDismissed or onTapped before that would throw NullPointerException.
        coreComponent.inject(this);
    }

    @Override
    public void onDismissed() {
        mixpanel.track("ABM Opt In Helper Dismissed").forwardToAugmentum().send();
        // The flag is written before the listener fires, so any code the listener runs already
        // sees it set.
        storage.putBoolean("kik.friend.helper", true);
        _dismissListener.onCallToActionDismissed();
    }

    @Override
    public void onTapped() {
        mixpanel.track("ABM Opt In Helper Tapped").forwardToAugmentum().send();
        // The navigation observable is subscribed here and added to the lifecycle subscription
        // rather than dropped.
        getLifecycleSubscription().add(
                getNavigator().navigateTo(new IAddressBookFindPeopleInviteFriendsViewModel() {
                    @Override
                    public String getOrigin() {
                        return "chat-list";
                    }
                })
                .subscribe(
                        result -> {},
                        error -> {},
                        () -> {
                            // Result and error are ignored. Opt-in is checked only on completion,
                            // so a user who returns without opting in does not trigger the
                            // listener.
                            if (addressBookIntegration.legacyIsOptIn()) {
                                _dismissListener.onCallToActionDismissed();
                            }
                        }));
    }
}
