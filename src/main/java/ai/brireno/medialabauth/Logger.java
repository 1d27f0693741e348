package ai.brireno.medialabauth;

import android.util.Log;

/**
 * The auth library's log, off unless enabled (errors and warnings always go out).
 */
class Logger {

    static boolean enabled = false;

    static void d(String tag, String msg) {
        debug(tag, msg);
    }

    static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }
}
