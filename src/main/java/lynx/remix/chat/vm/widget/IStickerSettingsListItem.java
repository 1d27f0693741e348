/*
 * Shared contract for sticker settings rows: text, image and visibility streams, long-click press
 * and release handlers, and whether the row's pack is active.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.Bitmap;

import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface IStickerSettingsListItem extends IListItemViewModel {
    Observable<String> getText();
    void showItem(boolean isActive);
    void onLongClick();
    void onLongClickReleased();
    Observable<Bitmap> getImage();
    Observable<Boolean> visibility();
    boolean isPackActive();
}
