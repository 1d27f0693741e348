/*
 * Adds a "discover bots" action to a bot's profile. A tap tracks an event carrying the bot JID's
 * local part and navigates to a bot shop view model created as an empty anonymous implementation.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.vm.IBotShopViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;

import rx.Observable;

public class DiscoverBotsActionItemViewModel extends AbstractActionItemViewModel {
    @Inject
    Mixpanel mixpanel;
    /**
     * Only getLocalPart() of this JID is read, for the tracked property.
     */
    private final BareJid botJid;

    public DiscoverBotsActionItemViewModel(@Nonnull BareJid botJid) {
        this.botJid = botJid;
    }

    @Override
    public void attach(final CoreComponent component, final INavigator navigator) {
        // Fills mixpanel before tapped() can use it.
        component.inject(this);
        super.attach(component, navigator);

    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_discover_bots));
    }

    @Override
    public void tapped() {
        // The event is sent before navigation starts.
        mixpanel.track("profile_discoverbots_tapped").put("bot_jid", botJid.getLocalPart()).forwardToAugmentum().send();
        getNavigator().navigateTo(new IBotShopViewModel() {
        });
    }
}
