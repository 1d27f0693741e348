package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.datatypes.KikContact;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.UsernameMentionPresenterImpl;
import lynx.remix.chat.view.UsernameMentionView;
import lynx.remix.net.SettingsUrlConstants;

/**
 * A tapped @username mention (J29) for a logged-in user, looked up on the chat server stand-in: a user who is not a
 * friend opens the profile page, an unknown name shows the not-found dialog, other links are left to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class UsernameMentionJobTest {

    private ChatServer server;
    private ExecutorService executor;
    private final List<String> shown = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ChatServer.start();
        executor = Executors.newCachedThreadPool();
        RuntimeEnvironment.getApplication().getSharedPreferences(AndroidCoreFactory.SERVER_SETTINGS, Context.MODE_PRIVATE)
                .edit()
                .putString(SettingsUrlConstants.KEY_CHAT_HOST, server.getHost())
                .putInt(SettingsUrlConstants.KEY_CHAT_PORT, server.getPort())
                .commit();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, new RegisterRequest(null, username, sha1(password), null, username, null, null));
    }

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
    }

    /** The chat screen's side of a mention: what it is asked to show. */
    private final UsernameMentionView view = new UsernameMentionView() {
        @Override public void showLoadingSpinner() { shown.add("spinner"); }
        @Override public void hideLoadingSpinner() { shown.add("no spinner"); }
        @Override public void showUserNotFoundErrorDialog(String username) { shown.add("not found " + username); }
        @Override public void showTimeoutDialog() { shown.add("timeout"); }
        @Override public void openConversation(KikContact contact) { shown.add("chat " + contact.getUserName()); }
        @Override public void openProfilePage(KikContact contact, String sharedUsername) {
            shown.add("profile " + contact.getUserName() + " " + sharedUsername);
        }
    };

    @Test
    public void tappedMentionOpensProfileOrSaysNotFound() throws Exception {
        register("bob", "bobpass");
        String alice = register("alice", "alicepass");

        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        // what the chat screen gets from the graph
        KikCodeFragment screen = new KikCodeFragment();
        app.getCoreComponent().inject(screen);
        String passkey = sha1("alicepass");
        new CredentialData(Jid.fromString(alice), "alice", passkey, passkey, passkey).persist(screen._storage);
        app.startKikCommunicator();
        UsernameMentionPresenterImpl presenter = new UsernameMentionPresenterImpl(screen._profile, screen._mixpanel, view);

        assertFalse(presenter.urlTapped("https://example.org/@bob"));
        assertTrue(shown.isEmpty());

        assertTrue(presenter.urlTapped("@bob"));
        waitFor("bob looked up", () -> shown.contains("no spinner"));
        assertEquals("[spinner, profile bob username-mention, no spinner]", shown.toString());
        assertNotNull(screen._profile.getContactByUsername("bob"));

        shown.clear();
        assertTrue(presenter.urlTapped("@nobody_here"));
        waitFor("unknown name looked up", () -> shown.contains("no spinner"));
        assertEquals("[spinner, not found nobody_here, no spinner]", shown.toString());
    }
}
