/*
 * Binds KikStartGroupFragment's view fields to the views in its inflated layout, and routes clicks
 * on the group picture view to the fragment's setGroupPicture(). The constructor must run on the
 * UI thread with the layout's root view. unbind() nulls those fields and removes the click
 * listener, and may be called only once: a second call throws IllegalStateException.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;

public class KikStartGroupFragment_ViewBinding implements Unbinder {
  private KikStartGroupFragment target;

  /**
   * Kept apart from target._groupContactView so unbind can still reach the view to remove its
   * click listener after the target reference is cleared.
   */
  private View groupContactPictureView;

  @UiThread
  public KikStartGroupFragment_ViewBinding(final KikStartGroupFragment target, View source) {
    this.target = target;

    View view;
    target._rootLayout = Utils.findRequiredViewAsType(source, R.id.start_group_root, "field '_rootLayout'", ViewGroup.class);
    target._groupNameEditText = Utils.findRequiredViewAsType(source, R.id.group_name_edittext, "field '_groupNameEditText'", ValidateableInputView.class);
    target._groupHashtagEditText = Utils.findRequiredViewAsType(source, R.id.group_tag_edittext, "field '_groupHashtagEditText'", ValidateableInputView.class);
    // Throws if group_contact_picture is absent. The description names both the field and the
    // click method, so the error message points at every binding that needs the view; castView
    // then rejects a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.group_contact_picture, "field '_groupContactView' and method 'setGroupPicture'");
    target._groupContactView = Utils.castView(view, R.id.group_contact_picture, "field '_groupContactView'", ImageView.class);
    groupContactPictureView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a rapid double tap
    // calls setGroupPicture once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setGroupPicture();
      }
    });
    target._groupNamingContainerView = Utils.findRequiredView(source, R.id.start_group_header, "field '_groupNamingContainerView'");
    target._editTextLayouts = Utils.findRequiredViewAsType(source, R.id.start_group_edittexts, "field '_editTextLayouts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KikStartGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above instead
    // of repeating the work.
    this.target = null;

    target._rootLayout = null;
    target._groupNameEditText = null;
    target._groupHashtagEditText = null;
    target._groupContactView = null;
    target._groupNamingContainerView = null;
    target._editTextLayouts = null;

    groupContactPictureView.setOnClickListener(null);
    groupContactPictureView = null;
  }
}
