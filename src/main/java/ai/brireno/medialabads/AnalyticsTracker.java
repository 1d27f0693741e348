package ai.brireno.medialabads;

import android.content.Context;
import android.util.Pair;

import sh.whisper.eventtracker.EventTracker;

/**
 * The ads library's analytics events, sent through the event tracker.
 */
class AnalyticsTracker {

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private Context context;

    static AnalyticsTracker getInstance() {
        return instance;
    }

    /** Keeps the application context; later calls change nothing. */
    synchronized void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    void track(String eventName, Pair... properties) {
        trackEvent(eventName, properties);
    }

    @SuppressWarnings("unchecked")
    void trackEvent(String eventName, Pair... properties) {
        EventTracker.getInstance().trackEvent(eventName, (Pair<String, ?>[]) properties);
    }
}
