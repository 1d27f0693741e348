/*
 * Connects a media fragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by id and checks its type, throwing when a
 * required view is missing, so the layout must contain every listed id. unbind nulls the same
 * fields and clears the stored target, so a second call throws.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.fenterex.cache.ContentImageView;

import lynx.remix.R;
import lynx.remix.widget.EllipsizingTextView;
import lynx.remix.widget.KikTextureVideoView;

public class MediaItemFragment_ViewBinding implements Unbinder {
  private MediaItemFragment target;

  @UiThread
  public MediaItemFragment_ViewBinding(MediaItemFragment target, View source) {
    this.target = target;

    target._contentImageView = Utils.findRequiredViewAsType(source, R.id.image_display_pic, "field '_contentImageView'", ContentImageView.class);
    target._textureView = Utils.findRequiredViewAsType(source, R.id.video_texture_view, "field '_textureView'", KikTextureVideoView.class);
    target._videoPlayIcon = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field '_videoPlayIcon'", ImageView.class);
    target._videoPauseIcon = Utils.findRequiredViewAsType(source, R.id.video_pause_icon, "field '_videoPauseIcon'", ImageView.class);
    target._openButton = Utils.findRequiredViewAsType(source, R.id.open_content_button, "field '_openButton'", ViewGroup.class);
    target._videoProgressBar = Utils.findRequiredViewAsType(source, R.id.video_progress_bar, "field '_videoProgressBar'", CircularProgressView.class);
    target._fullscreenScrubber = Utils.findRequiredViewAsType(source, R.id.fullscreen_scrubber, "field '_fullscreenScrubber'", RelativeLayout.class);
    target._fullscreenCurrentTime = Utils.findRequiredViewAsType(source, R.id.fullscreen_current_time, "field '_fullscreenCurrentTime'", TextView.class);
    target._fullscreenTotalTime = Utils.findRequiredViewAsType(source, R.id.fullscreen_total_time, "field '_fullscreenTotalTime'", TextView.class);
    target._fullscreenProgressBar = Utils.findRequiredViewAsType(source, R.id.fullscreen_progressbar, "field '_fullscreenProgressBar'", SeekBar.class);
    target._viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field '_viewRoot'", FrameLayout.class);
    target._openText = Utils.findRequiredViewAsType(source, R.id.open_text, "field '_openText'", EllipsizingTextView.class);
    target._openIcon = Utils.findRequiredViewAsType(source, R.id.open_icon, "field '_openIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaItemFragment target = this.target;
    // The cleared target marks the binding as used up, so calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the view fields are null until the next bind, so code running after the view is
    // destroyed must not touch them.
    target._contentImageView = null;
    target._textureView = null;
    target._videoPlayIcon = null;
    target._videoPauseIcon = null;
    target._openButton = null;
    target._videoProgressBar = null;
    target._fullscreenScrubber = null;
    target._fullscreenCurrentTime = null;
    target._fullscreenTotalTime = null;
    target._fullscreenProgressBar = null;
    target._viewRoot = null;
    target._openText = null;
    target._openIcon = null;
  }
}
