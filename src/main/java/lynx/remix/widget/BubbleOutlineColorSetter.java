/*
 * Each value reaching call() is cast to Integer and applied through setOutlineBubbleColor to the
 * BubbleFramelayout chosen in of().
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class BubbleOutlineColorSetter implements Action1 {
  private final BubbleFramelayout target;

  private BubbleOutlineColorSetter(final BubbleFramelayout target) {
    this.target = target;
  }

  static Action1 of(final BubbleFramelayout target) {
    return new BubbleOutlineColorSetter(target);
  }

  @Override public void call(final Object data) {
    target.setOutlineBubbleColor((Integer) data);
  }
}
