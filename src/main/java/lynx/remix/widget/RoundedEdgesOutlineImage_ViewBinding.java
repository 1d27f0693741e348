/*
 * Binding helper for RoundedEdgesOutlineImage: the constructor sets target._imageView to the
 * required ImageView found under source, and unbind clears both that field and the held target.
 */
package lynx.remix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class RoundedEdgesOutlineImage_ViewBinding implements Unbinder {
  private RoundedEdgesOutlineImage target;

  @UiThread
  public RoundedEdgesOutlineImage_ViewBinding(RoundedEdgesOutlineImage target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public RoundedEdgesOutlineImage_ViewBinding(RoundedEdgesOutlineImage target, View source) {
    this.target = target;

    target._imageView = Utils.findRequiredViewAsType(source, R.id.rounded_image, "field '_imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundedEdgesOutlineImage target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._imageView = null;
  }
}
