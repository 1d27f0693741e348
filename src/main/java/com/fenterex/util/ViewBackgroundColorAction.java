/*
 * Rx action that sets a solid background color on its View from each emitted Integer color; a null
 * value fails when unboxed.
 */
package com.fenterex.util;

import android.view.View;

import rx.functions.Action1;

final class ViewBackgroundColorAction implements Action1 {
  private final View target;

  private ViewBackgroundColorAction(View target) {
    this.target = target;
  }

  static Action1 create(View target) {
    return new ViewBackgroundColorAction(target);
  }

  @Override public void call(Object value) {
    target.setBackgroundColor((int) value);
  }
}
