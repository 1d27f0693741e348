package jalbetro.util.time;

import android.text.format.DateUtils;

import jalbetro.Preferences;

/**
 * Message times as relative spans ("5 minutes ago"), when the setting asks for them.
 */
public class RelativeTimeFormatter {

    public static final String KEY_RELATIVE_TIMES = "relative_message_times";

    public static boolean isEnabled() {
        return Preferences.forKind(Preferences.MAIN).getBoolean(KEY_RELATIVE_TIMES, false);
    }

    public static String format(long timestamp) {
        return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
