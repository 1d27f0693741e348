/*
 * Connects the name fragment's two input fields and save button to its inflated layout. It routes
 * the button's clicks through a debouncing listener to onSaveClick. unbind clears the fields and
 * the listener, and only the save button is kept for that purpose.
 */
package lynx.remix.chat.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;

public class EditNameFragment_ViewBinding implements Unbinder {
  private EditNameFragment target;

  private View saveButtonView;

  @UiThread
  public EditNameFragment_ViewBinding(final EditNameFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is absent or has the wrong
    // type.
    target._firstNameInput = Utils.findRequiredViewAsType(source, R.id.pref_first_name, "field '_firstNameInput'", ValidateableInputView.class);
    target._lastNameInput = Utils.findRequiredViewAsType(source, R.id.pref_last_name, "field '_lastNameInput'", ValidateableInputView.class);
    view = Utils.findRequiredView(source, R.id.pref_edit_name_save, "field '_saveButton' and method 'onSaveClick'");
    target._saveButton = view;
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._firstNameInput = null;
    target._lastNameInput = null;
    target._saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
