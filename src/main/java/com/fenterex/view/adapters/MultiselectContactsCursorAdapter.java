/*
 * A contact list adapter that adds a selection checkbox to each row. It uses a checkbox row layout
 * and tags each new row with a holder for that checkbox. After the base class binds the contact,
 * it shows the checkbox and sets it from the selection helper. With no helper, or with selection
 * turned off, the checkbox is hidden.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.components.CoreComponent;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;

/**
 * Adapter for displaying contact lists with checkboxes
 */
public class MultiselectContactsCursorAdapter extends ContactsCursorAdapter {
    private CursorAdapterSelectionHelper selectionHelper;

    public MultiselectContactsCursorAdapter(Context context, Cursor c, boolean autoRequery, boolean showSectionIndex, CursorAdapterSelectionHelper selectionHelper, CoreComponent coreComponent, INavigator navigator) {
        super(context, c, autoRequery, showSectionIndex, coreComponent, navigator);
        this.selectionHelper = selectionHelper;
    }

    @Override
    protected int getCellLayout() {
        return R.layout.list_entry_contacts_checkbox;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View baseCell = super.newView(context, cursor, parent);
        // The holder is stored as the row's tag and bindView casts the tag back, so every row
        // bound here must come from this newView.
        baseCell.setTag(new ContactCheckboxViewHolder(baseCell));
        return baseCell;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        updateCheckbox((ContactCheckboxViewHolder) view.getTag(),cursor);
    }

    private void updateCheckbox(ContactCheckboxViewHolder holder, Cursor cursor) {
        if (selectionHelper != null && selectionHelper.isSelectionEnabled()) {
            holder.checkbox.setVisibility(View.VISIBLE);
            // The checked state is read for the row that the cursor currently points at.
            holder.checkbox.setChecked(selectionHelper.cursorIsSelected(cursor));
        } else {
            // GONE rather than INVISIBLE, so the checkbox takes no space while selection is off.
            holder.checkbox.setVisibility(View.GONE);
        }
    }
}
