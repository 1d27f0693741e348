/*
 * Dagger module that turns one Android Context into device-properties, network-connectivity and
 * clipboard helpers. Each provider method builds a new wrapper around the same stored context
 * every time it is called.
 */
package com.fenterex.modules;

import android.content.Context;

import com.fenterex.util.AndroidDeviceProperties;
import com.fenterex.util.AndroidNetworkConnectivity;
import com.fenterex.util.ClipboardUtil;
import com.fenterex.util.IClipboardUtil;

import dagger.Provides;

import kik.core.interfaces.INetworkConnectivity;
import kik.core.util.IDeviceProperties;

@dagger.Module
public class SystemModule {
    /**
     * Held for as long as the module exists and shared by every wrapper it creates.
     */
    private final Context context;

    public SystemModule(Context context) {
        this.context = context;
    }

    @Provides
    IDeviceProperties providesDeviceProperties() {
        return new AndroidDeviceProperties(context);
    }

    @Provides
    INetworkConnectivity providesNetworkConnectivity() {
        return new AndroidNetworkConnectivity(context);
    }

    @Provides
    IClipboardUtil providesClipboardUtil() {
        return new ClipboardUtil(context);
    }
}
