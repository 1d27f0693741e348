package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import kik.core.net.IUrlConstants;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.net.SettingsUrlConstants;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.view.ValidateableInputView;

/**
 * J17: the suggested chats row of the conversations list (the list's search side) offers a chat the user took part in
 * lately: bob's message opened from the new chats and answered, the list opened again shows bob among the suggestions.
 *
 * (helpers as in ConversationsJobTest) The conversation list and a chat as a user reaches them: users registered on the chat server stand-in, one logs in
 * through the app's login screen and the launcher opens the conversations list; a message from the other user waits
 * among the new chats, opens in the chat screen, and the reply typed there reaches the other user's client; the chat
 * is muted from its notification settings; the list's search finds a user by username.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class SuggestedChatsJobTest {

    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = ChatServer.start();
        executor = Executors.newCachedThreadPool();
        RuntimeEnvironment.getApplication().getSharedPreferences(AndroidCoreFactory.SERVER_SETTINGS, Context.MODE_PRIVATE)
                .edit()
                .putString(SettingsUrlConstants.KEY_CHAT_HOST, server.getHost())
                .putInt(SettingsUrlConstants.KEY_CHAT_PORT, server.getPort())
                .commit();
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
        AndroidCommunicator c = newCommunicator();
        RegisterRequest done = (RegisterRequest) await(c.sendStanza(new RegisterRequest(null, username, passkey(username, password), null, username, null, null)));
        c.requestDisconnection();
        return done.getNode() + "@" + ChatServer.USER_DOMAIN;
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
        AndroidCommunicator c = new AndroidCommunicator();
        c.setup(null, null, executor, null, new IUrlConstants() {
            @Override public String getChatServerHost() { return server.getHost(); }
            @Override public int getChatServerPort() { return server.getPort(); }
            @Override public String getContentUrl() { return "http://" + server.getHost() + ":1/content"; }
        }, null);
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
    public void answeredChatIsSuggestedOnTheListOpenedAgain() throws Exception {
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");
        AndroidCommunicator bobClient = otherClient(bob, "bob", "bobpass", new LinkedBlockingQueue<>());
        ConversationsActivity list = logInAndOpenList("alice", "alicepass");
        RecyclerView none = list.findViewById(R.id.suggested_chats);
        assertEquals(0, none.getAdapter() == null ? 0 : none.getAdapter().getItemCount());
        await(bobClient.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi alice", alice), null)));
        View newChats = list.findViewById(R.id.conv_list_header_new_chats);
        TextView newChatsTitle = newChats.findViewById(R.id.textview_new_chats_title);
        waitFor("new chat from bob", () -> list.getString(R.string.one_new_chat).contentEquals(newChatsTitle.getText()));
        newChats.performClick();
        FragmentWrapperActivity missed = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        ListView convos = missed.findViewById(R.id.conversation_list);
        waitFor("bob's conversation listed", () -> convos.getAdapter() != null
                && convos.getAdapter().getCount() > convos.getHeaderViewsCount());
        shadowOf(convos).performItemClick(convos.getHeaderViewsCount());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        EditText box = chat.findViewById(R.id.txt_new_message);
        box.setText("hello bob");
        chat.findViewById(R.id.button_send_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ConversationsActivity again = Robolectric.buildActivity(ConversationsActivity.class, list.getIntent()).setup().get();
        RecyclerView suggested = again.findViewById(R.id.suggested_chats);
        waitFor("bob suggested", () -> suggested.getAdapter() != null && suggested.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.suggestions_layout).getVisibility());
        bobClient.teardown();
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
