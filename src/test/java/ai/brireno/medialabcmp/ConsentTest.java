package ai.brireno.medialabcmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ai.brireno.medialabcmp.model.ParsedConsent;

/**
 * Consent strings: parsing (bit field and range encodings) and the fetch that stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** 132 header bits, 24 purpose bits, 16 bits max vendor id, then the vendor section. */
    private static String consentString(String purposes, int maxVendorId, String vendorSection) {
        StringBuilder bits = new StringBuilder();
        for (int i = 0; i < 132; i++) {
            bits.append('0');
        }
        bits.append(purposes);
        bits.append(bin(maxVendorId, 16));
        bits.append(vendorSection);
        while (bits.length() % 8 != 0) {
            bits.append('0');
        }
        byte[] bytes = new byte[bits.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String bin(int value, int width) {
        String s = Integer.toBinaryString(value);
        while (s.length() < width) {
            s = "0" + s;
        }
        return s;
    }

    private static final String PURPOSES = "101000000000000000000011";

    @Test
    public void bitFieldAndRangeEncodingsGiveOneBitPerVendor() {
        ConsentStringParser parser = new ConsentStringParser();

        ParsedConsent bitField = parser.parse(consentString(PURPOSES, 5, "0" + "10110"));
        assertEquals(new ParsedConsent(PURPOSES, "10110"), bitField);

        // range encoding, default '0': vendor 3 and vendors 5..6 are listed, so they consent
        String range = "1" + "0" + bin(2, 12)
                + "0" + bin(3, 16)
                + "1" + bin(5, 16) + bin(6, 16);
        assertEquals("0010110", parser.parse(consentString(PURPOSES, 7, range)).getVendors());

        // default '1': the listed vendors are the ones without consent; ids past the maximum are
        // dropped. The same parser gives exactly maxVendorId bits again.
        String inverted = "1" + "1" + bin(1, 12) + "1" + bin(2, 16) + bin(9, 16);
        assertEquals("1000", parser.parse(consentString(PURPOSES, 4, inverted)).getVendors());
    }

    @Test
    public void unreadableOrShortStringsKeepTheLastResult() {
        ConsentStringParser parser = new ConsentStringParser();
        ParsedConsent first = parser.parse(consentString(PURPOSES, 3, "0" + "011"));

        assertEquals(first, parser.parse("***not base64***"));
        assertEquals(first, parser.parse(Base64.getEncoder().encodeToString(new byte[4])));
        // a bit field shorter than its max vendor id keeps the previous vendors
        assertEquals("011", parser.parse(consentString(PURPOSES, 40, "0" + "1")).getVendors());
    }

    /** The CMP fetch at start-up stores the regulation, the consent string and its parsed bits. */
    @Test
    public void initFetchesAndStoresTheParsedConsent() throws Exception {
        final String consent = consentString(PURPOSES, 5, "0" + "11001");
        // the CMP API address is the app's setting (brireno_cmp_api_base_url, port 8093 on this machine)
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8093), 0);
        // every fetch's query (an app started by an earlier test in this JVM may still fetch for its own user)
        final List<String> requestedIds = new CopyOnWriteArrayList<>();
        server.createContext("/fetch", exchange -> {
            requestedIds.add(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"shouldPrompt\":true,\"ccuiUrl\":\"http://localhost/ccui\",\"requirementSet\":1,"
                    + "\"consent\":{\"tcfV1\":\"" + consent + "\",\"tcfTs\":1,\"usPrivacyString\":\"\",\"usPrivacyStringTs\":0}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        // set by Android on a device; the client sends it as User-Agent
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        Context context = RuntimeEnvironment.getApplication();
        final boolean[] result = new boolean[2];
        BrireNoCmp.INSTANCE.init(context, "user-1", context.getString(lynx.remix.R.string.brireno_cmp_api_base_url), null,
                new SdkInitListener() {
                    @Override
                    public void onInitFailed(int code) {
                        result[0] = true;
                    }

                    @Override
                    public void onInitSucceeded(boolean consentRequired) {
                        result[0] = true;
                        result[1] = consentRequired;
                    }
                });

        long deadline = System.currentTimeMillis() + 10000;
        while (!result[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(result[0]);
        assertTrue(BrireNoCmp.INSTANCE.isInitialized());
        assertTrue(result[1]);
        assertTrue(requestedIds.toString(), requestedIds.stream().anyMatch(query -> query.contains("id=user-1")));
        ConsentStorage storage = new ConsentStorage(context);
        assertEquals("1", storage.getSubjectToGdpr());
        assertEquals(consent, storage.getConsentString());
        assertEquals(PURPOSES, storage.getParsedPurposeConsents());
        assertEquals("11001", storage.getParsedVendorConsents());
        assertTrue(storage.isCmpPresent());
    }
}
