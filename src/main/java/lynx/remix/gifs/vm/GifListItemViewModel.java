/*
 * Wraps one GIF search result as a list item. It picks the rendition for the current media type,
 * exposes that rendition's URL and size along with the result's id, and forwards clicks to the
 * listener given at construction. The favourite flag lives in a BehaviorSubject seeded from the
 * result. After detach, the result and listener are cleared, so the getters fall back to "", 0,
 * false or an empty Point, and clicks do nothing.
 */
package lynx.remix.gifs.vm;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.gifs.api.GifData;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.internal.platform.PlatformHelper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class GifListItemViewModel extends AbstractGifItemViewModel implements IGifListItemViewModel {

    private PlatformHelper platformHelper;
    private GifResponseData responseData;
    private Action1<IGifListItemViewModel> clickListener;
    /**
     * Replays the latest favourite state to each new subscriber; it is seeded in the constructor
     * and updated only by onFavouriteStateToggled.
     */
    private BehaviorSubject<Boolean> favouriteSubject;

    public GifListItemViewModel(GifResponseData data, Drawable initialFrame, Action1<IGifListItemViewModel> clickListener, Action1<Drawable> frameCallback, PlatformHelper platformHelper) {
        super(initialFrame, frameCallback);
        responseData = data;
        this.clickListener = clickListener;
        // data must be non-null here, since its favourite flag is read at once.
        favouriteSubject = BehaviorSubject.create(responseData.isFavourite());
        this.platformHelper = platformHelper;
    }

    @Override
    public void detach() {
        responseData = null;
        clickListener = null;
        super.detach();
    }

    @Override
    public void onClick() {
        if (clickListener != null) {
            clickListener.call(this);
        }
    }

    @Override
    public boolean isSponsored() {
        return responseData != null && responseData.isSponsored();
    }

    @Override
    public GifResponseData getResponseData() {
        return responseData;
    }

    @Override
    public long getId() {
        // Gives 0 once detached; otherwise it hashes the result's string id, or the result object
        // itself when that id is null.
        if (this.responseData == null) {
            return 0;
        }
        if (this.responseData.getId() == null) {
            return this.responseData.hashCode();
        }
        return this.responseData.getId().hashCode();
    }

    @Override
    public String gifUrl() {
        return currentGifData() != null ? currentGifData().getUrl() : "";
    }

    @Override
    public Point aspectRatio() {
        return currentGifData() != null && currentGifData().getExpectedSize() != null ? currentGifData().getExpectedSize() : new Point();
    }

    @Override
    public void setMediaType(GifResponseData.MediaType mediaType) {
        // Changes which rendition currentGifData returns, so gifUrl and aspectRatio must be read
        // after this call to reflect the new type.
        this._mediaType = mediaType;
    }

    @Override
    public String gifId() {
        return responseData != null ? responseData.getId() : "";
    }

    @Override
    public ContentMessage buildContentMessage(Bitmap selectedFrame) {
        return platformHelper.getGifContentMessage(this.responseData, selectedFrame);
    }

    @Override
    public Observable<Boolean> isFavourited() {
        return favouriteSubject;
    }

    @Override
    public void onFavouriteStateToggled() {
        // Flips the flag on the result first, then publishes the new value; the item must not be
        // detached, as responseData is used without a check.
        responseData.toggleFavouriteState();
        favouriteSubject.onNext(responseData.isFavourite());
    }

    /**
     * Null when detached; gifUrl and aspectRatio also treat a null rendition as missing.
     */
    @Nullable
    private GifData currentGifData() {
        return responseData != null ? responseData.getGifDataOfType(this._mediaType) : null;
    }
}
