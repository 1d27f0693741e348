package ai.brireno.medialabads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One ANA ad, by its bid: shows it in an AnaAdView and fires the bid's impression pixels once the
 * ad is on screen.
 */
class AnaAdController {

    private static final Map<String, AnaAdController> controllers = new HashMap<>();
    private static boolean debugMode;

    private final BidInfo bid;
    private final String adUnitId;
    private final String[] impressionUrls;
    private boolean impressionTracked;

    private AnaAdController(BidInfo bid, String adUnitId, String[] impressionUrls) {
        this.bid = bid;
        this.adUnitId = adUnitId;
        this.impressionUrls = impressionUrls;
    }

    /** The controller of a bid, made once per bid id. */
    static synchronized AnaAdController create(BidInfo bid, String adUnitId, String[] impressionUrls) {
        AnaAdController controller = controllers.get(bid.getBidId());
        if (controller == null) {
            controller = new AnaAdController(bid, adUnitId, impressionUrls);
            controllers.put(bid.getBidId(), controller);
        }
        return controller;
    }

    /** Null for a bid that no controller was made for. */
    static synchronized AnaAdController forBidId(String bidId) {
        return controllers.get(bidId);
    }

    static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    static boolean isDebugMode() {
        return debugMode;
    }

    BidInfo getBid() {
        return bid;
    }

    AnaAdView createView(Context context) {
        return new AnaAdView(context, this);
    }

    /** Fires the impression pixels, the first time only. */
    synchronized void onShown(Context context) {
        if (impressionTracked || impressionUrls == null || impressionUrls.length == 0) {
            return;
        }
        impressionTracked = true;
        PixelService.enqueuePixels(context, impressionUrls, adUnitId, bid);
    }
}
