/*
 * Entry point for the logging system. Static helpers pack a log line or a send request into an
 * intent and start this service, which handles intents one at a time on its worker thread. Write
 * requests are stored through the shared LogsHandler with the time of the helper call, and send
 * requests are retargeted to LogsSendingService. Because both kinds pass through this one queue, a
 * send is forwarded only after the writes queued before it have been stored.
 */
package com.elrorel.kik.logs;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.elrorel.kik.VideoAppModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsWritingService
        extends IntentService {

    //keys and action names
    private static final String ACTION_WRITE_LOG = "write_log";
    //message keys
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static Logger sLogger = LoggerFactory.getLogger(LogsWritingService.class.getSimpleName());
    //logs DB, networking and system
    private LogsHandler mLogsHandler;

    public LogsWritingService() {
        super("LogsWritingService");
    }

    public static void writeLogMessage(Context context, String message) {

        //create intent
        Intent intent = new Intent(context, LogsWritingService.class);
        intent.setAction(ACTION_WRITE_LOG);

        intent.putExtra(KEY_MESSAGE, message);
        // The timestamp is taken when the helper is called, not when the service handles the
        // intent, so each line keeps the time it was logged.
        intent.putExtra(KEY_TIMESTAMP, System.currentTimeMillis());

        //fire
        context.startService(intent);
    }

    //direct call
    public static void sendLogMessage(Context context, String conferenceId, String mediaUri, String[] soundLog) {

        //create intent
        Intent intent = new Intent(context, LogsWritingService.class);
        // Uses the sending service's action but targets this service, so the request waits behind
        // any queued writes before it is forwarded.
        intent.setAction(LogsSendingService.ACTION_SEND_LOG);

        // This timestamp becomes the inclusive upper bound of both the export and the later
        // deletion, so lines logged after the call stay in the database.
        intent.putExtra(LogsWritingService.KEY_TIMESTAMP, System.currentTimeMillis());
        intent.putExtra(LogsSendingService.KEY_MEDIA_URI, mediaUri);
        intent.putExtra(LogsSendingService.KEY_CONFERENCE_ID, conferenceId);
        // A null array is still stored as an extra, so hasExtra is true and LogsSendingService
        // reads null, which LogsHandler treats as having no sound files.
        intent.putExtra(LogsSendingService.KEY_SOUND_FILES, soundLog);
        //serialize data
        LogsHandler.DeviceData.serializeToIntent(intent, VideoAppModule.deviceId(),
                VideoAppModule.packageName(), VideoAppModule.appVersion());

        //fire
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLogsHandler = LogsHandler.instance(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_WRITE_LOG.equals(action)) {
                writeLogs(intent);
            } else if (LogsSendingService.ACTION_SEND_LOG.equals(action)) {
                // setClass keeps the action and all extras, so LogsSendingService receives the
                // same request unchanged.
                intent.setClass(this, LogsSendingService.class);
                startService(intent);
            }
        }
    }

    private void writeLogs(Intent intent) {

        if (intent.hasExtra(KEY_MESSAGE) &&
                intent.hasExtra(KEY_TIMESTAMP)) {
            //fetch message
            String message = intent.getStringExtra(KEY_MESSAGE);
            // The default of 0 is not reached because hasExtra was checked above.
            long time = intent.getLongExtra(KEY_TIMESTAMP, 0);
            //log using handler
            mLogsHandler.logMessage(message, time);
        } else {
            sLogger.error("did not have one of the keys: {}, {}", KEY_MESSAGE, KEY_TIMESTAMP);
        }
    }
}
