package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenterex.events.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IStorage;
import kik.core.util.KikGroupUtils;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;

/**
 * J35: a signed-in user opens "start a group", picks a friend, names the group and taps OK: the group is made on
 * the chat server stand-in and its chat opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class StartGroupJobTest {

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

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static IStorage appStorage() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        return (IStorage) storage.get(intro);
    }

    @Test
    public void startingAGroupMakesItOnTheServerAndOpensItsChat() throws Exception {
        SignedInUser.signIn(server, executor, "bob", "bob@example.com", "secret123");
        String bob = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikStartGroupFragment.FragmentBundle(), list).startForResult();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        KikStartGroupFragment start = (KikStartGroupFragment) screen.getCurrentFragment();

        // bob is a friend: in the roster, then picked from the list
        Promise<KikContact> added = start.profile.requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        KikContact friend = start.profile.getContact(bob, false);
        start.getSelectedJids().add(friend.getIdentifier());
        start.addToSelectionList(friend);
        start._groupNameEditText.setText("Climbers");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        screen.findViewById(R.id.ok_button).performClick();

        waitFor("the group's chat opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        KikContact made = null;
        for (KikContact c : start.profile.getRoster()) {
            if (KikGroupUtils.isActuallyAGroup(c)) {
                made = c;
            }
        }
        assertNotNull("the group is held as a group", made);
        assertEquals("Climbers", made.getDisplayName());
    }
}
