package lynx.remix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenterex.cache.SmileyImageRequest;
import com.fenterex.cards.web.plugin.JavascriptGlue;
import com.fenterex.events.Promise;
import com.fenterex.message.model.attachments.RenderInstruction;
import com.zenlafen.remix.smileys.SmileyManager;
import com.zenlafen.remix.stickers.StickerManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import gifserver.GifServer;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.IsTyping;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerManager;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.messageExtensions.RenderInstructionAttachment;
import kik.core.net.outgoing.OutgoingMessageStanza;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.CameraJobTest;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.messaging.ContentMessageViewModel;
import lynx.remix.chat.vm.messaging.MessageListViewModel;
import lynx.remix.chat.vm.widget.StickerWidgetViewModel;
import lynx.remix.config.KikConfigurations;
import lynx.remix.gallery.vm.GalleryWidgetViewModel;
import lynx.remix.gifs.vm.GifSearchResultsViewModel;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.SettingsUrlConstants;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.storage.AndroidStorage;
import stickerserver.StickerServer;

/**
 * A chat's media tray for a signed-in user, sending to bob's client: a pack installed on the sticker store
 * page (opened by the tray's shop button; stand-in on loopback) shows in the open sticker tab and a sticker tapped
 * there reaches the friend; a smiley chosen on the smiley shop page shows in the open smiley tab with its image from
 * the smiley host, and tapped it goes into the message that reaches the friend, which names the smiley to draw; a GIF
 * arrives with its links; gallery photos and a camera shot arrive after their files are on the content host, and a
 * gallery pick tapped again stays behind; photos sent back show in their bubbles and the viewer; a shot left
 * uploading when the app stopped is uploaded and sent once it starts again; the web tab lists the pages opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class StickerSmileyTrayJobTest {

    /** The device's media scanner: a file scanned joins the device's media that the gallery lists. */
    @org.robolectric.annotation.Implements(android.media.MediaScannerConnection.class)
    public static class DeviceMediaScanner {
        private android.media.MediaScannerConnection.MediaScannerConnectionClient client;

        @org.robolectric.annotation.Implementation
        protected void __constructor__(android.content.Context context, android.media.MediaScannerConnection.MediaScannerConnectionClient client) {
            this.client = client;
        }

        @org.robolectric.annotation.Implementation
        protected void connect() {
            client.onMediaScannerConnected();
        }

        @org.robolectric.annotation.Implementation
        protected void scanFile(String path, String mimeType) {
            java.util.List<String> paths = new java.util.ArrayList<>(GalleryWidgetTest.DeviceMedia.photoPaths);
            paths.add(0, path);
            GalleryWidgetTest.DeviceMedia.photoPaths = paths;
            RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            client.onScanCompleted(path, android.net.Uri.fromFile(new File(path)));
        }

        @org.robolectric.annotation.Implementation
        protected void disconnect() {
        }
    }

    /** Android asks for one set of permissions at a time: asked again while an ask is open, it answers at once, with no results. */
    @org.robolectric.annotation.Implements(android.support.v4.app.ActivityCompat.class)
    public static class OneAskAtATime {
        @org.robolectric.annotation.Implementation
        protected static void requestPermissions(Activity screen, String[] permissions, int requestCode) {
            if (shadowOf(screen).getLastRequestedPermission() != null) {
                screen.onRequestPermissionsResult(requestCode, new String[0], new int[0]);
            } else {
                screen.requestPermissions(permissions, requestCode);
            }
        }
    }

    private ChatServer server;
    private StickerServer store;
    private ExecutorService executor;
    private final BlockingQueue<IncomingXmppStanzaBase> bobInbox = new LinkedBlockingQueue<>();
    private AndroidCommunicator bobClient;
    private String bob;
    private ChatActivity chat;

    @Before
    public void startServers() throws Exception {
        server = SignedInUser.startServer();
        store = StickerServer.start(0);
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        if (bobClient != null) {
            bobClient.teardown();
        }
        store.close();
        server.close();
        executor.shutdownNow();
        System.clearProperty("chatserver.experiments");
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    private String fromStore(String path) throws Exception {
        try (InputStream in = new URL(store.getBaseUrl() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** bob (with his own client) and alice (signed in on the app, bob among her friends). */
    private void aliceWithBobAsFriend() throws Exception {
        bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        StickerWidgetViewModel graph = new StickerWidgetViewModel(null, null, null);
        app.getCoreComponent().inject(graph);
        lynx.remix.chat.fragment.KikCodeFragment screen = new lynx.remix.chat.fragment.KikCodeFragment();
        app.getCoreComponent().inject(screen);
        IProfile profile = field(screen, "_profile");
        Promise<KikContact> added = profile.requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);

        bobClient = SignedInUser.client(server, executor, bob, "bob", "bobpass", bobInbox);

        IStickerManager stickers = field(graph, "stickerManager");
        boolean[] loaded = new boolean[1];
        stickers.stickerPacksLoaded().subscribe(() -> loaded[0] = true);
        waitFor("sticker packs loaded", () -> loaded[0]);
    }

    /**
     * The store or shop page that shopButton opened in the app's browser, at pageUrl; hands item to the page
     * bridge's Sticker action as the page's button does, and answers the bridge's status.
     */
    private int pickOnPage(View shopButton, String pageUrl, String action, String item) throws Exception {
        SignedInUser.tap(shopButton);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        FragmentWrapperActivity page = Robolectric.buildActivity(FragmentWrapperActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = field(page.getCurrentFragment(), "_webView");
        assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface(JavascriptGlue.INTERFACE_NAME);
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals("invoke")) {
                m.setAccessible(true);
                m.invoke(bridge, "Sticker", action, item, "pick");
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        return new JSONObject(answer.substring(answer.indexOf("\"pick\",") + 7, answer.lastIndexOf(");"))).getInt("status");
    }

    /** bob's chat, opened as the navigator opens a chat. */
    private void openChat() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Taps the gallery's first count items one by one; the chat's list of picks waiting to be sent. */
    private java.util.List<ContentMessage> pickFirst(GalleryWidgetViewModel grid, int count) throws Exception {
        java.util.List<ContentMessage> waiting = field(field(chatScreen(), "mediaTrayPresenter"), "pendingContent");
        for (int i = 0; i < count; i++) {
            tapPhoto(i);
            int picked = i + 1;
            waitFor("pick " + picked + " waiting to be sent", () -> waiting.size() == picked);
        }
        return waiting;
    }

    /** bob's chat with the tray tab of tabButton opened on its page. */
    private <T extends Fragment> T openTrayTab(int tabButton, Class<T> pageType) throws Exception {
        openChat();
        // each tab button under the box shows its picture, whole within the button
        for (int id : new int[] {R.id.gallery_button, R.id.camera_button, R.id.gif_button, R.id.sticker_tab_icon, R.id.smiley_button, R.id.web_button}) {
            android.widget.ImageView tab = chat.findViewById(id);
            android.graphics.drawable.Drawable picture = tab.getDrawable();
            assertTrue("a picture on " + tab, picture != null && picture.getIntrinsicWidth() > 0
                    && picture.getIntrinsicWidth() <= tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight());
        }
        SignedInUser.tap(chat.findViewById(tabButton));
        Object[] page = new Object[1];
        waitFor(pageType.getSimpleName() + " shown", () -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (pageType.isInstance(f) && f.getView() != null && f.getView().isShown()) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return pageType.cast(page[0]);
    }

    /** The list's row at that position where the window shows it, scrolled to it as a user scrolls. */
    private static View shown(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor("row " + position + " shown", () -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.getGlobalVisibleRect(new android.graphics.Rect()));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the gallery's photo at that position, once it shows. */
    private void tapPhoto(int position) throws InterruptedException {
        View cell = shown(chat.findViewById(R.id.gallery_recycler_view), position).findViewById(R.id.gallery_image);
        waitFor("photo " + position + " loaded", cell::isShown);
        SignedInUser.tap(cell);
    }

    /** The first view with that id that the window shows, or null. */
    private static View firstOnScreen(View view, int id) {
        View found = findById(view, id, 0);
        for (int i = 1; found != null && !(found.isShown() && found.getGlobalVisibleRect(new android.graphics.Rect())); i++) {
            found = findById(view, id, i);
        }
        return found;
    }

    private static View findById(View view, int id, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(view, id, found);
        return found.size() > index ? found.get(index) : null;
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void packFromTheStoreShowsInTheStickerTabAndATappedStickerReachesTheFriend() throws Exception {
        aliceWithBobAsFriend();
        KikConfigurations.getInstance().getConfiguration(StickerManager.CONFIG_STORE_URL).setValue(store.getStoreUrl());
        StickerWidget tray = openTrayTab(R.id.sticker_tab_icon, StickerWidget.class);
        RecyclerView tabs = tray.getView().findViewById(R.id.sticker_tab_bar_recycler_view);
        waitFor("the recents' tab", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 1);
        assertNotNull("the shop button's picture", ((android.widget.ImageView) tray.getView().findViewById(R.id.sticker_shop_button)).getDrawable());
        assertEquals(200, pickOnPage(tray.getView().findViewById(R.id.sticker_shop_button), store.getStoreUrl(),
                "installPack", fromStore("stickers/packs/cats")));

        // the open tray's tab bar: the recents, then the pack from the store, whose tab shows its page
        waitFor("the packs' tabs", () -> tabs.getAdapter().getItemCount() == 2);
        waitFor("the pack's stickers", () -> findById(tray.getView(), R.id.sticker_cell_image_view, 1) != null);
        waitFor("the pack's icon from the store's host", () -> store.getImagesServed().contains("/stickers/images/cats.png"));
        StickerWidgetViewModel graph = new StickerWidgetViewModel(null, null, null);
        ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(graph);
        assertEquals("its store link", store.getBaseUrl() + "stickers/packs/cats",
                ((IStickerManager) field(graph, "stickerManager")).getStickerPack("cats").getStoreLinkUrl());
        SignedInUser.tap(shown(tabs, 1));
        ViewPager pages = tray.getView().findViewById(R.id.sticker_view_pager);
        assertEquals(1, pages.getCurrentItem());
        // the pager slides to the page as the screen draws its frames
        waitFor("the pack's page on the screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            View root = chat.getWindow().getDecorView();
            root.draw(new android.graphics.Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            return pages.getScrollX() == pages.getWidth() && firstOnScreen(pages, R.id.sticker_cell_image_view) != null;
        });
        RecyclerView packStickers = (RecyclerView) firstOnScreen(pages, R.id.sticker_recycler_view);
        assertEquals("the pack's two stickers side by side", SignedInUser.screenY(packStickers.getChildAt(0), false),
                SignedInUser.screenY(packStickers.getChildAt(1), false));
        SignedInUser.tap(firstOnScreen(pages, R.id.sticker_cell_image_view));

        IncomingChatMessage received = nextMessageToBob();
        assertNotNull("bob got no sticker", received);
        ContentMessage sticker = MessageAttachment.getAttachment(received.getMessage(), ContentMessage.class);
        assertNotNull("not a content message", sticker);
        assertEquals(PlatformHelper.APP_ID_STICKER, sticker.getAppId());
        assertEquals("the pack, for the store link", "cats", sticker.getExtra(PlatformHelper.KEY_STICKER_PACK_ID));
        assertEquals("cat-wave", sticker.getString(PlatformHelper.KEY_STICKER_ID));
        assertTrue("the sticker's image came from the store's host",
                store.getImagesServed().contains("/stickers/images/cat-wave_preview.png"));
        // alice's chat shows it as a sticker, its picture (not a card of the content)
        View messages = chat.findViewById(R.id.messages_list);
        waitFor("the sticker in alice's chat", () -> findById(messages, R.id.content_image, 0) instanceof ContentPreviewImageView
                && ((ContentPreviewImageView) findById(messages, R.id.content_image, 0)).getDrawable() != null);

        // the pack's tab held down opens the sticker settings: its bar over the packs, and back closes it
        SignedInUser.longPress(shown(tabs, 1));
        FragmentWrapperActivity settings = Robolectric.buildActivity(FragmentWrapperActivity.class,
                SignedInUser.startedScreen(FragmentWrapperActivity.class)).setup().get();
        SignedInUser.waitFor("the pack in the settings", () -> SignedInUser.onScreen(settings, "Cats") != null);
        assertTrue("the bar's title over the packs", SignedInUser.screenY(SignedInUser.onScreen(settings, "Sticker Settings"), true)
                <= SignedInUser.screenY(SignedInUser.onScreen(settings, "Cats"), false));
        SignedInUser.tap(settings.findViewById(R.id.back_button));
        assertTrue("back closes the settings", settings.isFinishing());
    }

    /** A pack removed in the sticker settings leaves the open tray when they close: its tab and page go, the recents stay. */
    @Test
    public void packRemovedInTheSettingsLeavesTheOpenTray() throws Exception {
        aliceWithBobAsFriend();
        KikConfigurations.getInstance().getConfiguration(StickerManager.CONFIG_STORE_URL).setValue(store.getStoreUrl());
        StickerWidget tray = openTrayTab(R.id.sticker_tab_icon, StickerWidget.class);
        RecyclerView tabs = tray.getView().findViewById(R.id.sticker_tab_bar_recycler_view);
        waitFor("the recents' tab", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 1);
        assertEquals(200, pickOnPage(tray.getView().findViewById(R.id.sticker_shop_button), store.getStoreUrl(),
                "installPack", fromStore("stickers/packs/cats")));
        ViewPager pages = tray.getView().findViewById(R.id.sticker_view_pager);
        waitFor("the pack's tab and page", () -> tabs.getAdapter().getItemCount() == 2 && pages.getChildCount() == 2);

        // the pack's tab held down opens the settings, where alice removes the pack, and back closes them
        SignedInUser.longPress(shown(tabs, 1));
        org.robolectric.android.controller.ActivityController<FragmentWrapperActivity> opened = Robolectric.buildActivity(
                FragmentWrapperActivity.class, SignedInUser.startedScreen(FragmentWrapperActivity.class)).setup();
        FragmentWrapperActivity settings = opened.get();
        SignedInUser.waitFor("the pack in the settings", () -> SignedInUser.onScreen(settings, "Cats") != null);
        SignedInUser.tap(settings.findViewById(R.id.pack_remove_icon));
        SignedInUser.tap(settings.findViewById(R.id.back_button));
        // (a failure on the main thread goes to its handler, which on a device ends the app)
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            opened.pause().stop().destroy();
            waitFor("only the recents' tab and page", () -> tabs.getAdapter().getItemCount() == 1 && pages.getChildCount() == 1);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull("the app goes on", crash[0]);
    }

    /** A pack removed in the sticker settings comes back by its row's download button: its remove button, then its tab. */
    @Test
    public void packRemovedInTheSettingsComesBackByItsDownloadButton() throws Exception {
        aliceWithBobAsFriend();
        KikConfigurations.getInstance().getConfiguration(StickerManager.CONFIG_STORE_URL).setValue(store.getStoreUrl());
        StickerWidget tray = openTrayTab(R.id.sticker_tab_icon, StickerWidget.class);
        RecyclerView tabs = tray.getView().findViewById(R.id.sticker_tab_bar_recycler_view);
        waitFor("the recents' tab", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 1);
        assertEquals(200, pickOnPage(tray.getView().findViewById(R.id.sticker_shop_button), store.getStoreUrl(),
                "installPack", fromStore("stickers/packs/cats")));
        waitFor("the pack's tab", () -> tabs.getAdapter().getItemCount() == 2);

        SignedInUser.longPress(shown(tabs, 1));
        org.robolectric.android.controller.ActivityController<FragmentWrapperActivity> opened = Robolectric.buildActivity(
                FragmentWrapperActivity.class, SignedInUser.startedScreen(FragmentWrapperActivity.class)).setup();
        View window = opened.get().getWindow().getDecorView();
        SignedInUser.waitFor("the pack in the settings", () -> SignedInUser.onScreen(window, "Cats") != null);
        SignedInUser.tap(firstOnScreen(window, R.id.pack_remove_icon));
        waitFor("the removed pack's row", () -> firstOnScreen(window, R.id.pack_remove_icon) == null
                && findById(window, R.id.download_view, 0) != null);
        // its download button spins, shows its checkmark, and puts the pack back among the active ones
        SignedInUser.tap(findById(window, R.id.download_view, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor("the pack's remove button again", () -> firstOnScreen(window, R.id.pack_remove_icon) != null);
        SignedInUser.tap(window.findViewById(R.id.back_button));
        opened.pause().stop().destroy();
        waitFor("the pack's tab again", () -> tabs.getAdapter().getItemCount() == 2);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void smileyFromTheShopShowsInTheSmileyTabAndGoesIntoTheMessage() throws Exception {
        aliceWithBobAsFriend();
        KikConfigurations.getInstance().getConfiguration(SmileyImageRequest.CONFIG_CDN_URL).setValue(store.getSmileyCdnUrl());
        KikConfigurations.getInstance().getConfiguration(SmileyManager.CONFIG_SHOP_URL).setValue(store.getSmileyShopUrl());
        SmileyWidget tray = openTrayTab(R.id.smiley_button, SmileyWidget.class);
        RecyclerView smileys = tray.getView().findViewById(R.id.smiley_recycler);
        ViewGroup trayRoot = (ViewGroup) smileys.getParent();
        View shopButton = trayRoot.getChildAt(trayRoot.indexOfChild(smileys) + 1);
        assertNotNull("the shop button's picture", ((android.widget.ImageView) shopButton).getDrawable());
        String smiley = new JSONObject(fromStore("smileys/list")).getJSONArray("smileys").getJSONObject(0).toString();
        assertEquals(200, pickOnPage(shopButton, store.getSmileyShopUrl(), "setActiveSmiley", smiley));

        waitFor("the smiley's cell in the open tray", () -> smileys.getChildCount() == 1);
        waitFor("the smiley's image from the smiley host",
                () -> store.getImagesServed().contains("/smileys/smile-sun/96x96.png"));
        SignedInUser.tap(((ViewGroup) smileys.getChildAt(0)).getChildAt(0));

        EditText box = chat.findViewById(R.id.txt_new_message);
        assertEquals(":)", box.getText().toString());
        // one tap into the box closes the tray's page
        SignedInUser.tap(box);
        assertFalse("the smiley page closed", tray.getView().isShown());
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        IncomingChatMessage received = nextMessageToBob();
        assertNotNull("bob got no message", received);
        assertEquals(":)", received.getMessage().getString());
        // the receiver is told which smiley the text stands for: the one alice chose in the shop
        RenderInstructionAttachment drawn = MessageAttachment.getAttachment(received.getMessage(), RenderInstructionAttachment.class);
        assertNotNull("no smiley in the message", drawn);
        RenderInstruction only = drawn.getInstructions().getInstruction(0);
        assertEquals(Arrays.asList(0, 2, ":)", "smile-sun"), Arrays.asList(only.getStart(), only.getEnd(), only.getCategoryId(), only.getId()));
        // alice's message draws the smiley from its own picture on the smiley host (its blue pixel, not the
        // placeholder's amber), and a tap on it opens the smiley's page in the shop in the app's browser
        View window = chat.getWindow().getDecorView();
        SignedInUser.laidOut(window, ":)");
        View sent = SignedInUser.onScreen(window, ":)");
        waitFor("the smiley's own picture in the message", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Bitmap picture = Bitmap.createBitmap(sent.getWidth(), sent.getHeight(), Bitmap.Config.ARGB_8888);
            sent.draw(new android.graphics.Canvas(picture));
            int pixel = picture.getPixel(sent.getWidth() / 2, sent.getHeight() / 2);
            return android.graphics.Color.blue(pixel) > 200 && android.graphics.Color.red(pixel) + android.graphics.Color.green(pixel) < 20;
        });
        FragmentWrapperActivity page = SignedInUser.opens(() -> SignedInUser.tap(sent));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(store.getSmileyShopUrl() + "/smile-sun",
                shadowOf((WebView) field(page.getCurrentFragment(), "_webView")).getLastLoadedUrl());
    }

    /** A smiley held down in the tray shows its category's popup, whose shop cell at its end opens the smiley shop. */
    @Test
    public void shopCellOfASmileysPopupOpensTheSmileyShop() throws Exception {
        aliceWithBobAsFriend();
        KikConfigurations.getInstance().getConfiguration(SmileyImageRequest.CONFIG_CDN_URL).setValue(store.getSmileyCdnUrl());
        KikConfigurations.getInstance().getConfiguration(SmileyManager.CONFIG_SHOP_URL).setValue(store.getSmileyShopUrl());
        RecyclerView smileys = openTrayTab(R.id.smiley_button, SmileyWidget.class).getView().findViewById(R.id.smiley_recycler);
        ViewGroup trayRoot = (ViewGroup) smileys.getParent();
        String smiley = new JSONObject(fromStore("smileys/list")).getJSONArray("smileys").getJSONObject(0).toString();
        assertEquals(200, pickOnPage(trayRoot.getChildAt(trayRoot.indexOfChild(smileys) + 1), store.getSmileyShopUrl(),
                "setActiveSmiley", smiley));
        waitFor("the smiley's cell in the open tray", () -> smileys.getChildCount() == 1);

        SignedInUser.longPress(((ViewGroup) smileys.getChildAt(0)).getChildAt(0));
        RecyclerView popup = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the smiley and the shop cell in the popup", () -> popup.getAdapter() != null && popup.getAdapter().getItemCount() == 2);
        View shopCell = shown(popup, 1);
        FragmentWrapperActivity page = SignedInUser.opens(() -> SignedInUser.tap(shopCell));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(store.getSmileyShopUrl(), shadowOf((WebView) field(page.getCurrentFragment(), "_webView")).getLastLoadedUrl());
    }

    @Test
    public void gifFromTheTrayReachesTheFriendWithItsLinks() throws Exception {
        aliceWithBobAsFriend();
        try (GifServer gifs = GifServer.start(0)) {
            GifWidgetTest.pointGifApiAt(gifs.getApiUrl());
            // the chat's style (its theme) comes late from the server, held until the taps are done: the tab picked
            // still shows selected
            server.answerLate("mobile.entity.v1.Entity/GetConvos", 60000);
            GifWidget tray = openTrayTab(R.id.gif_button, GifWidget.class);
            assertTrue("the GIF tab selected", chat.findViewById(R.id.gif_button).isSelected());
            server.answerLate("mobile.entity.v1.Entity/GetConvos", 0);
            GifSearchResultsViewModel results = tray.getViewModel().getSearchResultsViewModel();
            waitFor("the trending GIFs", () -> results.size() > 0);
            // the tray grows as its page is scrolled up, and GIF search opens it at full size
            ViewPager trayPages = chat.findViewById(R.id.media_item_area);
            assertEquals("the open page is the tray's GIF tab", "GIF",
                    ((com.fenterex.view.adapters.MediaTrayTabAdapter) trayPages.getAdapter()).getTabName(trayPages.getCurrentItem()));
            int closedHeight = trayPages.getHeight();
            SignedInUser.drag(tray.getView().findViewById(R.id.gif_search_results_recycler_view), 0, -60, 200);
            assertEquals(closedHeight + 60, trayPages.getHeight());
            View trayView = chat.findViewById(R.id.tray);
            SignedInUser.tap(tray.getView().findViewById(R.id.gif_search_edit_text));
            waitFor("the tray at full size", () -> trayView.getHeight() == ((View) trayView.getParent()).getHeight());
            // a search typed shows its cancel's picture at the box's end; a tap on it empties the box
            EditText search = tray.getView().findViewById(R.id.gif_search_edit_text);
            search.setText("cat");
            android.widget.ImageView cancel = tray.getView().findViewById(R.id.gif_search_cancel);
            waitFor("the search's cancel", () -> cancel.isShown() && cancel.getGlobalVisibleRect(new android.graphics.Rect()));
            assertTrue(cancel.getDrawable() != null && cancel.getWidth() < search.getWidth() / 2);
            SignedInUser.tap(cancel);
            waitFor("the search emptied", () -> search.length() == 0 && results.size() > 0);
            // the first trending GIF tapped opens its preview over the page, its buttons on the screen
            SignedInUser.tap(shown(tray.getView().findViewById(R.id.gif_search_results_recycler_view), 0));
            View send = tray.getView().findViewById(R.id.gif_use_button);
            waitFor("the GIF's preview", () -> send.getGlobalVisibleRect(new android.graphics.Rect()) && send.isShown()
                    && tray.getView().findViewById(R.id.gif_rechoose_button).isShown());
            // each with its picture
            assertNotNull(((android.widget.ImageView) send).getDrawable());
            assertNotNull(((android.widget.ImageView) tray.getView().findViewById(R.id.gif_rechoose_button)).getDrawable());
            // (its send button waits for the GIF's frames, which this host's media decoder does not give)
            tray.getViewModel().getPreviewViewModel().send();

            ContentMessage gif = nextContentToBob();
            assertEquals(ContentMessage.APP_ID_GIF, gif.getAppId());
            assertTrue("the GIF's link came with it", gif.getContentUris().get(0).getUrl().startsWith("http://127.0.0.1:" + gifs.getPort()));
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Gallery photos and a video trimmed on the way wait as bubbles over the box, one taken back by its
     * remove; the rest reach bob with previews, their files uploaded, and the line typed with them shows after them,
     * whole and within the screen once the tray closes.
     */
    @Test
    public void galleryPhotosAndATrimmedVideoReachTheFriendWithTheirFilesAndAnUndonePickStaysBehind() throws Exception {
        File video = folder.newFile("clip.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // its 64x48 frame at the middle of its 20 s
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 10_000_000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // and its video track, as the device's media extractor reads it
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(video.getPath()),
                android.media.MediaFormat.createVideoFormat("video/avc", 64, 48), new byte[] {1, 2, 3, 4});
        GalleryWidgetTest.DeviceMedia.photoPaths = Arrays.asList(GalleryWidgetTest.photo(folder, "beach.jpg"),
                GalleryWidgetTest.photo(folder, "dune.jpg"), GalleryWidgetTest.photo(folder, "reef.jpg"), video.getPath());
        Robolectric.setupContentProvider(GalleryWidgetTest.DeviceMedia.class, MediaStore.AUTHORITY);
        // alice sends several picks at once (the server's experiment), each with its remove button
        System.setProperty("chatserver.experiments", "multiple_photos=multiple_photos");
        aliceWithBobAsFriend();
        GalleryWidget tray = openTrayTab(R.id.gallery_button, GalleryWidget.class);
        kik.core.interfaces.IAbManager experiments = field(chatScreen(), "_abManager");
        waitFor("alice in the experiment", () -> experiments.isIn("multiple_photos", "multiple_photos"));
        GalleryWidgetViewModel grid = tray.getViewModel();
        waitFor("the device's photos and video", () -> grid.size() == 4);
        RecyclerView cells = chat.findViewById(R.id.gallery_recycler_view);
        waitFor("the four in the grid on one screen", () -> {
            for (int i = 0; i < 4; i++) {
                RecyclerView.ViewHolder cell = cells.findViewHolderForAdapterPosition(i);
                if (cell == null || !cell.itemView.getGlobalVisibleRect(new android.graphics.Rect())) {
                    return false;
                }
            }
            return true;
        });
        java.util.List<ContentMessage> waiting = pickFirst(grid, 3);
        tapPhoto(2);
        assertEquals("the pick tapped again is taken back", 2, waiting.size());
        // the 20 s video is trimmed first: done on the trimming screen
        tapPhoto(3);
        waitFor("the trimming screen", () -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent trim = shadowOf(chat).getNextStartedActivityForResult().intent;
        FragmentWrapperActivity trimming = Robolectric.buildActivity(FragmentWrapperActivity.class, trim).setup().get();
        // (a chat's video lasts at most 15 s: its first 15 s are kept)
        SignedInUser.laidOut(trimming.getWindow().getDecorView(), "0:00 - 0:15");
        SignedInUser.tap(trimming.findViewById(R.id.trim_done_button));
        waitFor("trimmed", trimming::isFinishing);
        // the part kept, as the device's media retriever reads it: 15 s, its frame at the middle
        String cut = ((lynx.remix.chat.fragment.KikScopedDialogFragment) trimming.getCurrentFragment()).getResultData().getString("photoUrl");
        ShadowMediaMetadataRetriever.addMetadata(cut, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(cut, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(cut, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addFrame(cut, 7_500_000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        shadowOf(chat).receiveResult(trim, shadowOf(trimming).getResultCode(), shadowOf(trimming).getResultIntent());
        waitFor("the trimmed video waiting to be sent", () -> waiting.size() == 3);
        // the three show as preview bubbles over the box; the first one's remove takes that pick back
        ViewGroup bubbles = chat.findViewById(R.id.linear_layout_for_images);
        EditText box = chat.findViewById(R.id.txt_new_message);
        waitFor("three bubbles over the box", () -> bubbles.getChildCount() == 3 && firstOnScreen(bubbles.getChildAt(2), R.id.content_image_view) != null
                && SignedInUser.screenY(bubbles, true) <= SignedInUser.screenY(box, false));
        SignedInUser.tap(bubbles.getChildAt(0).findViewById(R.id.bubble_remove));
        assertEquals(2, waiting.size());

        // with a line typed (wider than the screen), Send sends the rest and the line; each is in the chat, the line
        // (the newest) on the screen
        String line = "from the beach" + String.join("", java.util.Collections.nCopies(60, ", sand"));
        box.setText(line);
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        MessageListViewModel rows = field(chatScreen(), "messageListViewModel");
        waitFor("the line on the screen under the picks", () -> rows.size() == 3 && SignedInUser.onScreen(chat, line) != null);
        // the tray closed (its button tapped again), the line shows whole above the box, its bubble within the screen
        SignedInUser.tap(chat.findViewById(R.id.gallery_button));
        View shown = SignedInUser.onScreen(chat, line);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the line whole", shown.getGlobalVisibleRect(seen) && seen.width() == shown.getWidth() && seen.height() == shown.getHeight());
        assertTrue("within the screen, above the box", seen.right <= chat.getWindow().getDecorView().getWidth()
                && seen.bottom <= SignedInUser.screenY(box, false));
        // her video sits on the right in a bubble as wide as its picture (it took the list's width, her fill beside it)
        RecyclerView list = chat.findViewById(R.id.messages_list);
        list.scrollToPosition(1);
        waitFor("her video on the right in a bubble that fits it", () -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            android.graphics.Rect bubble = new android.graphics.Rect(), picture = new android.graphics.Rect();
            return row != null && row.itemView.findViewById(R.id.bubble).getGlobalVisibleRect(bubble)
                    && row.itemView.findViewById(R.id.content_image).getGlobalVisibleRect(picture)
                    && bubble.width() < picture.width() + 8 && bubble.right > list.getWidth() - 24;
        });
        java.util.List<String> appIds = new java.util.ArrayList<>();
        ContentMessage sent = null;
        for (int i = 0; i < 3; i++) {
            IncomingChatMessage got = nextMessageToBob();
            if (line.equals(got.getMessage().getString())) {
                continue;
            }
            sent = MessageAttachment.getAttachment(got.getMessage(), ContentMessage.class);
            appIds.add(sent.getAppId());
            assertNotNull("its preview came with it", sent.getImage("preview"));
            assertTrue("the file is on the content host", server.getUploadedContent(sent.getId()).length > 0);
            assertEquals(server.getContentUrl() + "/" + sent.getId(), sent.getString("file-url"));
        }
        assertEquals(Arrays.asList(PlatformHelper.APP_ID_GALLERY, PlatformHelper.APP_ID_VIDEO_GALLERY), appIds);
        assertEquals("the part kept went, with its length", Arrays.asList(cut, "15000"),
                Arrays.asList(sent.getString(PlatformHelper.KEY_LOCAL_FILE), sent.getString(PlatformHelper.KEY_DURATION)));
        // alice's video message, read back from storage, names the trimmed file it sent
        File kept = new AndroidStorage(chat).getContent(sent.getId(), null).getAssociatedFile();
        assertTrue("the video's file is kept", kept != null && kept.exists() && kept.length() > 0);
    }

    /**
     * The web tab lists the pages opened in the card screen (here the sticker store's); a tap opens it there;
     * the two pages visited from it are listed when the tab is shown again in the same chat.
     */
    @Test
    public void webTabListsThePagesOpenedInTheCardScreenAndOpensOne() throws Exception {
        aliceWithBobAsFriend();
        KikConfigurations.getInstance().getConfiguration(StickerManager.CONFIG_STORE_URL).setValue(store.getStoreUrl());
        View shop = openTrayTab(R.id.sticker_tab_icon, StickerWidget.class).getView().findViewById(R.id.sticker_shop_button);
        waitFor("the shop button", shop::hasOnClickListeners);
        SignedInUser.tap(shop);
        FragmentWrapperActivity page = Robolectric.buildActivity(FragmentWrapperActivity.class,
                SignedInUser.startedScreen(FragmentWrapperActivity.class)).setup().get();
        WebView web = field(page.getCurrentFragment(), "_webView");
        // the page has loaded
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());

        RecyclerView apps = (RecyclerView) openTrayTab(R.id.web_button, WebWidget.class).getView();
        // the page's cell shows its title (here its address: the test's web view gives that as the title)
        waitFor("the page's cell", () -> apps.getAdapter() != null && apps.getAdapter().getItemCount() == 1);
        SignedInUser.tap(apps, store.getStoreUrl());
        FragmentWrapperActivity opened = Robolectric.buildActivity(FragmentWrapperActivity.class,
                SignedInUser.startedScreen(FragmentWrapperActivity.class)).setup().get();
        WebView openedWeb = field(opened.getCurrentFragment(), "_webView");
        assertEquals(store.getStoreUrl(), shadowOf(openedWeb).getLastLoadedUrl());

        // from there the user goes on to two pages, then back to the chat, and shows the tab again (closed and opened)
        for (String next : new String[] {store.getSmileyShopUrl(), store.getBaseUrl() + "stickers/packs/cats"}) {
            openedWeb.loadUrl(next);
            shadowOf(openedWeb).getWebViewClient().onPageFinished(openedWeb, next);
        }
        opened.finish();
        SignedInUser.tap(chat.findViewById(R.id.web_button));
        SignedInUser.tap(chat.findViewById(R.id.web_button));
        waitFor("the three pages' cells", () -> apps.getAdapter().getItemCount() == 3
                && SignedInUser.onScreen(apps, store.getSmileyShopUrl()) != null);
        SignedInUser.tap(apps, store.getBaseUrl() + "stickers/packs/cats");
        FragmentWrapperActivity last = Robolectric.buildActivity(FragmentWrapperActivity.class,
                SignedInUser.startedScreen(FragmentWrapperActivity.class)).setup().get();
        assertEquals(store.getBaseUrl() + "stickers/packs/cats",
                shadowOf((WebView) field(last.getCurrentFragment(), "_webView")).getLastLoadedUrl());
    }

    /**
     * Two gallery photos reach bob with their previews; bob sends them back as they came, and alice's chat draws
     * each in its bubble; tapped, one opens in the viewer, which shows on its first page the photo itself, sent
     * at its own size (640 px wide, where its preview is 400); a tap on it shows the bars, a swipe pages to the
     * other, and a drag down closes the viewer.
     */
    @Test
    @Config(shadows = {DeviceMediaScanner.class, OneAskAtATime.class})
    public void galleryPhotosSentBackShowInTheirBubblesAndInTheViewer() throws Exception {
        GalleryWidgetTest.DeviceMedia.photoPaths = Arrays.asList(GalleryWidgetTest.photo(folder, "beach.jpg", 640, 480),
                GalleryWidgetTest.photo(folder, "dune.jpg", 640, 480));
        Robolectric.setupContentProvider(GalleryWidgetTest.DeviceMedia.class, MediaStore.AUTHORITY);
        aliceWithBobAsFriend();
        GalleryWidgetViewModel grid = openTrayTab(R.id.gallery_button, GalleryWidget.class).getViewModel();
        waitFor("the device's photos", () -> grid.size() == 2);
        java.util.List<ContentMessage> waiting = pickFirst(grid, 2);
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        for (int i = 0; i < 2; i++) {
            IncomingChatMessage got = nextMessageToBob();
            ContentMessage photo = MessageAttachment.getAttachment(got.getMessage(), ContentMessage.class);
            assertNotNull("the photo's preview came with it", photo.getImage("preview"));
            Message back = Message.outgoingMessage(got.getMessage().getBinId());
            back.addAttachment(photo);
            bobClient.sendStanza(OutgoingMessageStanza.createMessage(back, null));
        }
        MessageListViewModel rows = field(chatScreen(), "messageListViewModel");
        waitFor("bob's photos in the chat", () -> rows.size() == 4);
        // with the tray open, the newest photo shows above its pages
        RecyclerView list = chat.findViewById(R.id.messages_list);
        View trayPages = chat.findViewById(R.id.media_item_area);
        waitFor("the newest photo above the open tray", () -> {
            RecyclerView.ViewHolder newest = list.findViewHolderForAdapterPosition(3);
            return newest != null && newest.itemView.getGlobalVisibleRect(new android.graphics.Rect())
                    && SignedInUser.screenY(newest.itemView, true) <= SignedInUser.screenY(trayPages, false);
        });
        // the tray closed (its button tapped again) and scrolled to, each photo (sent and received) shows on the
        // screen at its own aspect ratio (4 by 3)
        SignedInUser.tap(chat.findViewById(R.id.gallery_button));
        RecyclerView messages = chat.findViewById(R.id.messages_list);
        for (int i = 0; i < 4; i++) {
            int position = i;
            messages.scrollToPosition(position);
            waitFor("photo " + position + " drawn on the screen", () -> {
                RecyclerView.ViewHolder holder = messages.findViewHolderForAdapterPosition(position);
                View photo = holder == null ? null : holder.itemView.findViewById(R.id.content_image_view);
                return photo != null && ((android.widget.ImageView) photo).getDrawable() != null && photo.getHeight() > 0
                        && photo.getGlobalVisibleRect(new android.graphics.Rect())
                        && Math.abs(photo.getWidth() / (float) photo.getHeight() - 64 / 48f) < 0.05f;
            });
            // and alice's own bear no empty tip band: a one-to-one chat takes no Kin tips
            assertFalse(position < 2 && messages.findViewHolderForAdapterPosition(position).itemView
                    .findViewById(R.id.kin_tip_button).isShown());
        }

        // bob's first photo, tapped
        messages.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInUser.tap(messages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content_image_view));
        Fragment[] viewer = new Fragment[1];
        waitFor("the viewer", () -> (viewer[0] = chatScreen().getChildFragmentManager().findFragmentByTag("media-viewer")) != null
                && viewer[0].getView() != null);
        ViewPager pages = viewer[0].getView().findViewById(R.id.media_viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("the viewer opens on the photo tapped", 2, pages.getCurrentItem());
        // time passes on the looper's clock too: the image loader hands its results over in batches 100 ms apart
        View[] photo = new View[1];
        waitFor("the photo itself on the page shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            View shown = findById(pages, R.id.image_display_pic, 0);
            for (int i = 0; shown != null; shown = findById(pages, R.id.image_display_pic, ++i)) {
                android.graphics.drawable.Drawable d = ((android.widget.ImageView) shown).getDrawable();
                if (d != null && d.getIntrinsicWidth() == 640 && shown.getGlobalVisibleRect(new android.graphics.Rect())) {
                    photo[0] = shown;
                    return true;
                }
            }
            return false;
        });
        // the viewer goes full screen after two seconds; a tap on the photo brings its bars back
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        View window = chat.getWindow().getDecorView();
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, window.getSystemUiVisibility());
        SignedInUser.tap(photo[0]);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, window.getSystemUiVisibility());
        // its back arrow shows its picture
        View arrow = ((ViewGroup) viewer[0].getView().findViewById(R.id.back_button)).getChildAt(0);
        assertTrue(arrow.isShown() && ((android.widget.ImageView) arrow).getDrawable() != null);
        // Save asks for the app's storage; once the user allows it (the answer handed to the screen as Android
        // does), the photo joins the device's gallery
        SignedInUser.tap(viewer[0].getView().findViewById(R.id.save_button));
        waitFor("the app asking for storage", () -> shadowOf(chat).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertEquals(Arrays.asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        assertEquals("nothing saved before the answer", 2, GalleryWidgetTest.DeviceMedia.photoPaths.size());
        // Save tapped again before the answer: Android answers that second ask at once, and the first stays open
        SignedInUser.tap(viewer[0].getView().findViewById(R.id.save_button));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor("the saved photo among the device's", () -> GalleryWidgetTest.DeviceMedia.photoPaths.size() == 3);
        // a finger swiped left on the photo turns to the next page, and the pager slides there as the screen draws
        int from = pages.getScrollX();
        SignedInUser.drag(photo[0], -200, 0, 100);
        assertEquals(3, pages.getCurrentItem());
        waitFor("the next page on the screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            window.draw(new android.graphics.Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            return pages.getScrollX() == from + pages.getWidth() + pages.getPageMargin();
        });
        // a finger dragging that photo down flings it away, and the viewer closes
        SignedInUser.drag(firstOnScreen(pages, R.id.image_display_pic), 0, 250, 100);
        waitFor("the viewer closed", () -> chatScreen().getChildFragmentManager().findFragmentByTag("media-viewer") == null);
        assertFalse("the chat stays open", chat.isFinishing());
        SignedInUser.tap(chat.findViewById(R.id.gallery_button));
        waitFor("the saved photo in the gallery tab", () -> grid.size() == 3);
    }

    /**
     * A shot taken while the content host cannot be reached waits in the chat, uploading; once the app starts again
     * its file is uploaded and it reaches bob.
     */
    @Test
    @Config(shadows = CameraJobTest.PhotoCamera.class)
    public void cameraShotLeftUploadingWhenTheAppStoppedIsUploadedAndSentWhenItStartsAgain() throws Exception {
        Camera.CameraInfo backCamera = new Camera.CameraInfo();
        backCamera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, backCamera);
        aliceWithBobAsFriend();
        openChat();
        int closedPort;
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences(AndroidCoreFactory.SERVER_SETTINGS, Context.MODE_PRIVATE)
                .edit().putString(SettingsUrlConstants.KEY_CONTENT_URL, "http://127.0.0.1:" + closedPort).commit();
        shootOnCameraTab();
        IConversation conversations = field(chatScreen(), "_conversation");
        waitFor("the shot waiting on its upload", () -> conversations.getConversation(bob).getLastMessage() != null
                && conversations.getConversation(bob).getLastMessage().getReadState() == Message.MESSAGE_STATE_UPLOADING);

        SignedInUser.restartApp(server);
        ContentMessage shot = nextContentToBob();
        assertEquals(PlatformHelper.APP_ID_CAMERA, shot.getAppId());
        assertTrue("the shot's file is on the content host", server.getUploadedContent(shot.getId()).length > 0);
        assertNotNull("the shot's preview came with it", shot.getImage("preview"));
    }

    /** The chat's camera tab opened, a shot taken and used: it goes to the chat. */
    private void shootOnCameraTab() throws Exception {
        SignedInUser.tap(chat.findViewById(R.id.camera_button));
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        FragmentWrapperActivity camera = Robolectric.buildActivity(FragmentWrapperActivity.class, opened).setup().get();
        SignedInUser.tap(camera.findViewById(R.id.shutter_button));
        waitFor("the photo taken", () -> camera.findViewById(R.id.use_photo_button).getVisibility() == View.VISIBLE);
        SignedInUser.tap(camera.findViewById(R.id.use_photo_button));
        assertTrue(camera.isFinishing());
        shadowOf(chat).receiveResult(opened, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private KikChatFragment chatScreen() {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof KikChatFragment) {
                return (KikChatFragment) f;
            }
        }
        throw new AssertionError("no chat screen");
    }

    private ContentMessage nextContentToBob() throws InterruptedException {
        IncomingChatMessage received = nextMessageToBob();
        assertNotNull("bob got nothing", received);
        ContentMessage content = MessageAttachment.getAttachment(received.getMessage(), ContentMessage.class);
        assertNotNull("not a content message", content);
        return content;
    }

    private IncomingChatMessage nextMessageToBob() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            // alice's typing notices come between her messages
            if (next instanceof IncomingChatMessage
                    && MessageAttachment.getAttachment(((IncomingChatMessage) next).getMessage(), IsTyping.class) == null) {
                return (IncomingChatMessage) next;
            }
        }
        return null;
    }
}
