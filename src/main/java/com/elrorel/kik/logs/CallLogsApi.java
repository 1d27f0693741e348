/*
 * Retrofit definition of one POST to the logs path: app name, device id and app version go in
 * headers, the rest in the query string, and the log file as the request body.
 */
package com.elrorel.kik.logs;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The logs server: takes one zipped log file of a call.
 */
interface CallLogsApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a missing tag or media uri
     * simply drops from the URL.
     */
    @POST("logs")
    Call<ResponseBody> sendLogs(@Header("X-App-Name") String appName,
                                @Header("X-Device-Id") String deviceId,
                                @Query("conference_id") String conferenceId,
                                @Query("media_uri") String mediaUri,
                                @Header("X-App-Version") String appVersion,
                                @Query("tag") String tag,
                                @Body RequestBody logFile);
}
