/*
 * Background service that uploads stored logs and then prunes them. It acts only on intents with
 * the send_log action, which LogsWritingService forwards here. It reads the conference id, media
 * URI, timestamp, optional sound file list and device data from the extras and passes them to the
 * shared LogsHandler. IntentService handles intents one at a time on a worker thread, so sends
 * never overlap.
 */
package com.elrorel.kik.logs;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsSendingService extends IntentService {

    // keys AND actions
    static final String ACTION_WRITE_LOG = "write_log";
    static final String ACTION_SEND_LOG = "send_log";
    static final String KEY_SOUND_FILES = "sounds_files";
    static final String KEY_MESSAGE = "message";
    static final String KEY_MEDIA_URI = "media_uri";
    static final String KEY_CONFERENCE_ID = "conf_id";
    static final String KEY_TIMESTAMP = "timestamp";
    //name
    private static final String SERVICE_NAME = "send_logs_service";
    private static Logger sLogger = LoggerFactory.getLogger(LogsSendingService.class.getSimpleName());
    // logs handler
    private LogsHandler mLogsHandler;

    public LogsSendingService() {
        super(SERVICE_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the static logger with one from Logging once the service has a context.
        sLogger = Logging.getLogger(this, getClass());
        mLogsHandler = LogsHandler.instance(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Deletion runs after the send no matter how it went, since sendLogs reports nothing back;
        // rows up to the intent's timestamp are removed even if the upload failed.
        if (intent != null && ACTION_SEND_LOG.equals(intent.getAction())) {
            //send logs
            sendLogs(intent);
            //order the cleanup of old entries
            deleteLogs(intent);
        }

    }

    //worker
    private void sendLogs(Intent intent) {
        if (intent.hasExtra(KEY_TIMESTAMP) &&
                intent.hasExtra(KEY_CONFERENCE_ID) &&
                intent.hasExtra(KEY_MEDIA_URI)) {

            String confId = intent.getStringExtra(KEY_CONFERENCE_ID);
            String mediaUri = intent.getStringExtra(KEY_MEDIA_URI);
            // The default of 0 is not reached because hasExtra was checked; the sender stores the
            // send time in milliseconds.
            long timestamp = intent.getLongExtra(KEY_TIMESTAMP, 0);
            //read device data
            LogsHandler.DeviceData data = LogsHandler.DeviceData
                    .deserializeFromIntent(intent);

            //check if the extra exists; nullable
            String[] soundFiles = null;
            if (intent.hasExtra(KEY_SOUND_FILES)) {
                soundFiles = intent.getStringArrayExtra(KEY_SOUND_FILES);
            }
            mLogsHandler.sendLogsToServer(confId,
                    mediaUri, timestamp, data, soundFiles);
        } else {
            sLogger.error("did not have one of the keys: {}, {} {}",
                    KEY_CONFERENCE_ID, KEY_TIMESTAMP, KEY_MEDIA_URI);
        }
    }

    private void deleteLogs(Intent intent) {
        // Without the extra the bound falls back to 0, so only rows stamped at or before the epoch
        // are deleted.
        long timestamp = intent.getLongExtra(KEY_TIMESTAMP, 0);
        mLogsHandler.deleteLogsFromTimeStamp(timestamp);
    }

    // do NOT bind
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; returning null refuses binding.
        return null;
    }
}
