/*
 * Binds DescriptiveDialogFragment's four view fields to views found by id in the inflated layout,
 * and clears them again on unbind. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type, naming the field in its message.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.widget.RobotoTextView;

public class DescriptiveDialogFragment_ViewBinding implements Unbinder {
  private DescriptiveDialogFragment target;

  @UiThread
  public DescriptiveDialogFragment_ViewBinding(DescriptiveDialogFragment target, View source) {
    this.target = target;

    target._titleTextView = Utils.findRequiredViewAsType(source, R.id.descriptive_title, "field '_titleTextView'", RobotoTextView.class);
    target._descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptive_description, "field '_descriptionTextView'", RobotoTextView.class);
    target._iconImageView = Utils.findRequiredViewAsType(source, R.id.descriptive_icon, "field '_iconImageView'", ImageView.class);
    target._button = Utils.findRequiredViewAsType(source, R.id.descriptive_button, "field '_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptiveDialogFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target._titleTextView = null;
    target._descriptionTextView = null;
    target._iconImageView = null;
    target._button = null;
  }
}
