package lynx.remix.chat.vm.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.startedScreen;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import lynx.remix.deeplinks.InternalDeeplinkActivity;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.communicator.AndroidCommunicator;

/**
 * A link card that bob's client sends shows in the signed-in user's chat with bob with its title, text and the
 * link's host (the content's links travel on the wire); tapped, the link's verdict is asked from the chat server
 * (stand-in on loopback) and a flagged link shows the moderator's warning before anything opens. The card's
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
        System.clearProperty("chatserver.experiments");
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
        Bitmap red = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffff0000);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        card.putImage("preview", new AndroidKikImage(png.toByteArray()));
        ChatActivity chat = aliceGotFromBob(bob, card);
        for (String words : new String[]{"Win a prize", "Claim it now", "www.scam.example"}) {
            waitFor(words + " on screen", () -> SignedInUser.onScreen(chat, words) != null);
        }
        return chat;
    }

    /** alice signs in on the app, bob's client sends her the contents, and her chat with bob opens (as the navigator opens a chat). */
    private ChatActivity aliceGotFromBob(String bob, ContentMessage... contents) throws Exception {
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        String alice = CredentialData.getPersistedCredentials((IStorage) storage.get(intro)).getJid().getIdentifier();
        AndroidCommunicator bobClient = client(bob, "bob", new LinkedBlockingQueue<>());
        for (ContentMessage content : contents) {
            Message sent = Message.outgoingMessage(alice);
            sent.addAttachment(content);
            bobClient.sendStanza(OutgoingMessageStanza.createMessage(sent, null));
        }

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        waitFor("bob's messages in the chat", () -> messages.getChildCount() >= contents.length
                && (lastBubble(chat).findViewById(R.id.content_image) != null || lastBubble(chat).findViewById(R.id.web_view) != null));
        bobClient.teardown();
        return chat;
    }

    /** The chat's last bubble. */
    private static View lastBubble(ChatActivity chat) {
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        return messages.getChildAt(messages.getChildCount() - 1);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cardShowsInTheChatAndItsFlaggedLinkWarnsBeforeOpening() throws Exception {
        ChatActivity chat = aliceGotACardFromBob(register("bob"));
        View card = lastBubble(chat);
        assertEquals("Claim it now", ((TextView) card.findViewById(R.id.content_text)).getText().toString());
        assertEquals("www.scam.example", ((TextView) card.findViewById(R.id.content_url)).getText().toString());
        // in the incoming link colour (it had none, so was drawn in colour 0, unseen)
        assertEquals(0xff1e88e5, ((TextView) card.findViewById(R.id.content_url)).getCurrentTextColor());
        // its picture shows in its own red (its bubble's layer landed on nothing in the chat bubble's, so it drew blank)
        View picture = card.findViewById(R.id.content_image_view);
        waitFor("the card's red picture in the chat", () -> lynx.remix.chat.fragment.ConvoThemePickerJobTest.shown(picture)
                .filter(p -> p == 0xffff0000).count() > picture.getWidth() * picture.getHeight() / 2);

        SignedInUser.tap(chat.getWindow().getDecorView(), "Claim it now");
        waitFor("the link warning", () -> SignedInUser.latestDialog() != null
                && viewWithText(SignedInUser.latestDialog().getWindow().getDecorView(), "Careful") != null);
        assertEquals("This site was reported (mods)", ((TextView) SignedInUser.latestDialog()
                .findViewById(R.id.basic_dialog_message)).getText().toString());
        assertNull("nothing opens before the warning is answered",
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** A web bubble's page has the card bridge: through it the page opens itself full screen in the card screen. */
    @Test
    public void webBubblesPageReachesTheAppThroughItsBridge() throws Exception {
        ContentMessage widget = new ContentMessage(ContentMessage.APP_ID_CARDS);
        widget.putExtra("web-widget-url", "https://poll.example/vote");
        ChatActivity chat = aliceGotFromBob(register("bob"), widget);
        android.webkit.WebView page = lastBubble(chat).findViewById(R.id.web_view);
        assertEquals("https://poll.example/vote", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface(com.fenterex.cards.web.plugin.JavascriptGlue.INTERFACE_NAME);
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals("invoke")) {
                m.setAccessible(true);
                m.invoke(bridge, "Browser", "navigate", "{\"url\":\"https://poll.example/results\",\"newWindow\":true}", "cb");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        FragmentWrapperActivity full = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field web = com.fenterex.cards.web.CardsWebViewFragment.class.getDeclaredField("_webView");
        web.setAccessible(true);
        assertEquals("https://poll.example/results",
                shadowOf((android.webkit.WebView) web.get(full.getCurrentFragment())).getLastLoadedUrl());
    }

    /** A friend's card to a kik.co link, tapped once before its verdict is known, opens the link once. */
    @Test
    public void kikCoLinkTappedOnceOpensOnce() throws Exception {
        ContentMessage card = new ContentMessage(ContentMessage.APP_ID_CARDS);
        card.putString("title", "My profile");
        card.putString("text", "Chat with me");
        card.addContentUri(new ContentUri("https://kik.co/bob", "Profile"));
        ChatActivity chat = aliceGotFromBob(register("bob"), card);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        SignedInUser.tap(chat.getWindow().getDecorView(), "Chat with me");
        waitFor("the link opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int opened = 0;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened += InternalDeeplinkActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, opened);
    }

    /** A friend's card whose link is a card address opens it when tapped. */
    @Test
    public void cardAddressTappedOpensIt() throws Exception {
        ContentMessage card = new ContentMessage(ContentMessage.APP_ID_CARDS);
        card.putString("title", "Poll");
        card.putString("text", "Vote now");
        card.addContentUri(new ContentUri("card://poll.example/vote", "Poll"));
        ChatActivity chat = aliceGotFromBob(register("bob"), card);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        SignedInUser.tap(chat.getWindow().getDecorView(), "Vote now");
        waitFor("the card opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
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

        // carl's chat opens with the card waiting to go; sent, it reaches carl's client
        ChatActivity carlChat = forwardedTo(() -> lastBubble(chat), carl);
        SignedInUser.tap(carlChat.findViewById(R.id.button_send_message));
        ContentMessage got = nextContent(carlInbox);
        carlClient.teardown();
        assertTrue("carl got no card", got != null);
        assertEquals("Win a prize", got.getTitle());
        assertEquals("https://www.scam.example/win", got.getContentUris().get(0).getUrl());
        // alice's own card sits on the right in a bubble that fits it, bob's on the left (hers sat left, her bubble's fill beside it)
        waitFor("her card in carl's chat", () -> SignedInUser.onScreen(carlChat, "Claim it now") != null);
        assertTrue("hers on the right", side(carlChat, lastBubble(carlChat)) > 0);
        assertTrue("bob's on the left", side(chat, lastBubble(chat)) < 0);
    }

    /** Where the row's bubble sits on the screen: against the right edge, clear of the left (1), or the left (-1). */
    private static int side(ChatActivity chat, View row) {
        Rect list = new Rect(), bubble = new Rect();
        chat.findViewById(R.id.messages_list).getGlobalVisibleRect(list);
        row.findViewById(R.id.bubble).getGlobalVisibleRect(bubble);
        return bubble.left > list.left + 24 && bubble.right > list.right - 24 ? 1
                : bubble.left < list.left + 24 && bubble.right < list.right - 24 ? -1 : 0;
    }

    /**
     * Taps the bubble's forward button once it shows (the row, found again each time, may be bound anew meanwhile) and
     * picks carl in the send-to list: carl's chat opens with it waiting to go.
     */
    private static ChatActivity forwardedTo(java.util.function.Supplier<View> bubble, String carl) throws Exception {
        waitFor("the bubble's forward button", () -> bubble.get().findViewById(R.id.forward_message).isShown());
        SignedInUser.tap(bubble.get().findViewById(R.id.forward_message));
        FragmentWrapperActivity sendTo = Robolectric.buildActivity(FragmentWrapperActivity.class,
                startedScreen(FragmentWrapperActivity.class)).setup().get();
        assertTrue(sendTo.getCurrentFragment() instanceof SendToFragment);
        SignedInUser.tap(sendTo.getWindow().getDecorView(), "carl");
        // the list clicks its row once the row's pressed state has shown
        waitFor("carl's chat opened", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        ChatActivity carlChat = Robolectric.buildActivity(ChatActivity.class, startedScreen(ChatActivity.class)).setup().get();
        assertEquals(carl, ((KikChatFragment) carlChat.getCurrentFragment()).getConversationJid());
        return carlChat;
    }

    /** The next content message that reaches the inbox, or null. */
    private static ContentMessage nextContent(BlockingQueue<IncomingXmppStanzaBase> inbox) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = inbox.poll(50, TimeUnit.MILLISECONDS);
            ContentMessage got = next instanceof IncomingChatMessage
                    ? MessageAttachment.getAttachment(((IncomingChatMessage) next).getMessage(), ContentMessage.class) : null;
            if (got != null) {
                return got;
            }
        }
        return null;
    }

    /**
     * A GIF and a sticker bob sent, forwarded to carl, wait as preview bubbles over the box of carl's
     * chat; the GIF's remove takes it back, and Send sends the sticker.
     */
    @Test
    public void forwardedGifAndStickerWaitAsBubblesAndSendSendsTheOneLeft() throws Exception {
        // alice sends several at once (the server's experiment), each with its remove button
        System.setProperty("chatserver.experiments", "multiple_photos=multiple_photos");
        String bob = register("bob");
        String carl = register("carl");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentMessage gif = new ContentMessage(ContentMessage.APP_ID_GIF);
        gif.putImage("preview", new AndroidKikImage(png.toByteArray()));
        gif.addContentUri(new ContentUri(server.getContentUrl() + "/cat.webm", ContentMessage.APP_ID_GIF).setType("video")
                .setContentFileType(ContentMessage.ContentLinkFileType.NanoWebM.getStringValue()));
        ContentMessage sticker = new ContentMessage(PlatformHelper.APP_ID_STICKER);
        sticker.putImage("png-preview", new AndroidKikImage(png.toByteArray()));
        ChatActivity chat = aliceGotFromBob(bob, gif, sticker);
        KikChatFragment screen = (KikChatFragment) chat.getCurrentFragment();
        Field experiments = KikChatFragment.class.getDeclaredField("_abManager");
        experiments.setAccessible(true);
        waitFor("alice in the experiment", () -> {
            try {
                return ((kik.core.interfaces.IAbManager) experiments.get(screen)).isIn("multiple_photos", "multiple_photos");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        Field profile = KikChatFragment.class.getDeclaredField("_profile");
        profile.setAccessible(true);
        Promise<?> added = ((IProfile) profile.get(screen)).requestAddContact(Jid.fromString(carl));
        waitFor("carl added", added::isDone);
        BlockingQueue<IncomingXmppStanzaBase> carlInbox = new LinkedBlockingQueue<>();
        AndroidCommunicator carlClient = client(carl, "carl", carlInbox);

        RecyclerView messages = chat.findViewById(R.id.messages_list);
        forwardedTo(() -> messages.getChildAt(messages.getChildCount() - 2), carl);
        ChatActivity carlChat = forwardedTo(() -> lastBubble(chat), carl);
        ViewGroup bubbles = carlChat.findViewById(R.id.linear_layout_for_images);
        View box = carlChat.findViewById(R.id.txt_new_message);
        waitFor("the GIF and the sticker over the box", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return bubbles.getChildCount() == 2 && bubbles.getChildAt(1).findViewById(R.id.content_image).getGlobalVisibleRect(new Rect())
                    && SignedInUser.screenY(bubbles, true) <= SignedInUser.screenY(box, false);
        });
        SignedInUser.tap(bubbles.getChildAt(0).findViewById(R.id.bubble_remove));
        SignedInUser.tap(carlChat.findViewById(R.id.button_send_message));
        ContentMessage got = nextContent(carlInbox);
        carlClient.teardown();
        assertEquals(PlatformHelper.APP_ID_STICKER, got.getAppId());
        assertNull("the GIF stays behind", nextContent(carlInbox));
    }

    /**
     * A photo bob sends shows in alice's chat at its own aspect ratio (64 by 48), and a tap on it opens the media
     * viewer on it; saved there, its saved icon takes no taps, and the back arrow alone closes the viewer.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void receivedPhotoShowsAtItsAspectRatioAndATapOpensTheViewer() throws Exception {
        String bob = register("bob");
        ContentMessage photo = new ContentMessage(PlatformHelper.APP_ID_GALLERY);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        photo.putImage("preview", new AndroidKikImage(jpeg.toByteArray()));
        photo.putString("file-url", server.getContentUrl() + "/" + photo.getId());
        SignedInUser.putPicture(server, photo.getId(), bob);
        ChatActivity chat = aliceGotFromBob(bob, photo);

        View image = lastBubble(chat).findViewById(R.id.content_image_view);
        waitFor("the photo drawn on screen", () -> ((ImageView) image).getDrawable() != null && image.getHeight() > 0
                && image.getGlobalVisibleRect(new Rect()));
        assertEquals("the photo's aspect ratio", 64 / 48f, image.getWidth() / (float) image.getHeight(), 0.05f);
        assertTrue("the photo's black drawn in the chat", lynx.remix.chat.fragment.ConvoThemePickerJobTest.shown(image)
                .filter(p -> p == 0xff000000).count() > image.getWidth() * image.getHeight() / 2);
        SignedInUser.tap(image);
        Fragment chatScreen = chat.getCurrentFragment();
        waitFor("the viewer", () -> chatScreen.getChildFragmentManager().findFragmentByTag("media-viewer") != null);
        Fragment viewer = chatScreen.getChildFragmentManager().findFragmentByTag("media-viewer");
        ImageView save = viewer.getView().findViewById(R.id.save_button);
        ImageView shown = viewer.getView().findViewById(R.id.image_display_pic);
        // time passes on the looper's clock too: the image loader hands its results over in batches 100 ms apart
        waitFor("the photo itself (30 px wide)", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() == 30;
        });
        // the viewer goes full screen after two seconds; a tap on the photo brings its bars back
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        SignedInUser.tap(shown);
        // Save, once the user allows the app's storage, turns to saved; a finger on the saved icon leaves the viewer open
        SignedInUser.tap(save);
        waitFor("the app asking for storage", () -> shadowOf(chat).getLastRequestedPermission() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode,
                shadowOf(chat).getLastRequestedPermission().requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor("saved", () -> shadowOf(save.getDrawable()).getCreatedFromResId() == R.drawable.saved_icon);
        SignedInUser.tap(save);
        assertTrue("the viewer stays open", viewer.isAdded());
        // the finger went to the photo, which hid the bars; another tap on it brings them back
        SignedInUser.tap(shown);
        // its back arrow closes it, as the device's Back does
        SignedInUser.tap(((ViewGroup) viewer.getView().findViewById(R.id.back_button)).getChildAt(0));
        waitFor("the viewer closed", () -> chatScreen.getChildFragmentManager().findFragmentByTag("media-viewer") == null);
    }

    /** A photo bob sends offers Save in the menu that a long press on it opens. */
    @Test
    public void receivedPhotosMenuOffersSave() throws Exception {
        String bob = register("bob");
        ContentMessage photo = new ContentMessage(PlatformHelper.APP_ID_GALLERY);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        photo.putImage("preview", new AndroidKikImage(jpeg.toByteArray()));
        photo.putString("file-url", server.getContentUrl() + "/" + photo.getId());
        SignedInUser.putPicture(server, photo.getId(), bob);
        ChatActivity chat = aliceGotFromBob(bob, photo);

        View image = lastBubble(chat).findViewById(R.id.content_image_view);
        waitFor("the photo on screen", () -> image.getHeight() > 0 && image.getGlobalVisibleRect(new Rect()));
        SignedInUser.longPress(image);
        waitFor("the photo's menu", () -> SignedInUser.latestDialog() != null && SignedInUser.latestDialog().isShowing());
        assertTrue("Save in the photo's menu",
                viewWithText(SignedInUser.latestDialog().getWindow().getDecorView(), chat.getString(R.string.save)) != null);
    }

    /** A gallery video bob sends, once downloaded into alice's video cache, still offers Save in its long-press menu. */
    @Test
    public void receivedGalleryVideosMenuOffersSaveOnceDownloaded() throws Exception {
        String bob = register("bob");
        ContentMessage video = new ContentMessage(PlatformHelper.APP_ID_VIDEO_GALLERY);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        video.putImage("preview", new AndroidKikImage(jpeg.toByteArray()));
        String url = server.getContentUrl() + "/" + video.getId();
        video.putString("file-url", url);
        video.addContentUri(new ContentUri(url, PlatformHelper.APP_ID_VIDEO_GALLERY).setType("video"));
        // the content host keeps whatever bytes it is given: a picture's stand in for the video's
        SignedInUser.putPicture(server, video.getId(), bob);
        ChatActivity chat = aliceGotFromBob(bob, video);

        // the bubble's player gets the video once it is downloaded
        Field file = lynx.remix.widget.InlineVideoPlayerView.class.getDeclaredField("file");
        file.setAccessible(true);
        View player = lastBubble(chat).findViewById(R.id.inline_video_player_view);
        waitFor("the video downloaded", () -> {
            try {
                return file.get(player) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        SignedInUser.longPress(lastBubble(chat).findViewById(R.id.content_image_view));
        waitFor("the video's menu", () -> SignedInUser.latestDialog() != null && SignedInUser.latestDialog().isShowing());
        // the menu leaves out its disabled rows
        View save = viewWithText(SignedInUser.latestDialog().getWindow().getDecorView(), chat.getString(R.string.save));
        assertTrue("Save in the video's menu, enabled", save != null && save.isEnabled());
    }
}
