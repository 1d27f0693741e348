/*
 * call() casts its argument to Boolean and forwards it to setViewOutline on the
 * ThemePickerItemView bound by of().
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class ThemePickerOutlineSetter implements Action1 {
  private final ThemePickerItemView target;

  private ThemePickerOutlineSetter(final ThemePickerItemView target) {
    this.target = target;
  }

  static Action1 of(final ThemePickerItemView target) {
    return new ThemePickerOutlineSetter(target);
  }

  @Override public void call(final Object data) {
    target.setViewOutline((Boolean) data);
  }
}
