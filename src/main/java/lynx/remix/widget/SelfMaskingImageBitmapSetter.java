/*
 * Hands each Bitmap delivered to call() to setImageBitmap on a SelfMaskingImageLayout; the target
 * is final and reachable only through the of() factory.
 */
package lynx.remix.widget;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class SelfMaskingImageBitmapSetter implements Action1 {
  private final SelfMaskingImageLayout target;

  private SelfMaskingImageBitmapSetter(final SelfMaskingImageLayout target) {
    this.target = target;
  }

  static Action1 of(final SelfMaskingImageLayout target) {
    return new SelfMaskingImageBitmapSetter(target);
  }

  @Override public void call(final Object data) {
    target.setImageBitmap((Bitmap) data);
  }
}
