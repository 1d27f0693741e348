/*
 * One chat's screen, titled by the part of its jid before '@', with a single switch that hides the
 * typing notice for that chat only.
 */
package jalbetro.settings.screen;

import java.util.ArrayList;
import java.util.List;

import jalbetro.Preferences;
import jalbetro.chat.typing.TypingEligibility;
import jalbetro.core.util.ContactFormat;
import jalbetro.settings.fragment.BaseSettingsFragment;
import jalbetro.settings.preference.CheckBoxEntry;
import jalbetro.settings.preference.PreferenceEntry;
import lynx.remix.R;

/**
 * The settings of one chat, named by its jid.
 */
public class DetailSettingsScreen extends SettingsScreen
{
    private final String key;

    public DetailSettingsScreen(BaseSettingsFragment fragment, String key)
    {
        super(fragment);
        this.key = key;
    }

    @Override
    public String getTitle()
    {
        return ContactFormat.format(this.key);
    }

    @Override
    public List<PreferenceEntry> getEntries()
    {
        List<PreferenceEntry> entries = new ArrayList<>();
        // A null jid gives an empty screen.
        if (this.key != null)
        {
            // Stores under "hide_typing_" plus the jid, the key TypingEligibility checks; the
            // global switch, when on, wins over it.
            entries.add(new CheckBoxEntry(this.fragment.getString(R.string.mod_setting_hide_typing_chat), null,
                    Preferences.MAIN, TypingEligibility.KEY_HIDE_TYPING_PREFIX + this.key, false));
        }
        return entries;
    }
}
