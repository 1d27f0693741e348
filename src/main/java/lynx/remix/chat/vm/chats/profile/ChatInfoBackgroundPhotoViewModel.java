/*
 * Backs the background photo section of another user's chat info screen, driven by an observable
 * of that user's jid. contactProfile(), backgroundPhoto() and hasBackgroundPhoto() each build a
 * fresh chain on the jid stream from the contact profile repository. shouldShowBackgroundPhoto()
 * also adds the user's blocked flag from the user repository. attach() must run first: it injects
 * the repositories those chains call and starts a one-time metric for the photo being shown
 * inline. A tap records the full-screen metric and opens a full-screen photo view.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.domain.users.model.User;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.ProfileBackgroundphotoShown;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.TimestampPhoto;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.IFullscreenBackgroundPhotoViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class ChatInfoBackgroundPhotoViewModel extends AbstractViewModel implements IBackgroundPhotoViewModel {
    @Inject
    IContactProfileRepository contactProfileRepository;
    /**
     * Each public chain reaches this stream through flatMap, which merges lookups for each new jid
     * rather than cancelling earlier ones.
     */
    private final Observable<BareJid> jidObservable;
    @Inject
    MetricsService metricsService;
    @Inject
    UserRepository userRepository;

    // Tracks the first time a background photo becomes available, then stops listening
    class BackgroundPhotoShownSubscriber extends Subscriber<Boolean> {
        BackgroundPhotoShownSubscriber() {
        }

        public void onPhotoChanged(Boolean hasPhoto) {
            // Only a true value counts, so false emissions such as the empty photo used after an
            // error keep the subscriber listening.
            if (hasPhoto.booleanValue()) {
                ChatInfoBackgroundPhotoViewModel.this.trackBackgroundPhotoShown(false);
                // Unsubscribing after the first true means the inline metric is sent once per
                // attach, even if the photo changes later.
                unsubscribe();
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Boolean aBoolean) {
            onPhotoChanged(aBoolean);
        }
    }

    public ChatInfoBackgroundPhotoViewModel(Observable<BareJid> jidObservable) {
        this.jidObservable = jidObservable;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection comes before super.attach() and before subscribing, so the repositories are
        // set when the flatMap functions first run.
        component.inject(this);
        super.attach(component, navigator);
        getLifecycleSubscription().add(hasBackgroundPhoto().subscribe(new BackgroundPhotoShownSubscriber()));
    }

    private Observable<ContactProfile> contactProfile() {
        return this.jidObservable.flatMap(new Func1<BareJid, Observable<ContactProfile>>() {
            @Override
            public Observable<ContactProfile> call(BareJid jid) {
                return ChatInfoBackgroundPhotoViewModel.this.contactProfileRepository.profileForJid(jid);
            }
        });
    }

    @Override
    public Observable<TimestampPhoto> backgroundPhoto() {
        return contactProfile().map(new Func1<ContactProfile, TimestampPhoto>() {
            @Override
            public TimestampPhoto call(ContactProfile profile) {
                return profile.backgroundPhoto;
            }
        }).onErrorReturn(new Func1<Throwable, TimestampPhoto>() {
            @Override
            public TimestampPhoto call(Throwable throwable) {
                return new TimestampPhoto(null, 0L);
            }
        });
    }

    @Override
    public Observable<Boolean> hasBackgroundPhoto() {
        return backgroundPhoto().map(new Func1<TimestampPhoto, Boolean>() {
            @Override
            public Boolean call(TimestampPhoto photo) {
                // A null photo or a photo with no url counts as missing. For example, the error
                // fallback TimestampPhoto(null, 0L) gives false.
                boolean missing = photo == null || photo.photoUrl == null;
                return Boolean.valueOf(!missing);
            }
        });
    }

    @Override
    public void onBackgroundPhotoTapped() {
        trackBackgroundPhotoShown(true);
        // Only the first jid is used, so each tap opens one full-screen view for the jid current
        // at that moment.
        this.jidObservable.first().subscribe(new Action1<BareJid>() {
            @Override
            public void call(final BareJid jid) {
                ChatInfoBackgroundPhotoViewModel.this.getNavigator().navigateTo(new IFullscreenBackgroundPhotoViewModel() {
                    @Override
                    public BareJid getJid() {
                        return jid;
                    }

                    @Override
                    public boolean canDelete() {
                        return false;
                    }
                });
            }
        });
    }

    @Override
    public Observable<Boolean> shouldShowBackgroundPhoto() {
        // combineLatest emits only after both sides have emitted once, then again on every change
        // of either side. The result is true only when the user is not blocked and a photo exists:
        // blocked=false with photo=true gives true, and blocked=true with photo=true gives false.
        return Observable.combineLatest(this.jidObservable.flatMap(new Func1<BareJid, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(BareJid jid) {
                return ChatInfoBackgroundPhotoViewModel.this.userRepository.findUserById(jid).map(new Func1<User, Boolean>() {
                    @Override
                    public Boolean call(User user) {
                        return user.isBlocked();
                    }
                });
            }
        }), hasBackgroundPhoto(), new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean isUserBlocked, Boolean hasBackgroundImage) {
                return Boolean.valueOf((isUserBlocked.booleanValue() || !hasBackgroundImage.booleanValue()) ? false : true);
            }
        });
    }

    private void trackBackgroundPhotoShown(final boolean fullScreen) {
        // first() on the jid and take(1) on the user lookup send at most one event per call, using
        // the user as found at that moment.
        this.jidObservable.first().flatMap(new Func1<BareJid, Observable<User>>() {
            @Override
            public Observable<User> call(BareJid jid) {
                return ChatInfoBackgroundPhotoViewModel.this.userRepository.findUserById(jid);
            }
        }).take(1).subscribe(new Action1<User>() {
            @Override
            public void call(User user) {
                ChatInfoBackgroundPhotoViewModel.this.metricsService.track(ProfileBackgroundphotoShown.builder()
                        .setInRoster(new CommonTypes.InRoster(user.inRoster() && !user.isBlocked()))
                        .setRelatedUserJid(new CommonTypes.UserJid(user.getBareJid().getLocalPart()))
                        .setViewMode(fullScreen ? ProfileBackgroundphotoShown.ViewMode.fullScreen()
                                : ProfileBackgroundphotoShown.ViewMode.userInfoScreen())
                        .build());
            }
        });
    }
}
