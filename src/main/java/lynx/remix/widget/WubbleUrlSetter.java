/*
 * Each String arriving at call() is passed to setUrl on the WubbleView bound once by of().
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class WubbleUrlSetter implements Action1 {
  private final WubbleView target;

  private WubbleUrlSetter(final WubbleView target) {
    this.target = target;
  }

  static Action1 of(final WubbleView target) {
    return new WubbleUrlSetter(target);
  }

  @Override public void call(final Object data) {
    target.setUrl((String) data);
  }
}
