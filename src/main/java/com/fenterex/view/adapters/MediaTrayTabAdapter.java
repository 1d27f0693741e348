/*
 * A pager adapter for media tray tabs, keyed by tab name. addTab records the name, an icon
 * drawable id and the fragment in three collections kept in insertion order, so a tab's position
 * is the order in which it was added. getItem maps a position to a name and then to that name's
 * fragment. destroy empties only the fragment map, so getCount drops to zero while tab names can
 * still be looked up.
 */
package com.fenterex.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenterex.interfaces.IMediaTrayFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MediaTrayTabAdapter extends FragmentPagerAdapter {
    private LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<String, Fragment>();
    private ArrayList<String> tabNames = new ArrayList<String>();

    private ArrayList<Integer> tabIds = new ArrayList<Integer>();

    public MediaTrayTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public <T extends Fragment & IMediaTrayFragment> void addTab(String tabName, int drawableId, T fragment) {
        // A name that is already present is skipped entirely, so the first fragment registered
        // under that name stays.
        if (!fragments.containsKey(tabName)) {
            tabIds.add(drawableId);
            tabNames.add(tabName);
            fragments.put(tabName, fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null || fragments.size() == 0) {
            return null;
        } else {
            return fragments.get(tabNames.get(position));
        }
    }

    /**
     * A position past the end gives null; a negative position throws from the list.
     */
    public String getTabName(int position) {
        if (position < tabNames.size()) {
            return tabNames.get(position);
        }

        return null;
    }

    public int getTabPosition(String tabName) {
        // Returns -1 for an unknown name.
        return tabNames.indexOf(tabName);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void destroy() {
        fragments.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
