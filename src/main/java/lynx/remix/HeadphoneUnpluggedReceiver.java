package lynx.remix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lynx.remix.sdkutils.HeadphoneUnpluggedListener;

/**
 * Passes the system's "audio becoming noisy" broadcast (headphones pulled out) on to the views
 * that play sound. The manifest declares it for that broadcast; every instance passes it to the
 * same listeners.
 */
public class HeadphoneUnpluggedReceiver extends BroadcastReceiver {
    private static final HeadphoneUnpluggedReceiver instance = new HeadphoneUnpluggedReceiver();

    private static final List<HeadphoneUnpluggedListener> listeners = new CopyOnWriteArrayList<>();

    public static HeadphoneUnpluggedReceiver inst() {
        return instance;
    }

    public void registerListener(HeadphoneUnpluggedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(HeadphoneUnpluggedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            for (HeadphoneUnpluggedListener listener : new ArrayList<>(listeners)) {
                listener.headphonesUnplugged();
            }
        }
    }
}
