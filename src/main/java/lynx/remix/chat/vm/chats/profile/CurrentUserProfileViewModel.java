/*
 * Drives the screen showing the user's own profile, covering name, picture, background and emoji
 * status. Taps open share, picture and emoji screens. attach must run before the methods that use
 * injected fields, since it injects them and caches the profile repository stream for jid.
 * hasBackgroundPhoto reads that cached stream. Name, picture flag and picture requests instead
 * follow IUserProfile: each profileDataUpdated event re-reads getProfileData, and a startWith
 * value makes them emit the current data at once. Tap handlers send analytics and then navigate,
 * and onNameTapped keeps its dialog-result subscription in the lifecycle subscription.
 */
package lynx.remix.chat.vm.chats.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.ProfilepicturedialogScreenOpened;
import com.fenterex.metrics.events.UsernamedialogScreenOpened;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IContactImageProvider;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IUserProfile;
import kik.core.observable.KikObservable;
import kik.core.util.Callback;
import kik.core.util.StringUtils;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IEmojiPickerViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IShareProfileViewModel;
import lynx.remix.chat.vm.IShareUsernameViewModel;
import lynx.remix.chat.vm.IViewProfilePictureViewModel;

import rx.Observable;

public class CurrentUserProfileViewModel extends AbstractViewModel implements ICurrentUserProfileViewModel {
    @Inject protected IAbManager _abManager;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IContactImageProvider<Bitmap> _imageProvider;
    @Inject protected IUserProfile _userProfile;
    @Inject protected IContactProfileRepository _profileRepository;
    @Inject protected Resources _resources;
    @Inject protected UserRepository _userRepository;
    @Inject protected IOneTimeUseRecordManager _oneTimeUseRecordManager;
    @Inject protected MetricsService _metricsService;

    private final BareJid jid;
    /**
     * Null when built with the one-argument constructor; onEmojiStatusTapped checks for that
     * before calling it.
     */
    private final Callback<Void> callback;
    /**
     * Assigned in attach; isTransparent and hasBackgroundPhoto must not be called before then.
     */
    private Observable<ContactProfile> profileObservable;

    public CurrentUserProfileViewModel(BareJid jid) {
        this(jid, null);
    }

    /**
     * @param callback called, if set, when the emoji status is tapped
     */
    public CurrentUserProfileViewModel(BareJid jid, Callback<Void> callback) {
        this.jid = jid;
        this.callback = callback;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        component.inject(this);

        this.profileObservable = _profileRepository.profileForJid(jid);
    }

    @Override
    public String title() {
        return "";
    }

    @Override
    public String username() {
        // A snapshot read at call time; it does not follow later profile updates.
        return currentProfileData().username;
    }

