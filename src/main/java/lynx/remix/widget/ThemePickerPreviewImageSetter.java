/*
 * Forwards each String delivered to call() to setThemePreviewImage on the ThemePickerItemView
 * captured by of(); non-String values fail the cast.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class ThemePickerPreviewImageSetter implements Action1 {
  private final ThemePickerItemView target;

  private ThemePickerPreviewImageSetter(final ThemePickerItemView target) {
    this.target = target;
  }

  static Action1 of(final ThemePickerItemView target) {
    return new ThemePickerPreviewImageSetter(target);
  }

  @Override public void call(final Object data) {
    target.setThemePreviewImage((String) data);
  }
}
