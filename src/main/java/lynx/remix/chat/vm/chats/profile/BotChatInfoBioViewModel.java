/*
 * Supplies the bio section of a bot's profile: it loads the bot's profile through the bot profile
 * repository, exposes its bio text, and decides from the block state whether the bio may be shown.
 * attach must run before bio or canShowBio, because it creates the profile observable they build
 * on. Tapping or collapsing the bio does nothing for bots; expanding it only records an analytics
 * event.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.BotProfile;
import kik.core.chat.profile.IBotProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class BotChatInfoBioViewModel extends AbstractViewModel implements IBioViewModel {
    private final BareJid botJid;
    private Observable<BotProfile> botProfile;

    @Inject
    protected IStorage _storage;
    @Inject
    IBotProfileRepository botProfileRepository;

    @Inject
    Mixpanel mixpanel;

    @Inject
    UserRepository userRepository;

    @Inject
    IAbManager abManager;

    /**
     * Updated from the user lookup started in attach and read by onBioExpanded; false until the
     * first user arrives.
     */
    private boolean inRoster;

    public BotChatInfoBioViewModel(BareJid botJid) {
        this.botJid = botJid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);
        // A failed profile load becomes an empty profile for this jid, so downstream streams see a
        // value instead of an error.
        botProfile = botProfileRepository.profileForJid(botJid).onErrorReturn(e -> BotProfile.emptyProfile(this.botJid));

        getLifecycleSubscription().add(userRepository.findUserById(botJid).subscribe(user -> inRoster = user.inRoster()));
    }

    @Override
    public Observable<String> bio() {
        return botProfile.map(
                bot -> bot.bio
        ).map(
                bio -> bio == null ? "" : bio.bioText
        ).onErrorReturn(error -> "");
    }

    @Override
    public void onBioExpanded() {
        mixpanel.track("profile_bioseemore_tapped")
                .put("in_roster", inRoster)
                .put("is_bot", true)
                .forwardToAugmentum()
                .send();
    }

    @Override
    public Observable<Boolean> canShowBio() {
        // combineLatest emits only after both sources have emitted; the result is true only when
        // the bot is not blocked and its bio text is non-empty.
        return Observable.combineLatest(
                isUserBlocked(),
                botProfile.map(profile -> profile != null && profile.bio != null &&
                        !StringUtils.isNullOrEmpty(profile.bio.bioText)),
                (isUserBlocked, userHasSetBio) -> !isUserBlocked && userHasSetBio);
    }

    @Override
    public Observable<Boolean> isUserBlocked() {
        return userRepository.isUserBlocked(botJid);
    }

    @Override
    public void onBioTapped() {
        // Do nothing for instances of BioViewModel for bots
    }

    @Override
    public void onBioContracted() {
        // Do nothing for instances of BioViewModel for bots
    }
}
