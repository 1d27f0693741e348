/*
 * Caches a contact row's checkbox, title and summary views so that a recycled row needs no further
 * view lookups.
 */
package jalbetro.settings.preference;

import android.widget.CheckBox;
import android.widget.TextView;

class ContactViewHolder
{
    ContactViewHolder(ContactCheckListAdapter owner)
    {
        this.owner = owner;
    }

    final ContactCheckListAdapter owner;
    CheckBox checkBox;
    TextView titleView;
    TextView summaryView;
}
