/*
 * Reactive contract for a permission cover: streams for the action button text and granted state,
 * fixed title and body text, and request and tap handlers.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface ICustomPermissionStateViewModel extends IViewModel {
    public Observable<String> permissionActionButtonText();
    public Observable<Boolean> hasPermission();
    String title();
    String body();
    void requestPermissions();
    void onPermissionCoverButtonTapped();
}
