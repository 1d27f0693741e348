/*
 * Runs against a ChatServer from SignedInUser and an executor, both created before each test and
 * closed after it. The test signs in and builds the activity IntroActivity starts as the
 * conversations list, then checks that no dialog carries DIALOG_TAG yet. It then makes the server
 * refuse version "1" and drops the user's connections. The test waits until the list's fragment
 * manager holds the tagged dialog and checks the dialog's class and the server's message.
 */
package lynx.remix.util;

import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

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
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.fragment.DeprecatedDescriptiveDialogFragment;
import lynx.remix.storage.AndroidStorage;

/**
 * The conversations list is open when the chat server stops serving the app's version: the next connection is
 * refused as outdated, and the "update required" dialog with the server's message shows over the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class DeprecatedVersionManagerTest {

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
        // shutdownNow interrupts work still running, so no task from one test carries into the
        // next.
        executor.shutdownNow();
    }

    @Test
    public void anOutdatedVersionGetsTheUpdateDialogOverTheList() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        IntroActivity launcher = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The intent IntroActivity started after sign-in is used to build the conversations list.
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Before the server changes anything, no update dialog is shown.
        assertEquals(null, list.getSupportFragmentManager().findFragmentByTag(DeprecatedVersionManager.DIALOG_TAG));

        server.stopServingVersion("1", "Please update to keep chatting");
        // The identifier comes from the credentials persisted by signIn. Dropping that user's
        // connections makes the app connect again, and that new connection meets the refusal.
        server.dropConnections(CredentialData.getPersistedCredentials(new AndroidStorage(RuntimeEnvironment.getApplication())).getJid().getIdentifier());
        // A one-element array lets the lambda hand out the fragment it finds, since a lambda may
        // only capture effectively final locals.
        Fragment[] dialog = new Fragment[1];
        waitFor("the update dialog", () -> (dialog[0] = list.getSupportFragmentManager()
                .findFragmentByTag(DeprecatedVersionManager.DIALOG_TAG)) != null);
        assertEquals(DeprecatedDescriptiveDialogFragment.class, dialog[0].getClass());
        assertNotNull(viewWithText(dialog[0].getView(), "Please update to keep chatting"));
    }
}
