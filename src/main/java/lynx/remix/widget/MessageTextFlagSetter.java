/*
 * Each Boolean passed to call() is unboxed and handed to setClickableFromBinding on a fixed
 * MessageTextView.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class MessageTextFlagSetter implements Action1 {
  private final MessageTextView target;

  private MessageTextFlagSetter(final MessageTextView target) {
    this.target = target;
  }

  static Action1 of(final MessageTextView target) {
    return new MessageTextFlagSetter(target);
  }

  @Override public void call(final Object data) {
    // booleanValue() makes a null argument throw NullPointerException.
    target.setClickableFromBinding(((Boolean) data).booleanValue());
  }
}
