/*
 * Backs one sticker cell. The pixel height comes from the dp height the owning list passes in. The
 * preview bitmap is fetched through the injected content image loader each time the observable is
 * subscribed. A tap forwards the sticker to the owning list until detach drops that reference.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.Bitmap;
import android.util.TypedValue;

import com.android.volley.VolleyError;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.SimpleUrlRequest;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.Sticker;

import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;

/**
 * One sticker cell of a sticker list: its preview image, loaded when the cell subscribes, and its height;
 * a tap hands the sticker to the list, which sends it.
 */
public class StickerContentViewModel extends AbstractResourceViewModel implements IStickerContentViewModel {

    /**
     * Injected in attach; because the request starts only on subscription, previewImage must be
     * subscribed after attach.
     */
    @Inject
    @Named("ContentImageLoader")
    KikVolleyImageLoader imageLoader;

    private final Sticker sticker;
    /**
     * Not final: detach clears it, so a tap after detach is ignored.
     */
    private IAbstractStickerContentListViewModel listViewModel;
    private final int heightDp;

    public StickerContentViewModel(Sticker sticker, IAbstractStickerContentListViewModel listViewModel, int heightDp) {
        this.sticker = sticker;
        this.listViewModel = listViewModel;
        this.heightDp = heightDp;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
    }

    @Override
    public void detach() {
        listViewModel = null;
        super.detach();
    }

    @Override
    public Observable<Integer> heightObservable() {
        // Converts dp to pixels and truncates the result: 90 dp at density 2.0 gives 180 px, and
        // at density 1.5 gives 135 px.
        return Observable.just((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, _resources.getDisplayMetrics()));
    }

    @Override
    public Observable<Bitmap> previewImage() {
        if (StringUtils.isNullOrEmpty(sticker.getPreviewUrl())) {
            // A null or empty preview URL yields a single null bitmap and makes no request.
            return Observable.just(null);
        }
        // Each subscriber triggers its own loader request.
        return Observable.create(subscriber -> imageLoader.getBackground(SimpleUrlRequest.getSimpleUrlRequest(sticker.getPreviewUrl(), 0, 0),
                new KikVolleyImageLoader.ImageListener() {
                    @Override
                    public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
                        // An immediate null bitmap means it is still loading.
                        if (response.getBitmap() != null || !isImmediate) {
                            subscriber.onNext(response.getBitmap());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A load error is passed on as a null bitmap rather than onError, so the
                        // subscriber never gets an error event.
                        subscriber.onNext(null);
                    }
                }, 0, 0, false));
    }

    @Override
    public void onItemClick() {
        if (listViewModel != null) {
            listViewModel.onStickerClick(sticker);
        }
    }

    @Override
    public long getId() {
        // A sticker with a null id gets id 0.
        return sticker.getId() == null ? 0 : sticker.getId().hashCode();
    }
}
