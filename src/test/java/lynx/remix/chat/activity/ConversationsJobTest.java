package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import java.util.function.BooleanSupplier;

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
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.view.ValidateableInputView;

/**
 * The conversation list and a chat as a user reaches them: users registered on the chat server stand-in, one logs in
 * through the app's login screen and the launcher opens the conversations list; a message from the other user waits
 * among the new chats, opens in the chat screen, and the reply typed there reaches the other user's client (and the
 * answered chat is then suggested on the list, J17); the chat
 * is muted from its notification settings; the list's search finds a user by username.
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
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Registers an account on the server as the registration screen does: the passkey derived for the username. */
    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, new RegisterRequest(null, username, passkey(username, password), null, username, null, null));
    }

    /** The last screen of that type started (other screens, e.g. the address book prompt after login, may come between). */
    private static Intent startedScreen(Class<? extends android.app.Activity> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())
                    && !"lynx.remix.chat.fragment.FullScreenAddressbookFragment".equals(
                    i.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"))) {
                found = i;
            }
        }
        assertNotNull("no " + type.getSimpleName() + " started", found);
        return found;
    }

    /** The other user's client: logged in on its own connection, its incoming stanzas kept in inbox. */
    private AndroidCommunicator otherClient(String jid, String username, String password,
                                            BlockingQueue<IncomingXmppStanzaBase> inbox) throws Exception {
        AndroidCommunicator c = newCommunicator();
        c.addIncomingStanzaListener((stanza, count) -> inbox.add(stanza));
        String passkey = passkey(username, password);
        c.authorize(new CredentialData(Jid.fromString(jid), username, sha1(password), passkey, passkey));
        c.connect(username, null, true);
        assertTrue(c.isAuth());
        return c;
    }

    private AndroidCommunicator newCommunicator() {
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        return c;
    }

    private static <T extends OutgoingXmppStanza> T await(Promise<T> p) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        p.add(new com.fenterex.events.PromiseListener<T>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue("no answer in time", done.await(10, TimeUnit.SECONDS));
        return p.getResult();
    }

    private static String passkey(String username, String password) {
        return CredentialData.passkeyFor(sha1(password), username);
    }

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
    }

    /** Logs in through the welcome screen's login screen; the launcher then opens the conversations list. */
    private ConversationsActivity logInAndOpenList(String username, String password) throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent welcomeIntent = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, welcomeIntent).setup().get();
        welcome.findViewById(R.id.login_button).performClick();
        Intent loginIntent = shadowOf(welcome).getNextStartedActivity();
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class, loginIntent).setup().get();
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText(username);
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        waitFor("login", login::isFinishing);
        assertTrue(CredentialData.isAuthed(intro._storage));
        shadowOf(intro).receiveResult(welcomeIntent, android.app.Activity.RESULT_OK, null);
        Intent listIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), listIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ConversationsActivity.class, listIntent).setup().get();
    }

    @Test
    public void loggedInUserWithoutChatsSeesTheListWithItsEmptyView() throws Exception {
        register("bob", "bobpass");
        register("alice", "alicepass");
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        assertTrue(list.getCurrentFragment() instanceof KikConversationsFragment);
        ListView chats = list.findViewById(R.id.conversation_list);
        ViewGroup empty = list.findViewById(R.id.empty_view_container);
        assertEquals(empty, chats.getEmptyView());
        assertTrue(empty.getChildCount() > 0);
    }

    @Test
    public void messageFromAnotherUserOpensFromNewChatsAndTheReplyReachesThem() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator bobClient = otherClient(bob, "bob", "bobpass", bobInbox);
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
        newChats.performClick();
        Intent missedIntent = startedScreen(FragmentWrapperActivity.class);
        FragmentWrapperActivity missed = Robolectric.buildActivity(FragmentWrapperActivity.class, missedIntent).setup().get();
        assertTrue(missed.getCurrentFragment() instanceof MissedConversationsFragment);
        ListView convos = missed.findViewById(R.id.conversation_list);
        waitFor("bob's conversation listed", () -> convos.getAdapter() != null
                && convos.getAdapter().getCount() > convos.getHeaderViewsCount());
        // the rows after the header rows (the read receipts tip) are the chats
        shadowOf(convos).performItemClick(convos.getHeaderViewsCount());

        Intent chatIntent = startedScreen(ChatActivity.class);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        KikChatFragment chatFragment = (KikChatFragment) chat.getCurrentFragment();
        assertEquals(bob, chatFragment.getConversationJid());

        RecyclerView messages = chat.findViewById(R.id.messages_list);
        waitFor("bob's message shown", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() > 0);

        EditText box = chat.findViewById(R.id.txt_new_message);
        box.setText("hello bob");
        chat.findViewById(R.id.button_send_message).performClick();
        IncomingChatMessage received = null;
        List<Receipt> receipts = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            if (next instanceof IncomingReceiptMessage) {
                receipts.add(((IncomingReceiptMessage) next).getReceipt());
            }
            if (next instanceof IncomingChatMessage) {
                received = (IncomingChatMessage) next;
            }
        }
        assertNotNull("bob got no message", received);
        // alice's client took bob's message: bob learnt it was delivered (read receipts wait until a new chat is accepted)
        assertEquals(1, receipts.size());
        assertEquals(Message.MESSAGE_STATE_DELIVERED, receipts.get(0).getType());
        assertEquals(hi.getUID(), receipts.get(0).getMessageIds().get(0));
        assertEquals("hello bob", received.getMessage().getString());
        assertTrue(received.getCorrespondent().startsWith(alice.substring(0, alice.indexOf('@'))));
        // J17: the chat just answered is among the suggested chats of the list opened again
        ConversationsActivity again = Robolectric.buildActivity(ConversationsActivity.class, list.getIntent()).setup().get();
        RecyclerView suggested = again.findViewById(R.id.suggested_chats);
        waitFor("bob suggested", () -> suggested.getAdapter() != null && suggested.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.suggestions_layout).getVisibility());
        bobClient.teardown();
    }

    @Test
    public void chatMutedForeverFromItsNotificationSettings() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        AndroidCommunicator bobClient = otherClient(bob, "bob", "bobpass", new LinkedBlockingQueue<>());
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null)));
        TextView newChatsTitle = list.findViewById(R.id.textview_new_chats_title);
        waitFor("new chat from bob", () -> newChatsTitle != null && list.getString(R.string.one_new_chat).contentEquals(newChatsTitle.getText()));

        // as KikNavigator.showNotificationsSettings opens them for the chat
        KActivityLauncher.makeDescriptor(new NotificationsFragment.FragmentBundle().setJid(bob), list).startForResult();
        FragmentWrapperActivity settings = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        assertTrue(settings.getCurrentFragment() instanceof NotificationsFragment);
        settings.findViewById(R.id.open_dialog_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the choices are the rows of the dialog's list
        boolean chosen = false;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            ListView choices = dialog.findViewById(R.id.select_dialog_listview);
            for (int i = 0; choices != null && i < choices.getAdapter().getCount(); i++) {
                if (settings.getString(R.string.notifications_mute_forever).equals(String.valueOf(choices.getAdapter().getItem(i)))) {
                    chosen = shadowOf(choices).performItemClick(i);
                }
            }
        }
        assertTrue("no mute choice shown", chosen);
        // the chat is muted once the server took the request
        TextView state = settings.findViewById(R.id.mute_secondary);
        waitFor("muted", () -> settings.getString(R.string.notifications_muted_forever).contentEquals(state.getText()));
        bobClient.teardown();
    }

    @Test
    public void userFoundByUsernameFromTheListSearch() throws Exception {
        register("bob", "bobpass");
        register("alice", "alicepass");
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        EditText search = list.findViewById(R.id.search_bar_search_field);
        search.setText("bob");
        RecyclerView results = list.findViewById(R.id.chat_search_results);
        // the server's username lookup answers with bob
        waitFor("bob found", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 800);
        View found = viewWithText(results, "bob");
        assertNotNull("bob's row not shown", found);
        // tapping the found user opens their profile (with its chat button)
        ((View) found.getParent()).performClick();
        waitFor("profile opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent profile = startedScreen(FragmentWrapperActivity.class);
        assertEquals(MvvmFragment.class.getName(), profile.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));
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
