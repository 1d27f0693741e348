package com.fenterex.view.adapters;

import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.addressbook.AndroidAddressBookCursorWrapper;

/**
 * The address book screen's list: the opt-in view (with the matches bar) as its first row, then,
 * once the user has opted in, the address book contacts to invite (rows of the wrapped
 * InviteFriendsRecyclerAdapter).
 */
public class AbmContactListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    private final View headerView;
    private final InviteFriendsRecyclerAdapter contactsAdapter;
    private boolean optedIn;

    public AbmContactListRecyclerAdapter(View headerView, InviteFriendsRecyclerAdapter contactsAdapter) {
        this.headerView = headerView;
        this.contactsAdapter = contactsAdapter;
    }

    /** Opted out, only the opt-in view shows. */
    @UiThread
    public void setIsOptedIn(boolean optedIn) {
        if (this.optedIn != optedIn) {
            this.optedIn = optedIn;
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the contacts of a new cursor (the address book filtered by the search term) and returns
     * the previous cursor, which the caller closes; null if the cursor did not change.
     */
    @UiThread
    public AndroidAddressBookCursorWrapper swapAddressBookEntries(@Nullable AndroidAddressBookCursorWrapper cursor, @Nullable String searchTerm) {
        final AndroidAddressBookCursorWrapper old = contactsAdapter.swapAddressBookEntries(cursor);
        notifyDataSetChanged();
        return old;
    }

    @Override
    public int getItemCount() {
        return 1 + (optedIn ? contactsAdapter.getItemCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CONTACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(headerView) { };
        }
        return contactsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            contactsAdapter.onBindViewHolder((InviteFriendsRecyclerAdapter.ViewHolder) holder, position - 1);
        }
    }
}
