package lynx.remix.chat.activity;

import static lynx.remix.chat.SignedInUser.scrolledTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.latestDialog;
import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.screenY;
import static lynx.remix.chat.SignedInUser.startedScreen;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import kik.core.datatypes.Message;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import kik.core.datatypes.messageExtensions.IsTyping;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.outgoing.OutgoingReceiptStanza;
import java.util.Vector;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingReceiptMessage;
import kik.core.datatypes.Receipt;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.net.outgoing.OutgoingXmppStanza;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.MissedConversationsFragment;
import lynx.remix.chat.fragment.MvvmFragment;
import lynx.remix.chat.fragment.NotificationsFragment;

import chatserver.ChatServer;
import com.zenlafen.remix.stickers.StickerManager;
import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.remix.config.KikConfigurations;
import lynx.remix.chat.vm.widget.StickerWidgetViewModel;
import lynx.remix.internal.platform.PlatformHelper;
import stickerserver.StickerServer;
import kik.core.CredentialData;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.AddressBookFindPeopleInviteFriendsFragment;
import lynx.remix.chat.fragment.FullScreenAddressbookFragment;
import lynx.remix.chat.fragment.KikComposeFragment;
import lynx.remix.chat.fragment.KikStartGroupFragment;
import lynx.remix.chat.fragment.PublicGroupIntroFragment;
import lynx.remix.chat.fragment.PublicGroupSearchFragment;
import lynx.remix.chat.fragment.ScanCodeTabFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.view.ValidateableInputView;
import android.content.Context;
import android.content.SharedPreferences;
import java.lang.reflect.Field;
import kik.core.interfaces.ICommunication;
import lynx.remix.net.SettingsUrlConstants;

