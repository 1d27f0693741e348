/*
 * ButterKnife view binding for PrivacyOptionsDialog. The constructor finds the checkbox and its
 * container in the inflated view and stores them in the dialog's fields. The lookup throws if
 * either id is missing or has another type. unbind nulls both fields and forgets the target.
 */
package lynx.remix.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;

public class PrivacyOptionsDialog_ViewBinding implements Unbinder {
  private PrivacyOptionsDialog target;

  @UiThread
  public PrivacyOptionsDialog_ViewBinding(PrivacyOptionsDialog target, View source) {
    this.target = target;

    target._uploadContactInfoCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.contact_info_upload_checkbox_container, "field '_uploadContactInfoCheckboxContainer'", ViewGroup.class);
    target._findMeCheckBox = Utils.findRequiredViewAsType(source, R.id.contact_info_upload_checkbox, "field '_findMeCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyOptionsDialog target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as released even if a later
    // step fails.
    this.target = null;

    target._uploadContactInfoCheckboxContainer = null;
    target._findMeCheckBox = null;
  }
}
