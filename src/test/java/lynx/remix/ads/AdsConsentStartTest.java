package lynx.remix.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ai.brireno.medialabauth.BrireNoAuth;
import ai.brireno.medialabauth.BrireNoUser;
import ai.brireno.medialabcmp.BrireNoCmp;
import lynx.remix.chat.KikApplication;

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
            reply(exchange, "{\"shouldPrompt\":false,\"requirementSet\":0}");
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
}
