/*
 * Binds a view holder's two text fields and its click handler to an inflated row, and undoes all
 * of it in unbind. The constructor looks up each required view by id and assigns it to the
 * holder's package-visible fields. It then gives the row container a debouncing click listener
 * that calls onFriendClicked. unbind may run only once, because it clears the target first and a
 * second call then throws.
 */
package com.fenterex.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lynx.remix.R;

public class InviteFriendsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteFriendsRecyclerAdapter.ViewHolder target;

  private View containerView;

  @UiThread
  public InviteFriendsRecyclerAdapter$ViewHolder_ViewBinding(final InviteFriendsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.phoneNumberOrEmail = Utils.findRequiredViewAsType(source, R.id.phone_number_or_email, "field 'phoneNumberOrEmail'", TextView.class);
    // The container is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.address_book_contact_container, "method 'onFriendClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the views are cleared makes a repeated unbind throw instead of
    // silently doing nothing.
    this.target = null;

    target.contactName = null;
    target.phoneNumberOrEmail = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
