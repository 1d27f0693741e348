package com.elrorel.kik.analytics.dispatcher;

/**
 * The REPORT table: one row per analytics event waiting to be sent. Column order matters:
 * EventReportSender reads the id at index 0 and the event JSON at index 2.
 */
interface ReportTableContract {

    String TABLE_NAME = "REPORT";

    String COLUMN_ID = "_id";
    String COLUMN_EVENT_NAME = "event_name";
    String COLUMN_EVENT_JSON = "event_json";
    String COLUMN_STATUS = "status";

    String[] COLUMNS = {COLUMN_ID, COLUMN_EVENT_NAME, COLUMN_EVENT_JSON, COLUMN_STATUS};
}
