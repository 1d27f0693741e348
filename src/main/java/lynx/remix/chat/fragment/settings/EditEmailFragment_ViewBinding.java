/*
 * Connects the email fragment's fields and click handlers to views in its inflated layout. The
 * constructor looks up each view by id, assigns the three fields, and installs debouncing click
 * listeners that call onSaveClick and onEmailStatusClick. unbind reverses all of this. The save
 * button is both a field and a click target. The status container is only a click target and is
 * kept solely so its listener can be removed.
 */
package lynx.remix.chat.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;

public class EditEmailFragment_ViewBinding implements Unbinder {
  private EditEmailFragment target;

  private View saveButtonView;

  private View emailStatusContainerView;

  @UiThread
  public EditEmailFragment_ViewBinding(final EditEmailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description if an id is missing or has the wrong type,
    // so the layout must contain all four ids.
    target._emailInput = Utils.findRequiredViewAsType(source, R.id.pref_email, "field '_emailInput'", ValidateableInputView.class);
    target._emailStatus = Utils.findRequiredViewAsType(source, R.id.pref_email_status, "field '_emailStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pref_edit_email_save, "field '_saveButton' and method 'onSaveClick'");
    target._saveButton = view;
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pref_email_status_container, "method 'onEmailStatusClick'");
    emailStatusContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailStatusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEmailFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._emailInput = null;
    target._emailStatus = null;
    target._saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    emailStatusContainerView.setOnClickListener(null);
    emailStatusContainerView = null;
  }
}
