/*
 * ButterKnife binding that finds the banner's text view and assigns it to BugmeBarView._textView;
 * unbind clears that field and the target, so a second unbind throws IllegalStateException.
 */
package lynx.remix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class BugmeBarView_ViewBinding implements Unbinder {
  private BugmeBarView target;

  @UiThread
  public BugmeBarView_ViewBinding(BugmeBarView target) {
    this(target, target);
  }

  @UiThread
  public BugmeBarView_ViewBinding(BugmeBarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, so the bar layout
    // must contain it.
    target._textView = Utils.findRequiredViewAsType(source, R.id.chat_bugme_single_text, "field '_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BugmeBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._textView = null;
  }
}
