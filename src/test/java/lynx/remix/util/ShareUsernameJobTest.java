package lynx.remix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikFindByUsernameFragment;

/**
 * A signed-in user opens "find by username" (from the find people menu) and taps the empty-state line to share
 * their username: the system's share sheet opens with a plain-text invitation that names them. The invite rows of
 * their account settings invite friends by SMS, email, a social network or another app, each naming them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ShareUsernameJobTest {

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
    public void sharingTheUsernameOpensTheShareSheet() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikFindByUsernameFragment.FragmentBundle(), menu).startForResult();
        FragmentWrapperActivity find = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(find.getCurrentFragment() instanceof KikFindByUsernameFragment);

        android.view.View share = find.findViewById(R.id.find_friends_empty_text);
        SignedInUser.waitFor("the share line on the screen", () -> share.isShown() && share.getHeight() > 0);
        SignedInUser.tap(share);

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("ann"));

        // the account settings, from the profile, invite friends by SMS, email, a social network or another app
        lynx.remix.chat.activity.ConversationsActivity list = SignedInUser.openList();
        // the profile scrolled while its details still come over a slow network: once they come, the emoji status tip
        // stays by its circle, and the Browser row, under where the tip first showed, takes its own tap
        server.answerLate("mobile.entity.v1.Entity/GetUsers", 3000);
        FragmentWrapperActivity profile = SignedInUser.opens(() -> SignedInUser.tap(list.findViewById(R.id.button_settings)));
        SignedInUser.scrolledTo(profile.getWindow().getDecorView(), "Help");
        long asked = System.currentTimeMillis();
        SignedInUser.waitFor("the details", () -> System.currentTimeMillis() > asked + 4000);
        server.answerLate("mobile.entity.v1.Entity/GetUsers", 0);
        FragmentWrapperActivity browser = SignedInUser.opens(() -> SignedInUser.tap(SignedInUser.onScreen(profile, "Browser")));
        assertEquals("CardsWebViewFragment", browser.getCurrentFragment().getClass().getSimpleName());
        FragmentWrapperActivity account = SignedInUser.opens(() -> SignedInUser.tap(profile.findViewById(R.id.account_container)));
        android.view.View page = account.getWindow().getDecorView();
        String[][] invites = {{"Invite by SMS", Intent.ACTION_SENDTO, "smsto"}, {"Invite by Email", Intent.ACTION_SENDTO, "mailto"},
                {"Invite on Social Networks", Intent.ACTION_VIEW, "https"}, {"Invite with Other Apps", Intent.ACTION_SEND, "null"}};
        for (String[] invite : invites) {
            SignedInUser.scrolledTo(page, invite[0]);
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // screens opened before the tap
            }
            SignedInUser.tap(SignedInUser.onScreen(page, invite[0]));
            // a list's row takes its tap once the press has shown
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(invite[0] + " started nothing", started);
            Intent sent = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
            assertEquals(invite[0], invite[1], sent.getAction());
            assertEquals(invite[0], invite[2], String.valueOf(sent.getScheme()));
            assertTrue(sent.toUri(0), sent.toUri(0).contains("ann"));
        }
    }
}
