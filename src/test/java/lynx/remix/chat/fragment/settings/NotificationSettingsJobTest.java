package lynx.remix.chat.fragment.settings;

import static lynx.remix.chat.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.widget.preferences.KikNotificationHelpNotice;
import lynx.remix.widget.preferences.KikSystemNotificationsPreference;
import lynx.remix.widget.preferences.NotifyNewPeoplePreference;

/**
 * A signed-in user opens the notification settings as the own profile screen does: on this Android the
 * system's notification settings row, the mute-new-chats switch and the help notice; muting new chats asks first,
 * then the chat server stand-in keeps it. Before Android 8 the screen's own sound, vibration and LED rows set what
 * new-message notifications do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class NotificationSettingsJobTest {

    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    @Test
    public void mutingNewChatsAsksThenTheServerKeepsIt() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        // the own profile screen, where the notifications row opens them
        android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();

        KikNotificationPreferenceFragment.FragmentBundle bundle = new KikNotificationPreferenceFragment.FragmentBundle();
        bundle.setPreferenceXml(R.xml.blank_preference);
        KActivityLauncher.makeDescriptor(bundle, list).startForResult();
        Intent toSettings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(toSettings);
        FragmentWrapperActivity settings = Robolectric.buildActivity(FragmentWrapperActivity.class, toSettings).setup().get();
        assertTrue(settings.getCurrentFragment() instanceof KikNotificationPreferenceFragment);
        KikNotificationPreferenceFragment fragment = (KikNotificationPreferenceFragment) settings.getCurrentFragment();

        ListView rows = settings.findViewById(android.R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> kinds = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            kinds.add(rows.getAdapter().getItem(i).getClass());
        }
        assertEquals(java.util.Arrays.asList(KikSystemNotificationsPreference.class, NotifyNewPeoplePreference.class, KikNotificationHelpNotice.class), kinds);
        NotifyNewPeoplePreference mute = (NotifyNewPeoplePreference) rows.getAdapter().getItem(1);

        tapRow(rows, "Mute new chats");
        assertTrue("muting did not ask", !mute.isChecked());
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", confirm);
        android.view.View yes = confirm.getWindow().getDecorView().findViewById(R.id.basic_dialog_positive_button);
        assertNotNull("no confirmation", yes);
        SignedInUser.tap(yes);
        waitFor("the server's answer", () -> fragment.getString(R.string.settings_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mute.isEnabled());
    }

    /** The list's row showing the words, scrolled to on the screen as a user does. */
    private static android.view.View row(ListView rows, String words) {
        android.view.View shown = scrolledTo(rows, words);
        return rows.getChildAt(rows.getPositionForView(shown) - rows.getFirstVisiblePosition());
    }

    /** The words on the screen, once a finger has dragged the screen up until they show. */
    private static android.view.View scrolledTo(android.view.View screen, String words) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20 && SignedInUser.onScreen(screen, words) == null; i++) {
            drag(screen.getRootView());
        }
        android.view.View shown = SignedInUser.onScreen(screen, words);
        assertNotNull(words + " not on the screen", shown);
        return shown;
    }

    /** A finger drags the middle of the screen up by half its height and rests before it lifts (no fling). */
    private static void drag(android.view.View root) {
        float x = root.getWidth() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : step == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float y = root.getHeight() * (0.75f - 0.5f * Math.min(step, 9) / 9f);
            long at = down + step * 100 + (step == 11 ? 1000 : 0);
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, at, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps the row's words; the list takes a tap once the press has shown. */
    private static void tapRow(ListView rows, String words) {
        SignedInUser.tap(scrolledTo(rows, words));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Taps the words in the dialog showing them (a row of its list). */
    private static void tapInDialog(String words) {
        android.app.Dialog dialog = SignedInUser.latestDialog();
        assertNotNull("no dialog", dialog);
        SignedInUser.tap(scrolledTo(dialog.getWindow().getDecorView(), words));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    @Test
    public void beforeAndroid8SoundVibrationAndLightAreChosenHere() throws Exception {
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 25);
        try {
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            lynx.remix.chat.activity.ConversationsActivity list = SignedInUser.openList();
            FragmentWrapperActivity profile = SignedInUser.opens(() -> SignedInUser.tap(list.findViewById(R.id.button_settings)));
            FragmentWrapperActivity settings = SignedInUser.opens(() ->
                    SignedInUser.tap(scrolledTo(profile.getWindow().getDecorView(), "Notifications")));
            ListView rows = settings.findViewById(android.R.id.list);
            android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(settings);
            // sound and vibration are on until turned off, as new-message notifications take them
            for (String row : new String[]{"Sound", "Vibration"}) {
                assertTrue(row, ((android.widget.Checkable) SignedInUser.viewOfType(row(rows, row), android.widget.Checkable.class)).isChecked());
                tapRow(rows, row);
            }
            assertEquals(false, prefs.getBoolean("kik.sound", true));
            assertEquals(false, prefs.getBoolean("kik.vibrate", true));
            tapRow(rows, "LED color");
            tapInDialog("Red");
            assertEquals("ffff0000", prefs.getString("kik.led.color", null));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
