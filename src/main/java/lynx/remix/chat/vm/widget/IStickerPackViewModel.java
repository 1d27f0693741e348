/*
 * Contract for one page of stickers in a pager: it takes a content callback, reports emptiness and
 * empty text, and drives the scroll position.
 */
package lynx.remix.chat.vm.widget;

import kik.core.interfaces.IContentCallback;

import lynx.remix.chat.vm.IViewPagerListItemViewModel;

import rx.Observable;

public interface IStickerPackViewModel extends IViewPagerListItemViewModel {
    void setContentCallback(IContentCallback contentCallback);
    Observable<Boolean> isRecyclerViewEmpty();
    String emptyText();
    void scrollToTop();
    Observable<Integer> scrollPosition();
}
