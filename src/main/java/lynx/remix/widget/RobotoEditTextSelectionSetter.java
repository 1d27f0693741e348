/*
 * Passes each Integer from call(), unboxed, to setSelection on the RobotoEditText given to of().
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class RobotoEditTextSelectionSetter implements Action1 {
  private final RobotoEditText target;

  private RobotoEditTextSelectionSetter(final RobotoEditText target) {
    this.target = target;
  }

  static Action1 of(final RobotoEditText target) {
    return new RobotoEditTextSelectionSetter(target);
  }

  @Override public void call(final Object data) {
    // intValue() turns a null argument into a NullPointerException.
    target.setSelection(((Integer) data).intValue());
  }
}
