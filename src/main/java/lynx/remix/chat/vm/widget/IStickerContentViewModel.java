/*
 * Sticker item whose model also streams a height for its view.
 */
package lynx.remix.chat.vm.widget;

import rx.Observable;

public interface IStickerContentViewModel extends IStickerViewModel {
    Observable<Integer> heightObservable();
}
