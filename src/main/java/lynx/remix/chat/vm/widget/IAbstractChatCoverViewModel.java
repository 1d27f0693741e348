/*
 * Contract for the chat cover view models: Observables for cover visibility, the title and its
 * colour, click handlers, the read-receipt disclaimer, and the sticker response view model.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IAbstractChatCoverViewModel extends IViewModel {
    Observable<Boolean> isCoverVisible();
    Observable<Boolean> isBlockedCoverVisible();
    Observable<Boolean> isTalkToCoverVisible();
    Observable<Boolean> isAnonymousRateChatCoverVisible();
    void blockedActionClicked();
    void ignoreClicked();
    void chatClicked();
    boolean shouldShowReadReceiptDisclaimer();
    String readReceiptText();
    Observable<String> title();
    Observable<Integer> titleColor();
    public IStickerStaticListViewModel getStickerResponseViewModel();
}
