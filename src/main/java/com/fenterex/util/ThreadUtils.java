package com.fenterex.util;

import android.os.Looper;

import lynx.remix.util.DeviceUtils;
import lynx.remix.util.LogUtils;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    // Method(s) intended only for ensuring that code in debug mode doesn't hit this.
    public static void throwIfNotMainDebugOnly() {
        // Release builds skip the check entirely.
        if (DeviceUtils.isDebugEnabled()) {
            throwIfNotMain();
        }
    }

    // Method(s) intended only for ensuring that code in debug mode doesn't hit this.
    public static void throwIfNotMainDebugOnly(String context) {
        if (DeviceUtils.isDebugEnabled()) {
            throwIfNotMain(context);
        }
    }

    public static void throwIfNotMain() {
        throwIfNotMain(null);
    }

    /**
     * A thread with no Looper also fails the check. A null context appears as "null" in the
     * message.
     */
    public static void throwIfNotMain(String context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(String.format("Attempting to call method from a thread that is not the main thread.\n%s", context));
        }
    }

    /**
     * Same check as throwIfNotMain, but LogUtils.throwOrLog decides what happens to the exception.
     */
    public static void throwOrLogIfNotMain(String context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LogUtils.throwOrLog(new IllegalStateException(String.format("Attempting to call method from a thread that is not the main thread.\n%s", context)));
        }
    }
}
