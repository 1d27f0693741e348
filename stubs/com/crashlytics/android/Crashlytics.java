// Stand-in for com.crashlytics.android.Crashlytics of the Crashlytics SDK, which no registry serves.
// A plain stand-in: the static calls go to the one CrashlyticsCore, which logs.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        INSTANCE.core.log(message);
    }

    public static void log(int priority, String tag, String message) {
        INSTANCE.core.log(priority, tag, message);
    }

    public static void logException(Throwable throwable) {
        INSTANCE.core.logException(throwable);
    }
}
