/*
 * Runs under Robolectric. Two tests start a loopback HTTP server and store a user agent in default
 * shared preferences. They then hand PixelService work items shaped like those enqueuePixels
 * queues and check which paths, and which agent, the server saw. A third test checks
 * MoPubKeywordHelper's keyword strings and its parsing to JSON. A fourth counts load log lines
 * from a keyed AdViewManager. The server field is shared so that stopServer shuts down whichever
 * server a test started.
 */
package ai.brireno.medialabads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The tracking pixel queue, the keyword strings sent with mediation requests, and the shared
 * banner's load requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PixelAndKeywordTest {

    /**
     * Stays null in tests that start no server, which stopServer allows for.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops at once, freeing the port for the next test.
            server.stop(0);
        }
    }

    /** The work item PixelService.enqueuePixels queues, as the service receives it. */
    private static Intent pixelWork(String[] urls, BidInfo bid) {
        // Action and extra names must match what PixelService reads; the bid travels as its JSON
        // string, and the ad unit is fixed to "home".
        return new Intent("ai.brireno.medialabads.action.PIXEL")
                .putExtra("ai.brireno.medialabads.extra.URLS", urls)
                .putExtra("ai.brireno.medialabads.extra.BID", bid.toJson())
                .putExtra("ai.brireno.medialabads.extra.AD_UNIT_ID", "home");
    }

    @Test
    public void queuedPixelsAreFiredWithTheStoredUserAgent() throws Exception {
        final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system pick a free port, which is read back below to build the URLs.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/px", exchange -> {
            hits.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            // Paths ending in "bad" get 500, showing that a failing pixel still reaches the
            // server; others get 204 with no body (-1).
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("bad") ? 500 : 204, -1);
            exchange.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort() + "/px/";
        // commit writes synchronously, so the agent is stored before the service is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ai.brireno.medialabads.user_agent", "remix-test-agent").commit();

        BidInfo bid = BidInfo.fromJson("{\"id\":\"b1\",\"bid_id\":\"9\",\"placement_id\":\"p\",\"domain\":\"d\"}");
        PixelService service = Robolectric.buildService(PixelService.class).create().get();
        // Three URLs: a, an empty string and bad; only two hits are expected, so the empty entry
        // must make no request.
        service.onHandleWork(pixelWork(new String[]{base + "a", "", base + "bad"}, bid));
        // work with another action is not pixel work
        service.onHandleWork(new Intent("other").putExtra("ai.brireno.medialabads.extra.URLS", new String[]{base + "x"}));

        // Pixels arrive asynchronously, so this polls every 20 ms for up to 10 seconds until two
        // hits are in.
        long deadline = System.currentTimeMillis() + 10000;
        while (hits.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The extra 200 ms gives any unexpected third request time to land, so the size check can
        // catch it.
        Thread.sleep(200);
        // Sorting removes dependence on request order; "/px/a" sorts before "/px/bad".
        Collections.sort(hits);
        assertEquals(2, hits.size());
        assertEquals("/px/a remix-test-agent", hits.get(0));
        assertEquals("/px/bad remix-test-agent", hits.get(1));
        // Checks that the bid survives a JSON round trip with its id.
        assertEquals("b1", BidInfo.fromJson(bid.toJson()).getId());
    }

    @Test
    public void aPixelUrlWithoutSchemeDoesNotStopTheOthers() throws Exception {
        final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/px", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        // Host and port without a scheme, used to build both a scheme-relative and an absolute
        // URL.
        String host = "localhost:" + server.getAddress().getPort();
        // the pixel client is made once per process, with the agent stored then (as in the test above)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ai.brireno.medialabads.user_agent", "remix-test-agent").commit();

        BidInfo bid = BidInfo.fromJson("{\"id\":\"b1\",\"bid_id\":\"9\",\"placement_id\":\"p\",\"domain\":\"d\"}");
        PixelService service = Robolectric.buildService(PixelService.class).create().get();
        // a scheme-relative address, as ad servers often write them, then a plain one
        service.onHandleWork(pixelWork(new String[]{"//" + host + "/px/rel", "http://" + host + "/px/a"}, bid));

        // Checked without waiting: the scheme-relative entry must produce no hit, and the absolute
        // one must already have reached the server.
        assertEquals(Collections.singletonList("/px/a"), hits);
    }

    @Test
    public void keywordsJoinUserBaseAndBidData() throws Exception {
        MoPubKeywordHelper helper = new MoPubKeywordHelper();

        UserData user = new UserData();
        user.setGender(UserData.Gender.FEMALE);
        user.setAge(25);
        // Gender and age become m_gender:f then m_age:25, joined by a comma.
        assertEquals("m_gender:f,m_age:25", helper.buildUserKeywords(user));
        user.setGender(UserData.Gender.UNKNOWN);
        user.setAge(0);
        // Unknown gender with age 0 gives no keywords at all, an empty string.
        assertEquals("", helper.buildUserKeywords(user));

        Map<String, String> targeting = new LinkedHashMap<>();
        targeting.put("screen", "feed");
        String base = helper.buildBaseKeywords("home", targeting);
        // The ad unit id comes first, then targeting entries in LinkedHashMap insertion order.
        assertEquals("ad_unit_id:home,screen:feed", base);
        targeting.put("bad", "a=b");
        // A value containing '=' empties the whole base string rather than dropping only that
        // entry.
        assertEquals("", helper.buildBaseKeywords("home", targeting));

        BidInfo bid = BidInfo.fromJson("{\"id\":\"b1\",\"bid_id\":\"7\",\"extra_data\":{\"w_ana_price\":\"3\"}}");
        // Bid keywords follow the base after a comma: w_ana_bid_id from bid_id, then the
        // extra_data entries.
        assertEquals("ad_unit_id:home,screen:feed,w_ana_bid_id:7,w_ana_price:3", helper.appendAnaKeywords(base, bid));
        // With an empty base no leading comma is added.
        assertEquals("w_ana_bid_id:7,w_ana_price:3", helper.appendAnaKeywords("", bid));
        // A null bid leaves the base unchanged.
        assertEquals(base, helper.appendAnaKeywords(base, null));
        // This bid has no bid_id and an '&' in its extra data, and the helper appends nothing for
        // it.
        BidInfo badBid = BidInfo.fromJson("{\"id\":\"7\",\"extra_data\":{\"k\":\"x&y\"}}");
        assertEquals(base, helper.appendAnaKeywords(base, badBid));

        // A segment with no colon is skipped, while its neighbours still parse.
        JSONObject json = helper.keywordsToJson("ad_unit_id:home,broken,screen:feed");
        assertEquals("home", json.getString("ad_unit_id"));
        assertEquals("feed", json.getString("screen"));
        assertTrue(!json.has("broken"));
    }

    @Test
    public void theSharedBannerLoadsOnItsFirstRequestAndOnEachForcedRefresh() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The same key is passed to destroy at the end, together with the activity.
        AdViewManager manager = AdViewManager.getInstance("loads");
        manager.init(activity);
        // Four calls: the first unforced one and both forced ones each log a load, three in total;
        // the final unforced call logs none.
        manager.loadAd(false);
        manager.loadAd(true);
        manager.loadAd(true);
        manager.loadAd(false);
        // Counts EventTracker lines beginning with the load message, as captured by Robolectric's
        // ShadowLog.
        assertEquals(3, ShadowLog.getLogsForTag("EventTracker").stream()
                .filter(log -> log.msg.startsWith("ANA-d Load Ad Called")).count());
        manager.destroy(activity, "loads");
    }
}
