/*
 * Each Boolean passed to call() is handed to receivedPaddingAdjustment on the
 * TimestampRobotoTextView that of() stored in the final target field.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class TimestampReceivedPaddingSetter implements Action1 {
  private final TimestampRobotoTextView target;

  private TimestampReceivedPaddingSetter(final TimestampRobotoTextView target) {
    this.target = target;
  }

  static Action1 of(final TimestampRobotoTextView target) {
    return new TimestampReceivedPaddingSetter(target);
  }

  @Override public void call(final Object data) {
    target.receivedPaddingAdjustment((Boolean) data);
  }
}
