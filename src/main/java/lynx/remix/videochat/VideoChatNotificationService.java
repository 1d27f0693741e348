/*
 * Keeps the app in the foreground during a video chat by posting an ongoing, undismissable
 * notification that reopens the app's launch activity when tapped, and removes it when the service
 * is destroyed.
 */
package lynx.remix.videochat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import lynx.remix.R;
import lynx.remix.notification.VibrationPatterns;

public class VideoChatNotificationService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // FLAG_UPDATE_CURRENT reuses any existing pending intent with request code 1 and updates
        // its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, getPackageManager().getLaunchIntentForPackage(getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Android 8 and later refuse a foreground notification without a channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The id "video_chat" must match the channel id given to the builder below.
            getSystemService(android.app.NotificationManager.class).createNotificationChannel(new android.app.NotificationChannel(
                    "video_chat", getString(R.string.you_are_video_chatting), android.app.NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, "video_chat").setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setContentTitle(getString(R.string.you_are_video_chatting))
                .setContentText(getString(R.string.tap_to_return))
                .setSmallIcon(R.drawable.ic_notification_badge)
                .setDefaults(0)
                .setVibrate(VibrationPatterns.getVibrationPattern(false, true))
                .setColor(getResources().getColor(R.color.kik_green))
                .setGroup("lynx.remix.videochat.VideoChatNotification")
                .setGroupSummary(false)
                .setOngoing(true)
                .build();
        // This keeps "clear all" from removing the notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(1337, notification);
        // If the system kills the service, it is not recreated, so the notification does not come
        // back without a new start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification.
        stopForeground(true);
    }
}
