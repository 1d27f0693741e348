/*
 * Each event is built by one chain: track names it, put adds properties, forwardToAugmentum marks
 * it, and send ends it. Null text arguments become "" before they are put.
 */
package lynx.remix.util;

import com.zenlafen.remix.Mixpanel;

/** The analytics events that several screens send alike. */
public class MixpanelUtils {

    public static void trackGoToBotShop(Mixpanel mixpanel, String source) {
        mixpanel.track("Bot Shop Opened").put("Source", source).forwardToAugmentum().send();
    }

    public static void trackGoToBotShop(Mixpanel mixpanel, String source, String query) {
        mixpanel.track("Bot Shop Opened").put("Source", source).put("Query", query == null ? "" : query).forwardToAugmentum().send();
    }

    /** A picture or video of a message saved to the device (saved: it worked). */
    public static void trackSaveContentMessage(Mixpanel mixpanel, boolean saved, String appId, boolean cached, boolean isPicture) {
        // The saved flag picks between two event names, so success and failure are counted as
        // separate events.
        mixpanel.track(saved ? "Content Saved" : "Content Save Failed")
                .put("App ID", appId == null ? "" : appId)
                .put("Was Cached", cached)
                .put("Is Picture", isPicture)
                .forwardToAugmentum()
                .send();
    }

    public static void trackTrimmerOpenedFromIntent(Mixpanel mixpanel, String videoPath, long durationMs) {
        // The source is fixed as "Share Intent", and the duration is sent in milliseconds just as
        // it is passed in.
        mixpanel.track("Video Trimmer Opened").put("Source", "Share Intent").put("Duration", durationMs).forwardToAugmentum().send();
    }

    public static void trackVideoSelectedFromIntent(Mixpanel mixpanel, String videoPath, long durationMs, boolean trimmed) {
        // Same source and duration as the trimmer event, plus whether the video was trimmed before
        // it was chosen.
        mixpanel.track("Video Selected").put("Source", "Share Intent").put("Duration", durationMs).put("Was Trimmed", trimmed)
                .forwardToAugmentum().send();
    }
}
