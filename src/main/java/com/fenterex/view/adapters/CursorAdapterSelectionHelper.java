package com.fenterex.view.adapters;

import android.database.Cursor;

/**
 * Answers whether selection is enabled and whether a cursor row is selected.
 */
public interface CursorAdapterSelectionHelper {
    public boolean isSelectionEnabled();

    public boolean cursorIsSelected(Cursor cursor);
}
