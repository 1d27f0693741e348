/*
 * Applies each Integer received by call() to the KikTextView through setMessageBackgroundColor;
 * the target is bound once by the private constructor.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class KikTextMessageBackgroundSetter implements Action1 {
  private final KikTextView target;

  private KikTextMessageBackgroundSetter(final KikTextView target) {
    this.target = target;
  }

  static Action1 of(final KikTextView target) {
    return new KikTextMessageBackgroundSetter(target);
  }

  @Override public void call(final Object data) {
    target.setMessageBackgroundColor((Integer) data);
  }
}
