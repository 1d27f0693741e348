/*
 * Empty chat list helper for the address book: once attach injects the tracker, a tap sends a
 * tracked event and opens the find-people-and-invite screen with origin empty-chat-list.
 */
package lynx.remix.chat.vm.conversations.emptyview;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IAddressBookFindPeopleInviteFriendsViewModel;
import lynx.remix.chat.vm.INavigator;

public class AddressBookEmptyViewViewModel
    extends AbstractViewModel
    implements IEmptyViewViewModel {

    @Inject
    Mixpanel mixpanel;

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        super.attach(coreComponent, navigator);
        // Must come after super.attach; onTapped before attach would hit a null mixpanel field.
        coreComponent.inject(this);
    }

    @Override
    public void onTapped() {
        mixpanel.track("ABM Empty List Helper Tapped").forwardToAugmentum().send();
        // The returned navigation result is not observed here, unlike the call-to-action tap.
        getNavigator().navigateTo(new IAddressBookFindPeopleInviteFriendsViewModel() {
            @Override
            public String getOrigin() {
                return "empty-chat-list";
            }
        });
    }
}
