/*
 * Tooltip view model that streams its bitmap, text, text color and width, while the text size is a
 * plain int that does not change.
 */
package lynx.remix.chat.vm;

import android.graphics.Bitmap;

import rx.Observable;

public interface ISimpleImageTooltipViewModel extends IViewModel {
    Observable<Bitmap> image();

    Observable<String> text();

    Observable<Integer> textColor();

    int textSize();

    Observable<Integer> width();
}
