/*
 * Relays every Boolean received by call() to setPressedFromBinding on the MessageTextView that
 * of() supplied to the private constructor.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class MessageTextPressedSetter implements Action1 {
  private final MessageTextView target;

  private MessageTextPressedSetter(final MessageTextView target) {
    this.target = target;
  }

  static Action1 of(final MessageTextView target) {
    return new MessageTextPressedSetter(target);
  }

  @Override public void call(final Object data) {
    target.setPressedFromBinding((Boolean) data);
  }
}
