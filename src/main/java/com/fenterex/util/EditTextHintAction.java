/*
 * Rx action that sets the EditText hint from each emitted value; a null value passes the String
 * cast unchanged.
 */
package com.fenterex.util;

import android.widget.EditText;

import rx.functions.Action1;

final class EditTextHintAction implements Action1 {
  private final EditText target;

  private EditTextHintAction(EditText target) {
    this.target = target;
  }

  static Action1 create(EditText target) {
    return new EditTextHintAction(target);
  }

  @Override public void call(Object value) {
    target.setHint((String) value);
  }
}
