/*
 * Runs a local HTTP server on loopback port 8092 that plays the auth service, then drives the
 * session library and its OkHttp interceptor against it. The challenge and session handlers check
 * the start request and hand out tokens t1, t2 and so on, keeping the accepted one in validToken.
 * The /api handler checks each session_token header against validToken, can rotate it through
 * rotateTo, and logs every token it sees in apiTokens, which the first test reads after each call.
 * The second test checks the proof-of-work helper with the same zero count the server uses.
 */
package ai.brireno.medialabauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The auth session against a local auth server (brireno_auth_base_url, port 8092 on this machine):
 * the proof-of-work start, and the interceptor's token handling on an authenticated API.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTokenTest {

    private HttpServer server;
    /** The token the server accepts now; each new session gets the next one. */
    private final AtomicReference<String> validToken = new AtomicReference<>();
    /**
     * Counts opened sessions; its value after the increment names the token, so the first session
     * gets t1 and the second t2.
     */
    private final AtomicInteger sessions = new AtomicInteger();
    /**
     * One entry per /api request in arrival order, added on the server's handler threads while the
     * test reads it; a request with no session_token header is logged as the string "null" by
     * String.valueOf.
     */
    private final List<String> apiTokens = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Written by the test thread and read by the /api handler on the server's thread, so volatile
     * makes each change visible to the next request.
     */
    private volatile String rotateTo;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Reads the whole body and splits it as a URL-encoded form: pairs on &, key and value on the
     * first =, both decoded. A pair without = is skipped, and a repeated key keeps its last value,
     * so "a=1&b&a=2" gives only a=2.
     */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        Map<String, String> values = new HashMap<>();
        for (String pair : out.toString("UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                values.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells HttpServer that no body follows, which the empty 401 reply relies
        // on; any other length is sent as a fixed Content-Length.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Counts every '0' hex digit anywhere among the 40 digits of the proof's SHA-1 digest, not
     * only leading ones; the session handler demands exactly two, the count the challenge names.
     */
    private static int zeros(String proof) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(proof.getBytes(StandardCharsets.UTF_8));
        int count = 0;
        for (byte b : digest) {
            String hex = String.format("%02x", b);
            for (char c : hex.toCharArray()) {
                if (c == '0') {
                    count++;
                }
            }
        }
        return count;
    }

    private void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8092), 0);
        server.createContext("/auth/challenge", exchange -> {
            Map<String, String> f = form(exchange);
            // Only the expected client_id gets 200, but both answers carry the same body:
            // challenge token chal and an expected count of 2, which the session check repeats.
            reply(exchange, "lynx-remix-android".equals(f.get("client_id")) ? 200 : 403,
                    "{\"token\":\"chal\",\"expected\":2}");
        });
        server.createContext("/auth/session", exchange -> {
            Map<String, String> f = form(exchange);
            String proof = f.get("proof");
            boolean solved;
            try {
                // A missing hmac field makes length() throw, and the catch turns that into the
                // same 400 as a failed check.
                solved = proof != null && proof.startsWith("chal") && zeros(proof) == 2
                        && f.get("hmac").length() == 40 && !f.get("uid").isEmpty();
            } catch (Exception e) {
                solved = false;
            }
            if (!solved) {
                reply(exchange, 400, "{}");
                return;
            }
            // Each accepted session replaces the valid token, so any earlier token now gets 401 at
            // /api.
            String token = "t" + sessions.incrementAndGet();
            validToken.set(token);
            reply(exchange, 200, "{\"session_token\":\"" + token + "\"}");
        });
        server.createContext("/api", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("session_token");
            apiTokens.add(String.valueOf(token));
            // A request without the header skips both checks and gets 200, which is how the exempt
            // client's call succeeds.
            if (token != null && !token.equals(validToken.get())) {
                reply(exchange, 401, "");
                return;
            }
            // Rotation happens only while the caller still sends an older token; once the
            // interceptor sends r9, no header is added.
            if (rotateTo != null && token != null && !token.equals(rotateTo)) {
                validToken.set(rotateTo);
                exchange.getResponseHeaders().add("session_token", rotateTo);
            }
            reply(exchange, 200, "ok");
        });
        server.start();
    }

    /**
     * Runs one GET of /api on its own thread, because a 401 makes the interceptor open a new
     * session, which must not run on the test's main thread; an exception from the call is
     * rethrown here, otherwise the status code is returned.
     */
    private int call(OkHttpClient client) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url("http://localhost:8092/api").build()).execute()) {
                result.set(response.code());
            } catch (Exception e) {
                result.set(e);
            }
        });
        t.start();
        t.join(20000);
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        return (Integer) result.get();
    }

    @Test
    public void sessionStartsAndTheInterceptorKeepsItsTokenCurrent() throws Exception {
        startServer();
        BrireNoAuth auth = BrireNoAuth.getInstance();
        auth.initialize(RuntimeEnvironment.getApplication());

        // off the main thread, as the library requires
        final AtomicReference<Object> started = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                started.set(auth.startSessionSync());
            } catch (Exception e) {
                started.set(e);
            }
        });
        t.start();
        t.join(20000);
        assertTrue(String.valueOf(started.get()), started.get() instanceof BrireNoUser);
        BrireNoUser user = (BrireNoUser) started.get();
        assertTrue(user.isNewUser());
        assertNotNull(user.getUid());
        assertEquals("t1", user.getSessionToken());

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BrireNoAuthInterceptor()).build();
        assertEquals(200, call(client));
        assertEquals("t1", apiTokens.get(0));

        // the server rotates the token in a response header: it is stored, and the successful call is not sent again
        rotateTo = "r9";
        int sent = apiTokens.size();
        // t1 differs from r9, so the server switches to r9 and returns it in a header; the
        // interceptor stores it on the current user, and apiTokens grows by exactly one, so the
        // 200 was not sent again.
        assertEquals(200, call(client));
        assertEquals("r9", auth.getCurrentUser().getSessionToken());
        assertEquals(sent + 1, apiTokens.size());
        rotateTo = null;

        // the server drops the token: a 401 refreshes it through a new session and retries once
        validToken.set("expired");
        // r9 no longer matches "expired", so the first attempt gets 401; the interceptor opens a
        // second session, which yields t2, and its one retry with t2 succeeds.
        assertEquals(200, call(client));
        assertEquals("t2", auth.getCurrentUser().getSessionToken());
        assertEquals("t2", apiTokens.get(apiTokens.size() - 1));

        // a request the helper exempts goes out without the token
        int before = apiTokens.size();
        OkHttpClient exempt = new OkHttpClient.Builder()
                .addInterceptor(new BrireNoAuthInterceptor(request -> false)).build();
        assertEquals(200, call(exempt));
        // The first entry logged after before belongs to this call and is "null"; every earlier
        // call carried a token.
        assertEquals("null", apiTokens.get(before));
        assertFalse(apiTokens.subList(0, before).contains("null"));
    }

    @Test
    public void proofOfWorkHasExactlyTheAskedZeros() throws Exception {
        AuthHelper helper = new AuthHelper();
        // The proof must keep the prefix abc and give a digest with exactly three zero hex digits,
        // counted as the server counts them.
        String proof = helper.solveProofOfWork("abc", 3);
        assertTrue(proof.startsWith("abc"));
        assertEquals(3, zeros(proof));
        assertNull(helper.sha1Hex(null));
        assertEquals(40, helper.computeHmac().length());
    }
}
