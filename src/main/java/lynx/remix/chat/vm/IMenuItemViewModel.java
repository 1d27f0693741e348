/*
 * Streams menu items as an Observable and is told when the popup is shown and hidden.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IMenuItemViewModel {
    Observable<MenuItemViewModel> provideMenuItems();

    void onPopupShown();

    void onPopupHidden();

}