    @Override
    public Observable<String> name() {
        // The current name emits at once, then again on each profile event. distinctUntilChanged()
        // suppresses only repeats in a row: A, B, A emits A, B, A.
        return profileDataUpdates()
                .map((data) -> String.format("%1$s %2$s", StringUtils.nullToEmpty(data.firstName), StringUtils.nullToEmpty(data.lastName)))
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> hasProfilePicture() {
        // Emits at once and on every profile event with no filtering of repeats, so the same flag
        // may arrive several times in a row.
        return profileDataUpdates()
                .map((data) -> !StringUtils.isNullOrEmpty(data.photoUrl));
    }

    @Override
    public Observable<IImageRequester<Bitmap>> profilePicture() {
        // startWith makes the first image request happen immediately. The filter then passes only
        // events whose value is "Profile Picture", so other profile updates do not trigger a new
        // request. Each event that passes is replaced by the current profile data.
        return _imageProvider.imageForCurrentUser(KikObservable.fromEvent(_userProfile
                .profileDataUpdated())
                .startWith("Profile Picture")
                .filter("Profile Picture"::equals)
                .map((s) -> currentProfileData()));
    }

    @Override
    public Observable<Boolean> shouldShowSettingsIcon() {
        return Observable.just(false);
    }

    @Override
    public Observable<String> subtitle() {
        return Observable.just("");
    }

    @Override
    public Observable<Boolean> shouldShowShareIcon() {
        return Observable.just(true);
    }

    @Override
    public void onShareClicked() {
        shareProfile();
    }

    @Override
    public void onSettingsClicked() {
        // The settings icon is never shown on this screen (shouldShowSettingsIcon is false).
    }

    @Override
    public void onBackClick() {
        getNavigator().navigateBack();
    }

    @Override
    public Observable<Boolean> isTransparent() {
        return hasBackgroundPhoto();
    }

    private Observable<Boolean> hasBackgroundPhoto() {
        return profileObservable
            .map((profile) -> (profile.backgroundPhoto != null && profile.backgroundPhoto.photoUrl != null));
    }

    @Override
    public Observable<Boolean> isStatusBarTranslucent() {
        return Observable.just(true);
    }

    /**
     * Clicking on the profile picture opens the profile picture view
     */
    @Override
    public void onProfilePictureTapped() {
        showProfilePicture();
    }

    @Override
    public void onNameTapped() {
        _mixpanel.track("Share Username Tapped")
                .put("Source", "Current User Profile")
                .forwardToAugmentum()
                .send();
        // navigateTo returns the dialog's result stream; keeping its subscription in the lifecycle
        // subscription ties it to this view model.
        getLifecycleSubscription().add(getNavigator().navigateTo(new IShareUsernameViewModel() {
            @Override
            public String username() {
                return CurrentUserProfileViewModel.this.username();
            }
        }).subscribe(result -> {
            switch (result) {
                case USERNAME_COPIED:
                    _mixpanel.track("Share Username Copied")
                            .put("Source", "Current User Profile")
                            .forwardToAugmentum()
                            .send();
                    break;
                // Sharing the profile from this dialog logs its own event and then opens the same
                // share screen as the share icon.
                case PROFILE_SHARE:
                    _mixpanel.track("Share Profile Clicked")
                            .put("Source", "Current User Profile")
                            .forwardToAugmentum()
                            .send();
                    shareProfile();
                    break;
                default:
                    break;
            }
        }));
        // Sent as soon as the dialog is requested, whatever result it later returns.
        _metricsService.track(UsernamedialogScreenOpened.builder().build());
    }

    @Override
    public void onEmojiStatusTapped() {
        // Runs the optional callback before any tooltip bookkeeping or navigation.
        if (callback != null) callback.call(null);
        // Reads whether the emoji status tooltip has been shown; only when the result is false is
        // it recorded as shown, and when true nothing is written.
        _oneTimeUseRecordManager.getEmojiStatusSettingsTooltipShown().add(new PromiseListener() {
            @Override
            public void done(Object result) {
                // The promise result is cast to Boolean, so the record manager must deliver one.
                handleTooltipResult((Boolean)result);
            }

            public void handleTooltipResult(Boolean shown) {
                if (!shown) {
                    _oneTimeUseRecordManager.setEmojiStatusSettingsTooltipShown(true);
                }
            }
        });
        _mixpanel.track("emoji_status_tapped").forwardToAugmentum().send();
        // The choice between the picker and the error dialog is made inside showEmojiPicker, after
        // the tap event has been sent.
        showEmojiPicker();
    }

    @Override
    public Observable<EmojiStatus> emojiStatus() {
        // Maps each emitted user to its emoji status, so the stream follows user updates for jid.
        return _userRepository.findUserById(jid)
            .map(User::getEmojiStatus);
    }

    private void showEmojiPicker() {
        // first() takes only the current flag, which profileDataUpdates emits at once, so each tap
        // decides once between the error dialog and the picker.
        hasProfilePicture().first().subscribe((hasPhoto) -> {
            if (!hasPhoto) {
                showEmojiStatusError();
                _mixpanel.track("emoji_status_noprofile").forwardToAugmentum().send();
            } else {
                getLifecycleSubscription().add(
                    _userRepository.findUserById(jid)
                        .first()
                        .subscribe((user) -> {
                            getNavigator().navigateTo(new IEmojiPickerViewModel() {
                                @Override
                                public EmojiStatus emojiStatus() {
                                    return user.getEmojiStatus();
                                }
                            });
                        }));
            }
        });
    }

    private Observable<UserProfileData> profileDataUpdates() {
        // startWith("") gives one emission right away. The event value is ignored and replaced by
        // the current profile data, so each emission carries the latest data rather than the event
        // payload.
        return KikObservable.fromEvent(_userProfile
                .profileDataUpdated())
                .startWith("")
                .map((s) -> currentProfileData());
    }

    private UserProfileData currentProfileData() {
        return _userProfile.getProfileData();
    }

    private void showProfilePicture() {
        // photoUrl is read when the picture view asks for it, so a photo change made before that
        // call is seen.
        getNavigator().navigateTo(new IViewProfilePictureViewModel() {
            @Override
            public String photoUrl() {
                return currentProfileData().photoUrl;
            }

            @Override
            public BareJid jid() {
                return jid;
            }
        });
        // Sent right after navigation to the picture view is requested.
        _metricsService.track(ProfilepicturedialogScreenOpened.builder().build());
    }

    private void shareProfile() {
        // The share screen gets callbacks, not copies: profileData and profilePicture read this
        // view model's current state when called.
        getNavigator().navigateTo(new IShareProfileViewModel() {
            @Override
            public UserProfileData profileData() {
                return currentProfileData();
            }

            @Override
            public Observable<IImageRequester<Bitmap>> profilePicture() {
                return CurrentUserProfileViewModel.this.profilePicture();
            }

            @Override
            public Mixpanel getMixpanel() {
                return _mixpanel;
            }
        });
    }

    private void showEmojiStatusError() {
        // A cancellable dialog whose OK button has no action attached.
        DialogViewModel.Builder builder = new DialogViewModel.Builder();
        builder.title(_resources.getString(R.string.emoji_status_error_title))
            .message(_resources.getString(R.string.emoji_status_error_description))
            .isCancellable(true)
            .confirmAction(_resources.getString(R.string.ok), null);
        getNavigator().showDialog(builder.build());
    }
}
