// Stand-in for com.google.firebase.messaging.FirebaseMessagingService of Firebase Cloud Messaging, which no
// registry serves: the service that push messages reach. A plain stand-in: nothing pushes here; a message handed
// to it (e.g. by a test) goes to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when the device's push token changes. */
    public void onNewToken(String token) {
    }

    /** Called for each push message. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
