package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import lynx.remix.R;
import lynx.remix.addressbook.AndroidAddressBookIntegrationTest;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;

/**
 * J33: a signed-in user syncs the address book from Find People (the new-chat screen's address book row): the chat
 * server stand-in matches ann (her email is in the device's contacts) and the match reaches the screen's matches bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class FindPeopleJobTest {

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

    /** Waits for the condition, the main looper's clock going on with the time waited (the screen shows matches late). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The list laid out as on a phone's screen, so that its header rows (opt-in, matches bar) are made. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The list's Find People button opens the new-chat screen. */
    private static FragmentWrapperActivity newChat() throws InterruptedException {
        ConversationsActivity list = SignedInUser.openList();
        return SignedInUser.opens(list.findViewById(R.id.find_people_action)::performClick);
    }

    /** Taps the new-chat screen's row with that text and gives the screen it opens. */
    private static FragmentWrapperActivity tapRow(FragmentWrapperActivity newChat, int text) throws InterruptedException {
        assertTrue(newChat.getCurrentFragment() instanceof KikComposeFragment);
        ListView rows = newChat.findViewById(R.id.compose_list);
        waitFor("the row " + newChat.getString(text), () -> viewWithText(rows, newChat.getString(text)) != null);
        View row = viewWithText(rows, newChat.getString(text));
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        int position = rows.getPositionForView(row);
        return SignedInUser.opens(() -> shadowOf(rows).performItemClick(position));
    }

    /** J44: the new-chat screen's "Find People by Username" opens its screen, whose line shares the username. */
    @Test
    public void findByUsernameSharesTheUsername() throws Exception {
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        FragmentWrapperActivity byUsername = tapRow(newChat(), R.string.talk_to_find_by_username);
        TextView share = byUsername.findViewById(R.id.find_friends_empty_text);
        assertEquals(byUsername.getString(R.string.find_by_username_empty_state, "alice"), share.getText().toString());
        share.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(byUsername.getString(R.string.share_kik_body, "alice"),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void matchedFriendShowsInFindPeople() throws Exception {
        Robolectric.buildContentProvider(AndroidAddressBookIntegrationTest.Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "annpass1");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        FragmentWrapperActivity findPeople = tapRow(newChat(), R.string.talk_to_find_by_phone_contacts);
        assertTrue(findPeople.getCurrentFragment() instanceof AddressBookFindPeopleInviteFriendsFragment);
        RecyclerView friends = findPeople.findViewById(R.id.abm_invite_friends_recycler_view);
        waitFor("the sync button", () -> laidOut(friends).findViewById(R.id.sync_contacts_button) != null);
        friends.findViewById(R.id.sync_contacts_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a user not yet findable agrees to let friends find them
        Dialog findMe = ShadowDialog.getLatestDialog();
        if (findMe != null && findMe.isShowing()) {
            findMe.getWindow().getDecorView().findViewById(R.id.basic_dialog_positive_button).performClick();
        }

        waitFor("ann's match in the matches bar", () -> {
            TextView found = laidOut(friends).findViewById(R.id.abm_matches_text_matches_found);
            return found != null && found.getVisibility() == View.VISIBLE
                    && findPeople.getString(R.string.abm_one_match_found).contentEquals(found.getText());
        });
        assertEquals(View.VISIBLE, friends.findViewById(R.id.abm_matches_image_1_container).getVisibility());
        assertNotNull(viewWithText(friends, findPeople.getString(R.string.abm_view_all_matches)));
        assertNotNull(((AddressBookFindPeopleInviteFriendsFragment) findPeople.getCurrentFragment())._profile.get()
                .getContactByUsername("ann"));
    }
}
