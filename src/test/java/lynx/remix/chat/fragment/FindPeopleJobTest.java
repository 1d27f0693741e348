package lynx.remix.chat.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * A signed-in user syncs the address book from Find People (the new-chat screen's address book row): the chat
 * server stand-in matches ann (her email is in the device's contacts) and the match reaches the screen's matches bar;
 * its "View all" takes its tap; the device's contacts to invite show under the opt-in header, on the screen, and a
 * tap on one invites her. The address book prompt that the list opens after the log-in shows its title and hint.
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

    /** The device's contacts: those the address book matching reads, and two people to invite. */
    public static class Contacts extends AndroidAddressBookIntegrationTest.Contacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (!uri.equals(ContactsContract.Data.CONTENT_URI)) {
                return super.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            MatrixCursor people = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, ContactsContract.Data._ID});
            people.addRow(new Object[] {"dora@example.com", "Dora Example", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, 1});
            people.addRow(new Object[] {"555 010 4455", "Ed Phone", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, 2});
            return people;
        }
    }

    /** Taps the words on the screen and gives the screen that the tap opens. */
    private static FragmentWrapperActivity opensFrom(View screen, String words) throws InterruptedException {
        waitFor(words + " on the screen", () -> SignedInUser.onScreen(screen, words) != null);
        View shown = SignedInUser.onScreen(screen, words);
        return SignedInUser.opens(() -> SignedInUser.tap(shown));
    }

    /** The list's plus button shows its menu, whose Find People opens the new-chat screen. */
    private static FragmentWrapperActivity newChat() throws InterruptedException {
        ConversationsActivity list = SignedInUser.openList();
        SignedInUser.tap(((com.github.clans.fab.FloatingActionMenu) list.findViewById(R.id.floating_action_button_menu)).getMenuIconView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return opensFrom(list.getWindow().getDecorView(), list.getString(R.string.fab_label_find_people));
    }

    /** Taps the new-chat screen's row with that text and gives the screen it opens. */
    private static FragmentWrapperActivity tapRow(FragmentWrapperActivity newChat, int text) throws InterruptedException {
        assertTrue(newChat.getCurrentFragment() instanceof KikComposeFragment);
        return opensFrom(newChat.getWindow().getDecorView(), newChat.getString(text));
    }

    /**
     * A bot the new-chat screen's search finds in the bot store (its row's verified star showing on its picture)
     * opens the bot's profile (its byline, its verified star); the screen's "Find People by Username" opens
     * its screen, whose line shares the username.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void findByUsernameSharesTheUsername() throws Exception {
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        botstore.BotStore store = botstore.BotStore.start(0);
        lynx.remix.config.KikConfigurations.getInstance().addConfiguration(new lynx.remix.config.StringConfiguration(
                kik.core.manager.BotSearchProviderModule.CONFIG_STORE_URL, kik.core.manager.BotSearchProviderModule.DEFAULT_STORE_URL,
                null, null, false, null));
        lynx.remix.config.Configuration<String> setting = lynx.remix.config.KikConfigurations.getInstance()
                .getConfiguration(kik.core.manager.BotSearchProviderModule.CONFIG_STORE_URL);
        setting.setValue(store.getApiUrl());
        FragmentWrapperActivity newChat = newChat();
        try {
            ((KikComposeFragment) newChat.getCurrentFragment())._searchBar.getSearchField().setText("weather");
            SignedInUser.laidOut(newChat.getWindow().getDecorView(), "Weather Bot");
            // the bot's row shows its verified star on its picture, in a colour of its own (it was the picture's grey)
            View row = (View) SignedInUser.onScreen(newChat, "Weather Bot").getParent().getParent();
            View picture = row.findViewById(R.id.contact_image), star = row.findViewById(R.id.contact_verified_star);
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
            newChat.getWindow().getDecorView().draw(new android.graphics.Canvas(drawn));
            int[] p = new int[2], s = new int[2];
            picture.getLocationInWindow(p);
            star.getLocationInWindow(s);
            assertNotEquals("the verified star", drawn.getPixel(p[0] + picture.getWidth() / 4, p[1] + picture.getHeight() / 4),
                    drawn.getPixel(s[0] + star.getWidth() / 2, s[1] + star.getHeight() / 2));
            FragmentWrapperActivity bot = opensFrom(newChat.getWindow().getDecorView(), "Weather Bot");
            SignedInUser.laidOut(bot.getWindow().getDecorView(), "Today's forecast, wherever you are");
            assertTrue("the verified star", bot.findViewById(R.id.verified_star).isShown());
        } finally {
            setting.setValue(null);
            store.close();
        }
        ((KikComposeFragment) newChat.getCurrentFragment())._searchBar.getSearchField().setText("");
        FragmentWrapperActivity byUsername = tapRow(newChat, R.string.talk_to_find_by_username);
        TextView share = byUsername.findViewById(R.id.find_friends_empty_text);
        assertEquals(byUsername.getString(R.string.find_by_username_empty_state, "alice"), share.getText().toString());
        SignedInUser.tap(share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(byUsername.getString(R.string.share_kik_body, "alice"),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void matchedFriendShowsInFindPeople() throws Exception {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "annpass1");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        // the list opens the address book prompt after the log-in; it says what it asks for
        SignedInUser.openList();
        Intent[] prompt = new Intent[1];
        waitFor("the address book prompt", () -> (prompt[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && FullScreenAddressbookFragment.class.getName().equals(prompt[0].getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass")));
        FragmentWrapperActivity abm = Robolectric.buildActivity(FragmentWrapperActivity.class, prompt[0]).setup().get();
        SignedInUser.laidOut(abm.getWindow().getDecorView(), abm.getString(R.string.abm_opted_out_title));
        SignedInUser.laidOut(abm.getWindow().getDecorView(), abm.getString(R.string.abm_opted_out_hint));
        FragmentWrapperActivity findPeople = tapRow(newChat(), R.string.talk_to_find_by_phone_contacts);
        assertTrue(findPeople.getCurrentFragment() instanceof AddressBookFindPeopleInviteFriendsFragment);
        RecyclerView friends = findPeople.findViewById(R.id.abm_invite_friends_recycler_view);
        waitFor("the sync button", () -> friends.findViewById(R.id.sync_contacts_button) != null
                && friends.findViewById(R.id.sync_contacts_button).isShown());
        SignedInUser.tap(friends.findViewById(R.id.sync_contacts_button));
        // a user not yet findable is asked first; Cancel gives Sync back, and Sync is tapped again
        SignedInUser.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), findPeople.getString(R.string.title_cancel));
        View sync = friends.findViewById(R.id.sync_contacts_button);
        assertEquals(View.VISIBLE, sync.getVisibility());
        assertEquals(View.GONE, friends.findViewById(R.id.abm_progress_container).getVisibility());
        SignedInUser.tap(sync);
        // the user agrees to let friends find them
        Dialog findMe = ShadowDialog.getLatestDialog();
        if (findMe != null && findMe.isShowing()) {
            SignedInUser.tap(findMe.getWindow().getDecorView().findViewById(R.id.basic_dialog_positive_button));
        }

        waitFor("ann's match in the matches bar", () -> SignedInUser.onScreen(findPeople, findPeople.getString(R.string.abm_one_match_found)) != null);
        assertEquals(View.VISIBLE, friends.findViewById(R.id.abm_matches_image_1_container).getVisibility());
        // its "View all", below the menu button, takes its tap: it opens the chats
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        SignedInUser.tap(findPeople.getWindow().getDecorView(), findPeople.getString(R.string.abm_view_all_matches));
        assertEquals(KikConversationsFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        // the contacts to invite show under the header, on the screen; a tap on one invites her by email
        waitFor("the contacts to invite", () -> SignedInUser.onScreen(findPeople, "Dora Example") != null
                && SignedInUser.onScreen(findPeople, "Ed Phone") != null);
        View header = friends.getLayoutManager().findViewByPosition(0);
        assertTrue(SignedInUser.screenY(header, true) <= SignedInUser.screenY(SignedInUser.onScreen(findPeople, "Dora Example"), false));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        SignedInUser.tap(findPeople.getWindow().getDecorView(), "Dora Example");
        Intent invite = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        assertArrayEquals(new String[] {"dora@example.com"},
                invite.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertNotNull(((AddressBookFindPeopleInviteFriendsFragment) findPeople.getCurrentFragment())._profile.get()
                .getContactByUsername("ann"));
    }
}
