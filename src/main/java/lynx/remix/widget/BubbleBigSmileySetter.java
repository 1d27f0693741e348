/*
 * Forwards every emitted value, cast to Boolean, to setIsBigSmiley on the BubbleFramelayout bound
 * through the private constructor.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class BubbleBigSmileySetter implements Action1 {
  private final BubbleFramelayout target;

  private BubbleBigSmileySetter(final BubbleFramelayout target) {
    this.target = target;
  }

  static Action1 of(final BubbleFramelayout target) {
    return new BubbleBigSmileySetter(target);
  }

  @Override public void call(final Object data) {
    target.setIsBigSmiley((Boolean) data);
  }
}
