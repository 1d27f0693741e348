/*
 * A list adapter with at most one row, which is the view given at construction. That row is shown
 * only while the filter text is non-empty. setNewFilter only stores the text, so the row appears
 * or disappears when the list next asks for its count, such as after a data change notification.
 */
package com.fenterex.view.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import lynx.remix.util.StringUtils;

public class SearchViewAdapter extends BaseAdapter {
    private View view;
    private String filter;

    public SearchViewAdapter(View view) {
        this.view = view;
        this.filter = "";
    }

    @Override
    public int getCount() {
        // A null or empty filter yields no rows.
        if (StringUtils.isNullOrEmpty(filter)) {
            return 0;
        }

        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return view;
    }

    public void setNewFilter(String filter) {
        this.filter = filter;
    }
}
