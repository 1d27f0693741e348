package jalbetro.settings.screen;

import java.util.List;

import jalbetro.settings.fragment.BaseSettingsFragment;
import jalbetro.settings.preference.PreferenceEntry;

/**
 * What a settings fragment lists: a title and its entries.
 */
public abstract class SettingsScreen
{
    protected final BaseSettingsFragment fragment;

    protected SettingsScreen(BaseSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    public abstract String getTitle();

    public abstract List<PreferenceEntry> getEntries();
}
