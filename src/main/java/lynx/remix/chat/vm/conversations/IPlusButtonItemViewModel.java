/*
 * Contract for a plus-button menu item: open and close events, plus observable badge and button
 * visibility.
 */
package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IPlusButtonItemViewModel extends IViewModel {

    void onMenuOpened();

    void onMenuClosed();

    Observable<Boolean> canShowBadge();

    Observable<Boolean> shouldShowBadge();

    Observable<Boolean> shouldShowFab();
}
