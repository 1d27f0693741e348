package com.fenterex.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.apmem.tools.layouts.FlowLayout;

import java.util.List;

import kik.core.chat.profile.InterestItem;

import lynx.remix.R;
import rx.Observable;

/**
 * Data-binding adapters of flow layouts: a user's interests, one pill (interests_list_pill_item)
 * per interest, in the list's order. Each new list replaces the pills.
 */
public final class FlowLayoutBindingAdapters {

    private FlowLayoutBindingAdapters() {
    }

    /** The interests on a profile. */
    public static void bindInterestsList(final FlowLayout view, Observable<List<InterestItem>> interests) {
        BindingHelpers.bindViewProperty(R.attr.interests, (List<InterestItem> items) -> showInterests(view, items), view, interests);
    }

    /**
     * The interests on the user's own profile, where they can be edited (the screen around the
     * list opens the picker); the pills are the same.
     */
    public static void bindInterestsListEditable(final FlowLayout view, Observable<List<InterestItem>> interests) {
        bindInterestsList(view, interests);
    }

    static void showInterests(FlowLayout view, List<InterestItem> items) {
        view.removeAllViews();
        if (items == null) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (InterestItem item : items) {
            final View pill = inflater.inflate(R.layout.interests_list_pill_item, view, false);
            if (pill instanceof TextView) {
                ((TextView) pill).setText(item.getInterestString());
            }
            view.addView(pill);
        }
    }
}
