/*
 * Contract for one web tray app tile: preview image, label, click handler and an orientation
 * setter.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.Bitmap;

import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface IWebTrayItemViewModel extends IListItemViewModel {
    Observable<Bitmap> previewImage();
    String text();
    void onAppClick();
    void setIsLandscape(boolean isLandscape);
}
