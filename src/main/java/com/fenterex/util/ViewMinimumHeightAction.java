/*
 * Rx action that sets its View's minimum height, in pixels, from each emitted Integer; a null
 * value fails when unboxed.
 */
package com.fenterex.util;

import android.view.View;

import rx.functions.Action1;

final class ViewMinimumHeightAction implements Action1 {
  private final View target;

  private ViewMinimumHeightAction(View target) {
    this.target = target;
  }

  static Action1 create(View target) {
    return new ViewMinimumHeightAction(target);
  }

  @Override public void call(Object value) {
    target.setMinimumHeight((int) value);
  }
}
