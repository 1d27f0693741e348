/*
 * Model for the sticker tray pager, which is itself a page-change listener; it handles shop, tab
 * and settings actions and activation with a content callback, and streams the selected pack, load
 * state and shop badge text.
 */
package lynx.remix.chat.vm.widget;

import android.support.v4.view.ViewPager;

import kik.core.interfaces.IContentCallback;

import rx.Observable;

public interface IStickerWidgetViewModel extends ViewPager.OnPageChangeListener {
    void onShopClick();
    void onTabClick(int index);
    void onActive(IContentCallback contentCallback);
    void openStickerSettings();
    Observable<Integer> selectedPackPosition();
    Observable<Boolean> stickersLoaded();
    Observable<String> shopBadgeText();
}
