/*
 * Binds the three views that AbstractValidateableKeyboardInputView declares, on top of the parent
 * binding, and sends clear-button taps to onClearButtonClicked through a
 * DebouncingOnClickListener. unbind undoes this and then calls the parent.
 */
package lynx.remix.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class AbstractValidateableKeyboardInputView_ViewBinding extends AbstractValidateableInputView_ViewBinding {
  private AbstractValidateableKeyboardInputView target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View clearButton;

  @UiThread
  public AbstractValidateableKeyboardInputView_ViewBinding(AbstractValidateableKeyboardInputView target) {
    this(target, target);
  }

  @UiThread
  public AbstractValidateableKeyboardInputView_ViewBinding(final AbstractValidateableKeyboardInputView target,
      View source) {
    // The parent binding runs first, so the parent's fields are set before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.validateable_text_view_clear_button, "field '_clearTextButton' and method 'onClearButtonClicked'");
    target._clearTextButton = view;
    clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearButtonClicked();
      }
    });
    target._rightImage = Utils.findRequiredViewAsType(source, R.id.validateable_text_view_right_image, "field '_rightImage'", ImageView.class);
    target._underline = Utils.findRequiredView(source, R.id.validateable_text_view_underline, "field '_underline'");
  }

  @Override
  public void unbind() {
    AbstractValidateableKeyboardInputView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._clearTextButton = null;
    target._rightImage = null;
    target._underline = null;

    clearButton.setOnClickListener(null);
    clearButton = null;

    super.unbind();
  }
}
