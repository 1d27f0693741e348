package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.screenY;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.viewOfType;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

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

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.RosterFetchMessageAttachment;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RosterFetchRequest;
import kik.core.util.KikGroupUtils;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.widget.CircleCroppedImageView;
import lynx.remix.widget.CircleFadeBitmapDrawable;

/**
 * A signed-in user opens "start a group" from the list, which lists people, not groups; picks two friends (one
 * under the empty picked-people strip, one dragged up above the strip),
 * picks and crops a photo for it, which shows in the picture place, names the group and taps OK: the group is made on
 * the chat server stand-in and its chat opens; its maker is its owner, not one of its members; its picture is uploaded,
 * (its first try failing, Retry is offered) and a member, told to fetch his roster again, finds its address there;
 * the group's profile, opened from its chat's title, shows that picture.
 * A search whose bots can't load shows the bots' error row, whose tap searches again;
 * the row of no bots found opens the Bot Shop.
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

    @Test
    public void startingAGroupMakesItOnTheServerAndOpensItsChat() throws Exception {
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        String carl = SignedInUser.register(server, executor, "carl", "carl@example.com", "secret123");
        String dan = SignedInUser.register(server, executor, "dan", "dan@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        java.util.Queue<IncomingXmppStanzaBase> carlInbox = new java.util.concurrent.ConcurrentLinkedQueue<>();
        AndroidCommunicator carlClient = SignedInUser.client(server, executor, carl, "carl", "secret123", carlInbox);
        // bob, carl and dan are friends, and ann is in the group "Saturday Hikers" with bob
        KikStartGroupFragment managers = new KikStartGroupFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(managers);
        for (String jid : Arrays.asList(bob, carl, dan)) {
            Promise<KikContact> added = managers.profile.requestAddContact(Jid.fromString(jid));
            waitFor("friend added", () -> added.isDone() || added.getFailureReason() != null);
        }
        Promise<KikGroup> hikers = managers.groupManager.createGroup("Saturday Hikers", null, null,
                Collections.singleton(BareJid.fromString(bob)));
        waitFor("the group made", () -> hikers.isDone() || hikers.getFailureReason() != null);

        // the list's plus menu, Start a Group: its people (not its groups) on the screen, carl and dan picked by a
        // tap on their rows, which ticks them: carl's row where it lies under the strip of picked people, still
        // empty; dan's row once the list is dragged up to bring it above the strip, carl in it
        ConversationsActivity list = SignedInUser.openList();
        SignedInUser.tap(((com.github.clans.fab.FloatingActionMenu) list.findViewById(R.id.floating_action_button_menu)).getMenuIconView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("Start a Group on the screen", () -> onScreen(list, list.getString(R.string.fab_label_start_group)) != null);
        FragmentWrapperActivity screen = SignedInUser.opens(() -> tap(onScreen(list, list.getString(R.string.fab_label_start_group))));
        KikStartGroupFragment start = (KikStartGroupFragment) screen.getCurrentFragment();
        ListView people = screen.findViewById(R.id.compose_list);
        for (String name : Arrays.asList("carl", "dan")) {
            if (name.equals("dan")) {
                SignedInUser.drag(people, 0, -200, 500);
            } else {
                SignedInUser.laidOut(screen.getWindow().getDecorView(), name);
                assertTrue("carl's row under the strip", screenY(onScreen(screen, name), false)
                        > screenY(screen.findViewById(R.id.selection_list), false));
            }
            tap(screen.getWindow().getDecorView(), name);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View row = onScreen(screen, name);
            while (row.getParent() != people) {
                row = (View) row.getParent();
            }
            assertTrue(name + " ticked", ((CheckBox) row.findViewById(R.id.contact_checkbox)).isChecked());
            assertNotNull(name + ", without a picture, shows the placeholder", ((ImageView) row.findViewById(R.id.contact_image)).getDrawable());
        }
        assertNull("groups left out", viewWithText(people, "Saturday Hikers"));
        // the picture place: a tap opens the gallery; the photo picked and cropped shows there
        android.widget.ImageView place = screen.findViewById(R.id.group_contact_picture);
        android.graphics.drawable.Drawable placeholder = place.getDrawable();
        assertNotNull("a placeholder while none is picked", placeholder);
        FragmentWrapperActivity picker = SignedInUser.opens(() -> tap(place));
        SignedInUser.pickPhoto(picker, screen);
        waitFor("the picture shown", () -> place.getDrawable() != placeholder && place.getDrawable() != null);
        start._groupNameEditText.setText("Climbers");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        // the picture's first upload fails (the content host answers 503 once the chat has opened): the problem is told
        // on the chat, in front, and Retry there uploads it
        android.content.SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences(
                lynx.remix.chat.AndroidCoreFactory.SERVER_SETTINGS, android.content.Context.MODE_PRIVATE);
        java.net.ServerSocket failingHost = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        failingHost.setSoTimeout(10000);
        settings.edit().putString(lynx.remix.net.SettingsUrlConstants.KEY_CONTENT_URL,
                "http://127.0.0.1:" + failingHost.getLocalPort() + "/content").commit();
        tap(screen.findViewById(R.id.ok_button));

        waitFor("the group's chat opens", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        try (java.net.ServerSocket host = failingHost; java.net.Socket upload = host.accept()) {
            upload.getOutputStream().write("HTTP/1.1 503 Service Unavailable\r\nContent-Length: 0\r\n\r\n".getBytes());
        }
        waitFor("the upload's problem told", () -> SignedInUser.latestDialog() != null && viewWithText(SignedInUser.latestDialog()
                .getWindow().getDecorView(), screen.getString(R.string.problem_uploading_profpic_message)) != null);
        assertEquals("told on the chat, in front", chatScreen, SignedInUser.latestDialog().getOwnerActivity());
        settings.edit().putString(lynx.remix.net.SettingsUrlConstants.KEY_CONTENT_URL, server.getContentUrl()).commit();
        tap(SignedInUser.latestDialog().getWindow().getDecorView(), screen.getString(R.string.title_retry));
        KikContact made = null;
        for (KikContact c : start.profile.getRoster()) {
            if (KikGroupUtils.isActuallyAGroup(c) && !c.getIdentifier().equals(hikers.getResult().getIdentifier())) {
                made = c;
            }
        }
        assertNotNull("the group is held as a group", made);
        assertEquals("Climbers", made.getDisplayName());
        assertEquals(MemberPermissions.Type.SUPER_ADMIN, ((KikGroup) made).getCurrentUserPermissions().getPermissionType());
        assertEquals(new HashSet<>(Arrays.asList(carl, dan)), new HashSet<>(((KikGroup) made).getMembers()));
        String groupJid = made.getIdentifier();
        waitFor("the group's picture at the server", () -> server.getUploadedContent("group-pic/" + groupJid) != null);
        // carl, a member, on a client of his own: told to fetch his roster again, which names the picture's address
        waitFor("carl told of the picture", () -> carlInbox.stream().anyMatch(in -> in instanceof IncomingChatMessage
                && MessageAttachment.getAttachment(((IncomingChatMessage) in).getMessage(), RosterFetchMessageAttachment.class) != null));
        Promise<OutgoingXmppStanza> roster = carlClient.sendStanza(new RosterFetchRequest(null));
        waitFor("carl's roster", roster::isDone);
        KikGroup carlsGroup = ((RosterFetchRequest) roster.getResult()).getGroups().get(0);
        assertEquals(groupJid, carlsGroup.getIdentifier());
        assertEquals(server.getContentUrl() + "/group-pic/" + groupJid, carlsGroup.photoUrl());
        carlClient.teardown();
        // the group's profile, opened from its chat's title, shows its picture as uploaded, at its own size
        FragmentWrapperActivity groupProfile = SignedInUser.opens(() -> tap(chatScreen.findViewById(R.id.title_view)));
        byte[] sent = server.getUploadedContent("group-pic/" + groupJid);
        android.graphics.Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length);
        waitFor("the group's picture on its profile", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View picture = viewOfType((View) groupProfile.findViewById(R.id.profile_name).getParent(), CircleCroppedImageView.class);
            return ((ImageView) picture).getDrawable() instanceof CircleFadeBitmapDrawable
                    && ((CircleFadeBitmapDrawable) ((ImageView) picture).getDrawable()).getBitmap().sameAs(uploaded);
        });
    }

    /** Eve, without a picture, found by her username and picked, shows the placeholder there and in the picked strip. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPersonFoundByUsernameShowsThePlaceholder() throws Exception {
        SignedInUser.register(server, executor, "eve", "eve@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        ConversationsActivity list = SignedInUser.openList();
        tap(((com.github.clans.fab.FloatingActionMenu) list.findViewById(R.id.floating_action_button_menu)).getMenuIconView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("Start a Group on the screen", () -> onScreen(list, list.getString(R.string.fab_label_start_group)) != null);
        FragmentWrapperActivity screen = SignedInUser.opens(() -> tap(onScreen(list, list.getString(R.string.fab_label_start_group))));
        KikStartGroupFragment start = (KikStartGroupFragment) screen.getCurrentFragment();
        start._searchBar.getSearchField().setText("eve");
        View found = viewOfType(start._notChattingWithCell, com.fenterex.cache.ContactImageView.class);
        waitFor("eve found", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return found.isShown();
        });
        assertTrue("eve found shows the placeholder", ConvoThemePickerJobTest.shown(found).distinct().count() > 1);
        tap(found);
        View picked = screen.findViewById(R.id.selection_list).findViewById(R.id.thumb_image_selected);
        assertTrue("eve picked shows the placeholder", ConvoThemePickerJobTest.shown(picked).distinct().count() > 1);
    }

    @Test
    public void theBotsErrorRowSearchesAgainAndTheirNoResultsRowOpensTheBotShop() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        // the bot store's address answers nothing until the store starts there
        botstore.BotStore store = botstore.BotStore.start(0);
        int port = store.getPort();
        lynx.remix.config.KikConfigurations.getInstance().addConfiguration(new lynx.remix.config.StringConfiguration(
                kik.core.manager.BotSearchProviderModule.CONFIG_STORE_URL, kik.core.manager.BotSearchProviderModule.DEFAULT_STORE_URL,
                null, null, false, null));
        lynx.remix.config.Configuration<String> setting = lynx.remix.config.KikConfigurations.getInstance()
                .getConfiguration(kik.core.manager.BotSearchProviderModule.CONFIG_STORE_URL);
        setting.setValue(store.getApiUrl());
        store.close();
        try {
            ConversationsActivity list = SignedInUser.openList();
            tap(((com.github.clans.fab.FloatingActionMenu) list.findViewById(R.id.floating_action_button_menu)).getMenuIconView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String label = list.getString(R.string.fab_label_start_group);
            waitFor(label + " on the screen", () -> onScreen(list, label) != null);
            FragmentWrapperActivity screen = SignedInUser.opens(() -> tap(onScreen(list, label)));
            ((KikStartGroupFragment) screen.getCurrentFragment())._searchBar.getSearchField().setText("trivia");
            View page = screen.getWindow().getDecorView();
            String error = screen.getString(R.string.inline_bot_error);
            SignedInUser.laidOut(page, error);
            // with the store up, a tap on the error row searches again and lists its bot
            store = botstore.BotStore.start(port);
            tap(onScreen(page, error));
            SignedInUser.laidOut(page, "Trivia Night");
            // with no bot found, a tap on the row that names the Bot Shop opens the shop's page
            ((KikStartGroupFragment) screen.getCurrentFragment())._searchBar.getSearchField().setText("zzz");
            String shop = screen.getString(R.string.inline_bot_no_results);
            SignedInUser.laidOut(page, shop);
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // screens opened before the tap
            }
            tap(onScreen(page, shop));
            assertEquals(com.fenterex.cards.web.BotShopFragment.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        } finally {
            setting.setValue(null);
            store.close();
        }
    }
}
