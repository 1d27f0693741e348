/*
 * Sends one batch of stored analytics events to the collector over HTTP and updates the report
 * database to match the result. sendReport reads up to a given number of rows with a given status,
 * joins their JSON into one {"events":[...]} document, gzips it and posts it through a lazily
 * built Retrofit client. A successful post deletes the rows. A 4xx response also deletes them,
 * since resending the same request would not help. Other failures are retried once and then the
 * rows are marked "failed".
 */
package com.elrorel.kik.analytics.dispatcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.utils.NetworkingUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventReportSender {
    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(EventReportSender.class);
    /**
     * Together with HTTP_SERVER_ERROR_500, this bounds the client-error range as 400 <= code <
     * 500.
     */
    private static final int HTTP_CLIENT_ERROR_400 = 400;
    private static final int HTTP_SERVER_ERROR_500 = 500;


    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse(
            "application/json");

    private static final String EVENTS_KEY_FOR_BATCH_REPORT = "events";
    // the events collector: the setting "video.events.url" (a system property), this machine unless set otherwise
    private static final String EVENT_COLLECTOR_ENDPOINT = System.getProperty("video.events.url", "http://localhost:8090/video/");

    private static final Gson GSON = new Gson();
    private static IEventCollectorApi sEventCollector;

    /**
     * Returns true only when a post succeeded. It returns false with no database change when there
     * are no matching rows or no network. An exception thrown by the call, for example an
     * IOException from execute, leads to the rows being marked failed. A database that can't be
     * opened only logs.
     */
    public boolean sendReport(Context context, String status, int maxNumOfEvents) {

        boolean success = false;
        boolean doMarkFailed = false;
        ReportDb reportDb = null;
        EventBatch batch = null;
        Response<ReportResponse> response = null;

        try {
            reportDb = ReportDb.getInstance(context);
            batch = getEvents(reportDb, status, maxNumOfEvents);

            if (batch == null || !NetworkingUtils.isNetworkConnected(context)) {
                return success;
            }

            LOGGER.videoInfo("sending request to server for {}", batch.getJson());
            RequestBody reqBody = getZippedRequestBody(batch.getJson());

            Call<ReportResponse> reportResponseCall = getEventCollector().sendReport(reqBody);
            response = reportResponseCall.execute();
            success = isSuccessful(response);
            if (success) {
                handleSuccess(reportDb, batch, response);
            } else {
                if (isClientError(response)) {
                    // If there is just a problem with the request - no point in resending.
                    handleClientError(reportDb, batch, response);
                } else {
                    // Retry - in case the server experienced a problem.
                    response = reportResponseCall.clone().execute();
                    success = isSuccessful(response);
                    if (success) {
                        handleSuccess(reportDb, batch, response);
                    } else if (isClientError(response)) {
                        handleClientError(reportDb, batch, response);
                    } else {
                        doMarkFailed = true;
                    }
                }
            }
        } catch (ReportDb.CannotOpenReportDatabaseException cannotOpenReportDatabaseException) {
            cannotOpenReportDatabaseException.printStackTrace();
            LOGGER.error("### BI REPORTS CANNOT BE SENT! Cannot open report database. Unable to send reports {}", cannotOpenReportDatabaseException);
        } catch (Exception e) {
            LOGGER.error( "exception {}", e);
            e.printStackTrace();
            doMarkFailed = true;
        }

        if (doMarkFailed) {
            LOGGER.videoInfo("Could not send events. Will mark entries failed. response:{}", response);
            handleFailedEvents(reportDb, batch);

        }
        return success;
    }


    private boolean isSuccessful(Response<ReportResponse> response) {
        return response != null && response.isSuccessful();
    }

    /**
     * Rows are deleted even when the response body reports errors. Those errors are only logged.
     */
    private void handleSuccess(ReportDb reportDb, EventBatch batch, Response<ReportResponse> response) {
        final ReportResponse responseBody= response.body();
        if (responseBody != null && responseBody.getNumOfErrors() > 0) {
            String responseStr = GSON.toJson(responseBody);
            LOGGER.error("Only partial success sending reports. ResponseBody: {}", responseStr);
        }

        LOGGER.videoInfo("handleServerResponse success. Deleting entries ");
        reportDb.deleteEvents(batch.getIds());
    }

    private void handleClientError(ReportDb reportDb, EventBatch batch, Response<ReportResponse> response) {
        LOGGER.videoInfo("handleServerResponse client error - logging and deleting entries");
        String errorMsg = buildErrorMessage(batch, response);
        LOGGER.error(errorMsg);
        reportDb.deleteEvents(batch.getIds());
    }

    private void handleFailedEvents(ReportDb reportDb, EventBatch batch) {
        try {
            reportDb.markFailed(batch.getIds());
        } catch (Exception e) {
            LOGGER.error("### BI REPORTS CANNOT BE SENT! unable to send them and could not mark reports failed. exception {}", e);
            e.printStackTrace();
        }
    }

    private boolean isClientError(Response<ReportResponse> response) {
        return response != null && response.code() >= HTTP_CLIENT_ERROR_400 && response.code() < HTTP_SERVER_ERROR_500;
    }

    private String buildErrorMessage(EventBatch batch, Response<ReportResponse> response) {
        return "Http error: " + response.code()
                + " when sending the following reports. Reports were deleted."
                + batch.getJson();
    }

    /**
     * Returns null when the query yields no cursor or no rows, so callers never build an empty
     * batch. The cursor is closed here in both cases.
     */
    private EventBatch getEvents(ReportDb reportDb, String status, int maxEventsInBatch) {

        int eventsCount = 0;
        EventBatch batch = null;
        Cursor cursor = reportDb.queryEvents(status, maxEventsInBatch);
        if (cursor != null){
            eventsCount = cursor.getCount();
        }
        if (eventsCount > 0) {
            batch = buildJsonForEvents(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return batch;
    }

    /**
     * Takes column index 2 of each row as the event's JSON text and index 0 as its id, so ids[k]
     * belongs to the k-th event in the array.
     */
    private EventBatch buildJsonForEvents(Cursor cursor) {
        String[] eventsIds = new String[cursor.getCount()];
        StringBuilder eventsJsonBuilder = new StringBuilder();
        // Build string in the format: {"events":[event1,event2,event3]}
        eventsJsonBuilder.append("{");
        eventsJsonBuilder.append("\"" + EVENTS_KEY_FOR_BATCH_REPORT + "\"");
        eventsJsonBuilder.append(":");
        eventsJsonBuilder.append("[");

        int i = 0;
        while (cursor.moveToNext()) {
            eventsJsonBuilder.append(cursor.getString(2));
            eventsJsonBuilder.append(",");
            eventsIds[i] = cursor.getString(0);
            i++;
        }
        // remove last comma from final string
        eventsJsonBuilder.setLength(eventsJsonBuilder.length() -1);
        // Add closing ] and }

        eventsJsonBuilder.append("]");
        eventsJsonBuilder.append("}");

        return new EventBatch(eventsJsonBuilder.toString(), eventsIds);
    }

    /**
     * Encodes the text as UTF-8 and gzips it, while the media type stays application/json.
     */
    private RequestBody getZippedRequestBody(String eventsJson) throws IOException {

        byte[] inBytes = eventsJson.getBytes(Charset.forName("UTF-8"));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        OutputStream os = new GZIPOutputStream(baos);

        os.write(inBytes);
        os.flush();
        // Closing the gzip stream writes its trailer, so it must come before toByteArray, or the
        // data would be cut short.
        os.close();

        return RequestBody.create(JSON_MEDIA_TYPE, baos.toByteArray());
    }

    /**
     * The client is built once against EVENT_COLLECTOR_ENDPOINT with a Gson converter and kept in
     * a static field for later senders.
     */
    private synchronized IEventCollectorApi getEventCollector() {
        if (sEventCollector == null) {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(EVENT_COLLECTOR_ENDPOINT).addConverterFactory(GsonConverterFactory.create()).build();
            sEventCollector = retrofit.create(IEventCollectorApi.class);
        }
        return sEventCollector;
    }

    /**
     * Pairs the batch JSON with the row ids it was built from, so the same rows can be deleted or
     * marked failed.
     */
    private final class EventBatch {

        private final String json;
        private final String[] ids;

        public EventBatch(String json, String[] ids) {
            this.json = json;
            this.ids = ids;
        }

        public final String getJson() {
            return this.json;
        }

        public final String[] getIds() {
            return ids;
        }

    }
}
