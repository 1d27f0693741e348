/*
 * Fills ExploreView's four view fields by looking up their ids under a source view, and clears
 * them again on unbind. The lookups use ButterKnife's required-view helpers, which throw when a
 * view is missing or, for typed fields, of the wrong type.
 */
package lynx.remix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class ExploreView_ViewBinding implements Unbinder {
  private ExploreView target;

  @UiThread
  public ExploreView_ViewBinding(ExploreView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public ExploreView_ViewBinding(ExploreView target, View source) {
    this.target = target;

    target._titleView = Utils.findRequiredViewAsType(source, R.id.explore_view_title, "field '_titleView'", TextView.class);
    target._textView = Utils.findRequiredViewAsType(source, R.id.explore_view_text, "field '_textView'", TextView.class);
    target._dismissButton = Utils.findRequiredView(source, R.id.explore_view_dismiss, "field '_dismissButton'");
    target._exploreButton = Utils.findRequiredViewAsType(source, R.id.explore_view_button, "field '_exploreButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreView target = this.target;
    // A second unbind fails because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._titleView = null;
    target._textView = null;
    target._dismissButton = null;
    target._exploreButton = null;
  }
}
