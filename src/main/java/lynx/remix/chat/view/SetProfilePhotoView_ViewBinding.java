/*
 * ButterKnife binding that fills SetProfilePhotoView's photo image and set-photo container from
 * the source view. Binding fails if either id is absent or the image is not an ImageView, and
 * unbind clears both fields.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class SetProfilePhotoView_ViewBinding implements Unbinder {
  private SetProfilePhotoView target;

  @UiThread
  public SetProfilePhotoView_ViewBinding(SetProfilePhotoView target) {
    this(target, target);
  }

  @UiThread
  public SetProfilePhotoView_ViewBinding(SetProfilePhotoView target, View source) {
    this.target = target;

    target._setPhotoContentsContainer = Utils.findRequiredView(source, R.id.container_set_photo_contents, "field '_setPhotoContentsContainer'");
    target._profilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_profile_photo, "field '_profilePhotoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProfilePhotoView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._setPhotoContentsContainer = null;
    target._profilePhotoImageView = null;
  }
}
