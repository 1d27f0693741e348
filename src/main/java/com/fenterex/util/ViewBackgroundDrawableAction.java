/*
 * Rx action that replaces its View's background with each emitted Drawable; a null value passes
 * the cast and removes the background.
 */
package com.fenterex.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import rx.functions.Action1;

final class ViewBackgroundDrawableAction implements Action1 {
  private final View target;

  private ViewBackgroundDrawableAction(View target) {
    this.target = target;
  }

  static Action1 create(View target) {
    return new ViewBackgroundDrawableAction(target);
  }

  @Override public void call(Object value) {
    // The cast accepts any Drawable, as setBackground does.
    target.setBackground((Drawable) value);
  }
}
