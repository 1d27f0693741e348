/*
 * Listens for Bluetooth connection state broadcasts and turns them into a single on/off callback.
 * Only the final connected and disconnected states reach BluetoothInterface. The owner registers
 * this receiver with the filter from getIntentFilter and gets the callback on each such broadcast.
 */
package com.elrorel.kik.media.audio;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

public class BluetoothReceiver extends BroadcastReceiver {
    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(BluetoothReceiver.class.getSimpleName());

    /**
     * Implemented by the owner to learn when a Bluetooth device connection completes (true) or
     * ends (false).
     */
    public interface BluetoothInterface {
        public void onBluetoothConnectionStatusChanged( boolean bOn );
    }

    BluetoothInterface mBluetoothInterface;
    public BluetoothReceiver(BluetoothInterface bluetoothInterface) {
        mBluetoothInterface = bluetoothInterface;
    }

    /**
     * Package-private, so the audio manager in this package can register the receiver for exactly
     * the one action that onReceive checks.
     */
    static IntentFilter getIntentFilter() {
        return new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        if (intent.getAction().equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
            // A missing state extra is read as STATE_DISCONNECTED, so such a broadcast fires the
            // callback with false.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
            switch (state) {
                // Connection is still being set up
                case BluetoothAdapter.STATE_CONNECTING:
                // Connection is being torn down
                case BluetoothAdapter.STATE_DISCONNECTING:
                    // Transitional states are ignored, so the callback fires only on a completed
                    // connect or disconnect.
                    break;

                // Bluetooth headset is connected and ready to use
                case BluetoothAdapter.STATE_CONNECTED:
                    {
                        mBluetoothInterface.onBluetoothConnectionStatusChanged(true);
                        break;
                    }

                // Bluetooth headset is disconnected
                case BluetoothAdapter.STATE_DISCONNECTED:
                    {
                        mBluetoothInterface.onBluetoothConnectionStatusChanged(false);
                        break;
                    }
            }
        }
    }
}
