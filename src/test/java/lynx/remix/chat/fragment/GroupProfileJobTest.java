package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IStorage;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.KActivityLauncher;

/**
 * J36: the profile of a group the signed-in user made, opened from the title of the group's chat: it shows the
 * group's name and its members as the chat server stand-in holds them, and "Leave group" from its menu takes the user
 * out of the group on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class GroupProfileJobTest {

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
    public void groupProfileShowsTheGroupAndLeavesIt() throws Exception {
        SignedInUser.signIn(server, executor, "bob", "bob@example.com", "secret123");
        String bob = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        String ann = CredentialData.getPersistedCredentials(appStorage()).getJid().getIdentifier();

        // ann makes the group "Climbers" with bob, with the managers that the start-a-group screen uses
        KikStartGroupFragment startGroup = new KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(startGroup);
        Promise<KikContact> added = startGroup.profile.requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        Promise<KikGroup> made = startGroup.groupManager.createGroup("Climbers", null, null,
                Collections.singleton(BareJid.fromString(bob)));
        waitFor("the group made", () -> made.isDone() || made.getFailureReason() != null);
        KikGroup group = made.getResult();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();

        // its chat, whose title names the group; a tap on the title opens the group's profile
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(group.getIdentifier()), list).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Climbers", ((TextView) chat.findViewById(R.id.label_chat_title)).getText().toString());
        chat.findViewById(R.id.title_view).performClick();
        waitFor("the profile opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FragmentWrapperActivity profile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView name = profile.findViewById(R.id.profile_name);
        waitFor("the group's name", () -> "Climbers".contentEquals(name.getText()));
        View grid = viewOfType(profile.findViewById(android.R.id.content), lynx.remix.widget.AutoResizeRecyclerGridView.class);
        // the grid shows its cells as it scrolls to them
        waitFor("bob among the members", () -> {
            android.support.v7.widget.RecyclerView cells = (android.support.v7.widget.RecyclerView) grid;
            for (int i = 0; cells.getAdapter() != null && i < cells.getAdapter().getItemCount(); i++) {
                cells.scrollToPosition(i);
                cells.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                cells.layout(0, 0, 480, 800);
                if (viewWithText(cells, "bob") != null) {
                    return true;
                }
            }
            return false;
        });

        // the menu's "Leave group", then its confirmation
        profile.findViewById(R.id.overflow_menu).performClick();
        String leave = profile.getString(R.string.leave_group);
        waitFor("leave offered", () -> chooseFromDialogs(leave));
        waitFor("leave confirmation", () -> latestDialog() != null && latestDialog().isShowing()
                && viewWithText(latestDialog().getWindow().getDecorView(), profile.getString(R.string.are_sure_leave_convo)) != null);
        ((android.support.v7.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Set<String> members = serverMembers(group.getBareJid().toString());
        waitFor("ann left the group on the server", () -> {
            synchronized (members) {
                return !members.contains(ann);
            }
        });
        assertTrue(members.contains(bob));
        waitFor("the profile closes", profile::isFinishing);
    }

    /** The members of the group as the chat server stand-in holds them. */
    @SuppressWarnings("unchecked")
    private Set<String> serverMembers(String groupJid) throws Exception {
        Field groups = ChatServer.class.getDeclaredField("groups");
        groups.setAccessible(true);
        Object g = ((Map<String, ?>) groups.get(server)).get(groupJid);
        assertFalse("the group is on the server", g == null);
        Field members = g.getClass().getDeclaredField("members");
        members.setAccessible(true);
        return (Set<String>) members.get(g);
    }

    private static Dialog latestDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static boolean chooseFromDialogs(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View row = viewWithText(dialog.getWindow().getDecorView(), text);
            if (row != null && row.getParent() instanceof ListView) {
                ListView lv = (ListView) row.getParent();
                return shadowOf(lv).performItemClick(lv.getPositionForView(row));
            }
            if (row != null) {
                return row.performClick();
            }
        }
        return false;
    }

    private static View viewOfType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewOfType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
