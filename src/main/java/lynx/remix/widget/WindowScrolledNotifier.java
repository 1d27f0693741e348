/*
 * Delivers each IOnWindowScrollListener.VisiblePositions value passed to call() to windowScrolled
 * on the listener captured by of(); other types fail the cast with ClassCastException.
 */
package lynx.remix.widget;

import lynx.remix.chat.vm.IOnWindowScrollListener;

import rx.functions.Action1;

final class WindowScrolledNotifier implements Action1 {
  private final IOnWindowScrollListener target;

  private WindowScrolledNotifier(final IOnWindowScrollListener target) {
    this.target = target;
  }

  static Action1 of(final IOnWindowScrollListener target) {
    return new WindowScrolledNotifier(target);
  }

  @Override public void call(final Object data) {
    target.windowScrolled((IOnWindowScrollListener.VisiblePositions) data);
  }
}
