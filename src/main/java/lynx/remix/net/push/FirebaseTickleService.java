/*
 * Handles Firebase Cloud Messaging callbacks. A new token is passed to the injected push token
 * manager. Each incoming message records the first pending tickle time in storage, starts the
 * communicator, and posts a system notification if the message carries a notification payload.
 * onCreate injects the dependencies from the application's core component, so the token and
 * message callbacks rely on it having run first.
 */
package lynx.remix.net.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.IStorage;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.util.LogUtils;

/**
 * Firebase service that shows push notifications and tries to wake up the communication module
 */

public class FirebaseTickleService extends FirebaseMessagingService {

    /**
     * Storage key for the server time of the first message that arrives while no earlier time is
     * stored; a stored 0 means no time is pending.
     */
    public static final String FCM_TICKLE_TIME_MS = "FirebaseTickleService.FcmTickleTimeMs";
    public static final long NOTIFICATION_DURATION_THRESHOLD_MS = 10000;

    @Inject
    IPushTokenManager pushTokenManager;

    @Inject
    IStorage storage;

    @Inject
    KikCommunicator kikCommunicator;

    @Override
    public void onCreate() {
        // The cast requires the Application to implement ICoreComponentProvider; injection fills
        // the three @Inject fields before any message or token callback reads them.
        super.onCreate();
        ((ICoreComponentProvider) getApplication())
                .getCoreComponent()
                .inject(this);
    }

    @Override
    public void onNewToken(String newToken) {
        try {
            // A SecurityException from the manager is logged as non-fatal so a token refresh does
            // not crash the service; other exceptions still propagate.
            pushTokenManager.notifyOfNewToken(newToken);

        } catch (SecurityException ex) {
            LogUtils.logNonFatalException(ex);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        //record the first tickle time if none is stored yet
        final Long currentPendingTimestamp = storage.getLong(FCM_TICKLE_TIME_MS, 0L);
        // Only the first message after the key is cleared writes a time. With a stored 0 the
        // current server time is written; with any nonzero value the earlier time is kept.
        if (currentPendingTimestamp == 0) {
            storage.putLong(FCM_TICKLE_TIME_MS, TimeUtils.getServerTimeMillis());
        }

        //do our best to wake up the communication module
        kikCommunicator.startup(true);

        // Data-only messages have no notification part, so they only update the timestamp and wake
        // the communicator.
        if (message.getNotification() != null) {
            showNotification(message.getNotification(), message.getData());
        }

    }

    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) {

        Intent intent = new Intent(this, IntroActivity.class);

        final Bundle extras = new Bundle();
        // Each data key and value is copied into the launch intent's extras so the activity opened
        // from the notification can read them.
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
        }

        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the latest message's data; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final String channelName = "Default";
        // The channel ID "Default" must match the channel created below, because on Android O and
        // later a notification whose channel is not registered is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelName)
                .setSmallIcon(R.drawable.ic_notification_badge)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating the channel on every notification does no harm, since creating an existing
        // channel ID again keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelName,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The notification ID is fixed at 0, so each new notification replaces the previous one
        // instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
