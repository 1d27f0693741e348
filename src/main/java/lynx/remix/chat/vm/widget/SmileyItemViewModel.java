/*
 * Backs one smiley category cell in the media tray. It holds the category's info, shows the active
 * smiley's image loaded from app resources or the image loader, and shows a badge chosen from
 * whether the category has new or unviewed smileys. attach wires three subscriptions: manager
 * changes to the active smiley rebuild the category info, each category info sets the new and
 * unviewed flags, and those flags combine into the badge resource. Clicks go to the click
 * listener; long presses publish the smiley on the long-press subject and set focus until overlays
 * are dismissed.
 */
package lynx.remix.chat.vm.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.MediaTraySmileyImageRequest;
import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.smileys.DefaultSmiley;
import com.zenlafen.remix.smileys.Smiley;
import com.zenlafen.remix.smileys.SmileyManager;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.interfaces.IStorage;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.LogUtils;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SmileyItemViewModel extends AbstractViewModel implements ISmileyItemViewModel {
    @Inject
    protected SmileyManager _smileyManager;
    @Inject
    protected Resources _resources;
    @Inject
    protected IStorage _smileyStorage;

    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader _imageLoader;

    /**
     * As a BehaviorSubject it replays the latest category info, so smileyImage and the attach
     * subscriptions see the constructor's value at once.
     */
    private BehaviorSubject<SmileyManager.SmileyCategoryInfo> activeCategorySubject = BehaviorSubject.create();
    /**
     * Badge drawable resource id, where 0 means no badge; it starts at 0 so the view has a value
     * before attach computes one.
     */
    private BehaviorSubject<Integer> newnessSubject = BehaviorSubject.create(0);
    private BehaviorSubject<Boolean> focusedSubject = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> hasNewSmileySubject = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> hasUnviewedSmileySubject = BehaviorSubject.create(false);
    /**
     * A PublishSubject with no start value, so isInactive emits only after the first setInactive
     * call.
     */
    private PublishSubject<Boolean> inactiveSubject = PublishSubject.create();
    private SmileyManager.SmileyCategoryInfo categoryInfo;
    private MediaTrayPresenterImpl.SmileyClickListener clickListener;
    /**
     * Receives the long-pressed smiley, or null when overlays are dismissed; it may itself be
     * null, as the popup subclass passes.
     */
    private PublishSubject<Smiley> longPressSubject;

    SmileyItemViewModel(SmileyManager.SmileyCategoryInfo categoryInfo, MediaTrayPresenterImpl.SmileyClickListener clickListener,
                        PublishSubject<Smiley> longPressSubject) {
        this.categoryInfo = categoryInfo;
        this.clickListener = clickListener;
        this.longPressSubject = longPressSubject;
        this.activeCategorySubject.onNext(this.categoryInfo);
    }

    /**
     * Base attach plus field injection without the subscriptions in attach, letting subclasses
     * skip them.
     */
    void attachInternal(CoreComponent container, INavigator navigator) {
        super.attach(container, navigator);
        container.inject(this);
    }

    @Override
    public void attach(CoreComponent container, INavigator navigator) {
        // Must run first, since the subscriptions below use the injected manager and storage.
        attachInternal(container, navigator);
        // Unviewed wins over new: new true with unviewed false gives UNUSED and the grey badge,
        // while both false gives NULL and resource 0; both flags start false, so the first result
        // here is 0.
        getLifecycleSubscription().add(Observable.combineLatest(hasNewSmileySubject, hasUnviewedSmileySubject,
                (hasNewSmiley, hasUnviewedSmiley) -> hasUnviewedSmiley ? NewnessState.UNSEEN :
                hasNewSmiley ? NewnessState.UNUSED : NewnessState.NULL)
                .subscribe(state -> {
                    Integer resId;
                    switch (state) {
                        case UNSEEN:
                            resId = R.drawable.smiley_tray_notification;
                            break;
                        case UNUSED:
                            resId = R.drawable.smiley_tray_notification_grey;
                            break;
                        default:
                            resId = 0;
                            break;
                    }
                    newnessSubject.onNext(resId);
                }));

        // When the manager changes an active smiley in this cell's category, rebuild the category
        // info with last-opened times read from storage and publish it.
        getLifecycleSubscription().add(_smileyManager.getActiveSmileyChangedObservable()
                .filter(smiley -> smiley.getCategory().equals(categoryInfo.getActiveSmiley().getCategory()))
                .subscribe(smiley -> {
                    categoryInfo = new SmileyManager.SmileyCategoryInfo(smiley, _smileyStorage.getSmileyTrayLastOpened(),
                            _smileyStorage.getSmileyCategoryLastOpened(smiley.getCategory()), smiley.getInstallDate());
                    activeCategorySubject.onNext(categoryInfo);
                }));

        // Every category info, including the one seeded by the constructor, updates the two flags
        // that drive the badge.
        getLifecycleSubscription().add(activeCategorySubject.subscribe(categoryInfo -> {
            hasNewSmileySubject.onNext(categoryInfo.hasNewSmiley());
            hasUnviewedSmileySubject.onNext(this.categoryInfo.hasUnviewedSmiley());
        }));
    }

    @Override
    public void detach() {
        // Drops the listener, category info and long-press subject so the item holds no reference
        // to them after detach.
        clickListener = null;
        categoryInfo = null;
        longPressSubject = null;
        super.detach();
    }

    @Override
    public Observable<Drawable> smileyImage() {
        // Each category info starts a new image load; distinctUntilChanged drops an equal drawable
        // emitted twice in a row.
        return activeCategorySubject.flatMap(categoryInfo -> loadSmileyDrawable(categoryInfo.getActiveSmiley()))
                .distinctUntilChanged();
    }

    private Observable<Drawable> loadSmileyDrawable(final Smiley smiley) {
        // With no image loader injected or no active smiley, emits a single null instead of
        // loading.
        if (_imageLoader == null || categoryInfo.getActiveSmiley() == null) return Observable.just(null);
        // Built-in smileys with a nonzero resource id load from app resources; a missing resource
        // is logged and falls through to the image loader below.
        if (smiley instanceof DefaultSmiley) {
            int resId = ((DefaultSmiley) smiley).getResourceId();
            if (resId != 0) {
                try {
                    return Observable.just(_resources.getDrawable(resId));
                } catch (Resources.NotFoundException e) {
                    LogUtils.logException(e);
                }
            }
        }
        // Otherwise fetches the image by smiley id through the image loader; the request's own
        // listeners are empty, so results arrive only through the ImageListener.
        return Observable.create(new Action1<Emitter<Drawable>>() {
            @Override
            public void call(final Emitter<Drawable> emitter) {
                final MediaTraySmileyImageRequest mediaTraySmileyRequest = MediaTraySmileyImageRequest.getMediaTraySmileyRequest(
                        smiley.getId(), new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap response) {}
                        }, 0, 0, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {}
                        });
                // Asks for a 35 dp square image.
                _imageLoader.get(mediaTraySmileyRequest, new KikVolleyImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Emits null and completes, so subscribers see an empty image and later
                        // category changes still load.
                        emitter.onNext(null);
                        emitter.onCompleted();
                    }

                    @Override
                    public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                        // An immediate callback without a bitmap is skipped so the emitter waits
                        // for the later one; a bitmap delivered immediately is emitted at once,
                        // then the stream completes.
                        if (response.getBitmap() != null || !isImmediate) {
                            emitter.onNext(new BitmapDrawable(response.getBitmap()));
                            emitter.onCompleted();
                        }
                    }
                }, KikApplication.dipToPixels(35), KikApplication.dipToPixels(35), true);

            }
        }, Emitter.BackpressureMode.NONE);
    }

    @Override
    public Observable<Integer> newnessBackground() {
        return newnessSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isInactive() {
        return inactiveSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isFocused() {
        return focusedSubject.distinctUntilChanged();
    }

    @Override
    public void onLongClick() {
        // Records the category as opened and the long press as done before publishing the smiley
        // and setting focus.
        _smileyManager.markSmileyCategoryOpened(smiley());
        _smileyManager.markLongPressCompleted();
        longPressSubject.onNext(smiley());
        focusedSubject.onNext(true);
    }

    @Override
    public void onSmileyClicked() {
        // Sends the current active smiley; does nothing once detach has cleared the listener.
        if (clickListener != null) clickListener.onSmileyClicked(categoryInfo.getActiveSmiley());
    }

    @Override
    public void onDismissAllOverlay() {
        // Null tells long-press subscribers that nothing is pressed; skipped when there is no
        // subject.
        if (longPressSubject != null) longPressSubject.onNext(null);
        focusedSubject.onNext(false);
    }

    @Override
    public MediaTrayPresenterImpl.SmileyClickListener getClickHandler() {
        return clickListener;
    }

    @Override
    public Smiley smiley() {
        return categoryInfo.getActiveSmiley();
    }

    @Override
    public void setInactive(boolean newState) {
        inactiveSubject.onNext(newState);
        // Turning active again also clears focus; turning inactive leaves focus unchanged.
        if (!newState) focusedSubject.onNext(false);
    }

    @Override
    public long getId() {
        // The same id, 0, for every instance.
        return 0;
    }

    /**
     * Badge states chosen in attach: NULL has no badge, UNSEEN the notification drawable, UNUSED
     * its grey variant.
     */
    private enum NewnessState {
        NULL,
        UNSEEN,
        UNUSED
    }
}
