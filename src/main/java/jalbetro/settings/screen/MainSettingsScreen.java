/*
 * The main screen, listing eight entries in a fixed order: seven switches and one slider, each
 * stored in the MAIN preferences file under the key its reader checks. Each call to getEntries
 * builds fresh entries, with labels taken from the fragment's string resources.
 */
package jalbetro.settings.screen;

import java.util.ArrayList;
import java.util.List;

import jalbetro.Preferences;
import jalbetro.chat.typing.TypingEligibility;
import jalbetro.config.flags.FeatureFlags;
import jalbetro.config.ui.StyleSettings;
import jalbetro.core.config.Flags;
import jalbetro.runtime.guard.StyleLock;
import jalbetro.settings.fragment.BaseSettingsFragment;
import jalbetro.settings.preference.CheckBoxEntry;
import jalbetro.settings.preference.PreferenceEntry;
import jalbetro.settings.preference.SliderEntry;
import jalbetro.tweaks.video.recording.VideoRecordingTweaks;
import jalbetro.util.time.RelativeTimeFormatter;
import lynx.remix.R;

/**
 * The module's switches: each entry stores the setting that the app's views and managers read.
 */
public class MainSettingsScreen extends SettingsScreen
{
    public MainSettingsScreen(BaseSettingsFragment fragment)
    {
        super(fragment);
    }

    @Override
    public String getTitle()
    {
        return string(R.string.mod_settings_title);
    }

    @Override
    public List<PreferenceEntry> getEntries()
    {
        // Every switch defaults to false, so each reads as off until the user sets it.
        List<PreferenceEntry> entries = new ArrayList<>();
        // Read by Flags.isEnabled; the switches after it are read by StyleSettings, FeatureFlags,
        // StyleLock, TypingEligibility and RelativeTimeFormatter through their key constants.
        entries.add(new CheckBoxEntry(string(R.string.mod_setting_theming), string(R.string.mod_setting_theming_summary),
                Preferences.MAIN, Flags.KEY_THEMING_ENABLED, false));
        entries.add(new CheckBoxEntry(string(R.string.mod_setting_disable_styling), string(R.string.mod_setting_disable_styling_summary),
                Preferences.MAIN, StyleSettings.KEY_DISABLE_STYLING, false));
        entries.add(new CheckBoxEntry(string(R.string.mod_setting_disable_outlines), string(R.string.mod_setting_disable_outlines_summary),
                Preferences.MAIN, FeatureFlags.KEY_DISABLE_BUBBLE_OUTLINES, false));
        entries.add(new CheckBoxEntry(string(R.string.mod_setting_lock_text_styles), string(R.string.mod_setting_lock_text_styles_summary),
                Preferences.MAIN, StyleLock.KEY_LOCK_TEXT_STYLES, false));
        entries.add(new CheckBoxEntry(string(R.string.mod_setting_hide_typing), string(R.string.mod_setting_hide_typing_summary),
                Preferences.MAIN, TypingEligibility.KEY_HIDE_TYPING, false));
        entries.add(new CheckBoxEntry(string(R.string.mod_setting_relative_times), string(R.string.mod_setting_relative_times_summary),
                Preferences.MAIN, RelativeTimeFormatter.KEY_RELATIVE_TIMES, false));
        // The only key given as a literal rather than a constant of its reader.
        entries.add(new CheckBoxEntry(string(R.string.mod_setting_disable_video_chat), string(R.string.mod_setting_disable_video_chat_summary),
                Preferences.MAIN, "disable_video_chat", false));
        // Slider from 0 to 8000000 with default 0, shown as e.g. "0 bps"; as its kind is MAIN, not
        // 4, SliderEntry reads and stores it in the preferences file.
        entries.add(new SliderEntry(string(R.string.mod_setting_video_bitrate), string(R.string.mod_setting_video_bitrate_summary),
                Preferences.MAIN, VideoRecordingTweaks.KEY_VIDEO_BITRATE, 0, 8000000, " bps"));
        return entries;
    }

    /**
     * Fragment.getString, which needs the fragment attached to its context.
     */
    private String string(int id)
    {
        return this.fragment.getString(id);
    }
}
