/*
 * Links each CameraIconBarViewImpl field to its child view. The constructor looks up every
 * required id in source, checks its type, and stores it in the target. The one-argument
 * constructor uses the target itself as the source. ButterKnife's Utils fails with the given field
 * description when a view is missing or has the wrong type. unbind nulls every field.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.ArcImageView;
import lynx.remix.widget.RobotoTextView;

public class CameraIconBarViewImpl_ViewBinding implements Unbinder {
  private CameraIconBarViewImpl target;

  @UiThread
  public CameraIconBarViewImpl_ViewBinding(CameraIconBarViewImpl target) {
    this(target, target);
  }

  @UiThread
  public CameraIconBarViewImpl_ViewBinding(CameraIconBarViewImpl target, View source) {
    this.target = target;

    target._shutterButton = Utils.findRequiredViewAsType(source, R.id.shutter_button, "field '_shutterButton'", ArcImageView.class);
    target._retakeButton = Utils.findRequiredView(source, R.id.retake_photo_button, "field '_retakeButton'");
    target._swapCameraButton = Utils.findRequiredViewAsType(source, R.id.swap_camera_button, "field '_swapCameraButton'", ImageView.class);
    target._lightningButton = Utils.findRequiredViewAsType(source, R.id.lighting_button, "field '_lightningButton'", ImageView.class);
    target._usePhotoButton = Utils.findRequiredViewAsType(source, R.id.use_photo_button, "field '_usePhotoButton'", RobotoTextView.class);
    target._videoTime = Utils.findRequiredViewAsType(source, R.id.video_timer, "field '_videoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraIconBarViewImpl target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._shutterButton = null;
    target._retakeButton = null;
    target._swapCameraButton = null;
    target._lightningButton = null;
    target._usePhotoButton = null;
    target._videoTime = null;
  }
}
