/*
 * Rx action that sets its View's background from each emitted resource id through
 * setBackgroundResource; a null value fails when unboxed.
 */
package com.fenterex.util;

import android.view.View;

import rx.functions.Action1;

final class ViewBackgroundResourceAction implements Action1 {
  private final View target;

  private ViewBackgroundResourceAction(View target) {
    this.target = target;
  }

  static Action1 create(View target) {
    return new ViewBackgroundResourceAction(target);
  }

  @Override public void call(Object value) {
    target.setBackgroundResource((int) value);
  }
}
