/*
 * Compares Build.VERSION.SDK_INT with a given API level; each check reads it again through
 * current().
 */
package com.fenterex.sdkutils;

import android.os.Build;

/**
 * Checks of the device's Android API level.
 */
public final class DeviceVersion {
    private DeviceVersion() {
    }

    private static int current() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean atLeast(int apiLevel) {
        return current() >= apiLevel;
    }

    /**
     * atLeast and atMost include the given level and lessThan excludes it, so atLeast(n) equals
     * !lessThan(n).
     */
    public static boolean atMost(int apiLevel) {
        return current() <= apiLevel;
    }

    public static boolean lessThan(int apiLevel) {
        return current() < apiLevel;
    }

    public static boolean is(int apiLevel) {
        return current() == apiLevel;
    }
}
