package lynx.remix.util;

import android.util.Log;

/** Leaves a line in the log that comes with crash reports. */
public class CrashLogger {

    private static final String TAG = "CrashLogger";

    private CrashLogger() {
    }

    public static void log(String text) {
        Log.i(TAG, String.valueOf(text));
    }
}
