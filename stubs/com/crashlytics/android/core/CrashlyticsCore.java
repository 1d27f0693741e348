// Stand-in for com.crashlytics.android.core.CrashlyticsCore of the Crashlytics SDK, which no registry serves.
// A plain stand-in: there is no crash-report server here, so messages and exceptions go to the log.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private static final String TAG = "CrashlyticsCore";

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
