/*
 * Looks up, by resource id, the group-name input and the confirm button of a
 * KikChangeGroupNameFragment, stores them in its fields, and nulls them again in unbind.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;

public class KikChangeGroupNameFragment_ViewBinding implements Unbinder {
  private KikChangeGroupNameFragment target;

  @UiThread
  public KikChangeGroupNameFragment_ViewBinding(KikChangeGroupNameFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ValidateableInputView. The quoted field name
    // is what that error message reports.
    target._groupNameField = Utils.findRequiredViewAsType(source, R.id.new_groupname_field, "field '_groupNameField'", ValidateableInputView.class);
    target._confirmNameButton = Utils.findRequiredView(source, R.id.confirm_name_button, "field '_confirmNameButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KikChangeGroupNameFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._groupNameField = null;
    target._confirmNameButton = null;
  }
}
