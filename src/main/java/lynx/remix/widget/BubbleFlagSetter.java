/*
 * call() casts its argument to Boolean and passes it to setPressedState on the BubbleFramelayout
 * given to of().
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class BubbleFlagSetter implements Action1 {
  private final BubbleFramelayout target;

  private BubbleFlagSetter(final BubbleFramelayout target) {
    this.target = target;
  }

  static Action1 of(final BubbleFramelayout target) {
    return new BubbleFlagSetter(target);
  }

  @Override public void call(final Object data) {
    target.setPressedState((Boolean) data);
  }
}
