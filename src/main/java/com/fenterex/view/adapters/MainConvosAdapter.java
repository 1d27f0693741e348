/*
 * A sectioned list adapter whose emptiness is set by the caller rather than computed. Each
 * setConversationsAdapter call appends another headerless section with the conversations label.
 * isEmpty returns the flag from setEmptyList, whatever the row count.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.widget.Adapter;

public class MainConvosAdapter extends SeparatedListCursorAdapter {
    private String conversationsTitle = "Conversations";
    private boolean emptyList;

    public MainConvosAdapter(Context context) {
        super(context);
    }

    public void setConversationsAdapter(Adapter adapter) {
        super.addHeaderlessSection(conversationsTitle, adapter);
    }

    public void setEmptyList(boolean isEmptyList) {
        emptyList = isEmptyList;
    }

    @Override
    public boolean isEmpty() {
        return emptyList;
    }
}
