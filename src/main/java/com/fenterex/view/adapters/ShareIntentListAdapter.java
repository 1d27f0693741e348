/*
 * An array adapter that lists installed activities, each row showing the activity's label and icon
 * as loaded through the package manager. A row reuses convertView when one is offered and inflates
 * the list item layout otherwise.
 */
package com.fenterex.view.adapters;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lynx.remix.R;

public class ShareIntentListAdapter extends ArrayAdapter {
    List<ResolveInfo> resolveInfos;
    int layoutResId;
    Activity activity;

    public ShareIntentListAdapter(Activity a, List<ResolveInfo> ri) {
        super(a, R.layout.activity_chooser_view_list_item, ri);
        activity = a;
        resolveInfos = ri;
        layoutResId = R.layout.activity_chooser_view_list_item;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        if (convertView == null) {
            // parent is passed with attachToRoot set to false, so the list, not the inflater,
            // attaches the row.
            convertView = inflater.inflate(layoutResId, parent, false);
        }
        // An out-of-range position returns the row without setting its text or icon, so a reused
        // row keeps its old contents.
        if (position >= 0 && position < resolveInfos.size()) {
            TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
            ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);

            // The label and icon are loaded on every bind through the activity's package manager.
            txtTitle.setText(resolveInfos.get(position).loadLabel(activity.getPackageManager()).toString());
            imgIcon.setImageDrawable(resolveInfos.get(position).loadIcon(activity.getPackageManager()));
        }

        return convertView;
    }
}
