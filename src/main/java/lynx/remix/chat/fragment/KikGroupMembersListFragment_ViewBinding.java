/*
 * Built with the fragment and its root view: it looks up the members list and the add button,
 * storing the list on the fragment and making a click on the button call onAddButtonPressed.
 * unbind undoes both and may run only once.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

/**
 * Binds the members list and the add button of the group members screen onto the fragment, and clears them again
 * in unbind.
 */
public class KikGroupMembersListFragment_ViewBinding implements Unbinder {
  private KikGroupMembersListFragment target;

  private View buttonAdd;

  @UiThread
  public KikGroupMembersListFragment_ViewBinding(final KikGroupMembersListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the quoted text names the field in that error.
    target._groupMembersList = Utils.findRequiredViewAsType(source, R.id.group_members_list, "field '_groupMembersList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.button_add, "method 'onAddButtonPressed'");
    buttonAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KikGroupMembersListFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._groupMembersList = null;

    buttonAdd.setOnClickListener(null);
    buttonAdd = null;
  }
}
