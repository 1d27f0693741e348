package com.fenterex.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenterex.cache.ContactImageView;

import lynx.remix.R;

/**
 * Views of one contact row (list_entry_contacts and its variants), looked up once when the row is
 * inflated and kept in the row's tag.
 */
public class ContactViewHolder implements SectionedDivider {
    /** Identifier of the contact the row shows. */
    public String id;
    public final TextView name;
    public final TextView username;
    public final ContactImageView contactPic;
    public final ImageView contactBadge;
    protected final View shortDivider;
    protected final View longDivider;

    public ContactViewHolder(View row) {
        name = (TextView) row.findViewById(R.id.contact_name);
        username = (TextView) row.findViewById(R.id.contact_username);
        contactPic = (ContactImageView) row.findViewById(R.id.contact_image);
        contactBadge = (ImageView) row.findViewById(R.id.contact_verified_star);
        shortDivider = row.findViewById(R.id.contact_divider_short);
        longDivider = row.findViewById(R.id.contact_divider_long);
    }

    @Override
    public void updateDivider(int position, int count) {
        // The last row ends the section with the long divider; the other rows use the short one.
        boolean last = position == count - 1;
        if (shortDivider != null) {
            shortDivider.setVisibility(last ? View.GONE : View.VISIBLE);
        }
        if (longDivider != null) {
            longDivider.setVisibility(last ? View.VISIBLE : View.GONE);
        }
    }
}
