/*
 * Smaller contract for a plus button: a badge flag and menu open and close events.
 */
package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IPlusButtonViewModel extends IViewModel {

    Observable<Boolean> shouldShowBadge();

    void onMenuOpened();

    void onMenuClosed();

}
