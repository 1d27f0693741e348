/*
 * Rx action that sets the gravity flags of its TextView from each emitted Integer; a null value
 * fails when unboxed.
 */
package com.fenterex.util;

import android.widget.TextView;

import rx.functions.Action1;

final class TextViewGravityAction implements Action1 {
  private final TextView target;

  private TextViewGravityAction(TextView target) {
    this.target = target;
  }

  static Action1 create(TextView target) {
    return new TextViewGravityAction(target);
  }

  @Override public void call(Object value) {
    target.setGravity((int) value);
  }
}
