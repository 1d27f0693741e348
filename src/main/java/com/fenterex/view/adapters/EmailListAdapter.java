package com.fenterex.view.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lynx.remix.chat.KikApplication;

/**
 * Lists strings in single-line text rows built in code and filters them by case-insensitive
 * prefix. A snapshot of the starting items is kept in origItems, and every filter pass works from
 * it. Publishing clears the adapter and re-adds the matches, sorted case-insensitively when
 * requested. getListHeight derives a pixel height from the current item count. Filtering and
 * publishing share one lock.
 */
public class EmailListAdapter extends ArrayAdapter<String> {
    private Filter filter;
    /**
     * Row height is fixed at 40 dp, converted to pixels, so getListHeight can multiply it by the
     * row count.
     */
    private static final int rowHeight = KikApplication.dipToPixels(40);
    private final int padding = KikApplication.dipToPixels(16);
    private List<String> items;
    /**
     * Because every pass starts from this snapshot, rows dropped by an earlier prefix come back
     * when the prefix changes.
     */
    private List<String> origItems;
    private final Object lock = new Object();
    private boolean sorted;

    private static class ItemViewHolder {
        TextView textView;
    }

    public EmailListAdapter(Context context, int rowLayoutId,
                            List<String> items, boolean sort) {
        super(context, rowLayoutId, items);
        this.items = items;
        // A copy is needed because clear and add in publishResults change the passed list itself,
        // which is also items.
        origItems = new ArrayList<>(items);
        sorted = sort;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemViewHolder viewHolder;
        // A new row is a LinearLayout holding one TextView of height rowHeight, so row sizes agree
        // with getListHeight. The holder stored in the tag lets a recycled row skip this build.
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            view = new LinearLayout(getContext());
            view.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView textView = new TextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    rowHeight);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(KikApplication.dipToPixels(9), 0, 0, 0);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ((LinearLayout)view).addView(textView);
            viewHolder.textView = textView;
            view.setTag(viewHolder);
        } else {
            view = (LinearLayout) convertView;
            viewHolder = (ItemViewHolder)view.getTag();
        }
        viewHolder.textView.setText(getItem(position));
        return view;
    }

    /**
     * Example: with 3 items on a screen where 40 dp is 120 px and 16 dp is 48 px, the result is
     * 3*120+48 = 408 px.
     */
    public int getListHeight() {
        return rowHeight * items.size() + padding;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new EmailListFilter();
        }

        return filter;
    }

    private class EmailListFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null or empty prefix returns the whole snapshot; clearFilter relies on this by
            // filtering with "".
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = origItems;
                    results.count = origItems.size();
                }
            } else {
                synchronized (lock) {
                    String prefixString = prefix.toString().toLowerCase();

                    ArrayList<String> newValues = new ArrayList<>();

                    ArrayList<String> valuesCopy = new ArrayList<>();
                    valuesCopy.addAll(origItems);

                    final int count = valuesCopy.size();
                    for (int i = 0; i < count; i++) {
                        final String value = valuesCopy.get(i);
                        final String valueText = value.toLowerCase();

                        // Example: the prefix "Jo" becomes "jo", which keeps "Joan" and "jo" but
                        // not "ajo".
                        if (valueText.startsWith(prefixString)) {
                            newValues.add(value);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            synchronized(lock) {
                ArrayList<String> values = ((ArrayList<String>)results.values);
                // The sort runs in place on results.values. For an empty prefix that list is
                // origItems itself, so the snapshot becomes sorted too.
                if(sorted) {
                    Collections.sort(values, String.CASE_INSENSITIVE_ORDER);
                }
                // Clearing and re-adding go through ArrayAdapter, so items holds the published
                // matches and getCount follows them.
                clear();
                for(String item : values)
                    add(item);
                notifyDataSetChanged();
            }

        }
    }

    public void clearFilter()
    {
        if(filter != null)
            filter.filter("");
    }
}
