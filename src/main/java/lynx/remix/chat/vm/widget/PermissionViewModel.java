/*
 * Base permission model with empty defaults: no permissions, null title and body, and no-op
 * callbacks, so a subclass overrides only what it needs.
 */
package lynx.remix.chat.vm.widget;

public abstract class PermissionViewModel implements IPermissionViewModel {
    @Override
    public String[] getPermissions() {
        return new String[0];
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onPermissionGranted() { }

    @Override
    public void onDenied() { }

    @Override
    public void onNeverAskAgain() { }

    @Override
    public void onResponse() { }
}
