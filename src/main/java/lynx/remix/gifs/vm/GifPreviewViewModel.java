/*
 * Drives the full-size preview shown after a GIF is picked: onGifSelected loads the drawable and
 * publishes loading, visibility, aspect ratio and the drawable through subjects the view
 * subscribes to. The selected item's favourite stream is mirrored into favouriteStateSubject.
 * Toggles reach the API provider and analytics only when the preview closes through send, cancel
 * or detach. send builds a content message from the first frame for the IContentCallback set by
 * onActive, then reports the id, sponsored flag and favourite state to sendCallback. reset hides
 * the preview and clears the selection after each send or cancel.
 */
package lynx.remix.gifs.vm;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IContentCallback;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.GifConsts;
import lynx.remix.gifs.IGifUtils;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.gifs.view.GifDrawable;
import lynx.remix.widget.GifTrayPage;

import rx.Observable;
import rx.functions.Action3;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class GifPreviewViewModel extends AbstractViewModel implements IGifPreviewViewModel {

    @Inject
    protected IGifUtils _gifUtils;

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected IAbManager _abManager;

    /**
     * PublishSubjects: a subscriber sees only values emitted after it subscribes.
     */
    private PublishSubject<Boolean> visibilitySubject = PublishSubject.create();
    private PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    private PublishSubject<GifDrawable> drawableSubject = PublishSubject.create();
    private PublishSubject<Point> aspectRatioSubject = PublishSubject.create();
    /**
     * Starts false and replays its latest value to new subscribers, unlike the other subjects.
     */
    private BehaviorSubject<Boolean> favouriteStateSubject = BehaviorSubject.create(false);

    private IContentCallback contentCallback;
    private IGifListItemViewModel selectedItem;
    private GifDrawable currentDrawable;
    private GifTrayPage selectedPage;
    private Action3<String, Boolean, Boolean> sendCallback;
    /**
     * Set by favouriteClicked and cleared on each new selection; saveFavouriteState does nothing
     * while it is false.
     */
    private boolean favouriteToggled;
    private GifApiProvider apiProvider;

    public GifPreviewViewModel(Action3<String, Boolean, Boolean> sendCallback, GifApiProvider apiProvider) {
        this.sendCallback = sendCallback;
        this.apiProvider = apiProvider;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Fills _gifUtils, _mixpanel and _abManager first, so they are set by the time the base
        // attach runs.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public void detach() {
        // Saves a pending favourite toggle while selectedItem and apiProvider are still set,
        // before they are nulled below.
        saveFavouriteState();
        contentCallback = null;
        if (currentDrawable != null) {
            // Unhooks the drawable's callback before the reference is released.
            currentDrawable.setCallback(null);
            currentDrawable = null;
        }
        selectedItem = null;
        sendCallback = null;
        apiProvider = null;
        super.detach();
    }

    @Override
    public void onActive(IContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    @Override
    public Observable<Boolean> isFavourited() {
        return favouriteStateSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> favouriteToggleVisibility() {
        // Shown only when the preview is visible and the user is in the "show" group of
        // gif_favorites; for example, visibility true with isIn false gives false.
        return visibilitySubject.<Boolean>map(b -> _abManager.isIn("gif_favorites", "show") && b);
    }

    @Override
    public void favouriteClicked() {
        // selectedItem must be set, meaning a GIF was selected and not yet sent or cancelled.
        selectedItem.onFavouriteStateToggled();
        favouriteToggled = true;
    }

    private void trackFavourite(boolean favourited) {
        _mixpanel.track("GIF Favorite")
                .put("Did Favorite", favourited)
                .put("Source", GifTrayPage.getMetricsGifName(selectedPage))
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void onGifSelected(IGifListItemViewModel model, GifTrayPage selectedPage) {
        if (model == null) {
            return;
        }

        // The item's BehaviorSubject replays its current state on subscribe, so
        // favouriteStateSubject updates immediately; the subscription is tied to this view model's
        // lifecycle.
        getLifecycleSubscription().add(model.isFavourited().subscribe(isFavourite -> favouriteStateSubject.onNext(isFavourite)));

        // Starts a fresh selection: no pending toggle, loading on, preview shown.
        favouriteToggled = false;
        this.selectedPage = selectedPage;
        this.selectedItem = model;
        loadingSubject.onNext(true);
        visibilitySubject.onNext(true);
        // The media type must be set before aspectRatio and gifUrl are read, since both come from
        // the rendition of that type.
        model.setMediaType(GifConsts.DEFAULT_MEDIA_TYPE);
        aspectRatioSubject.onNext(model.aspectRatio());
        // The default type gets 2500 ms. On failure or timeout, the fallback type is fetched with
        // no time limit. Loading is cleared when the default fetch succeeds or the fallback fetch
        // is done. Results for a model that is no longer selected are ignored.
        Promises.timeout(_gifUtils.fetchGif(model.gifUrl(), 200, GifConsts.DEFAULT_MEDIA_TYPE, model.gifId()), 2500L).add
                (new PromiseListener() {
                    @Override
                    public void succeeded(Object o) {
                        // Stale result: either a newer GIF was selected or reset nulled
                        // selectedItem.
                        if (selectedItem != model) {
                            return;
                        }
                        display((GifDrawable) o);
                        loadingSubject.onNext(false);
                    }

                    public void display(GifDrawable drawable) {
                        setCurrentDrawable(drawable);
                    }

                    @Override
                    public void failedOrCancelled(Throwable e) {
                        if (selectedItem != model) {
                            return;
                        }
                        // Switches the item to the fallback rendition and republishes its aspect
                        // ratio before refetching.
                        model.setMediaType(GifConsts.FALLBACK_MEDIA_TYPE);
                        aspectRatioSubject.onNext(model.aspectRatio());
                        _gifUtils.fetchGif(model.gifUrl(), 200, GifConsts.FALLBACK_MEDIA_TYPE, model.gifId()).add(new PromiseListener() {
                            @Override
                            public void succeeded(Object o) {
                                if (selectedItem == model) {
                                    display((GifDrawable) o);
                                }
                            }

                            public void display(GifDrawable drawable) {
                                setCurrentDrawable(drawable);
                            }

                            @Override
                            public void failedOrCancelled(Throwable e) {
                                // A failed fallback leaves no drawable, so isReadyToSend emits
                                // false.
                                if (selectedItem == model) {
                                    setCurrentDrawable(null);
                                }
                            }

                            @Override
                            public void done() {
                                if (selectedItem == model) {
                                    loadingSubject.onNext(false);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<Point> aspectRatio() {
        return aspectRatioSubject;
    }

    @Override
    public void send() {
        saveFavouriteState();
        sendContent();
    }

    private void sendContent() {
        Bitmap image = null;
        if (currentDrawable != null) {
            // Only frame 0 is sent, cast to BitmapDrawable; with no drawable, the message is built
            // with a null bitmap.
            image = ((BitmapDrawable) currentDrawable.getFrame(0)).getBitmap();
        }
        if (contentCallback != null && selectedItem != null) {
            contentCallback.onContentResolve(selectedItem.buildContentMessage(image));
        }
        if (sendCallback != null && selectedItem != null) {
            // take(1) reads the item's current favourite value once; the lambda reads the
            // selectedItem field, which reset below sets to null.
            selectedItem.isFavourited().take(1).subscribe(isFavourited -> sendCallback.call(selectedItem.gifId(), selectedItem.isSponsored(), isFavourited));
        }
        reset();
    }

    private void saveFavouriteState() {
        // No API call or tracking happens unless the user toggled since selection; toggling twice
        // still sends the final state, e.g. favouriteGif after off→on→off→on.
        if (!favouriteToggled || selectedItem == null) {
            return;
        }
        selectedItem.isFavourited().take(1).subscribe(isFavourited -> {
            if (isFavourited) {
                apiProvider.favouriteGif(selectedItem.getResponseData());
            } else {
                apiProvider.unfavouriteGif(selectedItem.getResponseData());
            }
            trackFavourite(isFavourited);
        });
    }

    @Override
    public void cancel() {
        saveFavouriteState();
        reset();
    }

    @Override
    public Observable<Boolean> visibility() {
        return visibilitySubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isLoading() {
        return loadingSubject.distinctUntilChanged();
    }

    @Override
    public Observable<GifDrawable> gifDrawable() {
        return drawableSubject;
    }

    @Override
    public Observable<Boolean> isReadyToSend() {
        // Emits true once a drawable is published, and false after reset or a failed fallback.
        return drawableSubject.distinctUntilChanged().map(d -> d != null);
    }

    private void setCurrentDrawable(GifDrawable drawable) {
        // When clearing, unhooks the outgoing drawable's callback first.
        if (drawable == null && currentDrawable != null) {
            currentDrawable.setCallback(null);
        }
        currentDrawable = drawable;
        drawableSubject.onNext(drawable);
    }

    private void reset() {
        visibilitySubject.onNext(false);
        loadingSubject.onNext(false);
        setCurrentDrawable(null);
        // Publishes null as the aspect ratio, so subscribers to aspectRatio must accept null.
        aspectRatioSubject.onNext(null);
        // Nulling selectedItem makes any pending fetch listeners for the old model drop their
        // results.
        selectedItem = null;
    }
}
