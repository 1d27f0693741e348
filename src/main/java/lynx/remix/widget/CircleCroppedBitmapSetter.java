/*
 * Sets each Bitmap received by call() on a CircleCroppedImageView via setImageBitmap; the target
 * is final and supplied only through of().
 */
package lynx.remix.widget;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class CircleCroppedBitmapSetter implements Action1 {
  private final CircleCroppedImageView target;

  private CircleCroppedBitmapSetter(final CircleCroppedImageView target) {
    this.target = target;
  }

  static Action1 of(final CircleCroppedImageView target) {
    return new CircleCroppedBitmapSetter(target);
  }

  @Override public void call(final Object data) {
    target.setImageBitmap((Bitmap) data);
  }
}
