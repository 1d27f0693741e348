/*
 * call() casts its argument to Boolean and hands it to updateCircular on the
 * CircleCroppedImageView captured when of() created this object.
 */
package lynx.remix.widget;

import rx.functions.Action1;

final class CircleCroppedFlagSetter implements Action1 {
  private final CircleCroppedImageView target;

  private CircleCroppedFlagSetter(final CircleCroppedImageView target) {
    this.target = target;
  }

  static Action1 of(final CircleCroppedImageView target) {
    return new CircleCroppedFlagSetter(target);
  }

  @Override public void call(final Object data) {
    target.updateCircular((Boolean) data);
  }
}
