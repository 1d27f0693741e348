/*
 * Drives the account screens as a user would, each screen built with Robolectric.buildActivity
 * from the intent the screen before it started. A server and a thread pool are created before each
 * test and closed after it, and signIn uses both. The local waitFor sleeps and idles the main
 * looper in turns, so that other threads and posted tasks both get to run until a screen finishes.
 * The password step checks that validation errors replace one another before a matching pair is
 * accepted. Stored credentials are then cleared so that the welcome flow offers login again.
 */
package lynx.remix.chat.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.CredentialData;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KikWelcomeFragmentActivity;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.widget.preferences.PasswordPreference;
import lynx.remix.chat.SignedInUser;

/**
 * A signed-in user opens the account settings, saves a new email, then taps Password, saves a new one
 * against the chat server stand-in, and can then log in again with both through the login screen (by the new email,
 * whose passkey the changes derived as well).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ChangePasswordJobTest {

    /**
     * Created before and closed after each test, so no server state carries from one test to the
     * next.
     */
    private ChatServer server;
    /**
     * A cached pool makes threads on demand; shutdownNow in stopServer interrupts any that are
     * still running.
     */
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stopServer() {
        server.close();
        executor.shutdownNow();
    }

    /**
     * Up to 200 rounds, each a 50 ms sleep plus 50 ms of looper idling, so about 10 s of each,
     * stopping as soon as the activity is finishing; the assertion then fails with the activity's
     * class name.
     */
    private static void waitFor(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(activity.getClass().getSimpleName() + " did not finish", activity.isFinishing());
    }

    /**
     * Sets the text directly on the ValidateableInputView with no key events; a view of another
     * type under that id would throw ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((ValidateableInputView) screen.findViewById(id)).setText(text);
    }

    /** From the launcher to the welcome screen, then its sign up or log in button: the screen that opens. */
    private static SimpleFragmentWrapperActivity fromWelcome(int button) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Setting up IntroActivity starts the welcome screen, and that intent is read back from
        // its shadow to build the welcome activity.
        Intent toWelcome = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, toWelcome).setup().get();
        SignedInUser.tap(welcome.findViewById(button));
        return Robolectric.buildActivity(SimpleFragmentWrapperActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aChangedPasswordLogsInAgain() throws Exception {
        SignedInUser.signIn(server, executor, "annlee", "ann@example.com", "secret123");

        // the account settings, as the own profile screen opens them
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startForResult records the intent on the application's shadow, and the next statement
        // reads it from there.
        KActivityLauncher.makeDescriptor(new KikPreferenceFragment.FragmentBundle()
                .setPreferenceXml(R.xml.preferences_account).setBackButtonId(R.layout.kik_back_button), host).startForResult();
        FragmentWrapperActivity settings = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(settings.getCurrentFragment() instanceof KikPreferenceFragment);
        ListView list = settings.findViewById(android.R.id.list);
        // Remains -1 if no row holds a PasswordPreference, which the check below catches; if more
        // than one does, the loop keeps the last.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof PasswordPreference) {
                row = i;
            }
        }
        assertEquals("Your Account", ((android.widget.TextView) settings.findViewById(R.id.preferences_title)).getText().toString());
        assertTrue("no password row", row >= 0);
        // first a new email
        FragmentWrapperActivity email = SignedInUser.opens(() -> {
            try {
                // tap can throw InterruptedException, which the Runnable cannot declare, so it is
                // rethrown as an AssertionError to fail the test.
                SignedInUser.tap(settings.getWindow().getDecorView(), "Email");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        type(email, R.id.pref_email, "annie@example.com");
        SignedInUser.tap(email.getWindow().getDecorView(), "Save");
        // The email screen must have finished before Password is tapped on the settings screen.
        waitFor(email);
        FragmentWrapperActivity password = SignedInUser.opens(() -> {
            try {
                SignedInUser.tap(settings.getWindow().getDecorView(), "Password");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(password.getCurrentFragment() instanceof EditPasswordFragment);
        // a short one first, then two that differ: only the error that holds shows
        type(password, R.id.pref_new_password, "abc");
        // "abc" has 3 characters, under the 6 the expected error asks for.
        type(password, R.id.pref_confirm_password, "abc");
        SignedInUser.tap(password.findViewById(R.id.pref_edit_password_save));
        SignedInUser.waitFor("too short", () -> SignedInUser.onScreen(password, "Passwords need at least 6 characters") != null);
        type(password, R.id.pref_new_password, "another456");
        type(password, R.id.pref_confirm_password, "another789");
        SignedInUser.tap(password.findViewById(R.id.pref_edit_password_save));
        // Unlike the first error, this one is checked after a fixed 300 ms of looper time rather
        // than polled for.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertNotNull(SignedInUser.onScreen(password, "The passwords do not match"));
        // The mismatch error must replace the short-password error rather than show alongside it.
        assertNull("the earlier error still shows", SignedInUser.onScreen(password, "Passwords need at least 6 characters"));
        type(password, R.id.pref_confirm_password, "another456");
        SignedInUser.tap(password.findViewById(R.id.pref_edit_password_save));
        waitFor(password);

        // signed out, the user logs in with the new password
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        // _storage is private, so reflection reads it so that CredentialData.clear can remove the
        // saved credentials and leave the user signed out.
        java.lang.reflect.Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        CredentialData.clear((kik.core.interfaces.IStorage) storage.get(intro));
        SimpleFragmentWrapperActivity login = fromWelcome(R.id.login_button);
        type(login, R.id.username_or_email_field, "annie@example.com");
        type(login, R.id.password_field, "another456");
        SignedInUser.tap(login.findViewById(R.id.login_button));
        waitFor(login);
        // RESULT_OK means the login succeeded with both the email saved earlier and the new
        // password.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
