/*
 * Butter Knife binding for `CameraViewImpl`. On construction it looks up the camera clip frame,
 * focus marker, cover and instruction text by id in the source view and assigns them to the
 * target's fields; a missing view or wrong type makes the lookup fail. `unbind` sets those fields
 * back to null and can run only once.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.RotatableTextView;

public class CameraViewImpl_ViewBinding implements Unbinder {
  private CameraViewImpl target;

  @UiThread
  public CameraViewImpl_ViewBinding(CameraViewImpl target) {
    // With no separate source, the view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public CameraViewImpl_ViewBinding(CameraViewImpl target, View source) {
    this.target = target;

    target._touchFocusImage = Utils.findRequiredViewAsType(source, R.id.camera_touch_focus, "field '_touchFocusImage'", FrameLayout.class);
    target._cameraCover = Utils.findRequiredView(source, R.id.camera_preview_cover, "field '_cameraCover'");
    target._clipFrame = Utils.findRequiredViewAsType(source, R.id.camera_clip_frame, "field '_clipFrame'", FrameLayout.class);
    target._videoInstructionText = Utils.findRequiredViewAsType(source, R.id.video_instruction_text, "field '_videoInstructionText'", RotatableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraViewImpl target = this.target;
    // A second call finds the target already cleared and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._touchFocusImage = null;
    target._cameraCover = null;
    target._clipFrame = null;
    target._videoInstructionText = null;
  }
}
