package ai.brireno.medialabads;

import android.os.Looper;

/**
 * Ad views are driven from the main thread only.
 */
class ThreadGuard {

    static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread");
        }
    }
}
