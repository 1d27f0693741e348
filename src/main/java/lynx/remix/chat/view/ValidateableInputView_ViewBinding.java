/*
 * ButterKnife binding for ValidateableInputView. The base binding fills the inherited fields
 * first, then this binding adds the floating hint TextView.
 */
package lynx.remix.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import lynx.remix.R;

public class ValidateableInputView_ViewBinding extends AbstractValidateableKeyboardInputView_ViewBinding {
  private ValidateableInputView target;

  @UiThread
  public ValidateableInputView_ViewBinding(ValidateableInputView target) {
    this(target, target);
  }

  @UiThread
  public ValidateableInputView_ViewBinding(ValidateableInputView target, View source) {
    super(target, source);
    this.target = target;

    target._floatingHint = Utils.findRequiredViewAsType(source, R.id.validateable_text_view_hint, "field '_floatingHint'", TextView.class);
  }

  /**
   * Clears its own field before delegating to the base unbind. A second call throws here, before
   * the base unbind is reached.
   */
  @Override
  public void unbind() {
    ValidateableInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._floatingHint = null;

    super.unbind();
  }
}
