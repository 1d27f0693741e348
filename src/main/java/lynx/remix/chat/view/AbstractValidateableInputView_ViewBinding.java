/*
 * Looks up the two required child views by id and assigns them to the target's package-private
 * fields, failing when a view is missing or of the wrong type; unbind later clears them.
 */
package lynx.remix.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class AbstractValidateableInputView_ViewBinding implements Unbinder {
  private AbstractValidateableInputView target;

  @UiThread
  public AbstractValidateableInputView_ViewBinding(AbstractValidateableInputView target) {
    // The target view is also the root searched for its children.
    this(target, target);
  }

  @UiThread
  public AbstractValidateableInputView_ViewBinding(AbstractValidateableInputView target, View source) {
    this.target = target;

    target._inputView = Utils.findRequiredViewAsType(source, R.id.validateable_text_view, "field '_inputView'", EditText.class);
    target._subtextView = Utils.findRequiredViewAsType(source, R.id.validateable_subtext_view, "field '_subtextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractValidateableInputView target = this.target;
    // A second unbind throws; the target reference is cleared before the fields so the binding
    // keeps no hold on the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._inputView = null;
    target._subtextView = null;
  }
}
