package lynx.remix.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.startedScreen;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.contentlink.model.attachments.ContentUri;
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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.outgoing.OutgoingMessageStanza;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.SendToFragment;
import lynx.remix.net.communicator.AndroidCommunicator;

/**
 * J27: a link card that bob's client sends shows in the signed-in user's chat with bob with its title, text and the
 * link's host (the content's links travel on the wire); tapped, the link's verdict is asked from the chat server
 * (stand-in on loopback) and a flagged link shows the moderator's warning before anything opens. J34: the card's
 * forward button opens the send-to list, and the friend picked there gets the card from his chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ContentMessageLinkJobTest {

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

    private String register(String username) throws Exception {
        return SignedInUser.register(server, executor, username, username + "@example.com", username);
    }

    /** The user's own client, signed in on its own connection; its incoming stanzas go to inbox. */
    private AndroidCommunicator client(String jid, String username, BlockingQueue<IncomingXmppStanzaBase> inbox) throws Exception {
        return SignedInUser.client(server, executor, jid, username, username, inbox);
    }

    /**
     * alice signs in on the app; bob's client sends her a link card to a host the moderators flagged, and her chat with
     * bob opens (as the navigator opens a chat) showing it.
     */
    private ChatActivity aliceGotACardFromBob(String bob) throws Exception {
        server.flagLinkHost("scam.example", "Careful", "This site was reported", "mods");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        String alice = CredentialData.getPersistedCredentials((IStorage) storage.get(intro)).getJid().getIdentifier();
        ContentMessage card = new ContentMessage(ContentMessage.APP_ID_CARDS);
        card.putString("title", "Win a prize");
        card.putString("text", "Claim it now");
        card.addContentUri(new ContentUri("https://www.scam.example/win", "Prizes"));
        Message sent = Message.outgoingMessage(alice);
        sent.addAttachment(card);
        AndroidCommunicator bobClient = client(bob, "bob", new LinkedBlockingQueue<>());
        bobClient.sendStanza(OutgoingMessageStanza.createMessage(sent, null));

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        waitFor("the card shown", () -> {
            layout(messages);
            return viewWithText(messages, "Win a prize") != null;
        });
        bobClient.teardown();
        return chat;
    }

    /** The chat's last bubble. */
    private static View lastBubble(ChatActivity chat) {
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        return messages.getChildAt(messages.getChildCount() - 1);
    }

    @Test
    public void cardShowsInTheChatAndItsFlaggedLinkWarnsBeforeOpening() throws Exception {
        ChatActivity chat = aliceGotACardFromBob(register("bob"));
        View card = lastBubble(chat);
        assertEquals("Claim it now", ((TextView) card.findViewById(R.id.content_text)).getText().toString());
        assertEquals("www.scam.example", ((TextView) card.findViewById(R.id.content_url)).getText().toString());
        // laid out again by the screen, at its own size, the card shows its words
        chat.findViewById(R.id.messages_list).requestLayout();
        for (String words : new String[]{"Win a prize", "Claim it now", "www.scam.example"}) {
            waitFor(words + " on screen", () -> SignedInUser.onScreen(chat, words) != null);
        }

        card.findViewById(R.id.message_container).performClick();
        waitFor("the link warning", () -> SignedInUser.latestDialog() != null
                && viewWithText(SignedInUser.latestDialog().getWindow().getDecorView(), "Careful") != null);
        assertEquals("This site was reported (mods)", ((TextView) SignedInUser.latestDialog()
                .findViewById(R.id.basic_dialog_message)).getText().toString());
        assertNull("nothing opens before the warning is answered",
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void forwardedCardReachesTheFriendPickedInSendTo() throws Exception {
        String bob = register("bob");
        String carl = register("carl");
        ChatActivity chat = aliceGotACardFromBob(bob);
        // carl is alice's friend
        Field profile = KikChatFragment.class.getDeclaredField("_profile");
        profile.setAccessible(true);
        Promise<?> added = ((IProfile) profile.get(chat.getCurrentFragment())).requestAddContact(Jid.fromString(carl));
        waitFor("carl added", added::isDone);
        BlockingQueue<IncomingXmppStanzaBase> carlInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator carlClient = client(carl, "carl", carlInbox);

        lastBubble(chat).findViewById(R.id.forward_message).performClick();
        FragmentWrapperActivity sendTo = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        assertTrue(sendTo.getCurrentFragment() instanceof SendToFragment);
        ListView contacts = sendTo.findViewById(R.id.compose_list);
        waitFor("carl listed", () -> {
            layout(contacts);
            return viewWithText(contacts, "carl") != null;
        });
        View row = viewWithText(contacts, "carl");
        while (row.getParent() != contacts) {
            row = (View) row.getParent();
        }
        shadowOf(contacts).performItemClick(contacts.getPositionForView(row));

        // carl's chat opens with the card waiting to go; sent, it reaches carl's client
        ChatActivity carlChat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        assertEquals(carl, ((KikChatFragment) carlChat.getCurrentFragment()).getConversationJid());
        carlChat.findViewById(R.id.button_send_message).performClick();
        ContentMessage got = null;
        long end = System.currentTimeMillis() + 10000;
        while (got == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = carlInbox.poll(50, TimeUnit.MILLISECONDS);
            if (next instanceof IncomingChatMessage) {
                got = MessageAttachment.getAttachment(((IncomingChatMessage) next).getMessage(), ContentMessage.class);
            }
        }
        carlClient.teardown();
        assertTrue("carl got no card", got != null);
        assertEquals("Win a prize", got.getTitle());
        assertEquals("https://www.scam.example/win", got.getContentUris().get(0).getUrl());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
