// Stand-in for sh.whisper.eventtracker.EventTracker of the ads analytics library, which no registry serves.
// A plain stand-in: there is no analytics server here, so events go to the log.
package sh.whisper.eventtracker;

import android.util.Log;
import android.util.Pair;

public class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void trackEventWeaverOnly(String eventName, Pair<String, String>... properties) {
        StringBuilder line = new StringBuilder(eventName);
        for (Pair<String, String> property : properties) {
            line.append(' ').append(property.first).append('=').append(property.second);
        }
        Log.d(TAG, line.toString());
    }

    @SafeVarargs
    public final void trackEvent(String eventName, Pair<String, ?>... properties) {
        StringBuilder line = new StringBuilder(eventName);
        for (Pair<String, ?> property : properties) {
            line.append(' ').append(property.first).append('=').append(property.second);
        }
        Log.d(TAG, line.toString());
    }
}
