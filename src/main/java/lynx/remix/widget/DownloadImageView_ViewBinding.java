/*
 * ButterKnife-style binder for DownloadImageView: the constructor looks up the three required
 * child views by id in the source view and writes them into the target's fields, and unbind clears
 * those fields again. The one-argument constructor uses the target itself as the source.
 */
package lynx.remix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class DownloadImageView_ViewBinding implements Unbinder {
  private DownloadImageView target;

  @UiThread
  public DownloadImageView_ViewBinding(DownloadImageView target) {
    this(target, target);
  }

  @UiThread
  public DownloadImageView_ViewBinding(DownloadImageView target, View source) {
    this.target = target;

    target._iconView = Utils.findRequiredView(source, R.id.download_icon, "field '_iconView'");
    target._spinnerView = Utils.findRequiredView(source, R.id.download_spinner, "field '_spinnerView'");
    target._checkmarkView = Utils.findRequiredView(source, R.id.download_checkmark, "field '_checkmarkView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadImageView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._iconView = null;
    target._spinnerView = null;
    target._checkmarkView = null;
  }
}
