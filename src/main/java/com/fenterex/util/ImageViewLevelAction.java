/*
 * Rx action that sets the image level of its ImageView's drawable from each emitted Integer; a
 * null value fails when unboxed.
 */
package com.fenterex.util;

import android.widget.ImageView;

import rx.functions.Action1;

final class ImageViewLevelAction implements Action1 {
  private final ImageView target;

  private ImageViewLevelAction(ImageView target) {
    this.target = target;
  }

  static Action1 create(ImageView target) {
    return new ImageViewLevelAction(target);
  }

  @Override public void call(Object value) {
    target.setImageLevel((int) value);
  }
}
