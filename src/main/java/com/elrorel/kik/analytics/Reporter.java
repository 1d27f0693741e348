/*
 * Takes an analytics event builder, builds the event and hands its name and JSON to
 * EventReportService for background storage and sending. The static report does the work, and the
 * instance form only supplies a stored application context. Events are dropped without throwing
 * when the context is missing or the reporter is not ready.
 */
package com.elrorel.kik.analytics;

import android.content.Context;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

public class Reporter implements IReporter {


    private Context mContext;

    public Reporter(Context context) {
        super();
        // Keeps the application context, so the reporter does not hold on to a shorter-lived
        // context such as an Activity.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void report(AnalyticsEvent.Builder eventBuilder) {
        Reporter.report(mContext, eventBuilder);
    }

    public static void setInTestMode(boolean inTestMode) {
        VideoAppModule.setInTestMode();
    }

    public static void report(Context context, AnalyticsEvent.Builder eventBuilder) {
        // When a required property has no value, create throws. The exception is logged, and the
        // event is not sent.
        if (context != null && (VideoAppModule.isReporterReady())) {
            try {
                Event event = eventBuilder.create();
                reportToEventCollector(context, event);
            } catch (PropertyValueMissingException e) {
                VideoAppModule.logExceptionToCrashlytics(e);
            }
        } else if (!VideoAppModule.isInTestMode()) {
            String eventName = (eventBuilder != null) ? eventBuilder.eventName() : "null";
            VideoAppModule.logExceptionToCrashlytics(new ReporterNotReadyException("Attempt to send analytics event but reporter has not yet been set up. eventName:" + eventName));
        }
    }

    private static void reportToEventCollector(Context context, Event event) {
        // Only the event's name and its JSON serialized to a string cross to the service. The
        // service does the storage and sending.
        EventReportService.submit(context.getApplicationContext(), event.name, event.json.toString());
    }

    public static void sendPendingReportsToEventCollector(Context context) {
        if (context != null) {
            EventReportService.sendPendingEventsNow(context.getApplicationContext());
        }
    }
}
