package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import lynx.remix.KikDataProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.storage.AndroidStorage;
import lynx.remix.chat.SignedInUser;

/**
 * Content handed over by another app, for a user signed in on this device: the landing opens the conversations list
 * with the contact picker, whose rows come from the app's data provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class PlatformLandingJobTest {

    private ChatServer server;

    @Before
    public void signedIn() throws Exception {
        server = SignedInUser.startServer();
        new CredentialData(Jid.fromString("alice_x@" + ChatServer.USER_DOMAIN), "alice", "alicesha", null, "alicekey")
                .persist(new AndroidStorage(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void contentFromAnotherAppLandsOnTheConversationsListWithTheContactPicker() {
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), KikPlatformLanding.class).putExtra("origin", "other-app");
        KikPlatformLanding landing = Robolectric.buildActivity(KikPlatformLanding.class, shared).setup().get();
        assertTrue(landing.isFinishing());
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("other-app", next.getStringExtra("origin"));
        assertTrue(next.getBooleanExtra(KikConversationsFragment.FragmentBundle.EXTRA_SHOW_CONTACT_PICKER, false));
        // the pickers' contact rows come from the app's data provider, which the manifest declares
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver()
                .query(KikDataProvider.ROSTER_CONTACTS_URI, null, null, null, null) != null);
    }
}
