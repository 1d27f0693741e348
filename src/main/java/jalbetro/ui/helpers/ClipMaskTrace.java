package jalbetro.ui.helpers;

import android.util.Log;
import android.view.View;

import jalbetro.Preferences;

/**
 * Logs which bubble and content layouts the message list inflates for one row, and the views they
 * gave, when layout tracing is switched on. The bubble layout is logged at once; the rest of the
 * row is collected and logged as one line by finish.
 */
public class ClipMaskTrace {

    public static final String KEY_TRACE_BUBBLES = "trace_bubble_layouts";
    private static final String TAG = "ClipMaskTrace";

    private final boolean enabled;
    private final StringBuilder row = new StringBuilder();

    public ClipMaskTrace() {
        enabled = Preferences.forKind(Preferences.MAIN).getBoolean(KEY_TRACE_BUBBLES, false);
    }

    public void traceBubbleLayout(int layoutId) {
        if (enabled) {
            Log.d(TAG, "bubble layout 0x" + Integer.toHexString(layoutId));
            row.append("bubble 0x").append(Integer.toHexString(layoutId));
        }
    }

    public void traceBubbleView(View bubbleView) {
        if (enabled) {
            row.append(" -> ").append(describe(bubbleView));
        }
    }

    public void traceContentLayout(int layoutId) {
        if (enabled) {
            row.append(", content 0x").append(Integer.toHexString(layoutId));
        }
    }

    public void traceContentView(View contentView) {
        if (enabled) {
            row.append(" -> ").append(describe(contentView));
        }
    }

    /** Logs the row collected since the bubble layout, and starts a new one. */
    public void finish() {
        if (enabled && row.length() > 0) {
            Log.d(TAG, row.toString());
        }
        row.setLength(0);
    }

    private static String describe(View view) {
        return view == null ? "null" : view.getClass().getSimpleName();
    }
}
