/*
 * Background service that stores submitted analytics events and decides when to send them. Static
 * helpers start it with one of three actions. IntentService handles these one at a time on a
 * worker thread, so database work and network sends stay off the caller's thread. New events are
 * written to ReportDb, and once more than 15 are waiting a batch of up to 50 is sent. After a
 * successful send the service queues itself again to drain the remaining new events, or else to
 * retry failed ones.
 */
package com.elrorel.kik.analytics.dispatcher;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

/**
 * Service to batch analytic event reports and send them to the collector endpoint
 */
public class EventReportService extends IntentService {
    @SuppressLint("StaticFieldLeak")
    private static VideoLogger LOGGER = Logging.getLogger(EventReportService.class);
    /**
     * Sending is triggered when the count of "new" rows after an insert exceeds this, so the 16th
     * waiting event starts a send.
     */
    private static final int MAXIMUM_NEW_EVENTS = 15;
    /**
     * Upper limit on rows per HTTP request, also used to decide whether another pass is needed.
     */
    private static final int MAX_EVENTS_IN_BATCH = 50;

    private static final String EXTRA_KEY_REPORT_JSON = "KEY_REPORT_JSON";
    private static final String EXTRA_KEY_EVENT_NAME = "EXTRA_KEY_EVENT_NAME";
    private static final String ACTION_SUBMIT_REPORT = "ACTION_SUBMIT_REPORT";
    private static final String ACTION_SEND_PENDING_EVENTS_NOW = "ACTION_SEND_PENDING_EVENTS_NOW";
    private static final String ACTION_RETRY_FAILED_EVENTS = "ACTION_RETRY_FAILED_EVENTS";

    public EventReportService() {
        super(EventReportService.class.getSimpleName());
    }

    public static void sendPendingEventsNow(Context context) {
        Intent sendPendingEventsAction = new Intent(context, EventReportService.class);
        sendPendingEventsAction.setAction(ACTION_SEND_PENDING_EVENTS_NOW);
        context.startService(sendPendingEventsAction);
    }

    public static void submit(Context context, String eventName, String eventJson) {
        Intent submitReportIntent = new Intent(context, EventReportService.class);
        submitReportIntent.setAction(ACTION_SUBMIT_REPORT);
        submitReportIntent.putExtra(EXTRA_KEY_EVENT_NAME, eventName);
        submitReportIntent.putExtra(EXTRA_KEY_REPORT_JSON, eventJson);
        context.startService(submitReportIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the shared static logger with one built from the service context once the
        // service exists.
        LOGGER = Logging.getLogger(this, EventReportService.class);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can deliver a null intent, for example when the service is restarted. Such
        // an intent is ignored.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Bundle extras = intent.getExtras();

        try {
            if (ACTION_SUBMIT_REPORT.equals(action)) {
                submitNewEvents(extras);
            } else if (ACTION_SEND_PENDING_EVENTS_NOW.equals(action)) {
                sendPendingEventsNow();
            } else if (ACTION_RETRY_FAILED_EVENTS.equals(action)) {
                retryFailedEvents();
            }
        } catch (ReportDb.CannotOpenReportDatabaseException cannotOpenReportDatabaseException) {
            cannotOpenReportDatabaseException.printStackTrace();
            VideoAppModule.logExceptionToCrashlytics(cannotOpenReportDatabaseException);
            LOGGER.error("### BI REPORTS CANNOT BE SENT! Could not open db to read or store reports. Service action was: {} ", action);
        }
    }

    private void submitNewEvents(Bundle extras) throws ReportDb.CannotOpenReportDatabaseException {
        if (extras == null) {
            LOGGER.error("submitNewEvents called but extras is null. ");
            return;
        }
        String reportJsonStr = extras.getString(EXTRA_KEY_REPORT_JSON);
        String eventName = extras.getString(EXTRA_KEY_EVENT_NAME);

        // An event with an empty name or empty JSON is logged and not stored.
        if (TextUtils.isEmpty(reportJsonStr) || TextUtils.isEmpty(eventName)) {
            LOGGER.error( "submitNewEvents called but eventJson = {}, {}", reportJsonStr, eventName);
            return;
        }
        VideoAppModule.logToCrashlytics(eventName + ": " + reportJsonStr);
        ReportDb reportDb = ReportDb.getInstance(getApplicationContext());
        // The return value is the number of "new" rows including this one, or 0 if the insert
        // failed.
        long totalEvents = reportDb.insertEvent(eventName, reportJsonStr);
        if (totalEvents > MAXIMUM_NEW_EVENTS) { // Maximum reached, send events!
            sendEvents(reportDb, "new", totalEvents);
        }
    }

    private void sendPendingEventsNow() throws ReportDb.CannotOpenReportDatabaseException {
        ReportDb reportDb = ReportDb.getInstance(getApplicationContext());
        long totalEvents = reportDb.countNew();
        if (totalEvents > 0) {
            sendEvents(reportDb, "new", totalEvents);
        }
    }

    private void retryFailedEvents() throws ReportDb.CannotOpenReportDatabaseException {
        ReportDb reportDb = ReportDb.getInstance(getApplicationContext());
        // Runs even when the failed count is 0. In that case the sender finds no rows and returns
        // false.
        sendEvents(reportDb, "failed", reportDb.countFailed());
    }

    /**
     * Nothing is queued after a failed or skipped send, so stored rows wait for the next trigger.
     * Example: 120 new rows sends 50 and queues a pending send, 70 sends 50 and queues again, and
     * 20 sends 20 and then queues a failed-event retry if any rows are marked failed.
     */
    private void sendEvents(ReportDb reportDb, String status, long totalEvents) {
        EventReportSender eventsReportSender = new EventReportSender();
        if (eventsReportSender.sendReport(getApplicationContext(), status, MAX_EVENTS_IN_BATCH)) {
            if (totalEvents > MAX_EVENTS_IN_BATCH && status.equals("new")) {
                // Call send events again.
                Intent sendPendingEventsIntent = new Intent(this, EventReportService.class);
                sendPendingEventsIntent.setAction(ACTION_SEND_PENDING_EVENTS_NOW);
                startService(sendPendingEventsIntent);
            } else {
                // Failed rows are retried only after a send has just succeeded.
                long totalFailedReports = reportDb.countFailed();

                if (totalFailedReports > 0) {
                    Intent retryFailedEventsIntent = new Intent(this, EventReportService.class);
                    retryFailedEventsIntent.setAction(ACTION_RETRY_FAILED_EVENTS);
                    startService(retryFailedEventsIntent);
                }
            }
        }
    }
}
