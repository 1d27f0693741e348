package com.elrorel.kik.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.elrorel.kik.VideoAppModule;

public class DeviceUtils {

    /**
     * The device's stable id (the IMEI is not readable by apps); empty before the module has a
     * context.
     */
    @SuppressLint("HardwareIds")
    public static String getImei() {
        Context context = VideoAppModule.context();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The smaller side of the screen, in pixels.
     */
    public static int getScreenSmallestWidth(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static boolean isDebugEnabled() {
        return VideoAppModule.isDebugEnabled();
    }
}
