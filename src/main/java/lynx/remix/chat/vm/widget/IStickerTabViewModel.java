/*
 * Sticker tab item that adds a background-color stream and a long-click handler.
 */
package lynx.remix.chat.vm.widget;

import rx.Observable;

public interface IStickerTabViewModel extends IStickerViewModel {
    Observable<Integer> backgroundColor();
    void onLongClick();
}
