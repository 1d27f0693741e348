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
 * J42: a signed-in user opens the notification settings as the own profile screen does: on this Android the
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
        rows.getAdapter().getView(1, null, rows);

        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("muting did not ask", !mute.isChecked());
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", confirm);
        android.view.View yes = confirm.getWindow().getDecorView().findViewById(R.id.basic_dialog_positive_button);
        assertNotNull("no confirmation", yes);
        yes.performClick();
        waitFor("the server's answer", () -> fragment.getString(R.string.settings_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mute.isEnabled());
    }

    /** The list's row showing the words. */
    private static android.view.View row(ListView rows, String words) throws InterruptedException {
        int at = rows.getPositionForView(SignedInUser.laidOutWithText(rows, words));
        return rows.getChildAt(at - rows.getFirstVisiblePosition());
    }

    private static void tapRow(ListView rows, String words) throws InterruptedException {
        android.view.View row = row(rows, words);
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void beforeAndroid8SoundVibrationAndLightAreChosenHere() throws Exception {
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 25);
        try {
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            lynx.remix.chat.activity.ConversationsActivity list = SignedInUser.openList();
            FragmentWrapperActivity profile = SignedInUser.opens(() -> list.findViewById(R.id.button_settings).performClick());
            FragmentWrapperActivity settings = SignedInUser.opens(() ->
                    SignedInUser.viewWithText(profile.getWindow().getDecorView(), "Notifications").performClick());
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
            assertTrue(SignedInUser.chooseFromDialogs("Red"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ffff0000", prefs.getString("kik.led.color", null));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
