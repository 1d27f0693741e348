package lynx.remix.chat.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.interfaces.IStorage;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.util.DaggerUtil;

/**
 * Wakes the app now and then (every INTERVAL_MS) to bring a dropped chat connection back up while
 * the user is signed in.
 */
public class KikCommAlarmReceiver extends BroadcastReceiver {
    static final long INTERVAL_MS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    @Inject
    protected KikCommunicator _communicator;
    @Inject
    protected IStorage _storage;

    /** Sets the repeating alarm (again); one alarm is kept however often this is called. */
    public static void schedule(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) {
            return;
        }
        PendingIntent wake = PendingIntent.getBroadcast(context, 0, new Intent(context, KikCommAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL_MS,
                INTERVAL_MS, wake);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DaggerUtil.getCoreComponent(context).inject(this);
        if (CredentialData.isAuthed(_storage)) {
            _communicator.startup(false);
        }
    }
}
