/*
 * Small static lookups of connectivity and of the phone's operator. The two operator lookups get
 * their context from VideoAppModule and return an OperatorInfo of two empty strings when there is
 * no context or no telephony service, so callers never get null. The connectivity check uses the
 * caller's context instead.
 */
package com.elrorel.kik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elrorel.kik.VideoAppModule;

public class NetworkingUtils {

    /**
     * An operator's MCC+MNC code and its name; empty strings when unknown.
     */
    public static class OperatorInfo {
        public final String code;
        public final String name;

        /**
         * A null code or name is stored as an empty string, which is how both lookups report an
         * unknown operator.
         */
        OperatorInfo(String code, String name) {
            this.code = code != null ? code : "";
            this.name = name != null ? name : "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null info) counts as not connected.
        return info != null && info.isConnected();
    }

    public static OperatorInfo getNetworkOperatorInfo() {
        TelephonyManager manager = telephonyManager();
        return manager == null ? new OperatorInfo(null, null)
                : new OperatorInfo(manager.getNetworkOperator(), manager.getNetworkOperatorName());
    }

    public static OperatorInfo getSimOperatorInfo() {
        TelephonyManager manager = telephonyManager();
        return manager == null ? new OperatorInfo(null, null)
                : new OperatorInfo(manager.getSimOperator(), manager.getSimOperatorName());
    }

    private static TelephonyManager telephonyManager() {
        Context context = VideoAppModule.context();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
