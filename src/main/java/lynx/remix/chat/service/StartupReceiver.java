package lynx.remix.chat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.interfaces.IStorage;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.util.DaggerUtil;

/**
 * When the device has started: a signed-in user is connected to the chat server again, and the
 * alarm that keeps the connection up is set.
 */
public class StartupReceiver extends BroadcastReceiver {
    @Inject
    protected KikCommunicator _communicator;
    @Inject
    protected IStorage _storage;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        DaggerUtil.getCoreComponent(context).inject(this);
        if (CredentialData.isAuthed(_storage)) {
            _communicator.startup(false);
            KikCommAlarmReceiver.schedule(context);
        }
    }
}