/**
 * The conversation list and a chat as a user reaches them: users registered on the chat server stand-in, one logs in
 * through the app's login screen and the launcher opens the conversations list (its empty view, chat rows under
 * its bar, a friend's group made while the list is away shows on coming back with his messages, settings button, plus
 * menu items, call-to-action cell and explore banner open their screens, tapped on the screen); a message from the
 * other user waits among the new chats under the stranger's name (looked up), opens in the chat screen, where the
 * other user's typing shows; alice's typing and her two replies reach the other user's client, asking for read
 * receipts, and his read receipt turns them read (the answered chat is then suggested on the list; the stranger
 * is reported from his message's long press); strangers' chats are accepted, blocked, deleted by a long press and
 * cleared from the new chats, whose tip closes; the
 * chat is muted from its notification settings and unmuted, on the server, its notification following; the list's
 * search finds a user by username, whose profile starts the chat and blocks and unblocks him, and a bot's profile shows its byline; a message left
 * unsent when the app stopped goes out when it starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ConversationsJobTest {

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
        System.clearProperty("chatserver.experiments");
    }

    /** Registers an account on the server as the registration screen does. */
    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, username, username + "@example.com", password);
    }

    private static <T extends OutgoingXmppStanza> T await(Promise<T> p) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        p.add(new com.fenterex.events.PromiseListener<T>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue("no answer in time", done.await(10, TimeUnit.SECONDS));
        return p.getResult();
    }

    /** Logs in through the welcome screen's login screen; the launcher then opens the conversations list. */
    private ConversationsActivity logInAndOpenList(String username, String password) throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent welcomeIntent = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, welcomeIntent).setup().get();
        tap(welcome.findViewById(R.id.login_button));
        Intent loginIntent = shadowOf(welcome).getNextStartedActivity();
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class, loginIntent).setup().get();
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText(username);
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText(password);
        tap(login.findViewById(R.id.login_button));
        waitFor("login", login::isFinishing);
        assertTrue(CredentialData.isAuthed(intro._storage));
        shadowOf(intro).receiveResult(welcomeIntent, android.app.Activity.RESULT_OK, null);
        Intent listIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), listIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ConversationsActivity.class, listIntent).setup().get();
    }

    @Test
    public void listShowsItsEmptyViewThenSeveralChatsUnderItsBarWithThePlusMenuOverThem() throws Exception {
        String bob = register("bob", "bobpass");
        String carl = register("carl", "carlpass");
        String alice = register("alice", "alicepass");
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        assertTrue(list.getCurrentFragment() instanceof KikConversationsFragment);
        ListView chats = list.findViewById(R.id.conversation_list);
        ViewGroup empty = list.findViewById(R.id.empty_view_container);
        assertEquals(empty, chats.getEmptyView());
        assertTrue(empty.getChildCount() > 0);
        // the empty view's description and button show their words
        ViewGroup shown = (ViewGroup) empty.getChildAt(0);
        for (int i = 0; i < shown.getChildCount(); i++) {
            String words = ((TextView) shown.getChildAt(i)).getText().toString();
            assertTrue(words.length() > 0);
            waitFor(words + " on the screen", () -> onScreen(list, words) != null);
        }
        // the empty view's button and the call-to-action cell under the list (public groups or the address book, by
        // the day) open public groups (their intro first) or the address book
        List<String> helpers = java.util.Arrays.asList(PublicGroupIntroFragment.class.getName(),
                PublicGroupSearchFragment.class.getName(), AddressBookFindPeopleInviteFriendsFragment.class.getName());
        assertTrue(helpers.containsAll(opens(shown.getChildAt(0))));

        // a deep link that the link service handed on at install (its referring params, kept by its SDK) shows the
        // explore banner over the list; its button follows the link, its close brings the empty view back
        io.branch.referral.PrefHelper branch = io.branch.referral.PrefHelper.getInstance(list);
        String before = branch.getSessionParams();
        try {
            branch.setSessionParams("{\"$deeplink_path\":\"remix://gs/climbing\"}");
            ConversationsActivity again = Robolectric.buildActivity(ConversationsActivity.class, list.getIntent()).setup().get();
            View explore = again.findViewById(R.id.conv_list_header_explore_view);
            assertEquals(View.VISIBLE, explore.getVisibility());
            assertEquals("#climbing", ((TextView) again.findViewById(R.id.explore_view_title)).getText().toString());
            assertEquals(View.GONE, again.findViewById(R.id.empty_view_container).getVisibility());
            while (shadowOf(again).getNextStartedActivity() != null) {
                // the address book prompt of the list opened again
            }
            tap(again.findViewById(R.id.explore_view_button));
            assertEquals("remix://gs/climbing", String.valueOf(shadowOf(again).getNextStartedActivity().getData()));
            tap(again.findViewById(R.id.explore_view_dismiss));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, again.findViewById(R.id.empty_view_container).getVisibility());
        } finally {
            branch.setSessionParams(before);
        }

        // two friends write: their chats are rows under the top bar, each a row high (several fit on the screen)
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", null);
        AndroidCommunicator carlClient = SignedInUser.client(server, executor, carl, "carl", "carlpass", null);
        SignedInUser.addFriend(bob);
        SignedInUser.addFriend(carl);
        // bob makes a group with alice and writes in it while another screen is over the list: coming back, the open
        // list shows the group with his message, and his next one while it is in front
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(list);
        system.callActivityOnStop(list);
        boolean away = true;
        String group = ((kik.core.net.outgoing.GroupCreationRequest) await(bobClient.sendStanza(new kik.core.net.outgoing
                .GroupCreationRequest(null, "Climbers", null, bob, java.util.Arrays.asList(alice))))).getGroup().getIdentifier();
        KikChatFragment probe = new KikChatFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(probe);
        kik.core.interfaces.IConversation held = (kik.core.interfaces.IConversation) field(probe, KikChatFragment.class, "_conversation");
        for (String words : new String[] {"in the group", "again in the group"}) {
            Message sent = Message.outgoingTextMessage(words, group);
            await(bobClient.sendStanza(OutgoingMessageStanza.createGroupMessage(sent, null)));
            waitFor("his message held", () -> held.getConversation(group) != null
                    && held.getConversation(group).getMessageFromUID(sent.getUID()) != null);
            if (away) {
                system.callActivityOnRestart(list);
                system.callActivityOnStart(list);
                system.callActivityOnResume(list);
                away = false;
            }
            waitFor("the group with " + words, () -> shown(chats, "Climbers") && onScreen(list, words) != null);
        }
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null)));
        await(carlClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hey alice", alice), null)));
        waitFor("both chats on the screen", () -> onScreen(list, "bob") != null && onScreen(list, "carl") != null
                && onScreen(list, "hi alice") != null && onScreen(list, "hey alice") != null);
        // bob adds carl to the group: its news lands in the group, and bob's own chat with alice stays out of it
        await(bobClient.sendStanza(new kik.core.net.outgoing.GroupAddUserRequest(null, group, java.util.Arrays.asList(carl))));
        SignedInUser.laidOut(list.getWindow().getDecorView(), "bob has added 1 to the chat");
        assertFalse("bob's own chat in the group", held.getConversation(group).getDialogue().stream()
                .anyMatch(m -> "hi alice".equals(m.getString())));
        View bar = list.findViewById(R.id.conversations_topbar);
        for (String name : new String[] {"bob", "carl"}) {
            View row = chats.getChildAt(chats.getPositionForView(onScreen(list, name)) - chats.getFirstVisiblePosition());
            assertTrue(name + "'s row under the bar", screenY(bar, true) <= screenY(row, false));
            assertTrue(name + "'s row " + row.getHeight() + " px high", row.getHeight() > 0 && row.getHeight() * 4 < chats.getHeight());
        }
        // the call-to-action cell under the chats opens its screen; its close removes it
        View cellWords = list.findViewById(R.id.textview_looking_for_friends);
        assertTrue(((TextView) cellWords).getText().length() > 0);
        View cell = cellWords;
        while (cell.getParent() != chats) {
            cell = (View) cell.getParent();
        }
        assertTrue(helpers.containsAll(opens(cellWords)));
        tap(cell.findViewById(R.id.button_close));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, chats.getFooterViewsCount());

        // the settings button of the top bar opens the settings
        assertTrue(opens(list.findViewById(R.id.button_settings)).contains(lynx.remix.chat.fragment.UserProfileFragment.class.getName()));
        // the plus button floats over the list's bottom right; it shows the menu, whose items each open their screen
        com.github.clans.fab.FloatingActionMenu menu = list.findViewById(R.id.floating_action_button_menu);
        View plus = menu.getMenuIconView();
        assertTrue(screenY(plus, true) <= screenY(chats, true) && screenY(plus, false) > screenY(bar, true));
        // the plus button shows the app's blue, and each item of its menu its icon
        assertEquals(list.getResources().getColor(R.color.kik_blue), menu.getMenuButtonColorNormal());
        for (int item : new int[] {R.id.find_people_action, R.id.scan_code_action, R.id.start_group_action,
                R.id.search_public_group_action, R.id.discover_bots_action, R.id.kin_marketplace_action}) {
            assertTrue(((android.graphics.drawable.Drawable) org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                    list.findViewById(item), "getIconDrawable")).getIntrinsicWidth() > 0);
        }
        String[][] items = {{list.getString(R.string.fab_label_find_people), KikComposeFragment.class.getName()},
                {list.getString(R.string.fab_label_scan_code), ScanCodeTabFragment.class.getName()},
                {list.getString(R.string.fab_label_start_group), KikStartGroupFragment.class.getName()},
                {list.getString(R.string.fab_label_search_public_groups), PublicGroupSearchFragment.class.getName()},
                {list.getString(R.string.fab_label_discover_bots), com.fenterex.cards.web.BotShopFragment.class.getName()},
                {list.getString(R.string.fab_label_kin_marketplace), com.selrenix.ecosystem.splash.view.SplashViewActivity.class.getName()}};
        for (String[] item : items) {
            if (item[1].endsWith("SplashViewActivity") && list.findViewById(R.id.kin_marketplace_action).getVisibility() == View.GONE) {
                continue;
            }
            if (!menu.isOpened()) {
                tap(plus);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
            waitFor(item[0] + " on the screen", () -> onScreen(list, item[0]) != null);
            assertTrue(item[0], opens(onScreen(list, item[0])).contains(item[1]));
        }
        // the app's process ends and bob writes in the group as it starts again: once the app holds his message, the
        // list opened from the app's icon shows the group with it, not its start
        KikApplication restarted = SignedInUser.restartApp(server);
        Message back = Message.outgoingTextMessage("back in the group", group);
        await(bobClient.sendStanza(OutgoingMessageStanza.createGroupMessage(back, null)));
        restarted.getCoreComponent().inject(probe);
        kik.core.interfaces.IConversation now = (kik.core.interfaces.IConversation) field(probe, KikChatFragment.class, "_conversation");
        waitFor("his message held", () -> now.getConversation(group) != null
                && now.getConversation(group).getMessageFromUID(back.getUID()) != null);
        ConversationsActivity started = SignedInUser.openList();
        waitFor("the group with his last message", () -> shown(started.getWindow().getDecorView(), "Climbers")
                && onScreen(started, "back in the group") != null);
        // started again with nothing new, the group, whose message is the newest, keeps its place above carl's chat
        SignedInUser.restartApp(server);
        ConversationsActivity again = SignedInUser.openList();
        ListView rows = again.findViewById(R.id.conversation_list);
        waitFor("the group above carl's chat", () -> shown(rows, "Climbers") && onScreen(rows, "carl") != null
                && rows.getPositionForView(onScreen(rows, "Climbers")) < rows.getPositionForView(onScreen(rows, "carl")));
        bobClient.teardown();
        carlClient.teardown();
    }

    /** Taps the view and returns the fragment classes (or else activities) of the screens it opens (the address book prompt aside). */
    private static List<String> opens(View view) throws InterruptedException {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        tap(view);
        List<String> opened = new ArrayList<>();
        waitFor("a screen opened", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                String fragment = i.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass");
                if (!FullScreenAddressbookFragment.class.getName().equals(fragment)) {
                    opened.add(fragment != null ? fragment : i.getComponent().getClassName());
                }
            }
            return !opened.isEmpty();
        });
        return opened;
    }

    @Test
    public void messageFromAnotherUserOpensFromNewChatsAndTheReplyReachesThem() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        RecyclerView none = list.findViewById(R.id.suggested_chats);
        assertEquals(0, none.getAdapter() == null ? 0 : none.getAdapter().getItemCount());

        Message hi = Message.outgoingTextMessage("hi alice", alice);
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(hi, null)));
        // a first message from someone new waits among the new chats
        View newChats = list.findViewById(R.id.conv_list_header_new_chats);
        TextView newChatsTitle = newChats.findViewById(R.id.textview_new_chats_title);
        waitFor("new chat from bob", () -> list.getString(R.string.one_new_chat).contentEquals(newChatsTitle.getText()));
        assertEquals(View.VISIBLE, newChats.getVisibility());
        tap(newChats);
        Intent missedIntent = startedScreen(FragmentWrapperActivity.class);
        FragmentWrapperActivity missed = Robolectric.buildActivity(FragmentWrapperActivity.class, missedIntent).setup().get();
        assertTrue(missed.getCurrentFragment() instanceof MissedConversationsFragment);
        ListView convos = missed.findViewById(R.id.conversation_list);
        waitFor("bob's conversation listed", () -> convos.getAdapter() != null
                && convos.getAdapter().getCount() > convos.getHeaderViewsCount());
        // a chat that is not an anonymous match shows no countdown
        View row = convos.getAdapter().getView(convos.getHeaderViewsCount(), null, convos);
        assertEquals(View.GONE, row.findViewById(R.id.timer_pill).getVisibility());
        // bob, a stranger to alice, is looked up: his row shows his name, not "Retrieving..."
        waitFor("bob's name listed", () -> shown(convos, "bob"));
        // the list's search, left open, closes as the chat is entered
        lynx.remix.widget.PullToRevealView search = list.findViewById(R.id.pull_to_search);
        search.showRearView();
        // the rows after the header rows (the read receipts tip) are the chats
        tap(onScreen(convos, "bob"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        Intent chatIntent = startedScreen(ChatActivity.class);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        KikChatFragment chatFragment = (KikChatFragment) chat.getCurrentFragment();
        assertEquals(bob, chatFragment.getConversationJid());
        assertEquals("bob", ((TextView) chat.findViewById(R.id.label_chat_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(search.isRearViewShowing());

        RecyclerView messages = chat.findViewById(R.id.messages_list);
        waitFor("bob's message shown", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);
        // bob typing shows under the chat's title
        Message typing = Message.outgoingIsTypingMessage(alice, true);
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(typing, null)));
        TextView isTyping = chat.findViewById(R.id.label_chat_is_typing);
        String bobIsTyping = "bob " + chat.getString(R.string.is_typing_);
        waitFor("bob typing shown", () -> bobIsTyping.contentEquals(isTyping.getText()));

        // alice takes the chat (its input shows), types and sends two messages: bob sees her typing, then gets both,
        // each asking for its read receipt
        tap(chat.findViewById(R.id.talkto_accept));
        EditText box = chat.findViewById(R.id.txt_new_message);
        box.setText("hello bob");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        tap(chat.findViewById(R.id.button_send_message));
        box.setText("how are you");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        tap(chat.findViewById(R.id.button_send_message));
        Vector<Message> received = new Vector<>();
        List<Receipt> receipts = new ArrayList<>();
        boolean aliceTyping = false;
        long end = System.currentTimeMillis() + 10000;
        while ((received.size() < 2 || receipts.size() < 2) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            if (next instanceof IncomingReceiptMessage) {
                receipts.add(((IncomingReceiptMessage) next).getReceipt());
            }
            if (next instanceof IncomingChatMessage) {
                Message m = ((IncomingChatMessage) next).getMessage();
                IsTyping typed = MessageAttachment.getAttachment(m, IsTyping.class);
                aliceTyping |= typed != null && typed.isTyping() && received.isEmpty();
                if (typed == null) {
                    received.add(m);
                }
            }
        }
        assertTrue("bob saw no typing before alice's message", aliceTyping);
        assertEquals("bob got alice's two messages", 2, received.size());
        // alice's client took bob's message: bob learnt it was delivered, and read once alice answered (accepting the chat)
        assertEquals(2, receipts.size());
        assertEquals(Message.MESSAGE_STATE_DELIVERED, receipts.get(0).getType());
        assertEquals(Message.MESSAGE_STATE_RECEIVED, receipts.get(1).getType());
        assertEquals(hi.getUID(), receipts.get(0).getMessageIds().get(0));
        assertEquals(hi.getUID(), receipts.get(1).getMessageIds().get(0));
        assertEquals("hello bob", received.get(0).getString());
        assertTrue(received.get(0).requestReadReceipt() && received.get(1).requestReadReceipt());
        assertTrue(received.get(0).getCorrespondentId().startsWith(alice.substring(0, alice.indexOf('@'))));
        // bob reads them: both show read in alice's chat
        await(bobClient.sendStanza(new OutgoingReceiptStanza(received, null, false)));
        waitFor("alice's messages shown read", () -> shownRead(messages) == 2);
        // the chat just answered is among the suggested chats of the list opened again
        ConversationsActivity again = Robolectric.buildActivity(ConversationsActivity.class, list.getIntent()).setup().get();
        RecyclerView suggested = again.findViewById(R.id.suggested_chats);
        waitFor("bob suggested", () -> suggested.getAdapter() != null && suggested.getAdapter().getItemCount() == 1);
        // (shown under the search field that a pull down the list reveals)
        waitFor("bob's chat on the list", () -> onScreen(again, "bob") != null);
        pullToSearch(again, onScreen(again, "bob"));
        waitFor("bob suggested on the screen", () -> onScreen(suggested, "bob") != null);
        assertTrue(screenY(again.findViewById(R.id.search_bar_search_field), true) <= screenY(onScreen(suggested, "bob"), false));

        // the stranger is reported from his chat (a long press on his message, its menu's report, the first reason)
        SignedInUser.longPress(onScreen(chat, "hi alice"));
        waitFor("the message's menu", () -> latestDialog() != null && latestDialog().isShowing());
        tap(latestDialog().getWindow().getDecorView(), chat.getString(R.string.activity_conversations_report_chat));
        // a list's row takes its tap once the press has shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor("report dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.gran_report_option1_layout) != null);
        android.app.Dialog report = latestDialog();
        tap(report.findViewById(R.id.gran_report_option1_layout));
        tap(((android.support.v7.app.AlertDialog) report).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        java.lang.reflect.Field f = ChatServer.class.getDeclaredField("reports");
        f.setAccessible(true);
        List<?> reports = (List<?>) f.get(server);
        waitFor("report reached the server", () -> !reports.isEmpty());
        String xml = ((chatserver.Element) reports.get(0)).toXml();
        assertTrue(xml, xml.contains(bob.substring(0, bob.indexOf('@'))));
        bobClient.teardown();
    }

    /**
     * A friend's chat opened from the list lays out its top bar at the top, his message under it and the input under that;
     * his typing shows on his row of the open list, and so does his read receipt of her reply.
     */
    @Test
    public void friendsChatFromTheListShowsItsBarMessageAndInputOneBelowAnother() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);
        // bob's picture, put on the content host as his app uploads it
        android.graphics.Bitmap uploaded = SignedInUser.putPicture(server, "profile-pic/" + bob.split("@")[0], bob);
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        SignedInUser.addFriend(bob);
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null)));
        ListView convos = list.findViewById(R.id.conversation_list);
        waitFor("bob's chat listed", () -> onScreen(list, "bob") != null);
        // his chat's row shows his picture
        waitFor("bob's picture on his row", () -> SignedInUser.rowShows(convos, "bob", uploaded));
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingIsTypingMessage(alice, true), null)));
        waitFor("bob typing on his row", () -> shown(convos, " " + list.getString(R.string.is_typing_)));
        tap(onScreen(list, "bob"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        waitFor("bob's message on screen", () -> onScreen(chat, "hi alice") != null);
        View content = chat.findViewById(android.R.id.content);
        View topBar = chat.findViewById(R.id.chat_top_bar);
        View message = onScreen(chat, "hi alice");
        View input = chat.findViewById(R.id.txt_new_message);
        assertEquals(screenY(content, false), screenY(topBar, false));
        assertTrue(topBar.getHeight() < content.getHeight() / 4 && onScreen(chat, "bob") != null);
        assertTrue(screenY(topBar, true) <= screenY(message, false));
        assertTrue(screenY(message, true) <= screenY(chat.findViewById(R.id.messages_list), true));
        assertTrue(screenY(chat.findViewById(R.id.messages_list), true) <= screenY(input, false));
        assertTrue(screenY(input, true) <= screenY(content, true));
        assertTrue(input.getHeight() > 0 && onScreen(chat, chat.getString(R.string.title_send)) != null);
        // a tap on the text box (for the keyboard) leaves the input bar shown
        tap(input);
        assertTrue(input.isShown());
        // her reply reaches bob; back on the list, his read receipt turns her row's receipt to read
        ((EditText) input).setText("hello bob");
        tap(chat.findViewById(R.id.button_send_message));
        Vector<Message> got = new Vector<>();
        for (long end = System.currentTimeMillis() + 10000; got.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            if (next instanceof IncomingChatMessage && "hello bob".equals(((IncomingChatMessage) next).getMessage().getString())) {
                got.add(((IncomingChatMessage) next).getMessage());
            }
        }
        assertEquals("bob got her reply", 1, got.size());
        chat.finish();
        await(bobClient.sendStanza(new OutgoingReceiptStanza(got, null, false)));
        waitFor("her row shows read", () -> shown(convos, "hello bob") && shadowOf(((android.widget.ImageView) ((View) onScreen(convos,
                "hello bob").getParent()).findViewById(R.id.conversation_receipt_img)).getDrawable()).getCreatedFromResId() == R.drawable.ic_read_receipt_read);
        bobClient.teardown();
    }

    @Test
    public void chatMutedForeverFromItsNotificationSettings() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", null);
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null)));
        TextView newChatsTitle = list.findViewById(R.id.textview_new_chats_title);
        waitFor("new chat from bob", () -> newChatsTitle != null && list.getString(R.string.one_new_chat).contentEquals(newChatsTitle.getText()));

        android.app.NotificationManager notifications = (android.app.NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("bob's message notified", () -> shadowOf(notifications).size() == 1);

        // the chat's notification settings, as a profile's notifications row opens them
        new lynx.remix.chat.vm.KikNavigator(list).showNotificationsSettings(com.fenterex.core.network.xmpp.jid.BareJid.fromString(bob));
        FragmentWrapperActivity settings = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        assertTrue(settings.getCurrentFragment() instanceof NotificationsFragment);
        assertEquals(settings.getString(R.string.title_mute_notifications),
                ((TextView) settings.findViewById(R.id.mute_primary)).getText().toString());
        assertTrue("no mute choice shown", chooseFromList(settings, R.string.notifications_mute_forever));
        // the chat is muted once the server took the request; its message leaves the notification
        TextView state = settings.findViewById(R.id.mute_secondary);
        waitFor("muted", () -> settings.getString(R.string.notifications_muted_forever).contentEquals(state.getText()));
        assertEquals(Long.valueOf(-1), ((java.util.Map<?, ?>) serverAccount("alice", "mutes")).get(bob));
        waitFor("notification gone", () -> shadowOf(notifications).size() == 0);
        // unmuted: the server forgets the mute
        assertTrue("no unmute choice shown", chooseFromList(settings, R.string.notifications_unmute));
        waitFor("unmuted", () -> state.getText().length() == 0);
        assertTrue(((java.util.Map<?, ?>) serverAccount("alice", "mutes")).isEmpty());
        // a friend's chat is muted from his profile (opened by the chat's title): a tap on its switch asks for how long
        SignedInUser.addFriend(bob);
        new lynx.remix.chat.vm.KikNavigator(list).navigateTo(new lynx.remix.chat.vm.DummyChatViewModel(bob, null, true));
        tap(Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get().findViewById(R.id.title_view));
        View profile = Robolectric.buildActivity(FragmentWrapperActivity.class, startedScreen(FragmentWrapperActivity.class))
                .setup().get().getWindow().getDecorView();
        waitFor("the mute switch", () -> shown(profile, settings.getString(R.string.title_mute_notifications)));
        tap(profile.findViewById(R.id.chat_info_switch));
        choose(settings.getString(R.string.notifications_mute_one_hour));
        waitFor("muted for now", () -> shown(profile, settings.getString(R.string.notifications_muted_for_now)));
        assertTrue(((java.util.Map<?, ?>) serverAccount("alice", "mutes")).containsKey(bob));
        bobClient.teardown();
    }

    /** Opens the chat's notification dialog and taps the choice of its list with that text; false if none shows it. */
    private static boolean chooseFromList(android.app.Activity settings, int text) throws InterruptedException {
        tap(settings.findViewById(R.id.open_dialog_row));
        choose(settings.getString(text));
        return true;
    }

    /** A field of the user's account as the chat server stand-in holds it. */
    private Object serverAccount(String username, String field) {
        try {
            Field accounts = ChatServer.class.getDeclaredField("accountsByNode");
            accounts.setAccessible(true);
            for (Object account : ((java.util.Map<?, ?>) accounts.get(server)).values()) {
                if (username.equals(field(account, account.getClass(), "username"))) {
                    return field(account, account.getClass(), field);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void strangersAreAcceptedOrBlockedFromTheNewChats() throws Exception {
        String bob = register("bob", "bobpass");
        String carl = register("carl", "carlpass");
        String alice = register("alice", "alicepass");
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", null);
        AndroidCommunicator carlClient = SignedInUser.client(server, executor, carl, "carl", "carlpass", null);
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null)));
        await(carlClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hey alice", alice), null)));
        View newChats = list.findViewById(R.id.conv_list_header_new_chats);
        waitFor("two new chats", () -> newChats.getVisibility() == View.VISIBLE
                && ((TextView) newChats.findViewById(R.id.textview_new_chats_title)).getText().toString().startsWith("2"));
        tap(newChats);
        FragmentWrapperActivity missed = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        View convos = missed.getWindow().getDecorView();
        waitFor("both listed", () -> shown(convos, "bob") && onScreen(convos, "carl") != null);
        // the tip above them closes with its close button
        String tip = missed.getString(R.string.new_chats_tooltip);
        assertTrue(shown(convos, tip));
        tap(missed.findViewById(R.id.imageview_close));
        waitFor("the tip closed", () -> !shown(convos, tip));
        // new chats muted (confirmed), then unmuted: the toast says they notify again
        tap(missed.findViewById(R.id.button_mute));
        choose(missed.getString(R.string.title_yes));
        waitFor("muted", () -> shown(convos, missed.getString(R.string.label_unmute)));
        tap(missed.findViewById(R.id.button_unmute));
        waitFor("unmuted", () -> shown(convos, missed.getString(R.string.label_mute)));
        assertEquals("You'll be notified about chats from new people", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // bob's chat: "Chat" accepts him, a contact on the server
        ChatActivity bobChat = openFrom(convos, "bob");
        assertEquals(bobChat.getString(R.string.talkto_chat_button),
                ((TextView) bobChat.findViewById(R.id.talkto_accept)).getText().toString());
        tap(bobChat.findViewById(R.id.talkto_accept));
        waitFor("bob in alice's roster", () -> ((java.util.Set<?>) serverAccount("alice", "roster")).contains(bob));
        // carl's chat: "Ignore", then Block, confirmed: carl is blocked on the server
        ChatActivity carlChat = openFrom(convos, "carl");
        assertEquals(carlChat.getString(R.string.talkto_ignore_button),
                ((TextView) carlChat.findViewById(R.id.talkto_delete)).getText().toString());
        tap(carlChat.findViewById(R.id.talkto_delete));
        choose(carlChat.getString(R.string.title_block));
        waitFor("block asked", () -> latestDialog() instanceof android.support.v7.app.AlertDialog && carlChat.getString(R.string.title_block)
                .contentEquals(((android.support.v7.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText()));
        tap(((android.support.v7.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("carl blocked", () -> ((java.util.Set<?>) serverAccount("alice", "blocked")).contains(carl));
        // Clear empties the new chats and closes the screen (it is enabled while a chat waits there: dave's)
        String dave = register("dave", "davepass");
        AndroidCommunicator daveClient = SignedInUser.client(server, executor, dave, "dave", "davepass", null);
        await(daveClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("yo alice", alice), null)));
        waitFor("dave listed", () -> shown(convos, "dave"));
        // a long press on dave's row deletes his chat, once confirmed; his next message lists him again
        SignedInUser.longPress(onScreen(convos, "dave"));
        choose(missed.getString(R.string.title_delete));
        waitFor("dave's chat deleted", () -> !shown(convos, "dave"));
        assertTrue("no words for the empty new chats", shown(convos, missed.getString(R.string.conversations_empty)));
        await(daveClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("yo again", alice), null)));
        waitFor("dave listed again", () -> shown(convos, "dave"));
        tap(missed.findViewById(R.id.button_clear));
        choose(missed.getString(R.string.ok));
        waitFor("new chats closed", missed::isFinishing);
        bobClient.teardown();
        carlClient.teardown();
        daveClient.teardown();
    }

    /**
     * promo_deals, reported for spam (from his profile's menu), writes to nadia, a stranger: his chat waits under
     * the spam heading of the new chats; sam's, a clean stranger's, under new people.
     */
    @Test
    public void strangerReportedForSpamWaitsUnderTheSpamHeading() throws Exception {
        String promo = register("promo_deals", "promopass");
        String sam = register("sam", "sampass");
        String nadia = register("nadia", "nadiapass");
        ConversationsActivity list = logInAndOpenList("nadia", "nadiapass");
        FragmentWrapperActivity profile = ReportJobTest.openProfile(lynx.remix.chat.vm.profile.ProfileBuilder.init(
                com.fenterex.core.network.xmpp.jid.BareJid.fromString(promo)).build());
        android.app.Dialog report = ReportJobTest.reportDialog(profile, profile.getString(R.string.title_report_user));
        tap(report.getWindow().getDecorView(), profile.getString(R.string.report_spam_spambot));
        tap(((android.support.v7.app.AlertDialog) report).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        List<?> reports = (List<?>) field(server, ChatServer.class, "reports");
        waitFor("report reached the server", () -> !reports.isEmpty());
        AndroidCommunicator promoClient = SignedInUser.client(server, executor, promo, "promo_deals", "promopass", null);
        AndroidCommunicator samClient = SignedInUser.client(server, executor, sam, "sam", "sampass", null);
        await(promoClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("deals for you", nadia), null)));
        await(samClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi nadia", nadia), null)));
        View newChats = list.findViewById(R.id.conv_list_header_new_chats);
        waitFor("new chats", () -> newChats.getVisibility() == View.VISIBLE);
        tap(newChats);
        View convos = Robolectric.buildActivity(FragmentWrapperActivity.class, startedScreen(FragmentWrapperActivity.class))
                .setup().get().getWindow().getDecorView();
        String spam = list.getString(R.string.suspected_spam).toUpperCase();
        waitFor("sam under new people, promo_deals under the spam heading", () -> shown(convos, "sam") && shown(convos, spam)
                && shown(convos, "promo_deals") && screenY(onScreen(convos, "sam"), true) <= screenY(onScreen(convos, spam), false)
                && screenY(onScreen(convos, spam), true) <= screenY(onScreen(convos, "promo_deals"), false));
        promoClient.teardown();
        samClient.teardown();
    }

    /**
     * A stranger's new chat, in the server's respond-sticker experiment, lists the app's response stickers on its cover
     * (their pictures from the sticker store's host); one tapped adds him and goes to him.
     */
    @Test
    public void strangersNewChatListsTheResponseStickersAndOneTappedReachesHim() throws Exception {
        System.setProperty("chatserver.experiments", "respond-sticker=show");
        StickerServer store = StickerServer.start(0);
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        // the app's sticker store setting (made with its sticker manager) points at the store stand-in
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(new StickerWidgetViewModel(null, null, null));
        KikConfigurations.getInstance().getConfiguration(StickerManager.CONFIG_STORE_URL).setValue(store.getStoreUrl());
        KikChatFragment graph = new KikChatFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(graph);
        kik.core.interfaces.IAbManager experiments = org.robolectric.util.ReflectionHelpers.getField(graph, "_abManager");
        waitFor("alice in the experiment", () -> experiments.isIn("respond-sticker", "show"));
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null)));
        View newChats = list.findViewById(R.id.conv_list_header_new_chats);
        waitFor("bob's new chat", () -> newChats.getVisibility() == View.VISIBLE);
        tap(newChats);
        FragmentWrapperActivity missed = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        View convos = missed.getWindow().getDecorView();
        waitFor("bob listed", () -> shown(convos, "bob"));
        ChatActivity chat = openFrom(convos, "bob");

        RecyclerView stickers = chat.findViewById(R.id.sticker_list);
        waitFor("the three stickers on the cover", () -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 3
                && stickers.findViewHolderForAdapterPosition(2) != null
                && stickers.findViewHolderForAdapterPosition(2).itemView.getGlobalVisibleRect(new android.graphics.Rect()));
        waitFor("their pictures from the store's host", () -> store.getImagesServed().contains("/stickers/images/heart_preview.png"));
        tap(stickers.findViewHolderForAdapterPosition(0).itemView);
        ContentMessage sticker = null;
        for (long end = System.currentTimeMillis() + 10000; sticker == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            sticker = next instanceof IncomingChatMessage
                    ? MessageAttachment.getAttachment(((IncomingChatMessage) next).getMessage(), ContentMessage.class) : null;
        }
        assertNotNull("bob got no sticker", sticker);
        assertEquals(PlatformHelper.APP_ID_STICKER, sticker.getAppId());
        assertEquals("hi-wave", sticker.getString(PlatformHelper.KEY_STICKER_ID));
        waitFor("bob in alice's roster", () -> ((java.util.Set<?>) serverAccount("alice", "roster")).contains(bob));
        bobClient.teardown();
        store.close();
    }

    /** Taps the row of the new chats that shows the name; returns the chat it opens. */
    private static ChatActivity openFrom(View convos, String name) throws InterruptedException {
        tap(convos, name);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void userFoundByUsernameFromTheListSearch() throws Exception {
        String bob = register("bob", "bobpass");
        SignedInUser.putPicture(server, "profile-pic/" + bob.split("@")[0], bob);
        SignedInUser.putPicture(server, "background-photo/" + bob.split("@")[0], bob);
        String carl = register("carl", "carlpass");
        String alice = register("alice", "alicepass");
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        // a chat button opens the chat with someone the app does not hold yet (his contact is held as it opens)
        new lynx.remix.chat.vm.KikNavigator(list).navigateTo(new lynx.remix.chat.vm.DummyChatViewModel(carl, null, true));
        assertNotNull(Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get()
                .findViewById(R.id.messages_list));
        // a pull down the list (its empty view) shows the search: its field at the top of the screen, typed in
        pullToSearch(list, ((ViewGroup) ((ViewGroup) list.findViewById(R.id.empty_view_container)).getChildAt(0)).getChildAt(0));
        EditText search = list.findViewById(R.id.search_bar_search_field);
        tap(search);
        search.setText("bob");
        RecyclerView results = list.findViewById(R.id.chat_search_results);
        // the server's username lookup answers with bob, shown under the field
        waitFor("bob found", () -> onScreen(results, "bob") != null);
        View found = onScreen(results, "bob");
        assertTrue(screenY(search, false) >= 0 && screenY(search, true) <= screenY(found, false));
        // tapping the found user opens their profile (with its chat button)
        tap(found);
        waitFor("profile opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent profile = startedScreen(FragmentWrapperActivity.class);
        assertEquals(MvvmFragment.class.getName(), profile.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
        // the profile's action rows are drawn; a tap on the Start Chatting row opens the chat
        FragmentWrapperActivity profileScreen = Robolectric.buildActivity(FragmentWrapperActivity.class, profile).setup().get();
        RecyclerView actions = profileScreen.findViewById(R.id.action_items);
        String startChatting = profileScreen.getString(R.string.title_start_chatting);
        waitFor("Start Chatting row", () -> shown(actions, startChatting));
        scrolledTo(profileScreen.getWindow().getDecorView(), startChatting);
        View start = onScreen(actions, startChatting);
        assertTrue(start.getHeight() > 0);
        tap(start);
        waitFor("chat opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        // bob, now a contact, is blocked from his profile's menu (opened by the chat's title), then unblocked
        tap(chat.findViewById(R.id.title_view));
        FragmentWrapperActivity bobProfile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        // his picture, then his background photo, opens full screen
        FragmentWrapperActivity picture = SignedInUser.opens(() -> tap(bobProfile.findViewById(R.id.clickable_frame)));
        lynx.remix.chat.fragment.UserProfileJobTest.showsPicture(picture, server.getUploadedContent("profile-pic/" + bob.split("@")[0]));
        tap(picture.findViewById(R.id.back_button));
        // he replaces it at the same address; his profile shows the new one once alice's app, its connection taken
        // again, fetches her roster, and so does View photo
        android.graphics.Bitmap replaced = SignedInUser.putPicture(server, "profile-pic/" + bob.split("@")[0], bob);
        server.dropConnections(alice);
        waitFor("his new picture on his profile", () -> lynx.remix.chat.fragment.ConvoThemePickerJobTest
                .shown(bobProfile.findViewById(R.id.clickable_frame)).anyMatch(pixel -> pixel == replaced.getPixel(15, 15)));
        lynx.remix.chat.fragment.UserProfileJobTest.showsPicture(SignedInUser.opens(() -> tap(bobProfile.findViewById(R.id.clickable_frame))),
                server.getUploadedContent("profile-pic/" + bob.split("@")[0]));
        lynx.remix.chat.fragment.UserProfileJobTest.showsPicture(SignedInUser.opens(() -> tap(bobProfile.findViewById(R.id.background_photo_view))),
                server.getUploadedContent("background-photo/" + bob.split("@")[0]));
        View menu = bobProfile.findViewById(R.id.overflow_menu);
        waitFor("menu shown", () -> menu.getVisibility() == View.VISIBLE);
        tap(menu);
        choose(chat.getString(R.string.block_name, "bob"));
        choose(chat.getString(R.string.title_block));
        RecyclerView rows = bobProfile.findViewById(R.id.action_items);
        String unblock = chat.getString(R.string.title_unblock);
        waitFor("Unblock row", () -> shown(rows, unblock));
        scrolledTo(bobProfile.getWindow().getDecorView(), unblock);
        tap(onScreen(rows, unblock));
        waitFor("unblocked", () -> !shown(rows, unblock));
        // a bot's profile (opened by its chat's title) shows the line the profile service gives as its bio
        new lynx.remix.chat.vm.KikNavigator(list).navigateTo(new lynx.remix.chat.vm.DummyChatViewModel("weatherbot@" + ChatServer.USER_DOMAIN, null, true));
        ChatActivity botChat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        tap(botChat.findViewById(R.id.title_view));
        FragmentWrapperActivity botProfile = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        waitFor("the bot's bio", () -> onScreen(botProfile, "Today's forecast, wherever you are") != null);
    }

    /** Pulls the list down with a finger put on the view, as far as it reveals the search behind the list. */
    private static void pullToSearch(ConversationsActivity list, View from) throws InterruptedException {
        lynx.remix.widget.PullToRevealView pull = list.findViewById(R.id.pull_to_search);
        shadowOf(Looper.getMainLooper()).idle();
        View root = pull.getRootView();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(from.getGlobalVisibleRect(shown));
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = android.os.SystemClock.uptimeMillis();
        float[] path = {0, 20, 100, 200, 250};
        for (int i = 0; i <= path.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == path.length ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + i * 50, action, x,
                    y + path[Math.min(i, path.length - 1)], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        waitFor("search shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return pull.isRearViewShowing() && pull.getScrollY() == -pull.getHeight();
        });
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }


    @Test
    public void messageLeftUnsentWhenTheAppStoppedGoesOutWhenItStartsAgain() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        // alice adds her friend bob and opens their chat as the navigator opens a chat
        SignedInUser.addFriend(bob);
        KikChatFragment probe = new KikChatFragment();
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(probe);
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        // the network stalls: alice's connection drops and a new one is taken but never answered
        SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AndroidCoreFactory.SERVER_SETTINGS, Context.MODE_PRIVATE);
        try (java.net.ServerSocket stalled = new java.net.ServerSocket(0)) {
            settings.edit().putInt(SettingsUrlConstants.KEY_CHAT_PORT, stalled.getLocalPort()).commit();
            ICommunication connection = (ICommunication) field(probe, KikChatFragment.class, "_communication");
            server.dropConnections(alice);
            waitFor("alice offline", () -> !connection.isConnected());
            ((EditText) chat.findViewById(R.id.txt_new_message)).setText("sent while offline");
            tap(chat.findViewById(R.id.button_send_message));
            kik.core.interfaces.IConversation conversations = (kik.core.interfaces.IConversation) field(probe,
                    KikChatFragment.class, "_conversation");
            waitFor("message in the chat", () -> conversations.getConversation(bob) != null
                    && conversations.getConversation(bob).getLastMessage() != null);
            Message unsent = conversations.getConversation(bob).getLastMessage();
            assertEquals(Message.MESSAGE_STATE_CONNECTING, unsent.getReadState());

            // the app's process ends before the message went out (the waiting send goes with it), and the app starts
            // again with the network back
            waitFor("the send waiting on the connection", () -> conversations.removeUnsentMessage(unsent.getUID()));
            SignedInUser.restartApp(server);
        }
        String got = null;
        long end = System.currentTimeMillis() + 10000;
        while (got == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            if (next instanceof IncomingChatMessage && ((IncomingChatMessage) next).getMessage().getString() != null) {
                got = ((IncomingChatMessage) next).getMessage().getString();
            }
        }
        assertEquals("sent while offline", got);
        bobClient.teardown();
    }

    /** Runs the clock a little (the window lays out what arrived); whether the words are then on the screen. */
    private static boolean shown(View root, String words) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return onScreen(root, words) != null;
    }

    /** Taps the words in a dialog showing them, as a finger does, and runs the clock so that the choice clicks. */
    private static void choose(String words) throws InterruptedException {
        View[] in = new View[1];
        waitFor(words + " in a dialog", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && onScreen(d.getWindow().getDecorView(), words) != null) {
                    in[0] = onScreen(d.getWindow().getDecorView(), words);
                }
            }
            return in[0] != null;
        });
        tap(in[0]);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** How many bubbles of the chat on the screen show the read receipt. */
    private static int shownRead(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        int read = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.ImageView receipt = list.getChildAt(i).findViewById(R.id.receipt);
            if (receipt != null && receipt.isShown() && receipt.getGlobalVisibleRect(new android.graphics.Rect())
                    && receipt.getDrawable().getLevel() == IMessageViewModel.Receipt.Read.intValue()) {
                read++;
            }
        }
        return read;
    }
}
