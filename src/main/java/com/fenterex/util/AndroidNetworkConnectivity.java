/*
 * Reports whether the device has a connected active network, and whether that network is Wi-Fi,
 * using ConnectivityManager's active NetworkInfo.
 */
package com.fenterex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kik.core.interfaces.INetworkConnectivity;

public class AndroidNetworkConnectivity implements INetworkConnectivity {

    private ConnectivityManager connectivityManager;

    public AndroidNetworkConnectivity(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isWifiConnected() {
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that case into false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null &&
                networkInfo.isConnected();
    }
}
