/*
 * Declares the GIF tray's overall state as observable flags that show or hide its loading,
 * no-results, attribution, results, favourites, featured, emoji and intermediate views. It also
 * offers a keyboard adjustment value and calls for network recovery and tracking.
 */
package lynx.remix.gifs.vm;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

public interface IGifWidgetViewModel extends IViewModel {
    Observable<Boolean> loadingResults();

    Observable<String> noResultsText();

    Observable<Boolean> noResults();

    Observable<Boolean> showAttribution();

    Observable<Boolean> showResults();

    Observable<Boolean> showFavourites();

    Observable<Boolean> showFeatured();

    Observable<Boolean> showEmoji();

    Observable<Boolean> showIntermediateViews();

    Observable<Integer> keyboardAdjustment();

    void onNetworkRestored();

    void trackOpened();

    void setShouldTrackAsJoinGif(boolean track);

    Observable<Boolean> isInGifFavouriteABTest();
}
