package lynx.remix.analytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the product events (public group search, suggestions, joins) that are reported to the
 * analytics service. No analytics service is reachable here, so each event is counted on the
 * device, where a later upload or a test can read it.
 */
public class DatametricalAnalytics {
    static final String PREFS_NAME = "lynx.remix.analytics.datametrical";

    private final SharedPreferences prefs;

    public DatametricalAnalytics(Context applicationContext) {
        prefs = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void trackFirebaseEvent(String eventName) {
        if (eventName == null || eventName.isEmpty()) {
            return;
        }
        synchronized (prefs) {
            prefs.edit().putInt(eventName, prefs.getInt(eventName, 0) + 1).apply();
        }
    }

    /** How many times the event was tracked on this device. */
    public int getEventCount(String eventName) {
        return prefs.getInt(eventName, 0);
    }
}
