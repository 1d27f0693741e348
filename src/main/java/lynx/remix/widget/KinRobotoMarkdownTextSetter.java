/*
 * Every CharSequence delivered to call() is passed to setMarkdownText on the KinRobotoTextView
 * given to of(); a String also passes the cast.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class KinRobotoMarkdownTextSetter implements Action1 {
  private final KinRobotoTextView target;

  private KinRobotoMarkdownTextSetter(final KinRobotoTextView target) {
    this.target = target;
  }

  static Action1 of(final KinRobotoTextView target) {
    return new KinRobotoMarkdownTextSetter(target);
  }

  @Override public void call(final Object data) {
    target.setMarkdownText((CharSequence) data);
  }
}
