/*
 * Backs the bio section of a contact's chat info screen, keyed by an observable jid. bio() reads
 * the bio text from the contact profile repository. isUserBlocked() reads the blocked flag from
 * the user repository, and canShowBio() gates the bio on that flag and an A/B experiment. attach()
 * injects the dependencies and keeps inRoster updated from the user repository, so the metric sent
 * by onBioExpanded() carries the latest roster state.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChatInfoBioViewModel extends AbstractViewModel implements IBioViewModel {
    @Inject
    IAbManager abManager;
    @Inject
    IContactProfileRepository contactProfileRepository;
    /**
     * False until the first user emission arrives, so an expand before then reports the user as
     * not in roster.
     */
    private boolean inRoster;
    private final Observable<BareJid> jidObservable;
    @Inject
    Mixpanel mixpanel;
    @Inject
    protected IStorage _storage;
    @Inject
    UserRepository userRepository;

    public ChatInfoBioViewModel(Observable<BareJid> jidObservable) {
        this.jidObservable = jidObservable;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // Injection follows super.attach() but comes before the subscription, so userRepository is
        // set before the flatMap function is first called.
        component.inject(this);
        getLifecycleSubscription().add(this.jidObservable.flatMap(new Func1<BareJid, Observable<User>>() {
            @Override
            public Observable<User> call(BareJid jid) {
                return ChatInfoBioViewModel.this.userRepository.findUserById(jid);
            }
        }).subscribe(new Action1<User>() {
            @Override
            public void call(User user) {
                // Overwritten on each user emission for as long as the lifecycle subscription
                // lives.
                ChatInfoBioViewModel.this.inRoster = user.inRoster();
            }
        }));
    }

    @Override
    public Observable<String> bio() {
        return contactProfile().map(new Func1<ContactProfile, Bio>() {
            @Override
            public Bio call(ContactProfile profile) {
                return profile.bio;
            }
        }).map(new Func1<Bio, String>() {
            @Override
            public String call(Bio bio) {
                // A profile without a bio maps to an empty string rather than null.
                return bio == null ? "" : bio.bioText;
            }
        }).onErrorReturn(new Func1<Throwable, String>() {
            @Override
            public String call(Throwable throwable) {
                // onErrorReturn replaces a failure with an empty string and then completes the
                // stream, so later profile updates are not delivered on this chain.
                return "";
            }
        });
    }

    @Override
    public void onBioTapped() {
    }

    @Override
    public void onBioContracted() {
    }

    @Override
    public void onBioExpanded() {
        this.mixpanel.track("profile_bioseemore_tapped").put("in_roster", this.inRoster).forwardToAugmentum().send();
    }

    @Override
    public Observable<Boolean> canShowBio() {
        return isUserBlocked().map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean isUserBlocked) {
                // The A/B check runs again on each blocked-flag emission. The bio shows only when
                // the user is not blocked and the manager reports show-profile-bios for
                // profile-bios. For example, blocked=false with the variant active gives true, and
                // blocked=true gives false whatever the variant.
                return Boolean.valueOf((isUserBlocked.booleanValue() || !ChatInfoBioViewModel.this.abManager.isIn("profile-bios", "show-profile-bios")) ? false : true);
            }
        });
    }

    @Override
    public Observable<Boolean> isUserBlocked() {
        return this.jidObservable.flatMap(new Func1<BareJid, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(BareJid jid) {
                return ChatInfoBioViewModel.this.userRepository.findUserById(jid).map(new Func1<User, Boolean>() {
                    @Override
                    public Boolean call(User user) {
                        return user.isBlocked();
                    }
                });
            }
        });
    }

    private Observable<ContactProfile> contactProfile() {
        return this.jidObservable.flatMap(new Func1<BareJid, Observable<ContactProfile>>() {
            @Override
            public Observable<ContactProfile> call(BareJid jid) {
                return ChatInfoBioViewModel.this.contactProfileRepository.profileForJid(jid);
            }
        });
    }
}
