/*
 * Casts each value given to call() to AbstractMessageViewModel.TimeStampTransition and applies it
 * with setTransition on the TimestampRobotoTextView passed to of(); any other type fails the cast.
 */
package lynx.remix.widget;

import lynx.remix.chat.vm.messaging.AbstractMessageViewModel;

import rx.functions.Action1;

final class TimestampTransitionSetter implements Action1 {
  private final TimestampRobotoTextView target;

  private TimestampTransitionSetter(final TimestampRobotoTextView target) {
    this.target = target;
  }

  static Action1 of(final TimestampRobotoTextView target) {
    return new TimestampTransitionSetter(target);
  }

  @Override public void call(final Object data) {
    target.setTransition((AbstractMessageViewModel.TimeStampTransition) data);
  }
}
