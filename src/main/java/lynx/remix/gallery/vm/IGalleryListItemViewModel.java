/*
 * Contract for one gallery cell: image and duration streams, selection number and state, blur flag
 * and click handlers.
 */
package lynx.remix.gallery.vm;

import android.graphics.Bitmap;

import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface IGalleryListItemViewModel extends IListItemViewModel {
    Observable<Bitmap> image();
    String selectedNumber();
    Boolean isBlurred();
    Boolean isSelected();

    Observable<String> videoDuration();

    void onClick();

    void onLongClick();
}
