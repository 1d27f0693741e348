/*
 * Backs the background photo entry for a single fixed jid given at construction. attach()
 * subscribes to the contact profile repository. It pushes each photo, or an empty fallback, into a
 * BehaviorSubject and also keeps it in the photo field. backgroundPhoto() and hasBackgroundPhoto()
 * read from the subject. A tap sends a settings metric and opens a full-screen view that reads the
 * stored field directly.
 */
package lynx.remix.chat.vm.chats.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.SettingsBackgroundphotoTapped;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.TimestampPhoto;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IViewBackgroundPhotoViewModel;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class CurrentUserBackgroundPhotoViewModel extends AbstractViewModel implements IBackgroundPhotoViewModel {
    @Inject
    IContactProfileRepository contactProfileRepository;
    private final BareJid jid;
    @Inject
    MetricsService metricsService;
    /**
     * Mirrors the last value pushed into photoSubject, so the full-screen view can read it without
     * subscribing. It stays null until attach() gets its first result.
     */
    private TimestampPhoto photo;
    /**
     * The BehaviorSubject replays its latest photo to each new subscriber, so views that subscribe
     * after the load still receive it. Before the first load it emits nothing.
     */
    private BehaviorSubject<TimestampPhoto> photoSubject = BehaviorSubject.create();

    public CurrentUserBackgroundPhotoViewModel(BareJid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
        getLifecycleSubscription().add(this.contactProfileRepository.profileForJid(this.jid).map(new Func1<ContactProfile, TimestampPhoto>() {
            @Override
            public TimestampPhoto call(ContactProfile contactProfile) {
                return contactProfile.backgroundPhoto;
            }
        }).map(new Func1<TimestampPhoto, TimestampPhoto>() {
            @Override
            public TimestampPhoto call(TimestampPhoto timestampPhoto) {
                if (timestampPhoto == null) {
                    CurrentUserBackgroundPhotoViewModel.this.photo = new TimestampPhoto(null, 0L);
                } else {
                    CurrentUserBackgroundPhotoViewModel.this.photo = timestampPhoto;
                }
                return CurrentUserBackgroundPhotoViewModel.this.photo;
            }
        }).onErrorReturn(new Func1<Throwable, TimestampPhoto>() {
            @Override
            public TimestampPhoto call(Throwable throwable) {
                // An error becomes an empty photo (null url, timestamp 0) in both the field and
                // the subject, and onErrorReturn then completes the source. Only onNext is
                // forwarded, so the subject itself stays open.
                CurrentUserBackgroundPhotoViewModel.this.photo = new TimestampPhoto(null, 0L);
                return CurrentUserBackgroundPhotoViewModel.this.photo;
            }
        }).subscribe(new Action1<TimestampPhoto>() {
            @Override
            public void call(TimestampPhoto photo) {
                CurrentUserBackgroundPhotoViewModel.this.photoSubject.onNext(photo);
            }
        }));
    }

    @Override
    public Observable<TimestampPhoto> backgroundPhoto() {
        return this.photoSubject;
    }

    @Override
    public Observable<Boolean> hasBackgroundPhoto() {
        return backgroundPhoto().map(new Func1<TimestampPhoto, Boolean>() {
            @Override
            public Boolean call(TimestampPhoto photo) {
                boolean missing = photo == null || photo.photoUrl == null;
                return Boolean.valueOf(!missing);
            }
        });
    }

    @Override
    public void onBackgroundPhotoTapped() {
        trackBackgroundPhotoTapped();
        openFullscreenPhoto();
    }

    @Override
    public Observable<Boolean> shouldShowBackgroundPhoto() {
        // Always true, so this entry shows whether or not a photo exists.
        return Observable.just(Boolean.valueOf(true));
    }

    private void openFullscreenPhoto() {
        getNavigator().navigateTo(new IViewBackgroundPhotoViewModel() {
            @Override
            public BareJid jid() {
                return CurrentUserBackgroundPhotoViewModel.this.jid;
            }

            @Override
            public TimestampPhoto backgroundPhoto() {
                // Falls back to an empty photo when the tap comes before attach() has loaded
                // anything.
                if (CurrentUserBackgroundPhotoViewModel.this.photo == null) {
                    return new TimestampPhoto(null, 0L);
                }
                return CurrentUserBackgroundPhotoViewModel.this.photo;
            }
        });
    }

    private void trackBackgroundPhotoTapped() {
        // first() takes the subject's cached value if it has one, so the metric reports whether a
        // photo was set at tap time. If nothing is loaded yet, it waits for the first load.
        hasBackgroundPhoto().first().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isSet) {
                CurrentUserBackgroundPhotoViewModel.this.metricsService.track(SettingsBackgroundphotoTapped.builder().setBackgroundphotoSet(new CommonTypes.BackgroundphotoSet(isSet.booleanValue())).build());
            }
        });
    }
}
