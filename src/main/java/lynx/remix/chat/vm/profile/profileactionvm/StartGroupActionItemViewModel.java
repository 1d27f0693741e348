/*
 * Builds the profile action that starts a group with this contact: the title comes from a string
 * resource, and a tap opens the new group screen with only this contact preselected.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.PreselectedStartAGroupViewModel;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;

import rx.Observable;

/**
 * The "start a group" action of a contact's profile: opens the new group screen with the contact already
 * picked.
 */
public class StartGroupActionItemViewModel extends AbstractActionItemViewModel {
    private final BareJid contactJid;

    public StartGroupActionItemViewModel(@Nonnull BareJid contactJid) {
        this.contactJid = contactJid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection runs before the base attach, so injected members are already set when the base
        // class attaches.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_start_group_with_contact));
    }

    @Override
    public void tapped() {
        final ArrayList<String> preselected = new ArrayList<>();
        // The preselected list holds a single entry, the contact's bare JID as text.
        preselected.add(contactJid.toString());
        // A new screen view model is created on every tap, each with its own one-entry list.
        getNavigator().navigateTo(new PreselectedStartAGroupViewModel(null, preselected));
    }
}
