/*
 * Binds one BubbleFramelayout so that each Boolean delivered to call() becomes a setIsHidden call
 * on it.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class BubbleHiddenSetter implements Action1 {
  private final BubbleFramelayout target;

  private BubbleHiddenSetter(final BubbleFramelayout target) {
    this.target = target;
  }

  static Action1 of(final BubbleFramelayout target) {
    return new BubbleHiddenSetter(target);
  }

  @Override public void call(final Object data) {
    target.setIsHidden((Boolean) data);
  }
}
