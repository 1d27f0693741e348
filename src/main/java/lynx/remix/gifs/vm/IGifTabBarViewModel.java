/*
 * The GIF tray's tab bar. It takes tab clicks and emits an image resource id for each of its four
 * tabs.
 */
package lynx.remix.gifs.vm;

import lynx.remix.chat.vm.IViewModel;
import lynx.remix.widget.GifTrayPage;
import rx.Observable;

public interface IGifTabBarViewModel extends IViewModel {
    void onTabClick(GifTrayPage page);

    Observable<Integer> trendingImageResource();

    Observable<Integer> featuredImageResource();

    Observable<Integer> emojiImageResource();

    Observable<Integer> favouritesImageResource();
}
