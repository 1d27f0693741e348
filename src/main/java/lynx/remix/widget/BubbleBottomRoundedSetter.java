/*
 * A fixed BubbleFramelayout receives setIsBottomRounded for each Boolean passed to call();
 * instances come only from the static of() factory.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class BubbleBottomRoundedSetter implements Action1 {
  private final BubbleFramelayout target;

  private BubbleBottomRoundedSetter(final BubbleFramelayout target) {
    this.target = target;
  }

  static Action1 of(final BubbleFramelayout target) {
    return new BubbleBottomRoundedSetter(target);
  }

  @Override public void call(final Object data) {
    target.setIsBottomRounded((Boolean) data);
  }
}
