package com.fenterex.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * Instance form of copyTextToClipboard, bound to one context.
 */
public class ClipboardUtil implements IClipboardUtil {

    private final Context context;

    /**
     * Copy text to the system clipboard.
     *
     * @param context {@link Context} to be used.
     * @param label label to associate to text copied.
     * @param text text to be copied.
     */
    @SuppressWarnings("deprecation")
    public static void copyTextToClipboard(Context context, String label, String text) {
        // ClipData exists only from API 11. Older releases take plain text only, and the label is
        // ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label,
                    text);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }

    public ClipboardUtil(Context context) {
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void copy(String label, String text) {
        copyTextToClipboard(context, label, text);
    }
}
