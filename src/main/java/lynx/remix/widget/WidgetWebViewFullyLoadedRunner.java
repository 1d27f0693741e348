/*
 * A Runnable, not an Action1: each run() calls viewFullyLoaded on the WidgetWebView given to of(),
 * taking no data.
 */
package lynx.remix.widget;

import com.fenterex.cards.web.WidgetWebView;

final class WidgetWebViewFullyLoadedRunner implements Runnable {
  private final WidgetWebView target;

  private WidgetWebViewFullyLoadedRunner(final WidgetWebView target) {
    this.target = target;
  }

  static Runnable of(final WidgetWebView target) {
    return new WidgetWebViewFullyLoadedRunner(target);
  }

  @Override public void run() {
    target.viewFullyLoaded();
  }
}
