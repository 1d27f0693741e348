/*
 * ButterKnife binding that looks up the picture image view in the item layout and stores it in the
 * view holder's field. unbind clears that field and can succeed only once.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.KikNetworkedImageView;

public class PictureSuggestedResponseViewHolder_ViewBinding implements Unbinder {
  private PictureSuggestedResponseViewHolder target;

  @UiThread
  public PictureSuggestedResponseViewHolder_ViewBinding(PictureSuggestedResponseViewHolder target,
      View source) {
    this.target = target;

    // This call throws if the layout lacks photo_sr_iv or if that view is not a
    // KikNetworkedImageView.
    target._imageView = Utils.findRequiredViewAsType(source, R.id.photo_sr_iv, "field '_imageView'", KikNetworkedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSuggestedResponseViewHolder target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._imageView = null;
  }
}
