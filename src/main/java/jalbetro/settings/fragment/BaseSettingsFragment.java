/*
 * A fragment whose view is a themed ListView of the entries its subclass's screen supplies, with
 * the activity titled after that screen. Back handling pops the fragment back stack when it has
 * entries, else finishes the activity.
 */
package jalbetro.settings.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import jalbetro.theme.Theme;
import jalbetro.settings.preference.PreferenceListAdapter;
import jalbetro.settings.screen.SettingsScreen;

/**
 * Lists the entries of a settings screen; each entry reads and stores its own setting.
 */
public abstract class BaseSettingsFragment extends Fragment
{
    /**
     * Null until onCreateView first runs.
     */
    private SettingsScreen screen;

    public abstract SettingsScreen getDefaultScreen();

    public SettingsScreen getScreen()
    {
        return this.screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A fresh screen, and so fresh entries, each time the view is built.
        this.screen = getDefaultScreen();
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        // The theme's primary background, read when the view is built.
        list.setBackgroundColor(Theme.getBackgroundColor(true));
        list.setAdapter(new PreferenceListAdapter(inflater.getContext(), this.screen.getEntries()));
        if (getActivity() != null)
        {
            getActivity().setTitle(this.screen.getTitle());
        }
        return list;
    }

    /** Leaves the screen: back to the previous fragment, or out of the activity. */
    public void handleBackPress()
    {
        // Any back stack entry is popped first; the activity finishes only when none is left.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0)
        {
            getFragmentManager().popBackStack();
        } else if (getActivity() != null)
        {
            getActivity().finish();
        }
    }
}
