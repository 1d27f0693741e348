/*
 * Binds PreviewResultsViewImpl's image and video views from a source view, which is the target
 * itself in the one-argument constructor. A missing view, or one of the wrong type, makes the
 * lookup throw. unbind nulls both fields and the target.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.AspectRatioImageView;
import lynx.remix.widget.KikTextureVideoView;

public class PreviewResultsViewImpl_ViewBinding implements Unbinder {
  private PreviewResultsViewImpl target;

  @UiThread
  public PreviewResultsViewImpl_ViewBinding(PreviewResultsViewImpl target) {
    this(target, target);
  }

  @UiThread
  public PreviewResultsViewImpl_ViewBinding(PreviewResultsViewImpl target, View source) {
    this.target = target;

    target._previewImage = Utils.findRequiredViewAsType(source, R.id.camera_preview_image, "field '_previewImage'", AspectRatioImageView.class);
    target._videoView = Utils.findRequiredViewAsType(source, R.id.video_preview_view, "field '_videoView'", KikTextureVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewResultsViewImpl target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._previewImage = null;
    target._videoView = null;
  }
}
