/*
 * Rx action that sets its CheckBox's button drawable from each emitted value, which is cast to
 * Drawable, so any other type throws ClassCastException.
 */
package com.fenterex.util;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import rx.functions.Action1;

final class CheckBoxButtonDrawableAction implements Action1 {
  private final CheckBox target;

  private CheckBoxButtonDrawableAction(CheckBox target) {
    this.target = target;
  }

  static Action1 create(CheckBox target) {
    return new CheckBoxButtonDrawableAction(target);
  }

  @Override public void call(Object value) {
    target.setButtonDrawable((Drawable) value);
  }
}
