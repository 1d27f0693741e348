/*
 * Binds and unbinds the one text view of a SuggestedResponseTextViewHolder. The constructor finds
 * the view with id text_body inside the item view and stores it in the holder's _textView, and
 * unbind clears that field.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class SuggestedResponseTextViewHolder_ViewBinding implements Unbinder {
  private SuggestedResponseTextViewHolder target;

  @UiThread
  public SuggestedResponseTextViewHolder_ViewBinding(SuggestedResponseTextViewHolder target, View source) {
    this.target = target;

    target._textView = Utils.findRequiredViewAsType(source, R.id.text_body, "field '_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedResponseTextViewHolder target = this.target;
    // A second call to unbind throws here instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._textView = null;
  }
}
