/*
 * Uploads a zipped call log file to the logs server through a Retrofit CallLogsApi built over
 * OkHttp. The constructor fixes the base URL and the device and app details, and each sendCallLog
 * call sends those together with the conference id, media URI, tag and file body. Every request
 * passes through TimeoutInterceptor, which retries failed attempts.
 */
package com.elrorel.kik.logs;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CallLogsNetworkingClient {

    private CallLogsApi mCallLogsApi;
    private final String mDeviceId;
    private final String mAppName;
    private final String mAppVersion;

    public CallLogsNetworkingClient(String baseUrl, String deviceId,
                                    String appName, String appVersion) {
        //interceptor
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With its default settings, TimeoutInterceptor makes up to 3 attempts per request and
        // pauses 200 ms after each response.
        builder.addInterceptor(
                new TimeoutInterceptor());
        OkHttpClient client = builder.build();
        //retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mCallLogsApi = retrofit.create(CallLogsApi.class);
        //save info
        mDeviceId = deviceId;
        mAppName = appName;
        mAppVersion = appVersion;
    }

    /**
     * Sends synchronously with execute(), so it blocks the calling thread until the server answers
     * or the retries run out. If the conference id, media URI or file is null, or the file does
     * not exist, nothing is sent and no error is raised.
     */
    public void sendCallLog(String conferenceId,
                            String mediaUri,
                            String tag,
                            File logFile) throws IOException {
        //sanity
        if ((mCallLogsApi != null) &&
                (conferenceId != null &&
                        mediaUri != null) &&
                (logFile != null && logFile.exists())) {

            //create request body
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/zip"), logFile);

            //send
            Response<?> result = mCallLogsApi.sendLogs(mAppName,
                    mDeviceId, conferenceId,
                    mediaUri, mAppVersion, tag,
                    requestBody).execute();

            //check if success
            if (!result.isSuccessful()) {
                //release socket
                if (result.errorBody() != null) {
                    // Closing the error body releases the connection before the failure is
                    // reported.
                    result.errorBody().close();
                }
                // Any non-2xx status becomes an IOException carrying the HTTP code, e.g. "sending
                // logs to server failed: 500".
                throw new IOException("sending logs to server failed: " + result.code());
            }
        }
    }

    /**
     * Uploads with an empty tag; LogsHandler uses this form for the database export and the
     * four-argument form, with a tag, for sound logs.
     */
    public void sendCallLog(String conferenceId,
                            String mediaUri,
                            File logFile) throws IOException {
        sendCallLog(conferenceId, mediaUri, "",
                logFile);
    }
}
