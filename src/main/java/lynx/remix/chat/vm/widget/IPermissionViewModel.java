/*
 * Contract describing a permission request by title, body and permission names, with a callback
 * for each outcome.
 */
package lynx.remix.chat.vm.widget;

public interface IPermissionViewModel {
    String getTitle();
    String[] getPermissions();
    String getBody();

    void onPermissionGranted();
    void onDenied();
    void onNeverAskAgain();

    void onResponse();
}
