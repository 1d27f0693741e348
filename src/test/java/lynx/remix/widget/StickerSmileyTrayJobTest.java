package lynx.remix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenterex.cache.SmileyImageRequest;
import com.fenterex.events.Promise;
import com.fenterex.message.model.attachments.RenderInstruction;
import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.smileys.SmileyManager;
import com.zenlafen.remix.stickers.StickerPlugin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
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
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerManager;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.messageExtensions.RenderInstructionAttachment;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.widget.StickerWidgetViewModel;
import lynx.remix.config.KikConfigurations;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.communicator.AndroidCommunicator;
import stickerserver.StickerServer;

/**
 * The sticker and smiley tabs of a chat's media tray (J21, J22) for a signed-in user: a pack installed from the
 * sticker store (stand-in on loopback) shows in the sticker tab and a sticker tapped there reaches the friend; a
 * smiley chosen in the smiley shop shows in the smiley tab with its image from the smiley host, and tapped it goes
 * into the message that reaches the friend, which names the smiley to draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class StickerSmileyTrayJobTest {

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
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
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

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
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

    /**
     * bob (with his own client) and alice (signed in on the app, bob among her friends); returns the bridge the
     * store and shop pages talk to.
     */
    private StickerPlugin aliceWithBobAsFriend() throws Exception {
        String passkey = sha1("bobpass");
        bob = SignedInUser.register(server, executor, new RegisterRequest(null, "bob", passkey, null, "bob", null, null));
        SignedInUser.signIn(server, executor, "alice", "alice@example.com", "alicepass");
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        StickerWidgetViewModel graph = new StickerWidgetViewModel(null, null, null);
        app.getCoreComponent().inject(graph);
        lynx.remix.chat.fragment.KikCodeFragment screen = new lynx.remix.chat.fragment.KikCodeFragment();
        app.getCoreComponent().inject(screen);
        IProfile profile = field(screen, "_profile");
        Promise<KikContact> added = profile.requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);

        bobClient = SignedInUser.connection(server, executor);
        bobClient.addIncomingStanzaListener((stanza, count) -> bobInbox.add(stanza));
        bobClient.authorize(new CredentialData(Jid.fromString(bob), "bob", passkey, passkey, passkey));
        bobClient.connect("bob", null, true);
        assertTrue(bobClient.isAuth());

        IStickerManager stickers = field(graph, "stickerManager");
        boolean[] loaded = new boolean[1];
        stickers.stickerPacksLoaded().subscribe(() -> loaded[0] = true);
        waitFor("sticker packs loaded", () -> loaded[0]);
        return new StickerPlugin(stickers, (Mixpanel) field(app, "_mixpanel"), null, (SmileyManager) field(app, "_smileyManager"));
    }

    /** bob's chat, opened as the navigator opens a chat, with the tray tab of tabButton opened on its page. */
    private <T extends Fragment> T openTrayTab(int tabButton, Class<T> pageType) throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob), list).startForResult();
        chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        chat.findViewById(tabButton).performClick();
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
        StickerPlugin storePage = aliceWithBobAsFriend();
        assertEquals(200, storePage.installPack(new JSONObject(fromStore("stickers/packs/cats"))).getStatus());

        StickerWidget tray = openTrayTab(R.id.sticker_tab_icon, StickerWidget.class);
        // the tab bar: the recents, then the pack from the store, on whose page the tray opens
        RecyclerView tabs = tray.getView().findViewById(R.id.sticker_tab_bar_recycler_view);
        waitFor("the packs' tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2);
        waitFor("the pack's stickers", () -> findById(tray.getView(), R.id.sticker_cell_image_view, 1) != null);
        findById(tray.getView(), R.id.sticker_cell_image_view, 0).performClick();

        IncomingChatMessage received = nextMessageToBob();
        assertNotNull("bob got no sticker", received);
        ContentMessage sticker = MessageAttachment.getAttachment(received.getMessage(), ContentMessage.class);
        assertNotNull("not a content message", sticker);
        assertEquals(PlatformHelper.APP_ID_STICKER, sticker.getAppId());
        assertEquals("the pack, for the store link", "cats", sticker.getExtra(PlatformHelper.KEY_STICKER_PACK_ID));
        assertEquals("cat-wave", sticker.getString(PlatformHelper.KEY_STICKER_ID));
        assertTrue("the sticker's image came from the store's host",
                store.getImagesServed().contains("/stickers/images/cat-wave_preview.png"));
    }

    @Test
    public void smileyFromTheShopShowsInTheSmileyTabAndGoesIntoTheMessage() throws Exception {
        StickerPlugin shopPage = aliceWithBobAsFriend();
        KikConfigurations.getInstance().getConfiguration(SmileyImageRequest.CONFIG_CDN_URL).setValue(store.getSmileyCdnUrl());
        JSONObject smiley = new JSONObject(fromStore("smileys/list")).getJSONArray("smileys").getJSONObject(0);
        assertEquals(200, shopPage.setActiveSmiley(smiley).getStatus());

        SmileyWidget tray = openTrayTab(R.id.smiley_button, SmileyWidget.class);
        RecyclerView smileys = tray.getView().findViewById(R.id.smiley_recycler);
        waitFor("the smiley's cell", () -> smileys.getChildCount() == 1);
        waitFor("the smiley's image from the smiley host",
                () -> store.getImagesServed().contains("/smileys/smile-sun/96x96.png"));
        ((ViewGroup) smileys.getChildAt(0)).getChildAt(0).performClick();

        EditText box = chat.findViewById(R.id.txt_new_message);
        assertEquals(":)", box.getText().toString());
        chat.findViewById(R.id.button_send_message).performClick();
        IncomingChatMessage received = nextMessageToBob();
        assertNotNull("bob got no message", received);
        assertEquals(":)", received.getMessage().getString());
        // the receiver is told which smiley the text stands for: the one alice chose in the shop
        RenderInstructionAttachment drawn = MessageAttachment.getAttachment(received.getMessage(), RenderInstructionAttachment.class);
        assertNotNull("no smiley in the message", drawn);
        RenderInstruction only = drawn.getInstructions().getInstruction(0);
        assertEquals(Arrays.asList(0, 2, ":)", "smile-sun"), Arrays.asList(only.getStart(), only.getEnd(), only.getCategoryId(), only.getId()));
    }

    private IncomingChatMessage nextMessageToBob() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            IncomingXmppStanzaBase next = bobInbox.poll(50, TimeUnit.MILLISECONDS);
            if (next instanceof IncomingChatMessage) {
                return (IncomingChatMessage) next;
            }
        }
        return null;
    }
}
