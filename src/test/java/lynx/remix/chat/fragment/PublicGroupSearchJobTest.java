package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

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
 * J37: a user starts a public group (#climbers) from the start-a-group screen; the public group search screen,
 * searching "climb", gets it from the chat server stand-in's group search as a related group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class PublicGroupSearchJobTest {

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
    public void aPublicGroupIsFoundByPartOfItsHashtag() throws Exception {
        SignedInUser.signIn(server, executor, "bob", "bob@example.com", "secret123");
        String bob = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikStartGroupFragment.FragmentBundle().setCreatingPublicGroup(true), list)
                .startForResult();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        KikStartGroupFragment start = (KikStartGroupFragment) screen.getCurrentFragment();
        Promise<KikContact> added = start.profile.requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        KikContact friend = start.profile.getContact(bob, false);
        start.getSelectedJids().add(friend.getIdentifier());
        start.addToSelectionList(friend);
        start._groupNameEditText.setText("Climbers");
        start._groupHashtagEditText.setText("#climbers");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        screen.findViewById(R.id.ok_button).performClick();
        waitFor("the group's chat opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        KActivityLauncher.makeDescriptor(new PublicGroupSearchFragment.FragmentBundle().setSearch("climb"), list)
                .startForResult();
        FragmentWrapperActivity search = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(search.getCurrentFragment() instanceof PublicGroupSearchFragment);
        RecyclerView results = search.findViewById(R.id.public_groups_recycler);
        // the searched row, the "related" header and #climbers
        waitFor("the search's answer", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);
    }
}
