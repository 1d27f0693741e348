/*
 * Declares what the GIF preview binds to. It offers observable streams for favourite state, toggle
 * visibility, aspect ratio, loading, the drawable and send readiness, plus calls for the user's
 * favourite, send and cancel actions.
 */
package lynx.remix.gifs.vm;

import android.graphics.Point;

import kik.core.interfaces.IContentCallback;
import lynx.remix.chat.vm.IViewModel;
import lynx.remix.gifs.view.GifDrawable;
import lynx.remix.widget.GifTrayPage;
import rx.Observable;

public interface IGifPreviewViewModel extends IViewModel {
    void onActive(IContentCallback contentCallback);

    Observable<Boolean> isFavourited();

    Observable<Boolean> favouriteToggleVisibility();

    void favouriteClicked();

    /**
     * Gets the chosen list item together with the tray page it was picked from.
     */
    void onGifSelected(IGifListItemViewModel model, GifTrayPage selectedPage);

    Observable<Point> aspectRatio();

    void send();

    void cancel();

    Observable<Boolean> visibility();

    Observable<Boolean> isLoading();

    Observable<GifDrawable> gifDrawable();

    Observable<Boolean> isReadyToSend();
}
