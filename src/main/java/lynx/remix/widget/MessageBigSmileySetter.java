/*
 * Forwards each Boolean from call() to setIsBigSmiley on the MessageTextView bound when of() built
 * this object.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class MessageBigSmileySetter implements Action1 {
  private final MessageTextView target;

  private MessageBigSmileySetter(final MessageTextView target) {
    this.target = target;
  }

  static Action1 of(final MessageTextView target) {
    return new MessageBigSmileySetter(target);
  }

  @Override public void call(final Object data) {
    target.setIsBigSmiley((Boolean) data);
  }
}
