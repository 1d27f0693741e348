package com.fenterex.view.adapters;

import android.view.View;
import android.widget.CheckBox;

import lynx.remix.R;

/**
 * Views of a contact row that can be selected (list_entry_contacts_checkbox): the contact row and
 * its checkbox.
 */
public class ContactCheckboxViewHolder extends ContactViewHolder {
    public final CheckBox checkbox;

    public ContactCheckboxViewHolder(View row) {
        super(row);
        checkbox = (CheckBox) row.findViewById(R.id.contact_checkbox);
    }
}
