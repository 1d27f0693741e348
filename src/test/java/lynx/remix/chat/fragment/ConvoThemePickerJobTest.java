package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.screenY;
import static lynx.remix.chat.SignedInUser.viewWithText;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.selrenix.ecosystem.Kin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Jid;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.themes.items.ITheme;
import lynx.remix.chat.SignedInUser;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.theming.ThemeMetricsDelegate;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.PaidThemeMarketplaceListViewModel;
import lynx.remix.chat.vm.ConvoThemes.ConvoThemePickerListViewModel;
import lynx.remix.databinding.ActivityChatBinding;

/**
 * Chat themes as the theme picker and the paid theme marketplace run them for a logged-in user, against the
 * chat server stand-in's theme catalogue: the picker lists the default and the catalogue's themes, a picked free
 * theme is set for the chat (it is the chat's theme the next time, and the chat screen draws its bubbles in it), a
 * paid one that is not bought offers "Buy";
 * the marketplace (which has no chat) lists the paid themes. The view models are built as the two fragments build
 * them, with what the graph gives the fragments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ConvoThemePickerJobTest {

    private ChatServer server;
    private ExecutorService executor;
    private final List<String> navigation = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.ZERO);
        server.close();
        executor.shutdownNow();
    }

    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, new RegisterRequest(null, username, sha1(password), null, username, null, null));
    }

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
    }

    private INavigator navigator() {
        return (INavigator) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{INavigator.class},
                (proxy, method, args) -> {
                    navigation.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    /** Waits until the text shown becomes the expected one. */
    private static void waitForText(String what, rx.Observable<String> text, String expected) throws InterruptedException {
        AtomicReference<String> shown = new AtomicReference<>();
        rx.Subscription watching = text.subscribe(shown::set);
        try {
            waitFor(what + " (shows " + shown.get() + ")", () -> expected.equals(shown.get()));
        } finally {
            watching.unsubscribe();
        }
    }

    @Test
    public void pickerSetsAFreeThemeOffersPaidOnesForSaleAndMarketplaceListsPaidOnes() throws Exception {
        UUID ocean = server.addTheme("Ocean", "Studio", "#2255aa", 0);
        UUID gold = server.addTheme("Gold", "Studio", "#d4af37", 50);
        String bob = register("bob", "bobpass");
        String alice = register("alice", "alicepass");

        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        // what the fragments get from the graph
        ConvoThemePickerFragment screen = new ConvoThemePickerFragment();
        app.getCoreComponent().inject(screen);
        String passkey = sha1("alicepass");
        new CredentialData(Jid.fromString(alice), "alice", passkey, passkey, passkey).persist(screen._storage);
        app.startKikCommunicator();

        ConvoId chat = new ConvoId(BareJid.fromString(alice), BareJid.fromString(bob));
        List<Boolean> results = new ArrayList<>();
        List<String> previewed = new ArrayList<>();
        ConvoThemePickerListViewModel picker = new ConvoThemePickerListViewModel(chat,
                new ThemeMetricsDelegate(screen._metricsService, screen._productEventsMetricsHelper, chat) {
                    @Override
                    public void metricThemePreviewShown(ITheme theme) {
                        super.metricThemePreviewShown(theme);
                        previewed.add(theme.getName());
                    }
                }, results::add);
        picker.attach(app.getCoreComponent(), navigator());
        // the default, the stand-in's own two themes and these two
        waitFor("themes listed", () -> picker.size() == 5);
        waitFor("chat's theme previewed", () -> !previewed.isEmpty());
        assertEquals(app.getString(R.string.default_theme_name), previewed.get(0));

        picker.themeTapped(gold);
        waitForText("a paid theme not bought offers Buy", picker.actionButtonText(), app.getString(R.string.title_buy));

        picker.themeTapped(ocean);
        waitForText("free theme previewed", picker.selectedThemeName(), "Ocean");
        picker.actionButtonClicked();
        waitFor("theme set", () -> !results.isEmpty());
        assertEquals(Boolean.TRUE, results.get(0));
        picker.detach();

        ConvoThemePickerListViewModel again = new ConvoThemePickerListViewModel(chat,
                new ThemeMetricsDelegate(screen._metricsService, screen._productEventsMetricsHelper, chat), null);
        again.attach(app.getCoreComponent(), navigator());
        waitForText("chat's theme shown again", again.selectedThemeName(), "Ocean");
        // the chat with bob (now her friend) is drawn in it: its outgoing bubbles take the theme's colour
        SignedInUser.addFriend(bob);
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob),
                Robolectric.buildActivity(Activity.class).setup().get()).startForResult();
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> bubbleColours = new ArrayList<>();
        ((ActivityChatBinding) DataBindingUtil.findBinding(chatScreen.findViewById(R.id.chat_screen))).getStyleViewModel()
                .outgoingMessageStyle().subscribe(style -> bubbleColours.add(style.getBackgroundColor().orNull()));
        waitFor("the chat's bubbles in the theme", () -> bubbleColours.contains("#2255aa"));

        // the picker screen as the chat opens it lists the themes in its drawer
        KActivityLauncher.makeDescriptor(new ConvoThemePickerFragment.FragmentBundle().setConvoId(chat), chatScreen).startForResult();
        lynx.remix.chat.activity.FragmentWrapperActivity pickerScreen = Robolectric.buildActivity(
                lynx.remix.chat.activity.FragmentWrapperActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView themes = pickerScreen.findViewById(R.id.convo_theme_picker_recycler_view);
        waitFor("the picker screen's themes", () -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 5);

        // the marketplace has no chat: its metrics carry none
        List<String> shopPreviewed = new ArrayList<>();
        PaidThemeMarketplaceListViewModel marketplace = new PaidThemeMarketplaceListViewModel(
                new ThemeMetricsDelegate(screen._metricsService, screen._productEventsMetricsHelper, null) {
                    @Override
                    public void metricThemePreviewShown(ITheme theme) {
                        super.metricThemePreviewShown(theme);
                        shopPreviewed.add(theme.getName());
                    }
                });
        marketplace.attach(app.getCoreComponent(), navigator());
        waitFor("paid themes listed", () -> marketplace.size() == 2);
        waitFor("marketplace's theme previewed", () -> !shopPreviewed.isEmpty());
        assertEquals("[Ruby]", shopPreviewed.toString());
        assertFalse(navigation.toString(), navigation.contains("showDialog"));
    }

    /**
     * From the start: the friend's profile opened from the chat's title lays out its navbar at the top at its own
     * height, the name under it and each action row under the one before; its "Change theme" row opens the picker,
     * whose drawer, opened by a tap, shows several themes at once on the screen; the stand-in's own 50-Kin theme Ruby,
     * its tile and the purchase dialog showing its preview, is bought there with 200 Kin that the test put in the wallet
     * (150 left), and set there with Use Theme styles the chat.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void themeSetFromTheFriendsProfileOpenedFromTheChatTitle() throws Exception {
        // 200 Kin in the wallet (the stand-in wallet is never credited, so the test puts them there)
        ReflectionHelpers.setStaticField(Kin.class, "balance", BigDecimal.valueOf(200));
        server.addTheme("Sand", "Studio", "#e0c080", 0);
        server.addTheme("Leaf", "Studio", "#22aa22", 0);
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        KikApplication app = (KikApplication) RuntimeEnvironment.getApplication();
        SignedInUser.addFriend(bob);
        // bob writes to ann, and she answers, before the theme
        ConvoThemePickerFragment graph = new ConvoThemePickerFragment();
        app.getCoreComponent().inject(graph);
        String ann = CredentialData.getPersistedCredentials(graph._storage).getJid().getIdentifier();
        SignedInUser.client(server, executor, bob, "bob", "secret123", null).sendStanza(kik.core.net.outgoing.OutgoingMessageStanza
                .createMessage(kik.core.datatypes.Message.outgoingTextMessage("hi ann", ann), null));
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob),
                Robolectric.buildActivity(Activity.class).setup().get()).startForResult();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, SignedInUser.startedScreen(ChatActivity.class)).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.txt_new_message)).setText("before");
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        waitFor("both messages shown", () -> onScreen(chat, "hi ann") != null && onScreen(chat, "before") != null);
        SignedInUser.tap(chat.findViewById(R.id.title_view));
        waitFor("the profile opens", () -> shadowOf(app).peekNextStartedActivity() != null);
        lynx.remix.chat.activity.FragmentWrapperActivity profile = Robolectric.buildActivity(
                lynx.remix.chat.activity.FragmentWrapperActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        int[] rows = {R.string.title_mute_notifications, R.string.title_start_group_with_contact, R.string.title_change_theme,
                R.string.title_delete_convo};
        View name = profile.findViewById(R.id.profile_name);
        View root = profile.getWindow().getDecorView();
        waitFor("the name on screen and every row laid out", () -> onScreen(profile, "bob") == name && java.util.Arrays.stream(rows)
                .allMatch(row -> viewWithText(root, profile.getString(row)) != null
                        && viewWithText(root, profile.getString(row)).getHeight() > 0));
        View navbar = profile.findViewById(R.id.navbar);
        View content = profile.findViewById(android.R.id.content);
        assertEquals("the navbar at the top", screenY(content, false), screenY(navbar, false));
        assertTrue("the navbar as high as its contents", navbar.getHeight() < content.getHeight() / 4);
        assertTrue("the name under the navbar", screenY(name, false) >= screenY(navbar, true));
        int bottom = screenY(name, true);
        for (int row : rows) {
            View shown = viewWithText(root, profile.getString(row));
            assertTrue(profile.getString(row) + " under what comes before it", screenY(shown, false) >= bottom);
            bottom = screenY(shown, true);
        }

        // the rows go on below the fold: ann scrolls to "Change theme" and taps it
        View changeTheme = viewWithText(root, profile.getString(R.string.title_change_theme));
        profile.findViewById(R.id.profile_data).scrollBy(0, Math.max(0, screenY(changeTheme, true) - root.getHeight()));
        SignedInUser.tap(root, profile.getString(R.string.title_change_theme));
        lynx.remix.chat.activity.FragmentWrapperActivity picker = Robolectric.buildActivity(
                lynx.remix.chat.activity.FragmentWrapperActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView themes = picker.findViewById(R.id.convo_theme_picker_recycler_view);
        waitFor("Ruby listed", () -> themes.findViewHolderForAdapterPosition(2) != null);
        // a tap on the drawer's peek opens it: the themes fit several to the screen, and a tap picks one
        // (on its title: the middle of the peek is the Buy button, which takes the tap), once the drawer has come to
        // rest at its peek half a second after it shows
        Thread.sleep(600);
        SignedInUser.tap(picker.findViewById(R.id.theme_title));
        View ruby = themes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.theme_picker_item_view);
        waitFor("the themes on the screen", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return java.util.stream.IntStream.range(0, 4).allMatch(i -> themes.findViewHolderForAdapterPosition(i) != null
                    && wholeOnScreen(themes.findViewHolderForAdapterPosition(i).itemView));
        });
        // the drawer's heading over the themes reads in words
        SignedInUser.laidOut(picker.getWindow().getDecorView(), app.getString(R.string.kin_marketplace_native_spend_chat_themes_title));
        waitFor("Ruby's tile shows its preview", () -> Integer.valueOf(0xffb0204a).equals(picture(ruby.findViewById(R.id.theme_image))));
        // the tile draws it at full strength through its rounded mask (the image's own picture is not what is drawn)
        View tile = ((android.view.ViewGroup) ruby).getChildAt(0);
        assertEquals("the tile's middle", Integer.toHexString(0xffb0204a),
                Integer.toHexString(drawn(ruby, tile.getLeft() + tile.getWidth() / 2, tile.getTop() + tile.getHeight() / 2)));
        SignedInUser.tap(ruby);
        waitFor("Ruby picked", () -> onScreen(picker, "Ruby") != null);
        // the preview's sample words show in their bubble
        View words = onScreen(picker, app.getString(R.string.theme_preview_outgoing_message));
        View bubble = (View) words.getParent();
        assertTrue("the sample words in their bubble", bubble.getId() == R.id.bubble && bubble.getHeight() >= words.getHeight());
        // in Ruby's colour at full strength, its words light on it as the chat will show them
        waitFor("the sample bubble in Ruby's colour", () -> shown(bubble).filter(p -> p == 0xffb0204a).count() > bubble.getWidth() * bubble.getHeight() / 2);
        assertTrue("its words on it", shown(words).anyMatch(p -> p == 0xffffffff) && shown(words).noneMatch(p -> android.graphics.Color.red(p) < 0x40));
        // the picked tile is ringed in the outline colour
        waitFor("Ruby's tile ringed", () -> drawn(ruby, tile.getLeft() + 1, tile.getTop() + tile.getHeight() / 2)
                == app.getResources().getColor(R.color.kik_blue));
        // it is not bought: Buy opens the purchase dialog, whose Buy Now pays it from the wallet's 200 Kin
        SignedInUser.laidOut(picker.getWindow().getDecorView(), app.getString(R.string.title_buy));
        SignedInUser.tap(picker.findViewById(R.id.theme_picker_set_theme_button));
        waitFor("the purchase dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignedInUser.laidOut(dialog, app.getString(R.string.confirm_purchase));
        // (cropped to its size on a canvas, which the tests' legacy graphics leave unpainted)
        waitFor("the dialog shows Ruby's preview", () -> picture(dialog.findViewById(R.id.rounded_image)) != null);
        SignedInUser.tap(dialog, app.getString(R.string.confirm_purchase));
        SignedInUser.laidOut(picker.getWindow().getDecorView(), app.getString(R.string.theme_preview_drawer_settheme_button_title));
        assertEquals(0, BigDecimal.valueOf(150).compareTo(Kin.getCachedBalance().getAmount()));
        SignedInUser.tap(picker.findViewById(R.id.theme_picker_set_theme_button));
        List<String> bubbleColours = new ArrayList<>();
        ((ActivityChatBinding) DataBindingUtil.findBinding(chat.findViewById(R.id.chat_screen))).getStyleViewModel()
                .outgoingMessageStyle().subscribe(style -> bubbleColours.add(style.getBackgroundColor().orNull()));
        waitFor("the chat's bubbles in the theme", () -> bubbleColours.contains("#b0204a"));
        // under it bob's bubble stays white (not Ruby's colour), and ann's words are light before it and after it
        ((android.widget.EditText) chat.findViewById(R.id.txt_new_message)).setText("after");
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        waitFor("bob's bubble white, ann's words alike", () -> onScreen(chat, "after") != null && shown(onScreen(chat, "hi ann"))
                .filter(p -> p == 0xffffffff).count() > onScreen(chat, "hi ann").getWidth() * onScreen(chat, "hi ann").getHeight() / 2
                && java.util.stream.Stream.of("before", "after").allMatch(w -> shown(onScreen(chat, w)).noneMatch(p -> android.graphics.Color.red(p) < 0x40)));
    }

    /**
     * The picture an image shows once laid out (not a placeholder, not a pixel): the colour of its middle, or null.
     */
    public static Integer picture(View image) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) image).getDrawable();
        android.graphics.Bitmap picture = shown instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) shown).getBitmap() : null;
        return picture == null || image.getHeight() == 0 || picture.getWidth() < 2 || picture.getHeight() < 2 ? null
                : picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** The colour the view draws at x, y of itself. */
    private static int drawn(View view, int x, int y) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        android.graphics.Bitmap drawing = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawing));
        return drawing.getPixel(x, y);
    }

    /** The pixels of the view as its window draws it. */
    public static java.util.stream.IntStream shown(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        View root = view.getRootView();
        android.graphics.Bitmap drawing = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(drawing));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        drawing.getPixels(pixels, 0, view.getWidth(), at[0], at[1], view.getWidth(), view.getHeight());
        return java.util.stream.IntStream.of(pixels);
    }

    /** The view is drawn whole within the screen of its window. */
    private static boolean wholeOnScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        View root = view.getRootView();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.top >= 0 && shown.bottom <= root.getHeight();
    }
}
