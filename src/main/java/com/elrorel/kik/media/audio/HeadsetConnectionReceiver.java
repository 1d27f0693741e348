/*
 * Receives wired headset plug broadcasts and forwards only changes in connection state to
 * HeadsetConnectionInterface. The last known state is kept in mHeadsetConnected, so repeated
 * broadcasts carrying the same state are dropped.
 */
package com.elrorel.kik.media.audio;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

public class HeadsetConnectionReceiver extends BroadcastReceiver {
    private final static String TAG = "HeadsetConnectionReceiver";

    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(HeadsetConnectionReceiver.class.getSimpleName());

    /**
     * Starts false, so a first broadcast saying the headset is unplugged produces no callback.
     */
    private boolean mHeadsetConnected = false;

    public interface HeadsetConnectionInterface {
        void onHeadsetConnectionStatusChanged(boolean bOn);
    }

    HeadsetConnectionInterface mHeadsetConnectionInterface;
    public HeadsetConnectionReceiver(HeadsetConnectionInterface headsetConnectionInterface) {
        mHeadsetConnectionInterface = headsetConnectionInterface;
    }

    static IntentFilter getIntentFilter() {
       return new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {

        // Broadcasts without the state extra are ignored; any nonzero state, such as 1, counts as
        // connected.
        if (intent.hasExtra("state")) {
            final boolean connected = intent.getIntExtra("state", 0) != 0;
            LOGGER.videoInfo("HeadsetConnectionReceiver onReceive connected={}", connected);
            audioOutputConnected(connected);
        }
    }

    private void audioOutputConnected(boolean connected) {
        // The stored state is updated before the callback, so a callback that triggers another
        // broadcast sees the new value.
        if (mHeadsetConnected != connected) {
            mHeadsetConnected = connected;
            mHeadsetConnectionInterface.onHeadsetConnectionStatusChanged(connected);
            LOGGER.videoInfo(TAG, "audioOutputConnected: {}", connected);
        }
    }
}
