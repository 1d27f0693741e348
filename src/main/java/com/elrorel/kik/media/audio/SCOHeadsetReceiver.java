/*
 * Turns Bluetooth SCO audio state broadcasts into an on/off callback and an analytics event. The
 * connecting state is only reported, the connected and disconnected states both call
 * SCOHeadsetInterface and are reported, and any other state is only logged.
 */
package com.elrorel.kik.media.audio;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.BluetoothEvents;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

public class SCOHeadsetReceiver extends BroadcastReceiver {
    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(SCOHeadsetReceiver.class.getSimpleName());

    /**
     * Implemented by RoundsAudioManager, which uses the value to set Bluetooth routing and, on
     * false, to reset its SCO request flag.
     */
    public interface SCOHeadsetInterface {
        public void onSCOHeadsetConnectionStatusChanged(boolean bOn );
    }

    SCOHeadsetInterface mSCOHeadsetInterface;
    public SCOHeadsetReceiver(SCOHeadsetInterface callback) {
        mSCOHeadsetInterface = callback;
    }

    static IntentFilter getIntentFilter() {
        return new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // A broadcast without the state extra counts as disconnected and so triggers the off
        // callback.
        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);
        // Stays null for states that must not produce an analytics event, which the check after
        // the switch relies on.
        BluetoothEvents eventStart = null;
        switch (state) {
            // A Bluetooth SCO audio connection is being established.
            case AudioManager.SCO_AUDIO_STATE_CONNECTING: {
                LOGGER.videoInfo("SCO_AUDIO_STATE_CONNECTING");
                eventStart = BluetoothEvents.BLUETOOTH_SCO_CONNECTING;
                break; }

            // A Bluetooth SCO audio connection is established.
            case AudioManager.SCO_AUDIO_STATE_CONNECTED: {
                LOGGER.videoInfo("SCO_AUDIO_STATE_CONNECTED");
                eventStart = BluetoothEvents.BLUETOOTH_SCO_CONNECTED;
                // The callback runs before the event is reported below.
                mSCOHeadsetInterface.onSCOHeadsetConnectionStatusChanged(true);
                break; }

            // A Bluetooth SCO audio connection attempt failed, or a connected Bluetooth audio is disconnected.
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED: {
                LOGGER.videoInfo("SCO_AUDIO_STATE_DISCONNECTED");
                eventStart = BluetoothEvents.BLUETOOTH_SCO_DISCONNECTED;
                mSCOHeadsetInterface.onSCOHeadsetConnectionStatusChanged(false);
                break; }

            // Any other value, such as an error state, is logged and neither reported nor passed
            // on.
            default: {
                eventStart = null;
                LOGGER.videoInfo("Invalid state: " + state);
                break; }
        }

        if (eventStart != null) {
            Reporter.report(context, eventStart.builder());
        }

   }
}
