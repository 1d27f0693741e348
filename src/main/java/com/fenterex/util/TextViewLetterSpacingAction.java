/*
 * Rx action that sets its TextView's letter spacing, in ems, from each emitted Float; a Double or
 * Integer value fails the cast.
 */
package com.fenterex.util;

import android.widget.TextView;

import rx.functions.Action1;

final class TextViewLetterSpacingAction implements Action1 {
  private final TextView target;

  private TextViewLetterSpacingAction(TextView target) {
    this.target = target;
  }

  static Action1 create(TextView target) {
    return new TextViewLetterSpacingAction(target);
  }

  @Override public void call(Object value) {
    target.setLetterSpacing((float) value);
  }
}
