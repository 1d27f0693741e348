/*
 * Publishes the bio text from the profile of the given jid as a replayable stream, and opens a bio
 * editor when the bio is tapped. attach must run first. It injects the fields, then subscribes to
 * the profile repository. Each profile becomes its bio text, which is stored in currentBio and
 * pushed into the subject that bio() returns. onBioTapped reads that stored value both for its
 * analytics flag and for the edit screen.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IEditBioViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class CurrentUserBioViewModel extends AbstractViewModel implements IBioViewModel {
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected IContactProfileRepository _profileRepository;
    @Inject
    protected IAbManager _abManager;
    @Inject
    protected Resources _resources;
    @Inject
    protected IStorage _storage;


    /**
     * Replays the latest bio to each new subscriber, so a view that subscribes after the first
     * profile arrives still gets the text; before that it emits nothing.
     */
    private BehaviorSubject<String> bioSubject = BehaviorSubject.create();
    private final BareJid jid;
    /**
     * Null until the first profile arrives, then the bio text, or "" when the profile has no bio
     * or the stream fails.
     */
    private String currentBio;

    public CurrentUserBioViewModel(BareJid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);

        getLifecycleSubscription().add(_profileRepository.profileForJid(jid)
                .map((profile) -> profile.bio)
                .map((bio) -> {
                    // A profile with no bio maps to "" rather than null, so subscribers never
                    // receive null from this branch.
                    if (bio == null) {
                        currentBio = "";
                    } else {
                        currentBio = bio.bioText;
                    }

                    return currentBio;
                })
                .onErrorReturn((e) -> {
                    currentBio = "";
                    return currentBio;
                })
                .subscribe((s) -> bioSubject.onNext(s)));
    }

    @Override
    public Observable<String> bio() {
        return bioSubject;
    }

    @Override
    public Observable<Boolean> isUserBlocked() {
        return Observable.just(false);
    }

    @Override public void onBioTapped() {
        _mixpanel.track("settings_biobutton_tapped")
                .put("bio_already_set", !StringUtils.isNullOrEmpty(currentBio))
                .forwardToAugmentum()
                .send();
        getNavigator().navigateTo(new IEditBioViewModel() {
            @Override public String currentBio() {
                return CurrentUserBioViewModel.this.currentBio;
            }

            @Override public BareJid bioJid() {
                // Built from the persisted credentials at call time, not from the jid given to
                // this view model's constructor.
                return BareJid.fromJid(CredentialData.getPersistedCredentials(_storage).getJid());
            }

            @Override public boolean isGroupBio() {
                return false;
            }
        });
    }

    @Override public void onBioExpanded() {

    }

    @Override public void onBioContracted() {

    }

    @Override public Observable<Boolean> canShowBio() {
        // Checked once per call; the single emitted value does not follow later experiment
        // changes.
        return Observable.just(_abManager.isIn("profile-bios", "show-profile-bios"));
    }
}
