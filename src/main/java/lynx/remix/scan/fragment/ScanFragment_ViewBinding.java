/*
 * Binds ScanFragment's view fields to views found by id under a source view, and clears them
 * again. The constructor looks up thirteen views with Butter Knife's findRequired helpers, which
 * throw when an id is absent. For the typed lookups they also throw when the view has the wrong
 * class. The description string passed with each lookup names the field in that error. unbind
 * nulls the same thirteen fields and the stored target, so it works once, and a second call throws
 * IllegalStateException.
 */
package lynx.remix.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.scan.widget.ScannerViewFinder;

public class ScanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the marker that the bindings were already
   * cleared.
   */
  private ScanFragment target;

  @UiThread
  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    target._scanContainer = Utils.findRequiredViewAsType(source, R.id.scan_container, "field '_scanContainer'", ViewGroup.class);
    // Untyped lookups leave the field typed as a plain View.
    target._animationContainer = Utils.findRequiredView(source, R.id.animation_container, "field '_animationContainer'");
    target._loadingContainer = Utils.findRequiredView(source, R.id.scan_loading_container, "field '_loadingContainer'");
    target._progress = Utils.findRequiredViewAsType(source, R.id.scan_spinner, "field '_progress'", ProgressBar.class);
    target._errorImage = Utils.findRequiredView(source, R.id.scan_load_error_image, "field '_errorImage'");
    target._errorTitle = Utils.findRequiredViewAsType(source, R.id.scan_load_error_title, "field '_errorTitle'", TextView.class);
    target._cameraErrorCover = Utils.findRequiredView(source, R.id.camera_locked_error_cover, "field '_cameraErrorCover'");
    target._scanFinder = Utils.findRequiredViewAsType(source, R.id.scan_view_finder, "field '_scanFinder'", ScannerViewFinder.class);
    target._resultImageView = Utils.findRequiredViewAsType(source, R.id.scan_snapshot_holder, "field '_resultImageView'", ImageView.class);
    target._callToActionTextView = Utils.findRequiredViewAsType(source, R.id.call_to_action_text, "field '_callToActionTextView'", TextView.class);
    target._cameraBlurView = Utils.findRequiredViewAsType(source, R.id.camera_blur_view, "field '_cameraBlurView'", ImageView.class);
    target._errorText = Utils.findRequiredViewAsType(source, R.id.scan_load_error_text, "field '_errorText'", TextView.class);
    target._errorRetryButton = Utils.findRequiredViewAsType(source, R.id.scan_load_error_retry_button, "field '_errorRetryButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // fails at the null check above.
    this.target = null;

    target._scanContainer = null;
    target._animationContainer = null;
    target._loadingContainer = null;
    target._progress = null;
    target._errorImage = null;
    target._errorTitle = null;
    target._cameraErrorCover = null;
    target._scanFinder = null;
    target._resultImageView = null;
    target._callToActionTextView = null;
    target._cameraBlurView = null;
    target._errorText = null;
    target._errorRetryButton = null;
  }
}
