/*
 * Base contract for sticker list items: a preview bitmap stream and an item click handler.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.Bitmap;

import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface IStickerViewModel extends IListItemViewModel {
    Observable<Bitmap> previewImage();
    void onItemClick();
}
