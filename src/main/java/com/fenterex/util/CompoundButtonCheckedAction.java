/*
 * Rx action that sets the checked state of its CompoundButton from each emitted value; a null or
 * non-Boolean value throws when it is unboxed.
 */
package com.fenterex.util;

import android.widget.CompoundButton;

import rx.functions.Action1;

final class CompoundButtonCheckedAction implements Action1 {
  private final CompoundButton target;

  private CompoundButtonCheckedAction(CompoundButton target) {
    this.target = target;
  }

  static Action1 create(CompoundButton target) {
    return new CompoundButtonCheckedAction(target);
  }

  @Override public void call(Object value) {
    target.setChecked((boolean) value);
  }
}
