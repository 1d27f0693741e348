/*
 * Binds MediaViewerFragment's four view fields to views found by id under the given root, and
 * clears them again. The constructor fails, naming the field, if a required view is missing or has
 * the wrong type; unbind nulls the fields and the stored target.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.MediaViewPager;

public class MediaViewerFragment_ViewBinding implements Unbinder {
  private MediaViewerFragment target;

  @UiThread
  public MediaViewerFragment_ViewBinding(MediaViewerFragment target, View source) {
    this.target = target;

    target._topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field '_topBar'", FrameLayout.class);
    target._backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field '_backButton'", FrameLayout.class);
    target._saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field '_saveButton'", ImageButton.class);
    target._mediaViewPager = Utils.findRequiredViewAsType(source, R.id.media_viewpager, "field '_mediaViewPager'", MediaViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above with
    // IllegalStateException.
    this.target = null;

    target._topBar = null;
    target._backButton = null;
    target._saveButton = null;
    target._mediaViewPager = null;
  }
}
