/*
 * Wraps Android's per-app memory class, which is in megabytes, and the YearClass library's
 * device-year estimate behind the device-properties interface.
 */
package com.fenterex.util;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.device.yearclass.YearClass;

import kik.core.util.IDeviceProperties;

public class AndroidDeviceProperties implements IDeviceProperties {
    private final Context context;

    public AndroidDeviceProperties(Context context) {
        this.context = context;
    }

    @Override
    public int getMemoryClass() {
        // Uses the application context for the system service lookup, whatever kind of context was
        // passed in.
        final ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getMemoryClass();
    }

    @Override
    public int getDeviceYear() {
        return YearClass.get(context);
    }
}
