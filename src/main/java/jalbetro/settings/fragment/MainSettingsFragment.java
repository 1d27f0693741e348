/*
 * Settings fragment whose starting screen is always a new MainSettingsScreen bound to it.
 */
package jalbetro.settings.fragment;

import jalbetro.settings.screen.MainSettingsScreen;
import jalbetro.settings.screen.SettingsScreen;

public class MainSettingsFragment extends BaseSettingsFragment
{
    @Override
    public SettingsScreen getDefaultScreen()
    {
        return new MainSettingsScreen(this);
    }
}
