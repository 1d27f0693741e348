package lynx.remix.ads;

import static lynx.remix.chat.SignedInUser.scrolledTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ai.brireno.medialabauth.BrireNoAuth;
import ai.brireno.medialabauth.BrireNoUser;
import ai.brireno.medialabcmp.BrireNoCmp;
import ai.brireno.medialabcmp.CmpConsentManager;
import ai.brireno.medialabcmp.ConsentActivity;
import ai.brireno.medialabcmp.ConsentStorage;
import chatserver.ChatServer;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;

/**
 * The ads libraries as the app starts them: the ads sign-in (auth API, brireno_auth_base_url, port 8092 on this
 * machine) gives the ads user, and the consent library then asks the CMP API (brireno_cmp_api_base_url, port 8093)
 * about that user. The servers are up before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AdsConsentStartTest {

    private static HttpServer auth;
    private static HttpServer cmp;
    private static final List<String> fetches = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> saved = Collections.synchronizedList(new ArrayList<String>());
    private static final AtomicInteger fetched = new AtomicInteger();
    private static final String CCUI = "http://localhost:8093/ccui";

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @BeforeClass
    public static void startServers() throws IOException {
        // set by Android on a device; the CMP client sends it as User-Agent
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        auth = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8092), 0);
        auth.createContext("/auth/challenge", exchange -> reply(exchange, "{\"token\":\"chal\",\"expected\":1}"));
        auth.createContext("/auth/session", exchange -> reply(exchange, "{\"session_token\":\"s1\"}"));
        auth.start();
        cmp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8093), 0);
        cmp.createContext("/fetch", exchange -> {
            fetches.add(exchange.getRequestURI().getQuery());
            // consent given earlier: no prompt, but the page where it is revisited (one address per answer)
            reply(exchange, "{\"shouldPrompt\":false,\"requirementSet\":1,\"ccuiUrl\":\"" + CCUI + "?n="
                    + fetched.incrementAndGet() + "\"}");
        });
        cmp.createContext("/set", exchange -> {
            saved.add(new java.util.Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        cmp.start();
    }

    @AfterClass
    public static void stopServers() {
        auth.stop(0);
        cmp.stop(0);
    }

    @Test
    public void theAdsUserStartsTheConsentLibrary() throws Exception {
        // the ads session the app began at its start (started here off the main thread if it is not yet)
        AtomicReference<Object> user = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                user.set(BrireNoAuth.getInstance().startSessionSync());
            } catch (Exception e) {
                user.set(e);
            }
        });
        t.start();
        t.join(20000);
        assertTrue(String.valueOf(user.get()), user.get() instanceof BrireNoUser);
        String uid = ((BrireNoUser) user.get()).getUid();
        // the session tells its listeners (the app's among them) of the user; asked again here on the main thread, as the
        // library posts that through the application context it kept, which in this JVM may be an earlier test's
        BrireNoAuth.getInstance().startSession();

        long end = System.currentTimeMillis() + 10000;
        while (!(fetches.contains("id=" + uid) && BrireNoCmp.INSTANCE.isInitialized())) {
            assertTrue("no consent fetch for the ads user: " + fetches, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * After consent was given, Settings › Privacy › Privacy Choices loads the consent page again and shows it;
     * the choice made there is stored and sent. So again after the app's process has started anew.
     */
    @Test
    public void privacyChoicesShowsTheConsentPageAgain() throws Exception {
        ChatServer server = SignedInUser.startServer();
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            int before = fetched.get();
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            chooseInPrivacyChoices(before, "00110");
            before = fetched.get();
            SignedInUser.restartApp(server);
            chooseInPrivacyChoices(before, "10001");
        } finally {
            server.close();
            executor.shutdownNow();
        }
    }

    /** Once the consent library has asked its API again, the user makes a new choice through Privacy Choices. */
    private static void chooseInPrivacyChoices(int fetchedBefore, String vendors) throws Exception {
        SignedInUser.waitFor("the consent fetched for the ads user", () -> fetched.get() > fetchedBefore);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        ConversationsActivity list = SignedInUser.openList();
        FragmentWrapperActivity settings = SignedInUser.opens(() -> SignedInUser.tap(list.findViewById(R.id.button_settings)));
        FragmentWrapperActivity privacy = SignedInUser.opens(() -> {
            try {
                scrolledTo(settings.getWindow().getDecorView(), "Privacy");
                SignedInUser.tap(settings.getWindow().getDecorView(), "Privacy");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        scrolledTo(privacy.getWindow().getDecorView(), "Privacy Choices");
        SignedInUser.tap(privacy.getWindow().getDecorView(), "Privacy Choices");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ActivityController<ConsentActivity> shown = Robolectric.buildActivity(ConsentActivity.class,
                SignedInUser.startedScreen(ConsentActivity.class)).setup();
        assertFalse("the consent screen closed", shown.get().isFinishing());
        WebView web = (WebView) SignedInUser.viewOfType(shown.get().getWindow().getDecorView(), WebView.class);
        // the page of one of the library's fetches (it may have fetched again meanwhile; its state outlives a restart here)
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(CCUI + "?n="));

        // the page hands the user's choice back as it closes
        String consent = consentString(vendors);
        int savedBefore = saved.size();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "consent://privacy.media-lab.ai/?d=" + URLEncoder.encode(
                "{\"consent\":{\"tcfV1\":\"" + consent + "\",\"tcfTs\":1,\"usPrivacyString\":\"\",\"usPrivacyStringTs\":0}}", "UTF-8"));
        assertTrue("the consent screen did not close", shown.get().isFinishing());
        shown.pause().stop().destroy();
        SignedInUser.waitFor("the choice sent", () -> saved.size() > savedBefore);
        assertTrue(saved.get(saved.size() - 1), saved.get(saved.size() - 1).contains(consent));
        // the library's own storage (made once in this JVM, with the context of the first app that started it)
        ConsentStorage storage = CmpConsentManager.Companion.getInstance().getConsentStorage();
        assertEquals(consent, storage.getConsentString());
        assertEquals(vendors, storage.getParsedVendorConsents());
    }


    /** A consent string: 132 header bits, 24 purpose bits, the vendor count in 16 bits, then one bit per vendor. */
    private static String consentString(String vendors) {
        StringBuilder bits = new StringBuilder();
        for (int i = 0; i < 132 + 24; i++) {
            bits.append('0');
        }
        String count = Integer.toBinaryString(vendors.length());
        bits.append("0000000000000000".substring(count.length())).append(count).append('0').append(vendors);
        while (bits.length() % 8 != 0) {
            bits.append('0');
        }
        byte[] bytes = new byte[bits.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
