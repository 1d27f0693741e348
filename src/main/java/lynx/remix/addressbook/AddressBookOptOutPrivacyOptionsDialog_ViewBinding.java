/*
 * ButterKnife view binding for the address book opt-out privacy dialog. The constructor looks up
 * five views in the inflated source by resource id, casts each one, and stores it in the dialog's
 * fields. If an id is missing or the view has the wrong type, the lookup throws. unbind nulls the
 * same five fields and drops the target, so the fields can only be used between binding and
 * unbinding.
 */
package lynx.remix.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class AddressBookOptOutPrivacyOptionsDialog_ViewBinding implements Unbinder {
  private AddressBookOptOutPrivacyOptionsDialog target;

  @UiThread
  public AddressBookOptOutPrivacyOptionsDialog_ViewBinding(
      AddressBookOptOutPrivacyOptionsDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this id cannot be found or
    // cast.
    target._cancelButton = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field '_cancelButton'", Button.class);
    target._uploadContactInfoCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.contact_info_upload_checkbox_container, "field '_uploadContactInfoCheckboxContainer'", ViewGroup.class);
    target._confirmButton = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field '_confirmButton'", Button.class);
    target._findMeCheckBox = Utils.findRequiredViewAsType(source, R.id.contact_info_upload_checkbox, "field '_findMeCheckBox'", CheckBox.class);
    target._privacyDialogText = Utils.findRequiredViewAsType(source, R.id.addressbook_privacy_dialog_text, "field '_privacyDialogText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookOptOutPrivacyOptionsDialog target = this.target;
    // A second unbind lands here, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step fails, the binding counts
    // as released.
    this.target = null;

    target._cancelButton = null;
    target._uploadContactInfoCheckboxContainer = null;
    target._confirmButton = null;
    target._findMeCheckBox = null;
    target._privacyDialogText = null;
  }
}
