package lynx.remix.chat.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static lynx.remix.chat.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.common.io.ByteStreams;
import com.mopub.mobileads.MoPubView;
import com.sun.net.httpserver.HttpServer;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ai.brireno.medialabads.BrireNoSingletonBanner;
import ai.brireno.medialabauth.BrireNoAuth;
import ai.brireno.medialabcmp.BrireNoCmp;
import ai.brireno.medialabcmp.CmpConsentManager;
import ai.brireno.medialabcmp.ConsentActivity;
import ai.brireno.medialabcmp.ConsentWebViewLoader;
import ai.brireno.medialabcmp.di.ComponentHolder;
import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.chat.SignedInUser;

/**
 * The ad banner under the conversations list, as a user reaches it: an account on the chat server stand-in logs in
 * from the welcome screen, and the launcher opens the list. The ads libraries' servers (auth, consent, ad units) are
 * small local servers at the addresses of the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AdBannerConversationsTest {

    private ChatServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<HttpServer> adServers = new ArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        freshAdsLibraries();
    }

    @After
    public void stop() throws Exception {
        server.close();
        executor.shutdownNow();
        for (HttpServer http : adServers) {
            http.stop(0);
        }
        MoPubView.setFilledForTest(false);
        freshAdsLibraries();
    }

    /** A new install's ads libraries: what earlier tests in this JVM left in their singletons is cleared. */
    private static void freshAdsLibraries() throws Exception {
        BrireNoAuth auth = BrireNoAuth.getInstance();
        for (String name : new String[] {"currentUser", "uid", "sessionToken", "lastException", "sessionFuture"}) {
            field(BrireNoAuth.class, name).set(auth, null);
        }
        for (String name : new String[] {"initialized", "sessionStarted", "retryOnNetworkError"}) {
            field(BrireNoAuth.class, name).set(auth, false);
        }
        auth.initialize(RuntimeEnvironment.getApplication());
        field(ComponentHolder.class, "cmpComponent").set(null, null);
        CmpConsentManager.Companion.getInstance().reset();
        ((Map<?, ?>) field(Class.forName("ai.brireno.medialabads.AdViewManager"), "instances").get(null)).clear();
        Class<?> ana = Class.forName("ai.brireno.medialabads.Ana");
        Object anaInstance = field(ana, "instance").get(null);
        field(ana, "initialized").set(anaInstance, false);
        field(ana, "initializing").set(anaInstance, false);
        ((Map<?, ?>) field(ana, "listeners").get(anaInstance)).clear();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A server on this machine at the port of one of the ads settings (strings_ads.xml); each request is noted. */
    private void serve(int port, String path, String body) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(path, exchange -> {
            requests.add(exchange.getRequestURI() + " " + new String(ByteStreams.toByteArray(exchange.getRequestBody()), UTF_8)
                    + " token=" + exchange.getRequestHeaders().getFirst("session_token"));
            String answer = exchange.getRequestURI().getPath().endsWith("challenge") ? "{\"token\":\"c\",\"expected\":1}" : body;
            byte[] bytes = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        adServers.add(http);
    }

    /** Registers an account with the passkey the app's sign-up sends (derived from the password's SHA-1 and the name). */
    private void register(String username, String password) throws Exception {
        AndroidCommunicator c = SignedInUser.connection(server, executor);
        String sha1 = new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(password);
        Promise<OutgoingXmppStanza> p = c.sendStanza(new RegisterRequest(null, username, CredentialData.passkeyFor(sha1, username), null, username, null, null));
        CountDownLatch done = new CountDownLatch(1);
        p.add(new PromiseListener<OutgoingXmppStanza>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        c.requestDisconnection();
    }

    /** Logs in through the launcher's screens; returns the launcher's next screen, the conversations list. */
    private Intent logIn(String username, String password) throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent welcomeIntent = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, welcomeIntent).setup().get();
        SignedInUser.tap(welcome.findViewById(R.id.login_button));
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText(username);
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText(password);
        SignedInUser.tap(login.findViewById(R.id.login_button));
        long end = System.currentTimeMillis() + 10000;
        while (!login.isFinishing()) {
            assertTrue("login timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(intro).receiveResult(welcomeIntent, Activity.RESULT_OK, null);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void conversationsListShowsTheBannerPlaceWhichStaysHiddenWithoutAnAd() throws Exception {
        register("alice", "alicepass");
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class, logIn("alice", "alicepass")).setup().get();
        assertTrue(list.getCurrentFragment() instanceof KikConversationsFragment);

        // the banner sits in the banner container; the resumed screen holds its ad view, hidden: the networks had no ad
        ViewGroup container = list.findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof BrireNoSingletonBanner);
        BrireNoSingletonBanner banner = (BrireNoSingletonBanner) container.getChildAt(0);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
    }

    /** One image of the consent page answers 404; the page itself loaded, so the consent screen opens. */
    @Test
    public void theConsentScreenOpensAlthoughAnImageOfItsPageFailed() throws Exception {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        serve(8092, "/auth/", "{\"session_token\":\"s1\"}");
        serve(8093, "/fetch", "{\"shouldPrompt\":true,\"ccuiUrl\":\"http://localhost:8093/ccui\",\"requirementSet\":1}");
        register("alice", "alicepass");
        Intent toList = logIn("alice", "alicepass");
        waitFor("consent fetched", BrireNoCmp.INSTANCE::isInitialized);

        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class, toList).setup().get();
        WebView page = CmpConsentManager.Companion.getInstance().getConsentWebViewLoader().getWebViewOrNull();
        // the page's image, as the web view asks for it (the test JVM's android stubs lack this API 21 type)
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl")
                        ? Uri.parse("http://localhost:8093/ccui/logo.png") : method.getName().equals("getMethod") ? "GET" : Boolean.FALSE);
        shadowOf(page).getWebViewClient().onReceivedHttpError(page, image,
                new WebResourceResponse("image/png", "UTF-8", 404, "Not Found", null, null));
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost:8093/ccui");
        Intent started = shadowOf(list).getNextStartedActivity();
        while (started != null && !ConsentActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(list).getNextStartedActivity();
        }
        assertTrue("consent screen opened", started != null);
    }

    /**
     * From a new install: the sign-in starts the ads session with the auth server, the consent API is
     * asked for that ads user (with its session token), and the conversations list opens the consent screen once; a
     * unit with a 2-second refresh loads again 2 seconds later, its loads target the conversations screen, and the
     * chat screen makes room for the banner.
     */
    @Test
    public void signedInUserGetsAnAdsSessionTheConsentScreenOnceAndARefreshingBanner() throws Exception {
        // set by Android on a device; the consent library sends it as User-Agent
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        serve(8092, "/auth/", "{\"session_token\":\"s1\"}");
        serve(8093, "/fetch", "{\"shouldPrompt\":true,\"ccuiUrl\":\"http://localhost:8093/ccui\",\"requirementSet\":1}");
        serve(8094, "/ad_units", "{\"singleton\":{\"id\":\"unit-1\",\"ad_server\":\"mopub\",\"refresh_interval_ms\":2000}}");
        MoPubView.setFilledForTest(true);
        register("alice", "alicepass");
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");

        Intent toList = logIn("alice", "alicepass");
        waitFor("consent fetched", BrireNoCmp.INSTANCE::isInitialized);
        String uid = BrireNoAuth.getInstance().getCurrentUser().getUid();
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/auth/session ") && r.contains("uid=" + uid)));
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/fetch?") && r.contains("id=" + uid)
                && r.endsWith("token=s1")));

        // the consent page comes from the CMP server; once the device's web view has loaded it, the consent screen opens
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class, toList).setup().get();
        ConsentWebViewLoader loader = CmpConsentManager.Companion.getInstance().getConsentWebViewLoader();
        WebView page = loader.getWebViewOrNull();
        assertEquals("http://localhost:8093/ccui", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost:8093/ccui");
        Intent started = shadowOf(list).getNextStartedActivity();
        while (started != null && !ConsentActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(list).getNextStartedActivity();
        }
        assertTrue("consent screen opened", started != null);

        // the banner shows once a load succeeded; the shown ad view's request targeted the conversations screen
        BrireNoSingletonBanner banner = list.findViewById(R.id.ad_banner);
        ViewGroup ads = (ViewGroup) banner.getChildAt(0);
        waitFor("banner loaded", () -> ads.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the banner on the screen", ads.isShown() && ads.getHeight() > 0
                && ads.getGlobalVisibleRect(new android.graphics.Rect(0, 0, 0, 0))
                && SignedInUser.screenY(ads, true) <= list.getWindow().getDecorView().getHeight());
        String keywords = ((MoPubView) ((ViewGroup) ads.getChildAt(0)).getChildAt(0)).getKeywords();
        assertTrue(keywords, keywords.contains("screen:conversations"));
        // the unit refreshes every 2 seconds: the two ad views take turns that often
        List<Long> swaps = new ArrayList<>();
        View shown = ads.getChildAt(0);
        for (long start = SystemClock.uptimeMillis(); swaps.size() < 2 && SystemClock.uptimeMillis() - start < 10000; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (ads.getChildAt(0) != shown) {
                shown = ads.getChildAt(0);
                swaps.add(SystemClock.uptimeMillis());
            }
        }
        assertEquals(2, swaps.size());
        long gap = swaps.get(1) - swaps.get(0);
        assertTrue(String.valueOf(gap), gap > 1500 && gap < 2700);

        // the chat screen (of a friend's chat) leaves room above its messages for the banner
        Promise<KikContact> added = jalbetro.App.getInstance().contacts.requestAddContact(Jid.fromString(bob));
        waitFor("bob added", () -> added.isDone() || added.getFailureReason() != null);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, KActivityLauncher.makeDescriptor(
                new KikChatFragment.FragmentBundle().setContactId(bob), list).toIntent()).setup().get();
        View messages = chat.findViewById(R.id.messages_list);
        waitFor("room for the banner", () -> messages.getPaddingTop() == KikApplication.dipToPixels(58));

        // the consent screen opens once: the list opened again does not load the page again
        Robolectric.buildActivity(ConversationsActivity.class, toList).setup();
        assertSame(page, loader.getWebViewOrNull());
    }
}
