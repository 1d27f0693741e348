/*
 * Tests that the module's settings screen writes values the module's query points read back. A
 * Robolectric activity hosts MainSettingsFragment, and rows are found by title and clicked. The
 * checks cover StyleLock, a FlagQuery key, and the background ViewInitializer applies from a
 * stored theme colour. The second test covers typed defaults in FlagQuery and per-chat and global
 * typing switches in TypingEligibility.
 */
package jalbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jalbetro.chat.typing.TypingEligibility;
import jalbetro.config.flags.FeatureFlags;
import jalbetro.config.ui.StyleSettings;
import jalbetro.flags.FlagQuery;
import jalbetro.runtime.guard.StyleLock;
import jalbetro.settings.fragment.MainSettingsFragment;
import jalbetro.ui.view.ViewInitializer;
import lynx.remix.R;

/**
 * The module's settings screen stores what the app's hooks then answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ModSettingsTest {

    /**
     * Each row is built fresh from the adapter with no view to reuse, so it shows the stored
     * state. The first row whose title matches is returned, and the method throws when none does.
     */
    private static View rowTitled(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView titleView = row.findViewById(android.R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void switchesOnTheSettingsScreenChangeWhatTheAppIsTold() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainSettingsFragment fragment = new MainSettingsFragment();
        // commitNow adds the fragment at once, so its view, a ListView, exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = (ListView) fragment.getView();

        assertFalse(StyleLock.isLocked());
        View lockRow = rowTitled(list, activity.getString(R.string.mod_setting_lock_text_styles));
        // One click sets both the row's checkbox and StyleLock; the second click below clears the
        // lock again.
        lockRow.performClick();
        assertTrue(((CheckBox) lockRow.findViewById(android.R.id.checkbox)).isChecked());
        assertTrue(StyleLock.isLocked());
        // a row made again shows the stored value
        assertTrue(((CheckBox) rowTitled(list, activity.getString(R.string.mod_setting_lock_text_styles))
                .findViewById(android.R.id.checkbox)).isChecked());
        lockRow.performClick();
        assertFalse(StyleLock.isLocked());

        // The video-chat switch sets only "disable_video_chat" in scope 0, leaving the styling and
        // feature-flag switches off.
        rowTitled(list, activity.getString(R.string.mod_setting_disable_video_chat)).performClick();
        assertEquals(Boolean.TRUE, new FlagQuery().scope(0).key("disable_video_chat").defaultValue(false).get());
        assertFalse(StyleSettings.isStylingDisabled());
        assertFalse(FeatureFlags.isDisabled());

        // theming switched on in the screen: conversation rows take the stored theme colour
        Preferences.forKind(Preferences.THEME).putString("theme_background_primary", "#112233");
        // The theme colour is stored first, yet the row gets no colour until theming is switched
        // on; the same view then takes #112233.
        View conversationRow = new View(activity);
        ViewInitializer.initialize(conversationRow);
        assertFalse(conversationRow.getBackground() instanceof ColorDrawable);
        rowTitled(list, activity.getString(R.string.mod_setting_theming)).performClick();
        ViewInitializer.initialize(conversationRow);
        assertEquals(Color.parseColor("#112233"), ((ColorDrawable) conversationRow.getBackground()).getColor());
    }

    @Test
    public void flagsAnswerStoredValuesByTypeAndTypingPerChat() {
        Preferences main = Preferences.forKind(Preferences.MAIN);
        // Unscoped queries read MAIN: the default 15 holds until 3 is stored, and an absent THEME
        // key gives its default "x".
        assertEquals(15, new FlagQuery().key("n").defaultValue(15).get());
        main.putInt("n", 3);
        assertEquals(3, new FlagQuery().key("n").defaultValue(15).get());
        assertEquals("x", new FlagQuery().scope(Preferences.THEME).key("s").defaultValue("x").get());

        assertTrue(TypingEligibility.isTypingAllowed("a@talk.example"));
        // "hide_typing_" plus a chat id hides typing only for that chat, while "hide_typing" hides
        // it for every chat.
        main.putBoolean("hide_typing_a@talk.example", true);
        assertFalse(TypingEligibility.isTypingAllowed("a@talk.example"));
        assertTrue(TypingEligibility.isTypingAllowed("b@talk.example"));
        main.putBoolean("hide_typing", true);
        assertFalse(TypingEligibility.isTypingAllowed("b@talk.example"));
    }
}
