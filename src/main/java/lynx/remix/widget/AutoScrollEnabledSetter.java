/*
 * Each value passed to call() is cast to Boolean and forwarded to setShouldAutoScroll on the
 * target that of() captured.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class AutoScrollEnabledSetter implements Action1 {
  private final AutoScrollingRecyclerView target;

  private AutoScrollEnabledSetter(final AutoScrollingRecyclerView target) {
    this.target = target;
  }

  static Action1 of(final AutoScrollingRecyclerView target) {
    return new AutoScrollEnabledSetter(target);
  }

  @Override public void call(final Object data) {
    // Non-Boolean data throws ClassCastException here.
    target.setShouldAutoScroll((Boolean) data);
  }
}
