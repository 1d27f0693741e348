/*
 * Rx action that sets its View's visibility from each emitted Integer, such as View.INVISIBLE; a
 * null value fails when unboxed.
 */
package com.fenterex.util;

import android.view.View;

import rx.functions.Action1;

final class ViewVisibilityAction3 implements Action1 {
  private final View target;

  private ViewVisibilityAction3(View target) {
    this.target = target;
  }

  static Action1 create(View target) {
    return new ViewVisibilityAction3(target);
  }

  @Override public void call(Object value) {
    target.setVisibility((int) value);
  }
}
