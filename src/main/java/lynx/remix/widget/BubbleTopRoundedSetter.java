/*
 * Pushes every Boolean from call() into setIsTopRounded on one BubbleFramelayout, fixed for the
 * object's lifetime by a final field.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class BubbleTopRoundedSetter implements Action1 {
  private final BubbleFramelayout target;

  private BubbleTopRoundedSetter(final BubbleFramelayout target) {
    this.target = target;
  }

  static Action1 of(final BubbleFramelayout target) {
    return new BubbleTopRoundedSetter(target);
  }

  @Override public void call(final Object data) {
    target.setIsTopRounded((Boolean) data);
  }
}
