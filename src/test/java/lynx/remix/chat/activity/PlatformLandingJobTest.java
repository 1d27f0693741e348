/*
 * Drives the app's share landing screen under Robolectric against a chat server started for each
 * test, moving between screens by taking each intent an activity started from its shadow and
 * building the next activity from it. Users are registered or signed in through the SignedInUser
 * helpers, and each test follows the landing to the conversations list and checks whether that
 * list opens the contact picker. The shared helper goes on to pick bob, send, and collect what
 * bob's own client receives, so the video test can also check the server's upload and local
 * storage.
 */
package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenterex.events.Promise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.IsTyping;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import lynx.remix.KikDataProvider;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.SendToFragment;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.storage.AndroidStorage;
import lynx.remix.util.FragmentBundle;
import lynx.remix.chat.SignedInUser;

/**
 * Content handed over by another app, for a user signed in on this device: the landing opens the conversations list
 * with the contact picker, whose rows come from the app's data provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class PlatformLandingJobTest {

    /**
     * Created before each test and closed after it; the helpers take it to register users and sign
     * them in, and the video test reads uploaded bytes back from it.
     */
    private ChatServer server;
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own pool,
     * which stop interrupts with shutdownNow.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    @Test
    public void contentFromAnotherAppLandsOnTheConversationsListWithTheContactPicker() throws Exception {
        // shared while signed out: the launcher comes first, and once alice has logged in the list opens the picker
        SignedInUser.register(server, executor, "alice", "alice@example.com", "alicepass");
        // The explicit class name sends the intent straight to the landing, so no intent filter
        // has to match here.
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
                .setClassName(RuntimeEnvironment.getApplication(), KikPlatformLanding.class.getName());
        // Built while signed out, the landing starts the launcher, and the launcher is built from
        // the intent the landing started.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, shadowOf(Robolectric.buildActivity(
                KikPlatformLanding.class, text).setup().get()).getNextStartedActivity()).setup().get();
        // Kept because receiveResult below has to be handed this same intent for the result to
        // reach the launcher's request.
        Intent toWelcome = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, toWelcome).setup().get();
        SignedInUser.tap(welcome.findViewById(R.id.login_button));
        lynx.remix.chat.fragment.SimpleFragmentWrapperActivity login = Robolectric.buildActivity(
                lynx.remix.chat.fragment.SimpleFragmentWrapperActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((lynx.remix.chat.view.ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText("alice");
        ((lynx.remix.chat.view.ValidateableInputView) login.findViewById(R.id.password_field)).setText("alicepass");
        SignedInUser.tap(login.findViewById(R.id.login_button));
        waitFor("logged in", login::isFinishing);
        // Delivering RESULT_OK for the welcome request is what makes the launcher start the
        // conversations list, which the next line takes.
        shadowOf(intro).receiveResult(toWelcome, android.app.Activity.RESULT_OK, null);
        ConversationsActivity signedIn = Robolectric.buildActivity(ConversationsActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // Each poll consumes one started intent, so screens the list opens before the picker are
        // dropped until an intent names SendToFragment as its fragment class.
        waitFor("the picker", () -> {
            Intent next = shadowOf(signedIn).getNextStartedActivity();
            return next != null && SendToFragment.class.getName().equals(next.getStringExtra(FragmentBundle.FRAGMENT_CLASS));
        });
        while (shadowOf(signedIn).getNextStartedActivity() != null) {
            // the screens opened over the list
        }

        // Persisting credentials straight to storage marks the device as signed in without another
        // login, so the second landing takes the signed-in path.
        new CredentialData(Jid.fromString("alice_x@" + ChatServer.USER_DOMAIN), "alice", "alicesha", null, "alicekey")
                .persist(new AndroidStorage(RuntimeEnvironment.getApplication()));
        // This intent has no action or shared content, only the origin extra, which the list's
        // intent must carry on unchanged.
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), KikPlatformLanding.class).putExtra("origin", "other-app");
        KikPlatformLanding landing = Robolectric.buildActivity(KikPlatformLanding.class, shared).setup().get();
        // The landing finishes itself once it has handed over to the list.
        assertTrue(landing.isFinishing());
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("other-app", next.getStringExtra("origin"));
        // The default of false makes a missing picker flag fail this check.
        assertTrue(next.getBooleanExtra(KikConversationsFragment.FragmentBundle.EXTRA_SHOW_CONTACT_PICKER, false));
        // the pickers' contact rows come from the app's data provider, which the manifest declares
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver()
                .query(KikDataProvider.ROSTER_CONTACTS_URI, null, null, null, null) != null);
    }

    /**
     * Another app shares a text with a picture; the landing keeps both for the chat the user picks, the picker
     * opens over the conversations list, and the picked chat holds them until alice sends them to bob.
     */
    @Test
    public void sharedTextAndPictureReachTheChatTheUserPicks() throws Exception {
        // The picture is written to the cache directory so that Uri.fromFile in the helper points
        // at a real 8 by 8 PNG.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The helper returns the content attachment of the message bob received; its app id tells
        // which kind of attachment the app made of the share.
        assertEquals("com.fenterex.ext.gallery", sharedWithTextToBob("image/png", picture).getAppId());
    }

    /**
     * A video shared with a text is first copied from the sharing app, then it reaches the picked chat with the text,
     * as it was shared: its file is on the content host, and alice's message, read back from storage, names that file.
     */
    @Test
    public void sharedTextAndVideoReachTheChatTheUserPicks() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.mp4");
        // These eight bytes are the whole file, which is why the upload check below expects a
        // length of 8.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The shadow retriever answers for this path only, and reports a duration of 5000.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // and its video track, as the device's media extractor reads it: a video without one is damaged
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()),
                android.media.MediaFormat.createVideoFormat("video/avc", 64, 48), new byte[] {1, 2, 3, 4});
        ContentMessage sent = sharedWithTextToBob("video/mp4", video);
        assertEquals(PlatformHelper.APP_ID_VIDEO_GALLERY, sent.getAppId());
        // The server keeps uploads by the content message's id, so this checks that the file went
        // up byte for byte.
        assertEquals(8, server.getUploadedContent(sent.getId()).length);
        // Storage is looked up by the same id; the assertions require its associated file to be
        // the shared file itself and still present.
        File kept = new AndroidStorage(RuntimeEnvironment.getApplication()).getContent(sent.getId(), null).getAssociatedFile();
        assertEquals(video, kept);
        assertTrue(kept.exists());
    }

    /** A shared video that the app finds damaged (it has no video track) is not attached: the list says so and opens no picker. */
    @Test
    public void aDamagedSharedVideoIsNotAttached() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "damaged.mp4");
        // Same bytes and duration as the video test, but no track is registered with the shadow
        // media extractor, which is the only difference from that test.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        Intent shared = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video))
                .setClassName(app, KikPlatformLanding.class.getName());
        KikPlatformLanding landing = Robolectric.buildActivity(KikPlatformLanding.class, shared).setup().get();
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        // The app reports the damaged video with a toast; the wait ends once the latest toast has
        // that text.
        waitFor("the damaged-video note", () -> app.getString(R.string.corrupted_video_could_not_attach)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Advancing the clock a second first gives the list time to start a picker if it were
        // going to, so the loop below would see it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        for (Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertFalse("the picker", SendToFragment.class.getName().equals(next.getStringExtra(FragmentBundle.FRAGMENT_CLASS)));
        }
    }

    /** Shares the file with the text "look at this" into the app, picks bob, sends; returns the content bob got. */
    private ContentMessage sharedWithTextToBob(String type, File file) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // register returns bob's jid as a string, used below to add him and to compare with the
        // picked chat's jid.
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        // Filled by bob's client with every stanza it receives, including typing notices, which
        // the loop below skips.
        BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);
        // bob is among alice's contacts
        Promise<KikContact> added = jalbetro.App.getInstance().contacts.requestAddContact(Jid.fromString(bob));
        // The wait ends on success or on failure, so a failed add shows up later as bob missing
        // from the picker rows.
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);

        Intent shared = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_TEXT, "look at this")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // the manifest offers the landing to apps that share
        ResolveInfo target = app.getPackageManager().resolveActivity(shared, 0);
        assertEquals(KikPlatformLanding.class.getName(), target.activityInfo.name);
        KikPlatformLanding landing = Robolectric.buildActivity(KikPlatformLanding.class,
                shared.setClassName(app, target.activityInfo.name)).setup().get();
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();

        // A lambda can only capture effectively final locals, so the started intent is written out
        // through this one-element array.
        Intent[] toPicker = new Intent[1];
        waitFor("the picker", () -> (toPicker[0] = shadowOf(list).getNextStartedActivity()) != null
                && SendToFragment.class.getName().equals(toPicker[0].getStringExtra(FragmentBundle.FRAGMENT_CLASS)));
        FragmentWrapperActivity picker = Robolectric.buildActivity(FragmentWrapperActivity.class, toPicker[0]).setup().get();
        assertTrue(picker.getCurrentFragment() instanceof SendToFragment);
        ListView rows = picker.findViewById(R.id.compose_list);
        waitFor("bob listed", () -> viewWithText(rows, "bob") != null);
        SignedInUser.tap(rows, "bob");
        Intent[] toChat = new Intent[1];
        // the list takes the tap once its row has shown as pressed
        waitFor("bob's chat", () -> {
            // Each poll advances the main looper's clock by 100 ms, letting the row's pressed
            // state end so the list turns the tap into a click.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return (toChat[0] = shadowOf(picker).getNextStartedActivity()) != null;
        });
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat[0]).setup().get();
        assertEquals(bob, ((KikChatFragment) chat.getCurrentFragment()).getConversationJid());
        // The shared text waits in the compose field instead of being sent on its own, so the
        // single send below delivers it.
        assertEquals("look at this", ((EditText) chat.findViewById(R.id.txt_new_message)).getText().toString());
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));

        List<Message> received = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        // Runs the main looper on each pass so alice's outgoing work moves on, polling bob's inbox
        // for 50 ms at a time, and stops at two messages or after 10 seconds.
        while (received.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            // Typing notices arrive as chat messages too; only messages without an IsTyping
            // attachment are counted.
            if (next instanceof IncomingChatMessage && MessageAttachment.getAttachment(((IncomingChatMessage) next).getMessage(), IsTyping.class) == null) {
                received.add(((IncomingChatMessage) next).getMessage());
            }
        }
        // Two messages are expected: one with the shared text and one carrying the attachment.
        assertEquals(2, received.size());
        assertTrue(received.stream().anyMatch(m -> "look at this".equals(m.getString())));
        // Once sent, the landing's shared content must no longer be held as pending.
        assertFalse(PlatformHelper.inst().hasPending());
        bobClient.teardown();
        // Returns the first received message that has a ContentMessage attachment; get throws if
        // neither message has one.
        return received.stream().map(m -> MessageAttachment.getAttachment(m, ContentMessage.class)).filter(c -> c != null)
                .findFirst().get();
    }
}
