package lynx.remix.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.startedScreen;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import kik.core.datatypes.AndroidKikImage;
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
import lynx.remix.internal.platform.PlatformHelper;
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
        ContentMessage card = new ContentMessage(ContentMessage.APP_ID_CARDS);
        card.putString("title", "Win a prize");
        card.putString("text", "Claim it now");
        card.addContentUri(new ContentUri("https://www.scam.example/win", "Prizes"));
        ChatActivity chat = aliceGotFromBob(bob, card);
        for (String words : new String[]{"Win a prize", "Claim it now", "www.scam.example"}) {
            waitFor(words + " on screen", () -> SignedInUser.onScreen(chat, words) != null);
        }
        return chat;
    }

    /** alice signs in on the app, bob's client sends her the content, and her chat with bob opens (as the navigator opens a chat). */
    private ChatActivity aliceGotFromBob(String bob, ContentMessage content) throws Exception {
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        String alice = CredentialData.getPersistedCredentials((IStorage) storage.get(intro)).getJid().getIdentifier();
        Message sent = Message.outgoingMessage(alice);
        sent.addAttachment(content);
        AndroidCommunicator bobClient = client(bob, "bob", new LinkedBlockingQueue<>());
        bobClient.sendStanza(OutgoingMessageStanza.createMessage(sent, null));

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        waitFor("bob's message in the chat", () -> messages.getChildCount() > 0
                && lastBubble(chat).findViewById(R.id.content_image) != null);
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

        SignedInUser.tap(chat.getWindow().getDecorView(), "Claim it now");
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

        SignedInUser.tap(lastBubble(chat).findViewById(R.id.forward_message));
        FragmentWrapperActivity sendTo = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        assertTrue(sendTo.getCurrentFragment() instanceof SendToFragment);
        SignedInUser.tap(sendTo.getWindow().getDecorView(), "carl");
        // the list clicks its row once the row's pressed state has shown
        waitFor("carl's chat opened", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });

        // carl's chat opens with the card waiting to go; sent, it reaches carl's client
        ChatActivity carlChat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        assertEquals(carl, ((KikChatFragment) carlChat.getCurrentFragment()).getConversationJid());
        SignedInUser.tap(carlChat.findViewById(R.id.button_send_message));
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

    /**
     * J26: a photo bob sends shows in alice's chat at its own aspect ratio (64 by 48), and a tap on it opens the media
     * viewer on it.
     */
    @Test
    public void receivedPhotoShowsAtItsAspectRatioAndATapOpensTheViewer() throws Exception {
        String bob = register("bob");
        ContentMessage photo = new ContentMessage(PlatformHelper.APP_ID_GALLERY);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        photo.putImage("preview", new AndroidKikImage(jpeg.toByteArray()));
        photo.putString("file-url", server.getContentUrl() + "/" + photo.getId());
        ChatActivity chat = aliceGotFromBob(bob, photo);

        View image = lastBubble(chat).findViewById(R.id.content_image_view);
        waitFor("the photo drawn on screen", () -> ((ImageView) image).getDrawable() != null && image.getHeight() > 0
                && image.getGlobalVisibleRect(new Rect()));
        assertEquals("the photo's aspect ratio", 64 / 48f, image.getWidth() / (float) image.getHeight(), 0.05f);
        SignedInUser.tap(image);
        Fragment chatScreen = chat.getCurrentFragment();
        waitFor("the viewer", () -> chatScreen.getChildFragmentManager().findFragmentByTag("media-viewer") != null);
    }
}
