package jalbetro.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import lynx.remix.chat.KikApplication;

/**
 * Shows toasts on the main thread, replacing any toast that is still visible.
 */
public class ToastHelper {

    private static Toast toast;
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final String message) {
        // Posting to the main looper lets any thread call this, and keeps every read and write of
        // toast on one thread.
        handler.post(() -> {
            // Cancelling the previous toast makes a new message replace it at once instead of
            // waiting in the queue.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(KikApplication.u, message, Toast.LENGTH_LONG);
            toast.show();
        });
    }
}
