/*
 * Takes an event builder to report rather than a finished event.
 */
package com.elrorel.kik.analytics;

public interface IReporter {

    void report(AnalyticsEvent.Builder eventBuilder);
}
