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

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.util.KikGroupUtils;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;

/**
 * J35: a signed-in user opens "start a group", picks two friends, names the group and taps OK: the group is made on
 * the chat server stand-in and its chat opens; its maker is its owner, not one of its members.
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

    @Test
    public void startingAGroupMakesItOnTheServerAndOpensItsChat() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        String carl = SignedInUser.register(server, executor, "carl", "carl@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikStartGroupFragment.FragmentBundle(), list).startForResult();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        KikStartGroupFragment start = (KikStartGroupFragment) screen.getCurrentFragment();

        // bob and carl are friends: in the roster, then picked from the list
        for (String jid : Arrays.asList(bob, carl)) {
            Promise<KikContact> added = start.profile.requestAddContact(Jid.fromString(jid));
            waitFor("friend added", () -> added.isDone() || added.getFailureReason() != null);
            KikContact friend = start.profile.getContact(jid, false);
            start.getSelectedJids().add(friend.getIdentifier());
            start.addToSelectionList(friend);
        }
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
        assertEquals(MemberPermissions.Type.SUPER_ADMIN, ((KikGroup) made).getCurrentUserPermissions().getPermissionType());
        assertEquals(new HashSet<>(Arrays.asList(bob, carl)), new HashSet<>(((KikGroup) made).getMembers()));
    }
}
