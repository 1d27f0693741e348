/*
 * Rx action that sets whether its View is clickable from each emitted Boolean; a null value fails
 * when unboxed.
 */
package com.fenterex.util;

import android.view.View;

import rx.functions.Action1;

final class ViewClickableAction implements Action1 {
  private final View target;

  private ViewClickableAction(View target) {
    this.target = target;
  }

  static Action1 create(View target) {
    return new ViewClickableAction(target);
  }

  @Override public void call(Object value) {
    target.setClickable((boolean) value);
  }
}
