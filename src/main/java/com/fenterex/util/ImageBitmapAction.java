/*
 * Rx action that shows each emitted Bitmap in its ImageView through setImageBitmap; a value of any
 * other type fails the cast.
 */
package com.fenterex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import rx.functions.Action1;

final class ImageBitmapAction implements Action1 {
  private final ImageView target;

  private ImageBitmapAction(ImageView target) {
    this.target = target;
  }

  static Action1 create(ImageView target) {
    return new ImageBitmapAction(target);
  }

  @Override public void call(Object value) {
    target.setImageBitmap((Bitmap) value);
  }
}
