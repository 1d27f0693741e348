package com.elrorel.kik.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * Follows the phone's call state (ACTION_PHONE_STATE_CHANGED) and tells its listener when the
 * user enters a phone call (ringing or off hook) or leaves it (idle).
 */
public class CallStateBroadcastReceiver extends BroadcastReceiver {

    public interface Listener {
        void onCallStateChanged(boolean inCall);
    }

    private final Listener mListener;

    public CallStateBroadcastReceiver(Listener listener) {
        mListener = listener;
    }

    public static IntentFilter intentFilter() {
        return new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state == null) {
            return;
        }
        mListener.onCallStateChanged(!TelephonyManager.EXTRA_STATE_IDLE.equals(state));
    }
}
