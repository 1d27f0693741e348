/*
 * Backs one tab of the sticker widget's tab bar for a single pack. previewImage yields the tab
 * icon, from a bundled drawable for the recents pack or from the content image loader otherwise.
 * backgroundColor turns a highlight flag into a background resource. A click looks the pack up
 * again in the sticker manager, tells the widget which active position was chosen and highlights
 * the tab, while any emission on the shared selection stream clears the highlight. A long press
 * opens sticker settings through the widget.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.StickerPack;
import kik.core.interfaces.IStickerManager;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.widget.StickerWidget;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

public class StickerTabViewModel extends AbstractViewModel implements IStickerTabViewModel {

    @Inject
    protected IStickerManager _stickerManager;

    @Inject
    @Named("ContentImageLoader")
    protected KikVolleyImageLoader _imageLoader;

    /**
     * Holds the highlight flag; it starts empty, so backgroundColor emits nothing until a click or
     * a selection.
     */
    private BehaviorSubject<Boolean> backgroundSubject;

    private StickerPack pack;

    private IStickerWidgetViewModel widgetViewModel;

    private Observable<Boolean> selectionObservable;

    public StickerTabViewModel(final StickerPack pack, final IStickerWidgetViewModel widgetVM, final Observable<Boolean> selectionObservable) {
        super();
        this.backgroundSubject = BehaviorSubject.create();
        this.pack = pack;
        this.widgetViewModel = widgetVM;
        this.selectionObservable = selectionObservable;
    }

    @Override
    public void attach(final CoreComponent coreComponent, final INavigator navigator) {
        super.attach(coreComponent, navigator);
        coreComponent.inject(this);

        // Any selection, including this tab's own, clears the highlight; onItemClick sets it again
        // afterwards.
        getLifecycleSubscription().add(selectionObservable.subscribe(selected -> {
            backgroundSubject.onNext(false);
        }));
    }

    @Override
    public void detach() {
        widgetViewModel = null;
        selectionObservable = null;
        super.detach();
    }

    @Override
    public long getId() {
        return pack.getIndex();
    }

    @Override
    public Observable<Bitmap> previewImage() {
        if(pack == null) {
            // With no pack, the stream emits a single null.
            return Observable.just(null);
        } else if (pack.getPackId().equals("recents")) {
            return Observable.just(KikApplication.getBitmapFromResource(R.drawable.ic_recents_inactive));
        }

        // The icon request starts anew on each subscription and is sized to the tab cell.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber subscriber) {
                loadBitmap(subscriber);
            }

            public void loadBitmap(final Subscriber<? super Bitmap> subscriber) {
                try {
                    final SimpleUrlRequest request = SimpleUrlRequest.getSimpleUrlRequest(pack.getPackIconUrl(), StickerWidget.TAB_CELL_WIDTH, StickerWidget.TAB_CELL_HEIGHT);
                    _imageLoader.getBackground(request, new KikVolleyImageLoader.ImageListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed load emits null rather than an error.
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                            // Skips only an immediate response that has no bitmap; any later
                            // response is passed on, even one with a null bitmap.
                            if(response.getBitmap() != null || !isImmediate) {
                                subscriber.onNext(response.getBitmap());
                            }
                        }
                    }, StickerWidget.TAB_CELL_WIDTH, StickerWidget.TAB_CELL_HEIGHT, false);
                }
                catch (OutOfMemoryError oom) {
                    // Running out of memory is the one case reported as an error.
                    subscriber.onError(oom);
                }
            }
        });
    }

    @Override
    public void onLongClick() {
        widgetViewModel.openStickerSettings();
    }

    @Override
    public Observable<Integer> backgroundColor() {
        // Maps true to the background drawable and false to 0; distinctUntilChanged drops repeats,
        // so successive clears emit only once.
        return backgroundSubject.map(selected ->
            selected ? R.drawable.sticker_tab_cell_background : 0).distinctUntilChanged();
    }

    @Override
    public void onItemClick() {
        if (pack != null) {
            // The pack is fetched again by id, so its position comes from the manager's current
            // active list; if the pack is gone the click is ignored.
            StickerPack stickerPack = _stickerManager.getStickerPack(pack.getPackId());
            if (stickerPack != null) {
                final int position = _stickerManager.getActiveStickerPacks().indexOf(stickerPack);
                widgetViewModel.onTabClick(position);
                backgroundSubject.onNext(true);
            }
        }
    }
}
