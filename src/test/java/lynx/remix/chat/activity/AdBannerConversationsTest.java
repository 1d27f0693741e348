package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ai.brireno.medialabads.BrireNoSingletonBanner;
import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.SignedInUser;

/**
 * The ad banner under the conversations list, as a user reaches it: an account on the chat server stand-in logs in
 * from the welcome screen, and the launcher opens the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AdBannerConversationsTest {

    private ChatServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    /** Registers an account with the passkey the app's sign-up sends (derived from the password's SHA-1 and the name). */
    private void register(String username, String password) throws Exception {
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        String sha1 = new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(password);
        Promise<OutgoingXmppStanza> p = c.sendStanza(new RegisterRequest(null, username, CredentialData.passkeyFor(sha1, username), null, username, null, null));
        CountDownLatch done = new CountDownLatch(1);
        p.add(new PromiseListener<OutgoingXmppStanza>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        c.requestDisconnection();
    }

    @Test
    public void conversationsListShowsTheBannerPlaceWhichStaysHiddenWithoutAnAd() throws Exception {
        register("alice", "alicepass");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent welcomeIntent = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, welcomeIntent).setup().get();
        welcome.findViewById(R.id.login_button).performClick();
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText("alice");
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText("alicepass");
        login.findViewById(R.id.login_button).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (!login.isFinishing()) {
            assertTrue("login timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(intro).receiveResult(welcomeIntent, Activity.RESULT_OK, null);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), next.getComponent().getClassName());

        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class, next).setup().get();
        assertTrue(list.getCurrentFragment() instanceof KikConversationsFragment);

        // the banner sits in the banner container; the resumed screen holds its ad view, hidden: the networks had no ad
        ViewGroup container = list.findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof BrireNoSingletonBanner);
        BrireNoSingletonBanner banner = (BrireNoSingletonBanner) container.getChildAt(0);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
    }
}
