/*
 * Each Boolean reaching call() is forwarded to setStatusBarTranlucent on the NavbarContainer that
 * of() fixed in a final field.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class NavbarStatusBarTranslucentSetter implements Action1 {
  private final NavbarContainer target;

  private NavbarStatusBarTranslucentSetter(final NavbarContainer target) {
    this.target = target;
  }

  static Action1 of(final NavbarContainer target) {
    return new NavbarStatusBarTranslucentSetter(target);
  }

  @Override public void call(final Object data) {
    target.setStatusBarTranlucent((Boolean) data);
  }
}
