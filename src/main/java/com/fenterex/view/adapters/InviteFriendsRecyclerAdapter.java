/*
 * Shows address book contacts from a cursor wrapper in a RecyclerView and reports row taps to a
 * listener. The adapter holds an optional cursor; with none it reports zero rows and binds
 * nothing. Each ViewHolder binds its views through ButterKnife and remembers the entry it last
 * displayed. When its row container is tapped, it passes that entry to the shared listener.
 * swapAddressBookEntries replaces the cursor, forces a full refresh and returns the previous
 * cursor to the caller.
 */
package com.fenterex.view.adapters;

import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.addressbook.AndroidAddressBookCursorWrapper;

public class InviteFriendsRecyclerAdapter extends RecyclerView.Adapter<InviteFriendsRecyclerAdapter.ViewHolder> {

    /**
     * Shared by every view holder this adapter creates, and handed to each one in
     * onCreateViewHolder.
     */
    private OnInviteFriendClickListener listener;

    @Nullable
    private AndroidAddressBookCursorWrapper cursor;

    public InviteFriendsRecyclerAdapter(OnInviteFriendClickListener listener) {
        this(null, listener);
    }

    public InviteFriendsRecyclerAdapter(@Nullable AndroidAddressBookCursorWrapper cursor, OnInviteFriendClickListener listener) {
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so that the row root's layout params are resolved.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_entry_addressbookcontacts, parent, false /*attachToRoot*/);
        return new ViewHolder(root, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A holder bound while no cursor is set keeps whatever it showed before.
        if (cursor != null) {
            holder.bindEntry(cursor.getEntryAtIndex(position));
        }
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.count();
    }

    /**
     * Swaps the address book cursor with the desired cursor.
     *
     * @param newCursor The cursor that will replace the old one
     * @return The previous cursor being used in this adapter
     */
    @UiThread
    public AndroidAddressBookCursorWrapper swapAddressBookEntries(@Nullable AndroidAddressBookCursorWrapper newCursor) {
        // Passing the cursor that is already in use changes nothing, triggers no refresh, and
        // returns null instead of that cursor.
        if (newCursor == cursor) {
            return null;
        }
        AndroidAddressBookCursorWrapper oldCursor = cursor;
        cursor = newCursor;
        // Positions and counts can all change at once, so the whole list is rebound.
        notifyDataSetChanged();
        return oldCursor;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_name)
        TextView contactName;

        @BindView(R.id.phone_number_or_email)
        TextView phoneNumberOrEmail;

        /**
         * Kept so the click handler can report this row's entry; it is null when the row was bound
         * without one.
         */
        @Nullable
        private AndroidAddressBookCursorWrapper.AndroidAddressBookEntry entry;

        private OnInviteFriendClickListener listener;

        /**
         * Shown by bindEntry when it is given null; because its type is Email, its value is copied
         * into the second text view unchanged.
         */
        static final AndroidAddressBookCursorWrapper.AndroidAddressBookEntry placeholderEntry =
                new AndroidAddressBookCursorWrapper.AndroidAddressBookEntry(AndroidAddressBookCursorWrapper.AndroidAddressBookEntry.AddressBookEntryType.Email, "", "");

        public ViewHolder(View itemView, OnInviteFriendClickListener listener) {
            super(itemView);
            // Fills contactName and phoneNumberOrEmail from itemView and wires the container click
            // to onFriendClicked; binding throws if the layout lacks those views.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         *
         * @param entry an entry to display, can be null which would display a blank entry
         */
        void bindEntry(@Nullable AndroidAddressBookCursorWrapper.AndroidAddressBookEntry entry) {
            // The original entry, which may be null, is stored for clicks, while only the display
            // uses the non-null one.
            this.entry = entry;
            AndroidAddressBookCursorWrapper.AndroidAddressBookEntry nonNullEntry = entry != null ? entry : placeholderEntry;
            contactName.setText(nonNullEntry.name);
            switch (nonNullEntry.type) {
                case Email:
                    phoneNumberOrEmail.setText(nonNullEntry.value);
                    break;
                case Phone:
                    // Phone values are shown with every non-digit character stripped, so a number
                    // written with spaces, dashes and parentheses becomes a plain run of digits.
                    phoneNumberOrEmail.setText(StringUtils.removeNonDigits(nonNullEntry.value));
                    break;
                // For any other type, the second text view keeps the text a recycled row already
                // had.
                default:
                    break; // Do nothing
            }
        }

        @OnClick(R.id.address_book_contact_container)
        void onFriendClicked() {
            // Reports the entry from the last bindEntry call, which is null for a row bound
            // without an entry.
            listener.onInviteFriendClicked(entry);
        }

    }

    /**
     * Receives the tapped row's entry, or null.
     */
    public interface OnInviteFriendClickListener {
        void onInviteFriendClicked(@Nullable AndroidAddressBookCursorWrapper.AndroidAddressBookEntry entry);
    }

}
