package jalbetro.ui.helpers;

import android.util.Log;

import jalbetro.Preferences;

/**
 * Logs which bubble layout the message list inflates, when layout tracing is switched on.
 */
public class ClipMaskTrace {

    public static final String KEY_TRACE_BUBBLES = "trace_bubble_layouts";
    private static final String TAG = "ClipMaskTrace";

    public void traceBubbleLayout(int layoutId) {
        if (Preferences.forKind(Preferences.MAIN).getBoolean(KEY_TRACE_BUBBLES, false)) {
            Log.d(TAG, "bubble layout 0x" + Integer.toHexString(layoutId));
        }
    }
}
