package com.fenterex.sdkutils;

import android.os.SystemClock;

/**
 * Clock for measuring intervals: milliseconds since boot, never set back by wall-clock changes.
 */
public final class RealTime {
    private RealTime() {
    }

    public static long getMonotonicTime() {
        return SystemClock.elapsedRealtime();
    }
}
