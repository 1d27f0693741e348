package lynx.remix.chat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import javax.inject.Inject;

/** Follows the battery level the system broadcasts (ACTION_BATTERY_CHANGED), for the battery drain metrics. */
public class BatteryChangeReceiver extends BroadcastReceiver {
    private volatile int levelPercent = -1;

    @Inject
    public BatteryChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0) {
            levelPercent = level * 100 / scale;
        }
    }

    /** The last battery level seen, in percent; -1 while none was seen. */
    public int getLevelPercent() {
        return levelPercent;
    }
}
