package com.fenterex.util;

import android.graphics.drawable.BitmapDrawable;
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
    // The cast requires a BitmapDrawable, so other Drawable types fail although setBackground
    // accepts any.
    target.setBackground((BitmapDrawable) value);
  }
}
