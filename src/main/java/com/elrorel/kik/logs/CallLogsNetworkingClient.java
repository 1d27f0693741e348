package com.elrorel.kik.logs;

import java.io.File;
import java.io.IOException;

import okhttp3.t;
import okhttp3.v;
import okhttp3.x;

import retrofit2.a.a.a;
import retrofit2.l;
import retrofit2.m;

public class CallLogsNetworkingClient {

    private CallLogsApi mCallLogsApi;
    private final String mDeviceId;
    private final String mAppName;
    private final String mAppVersion;

    /**
     * TimeoutInterceptor is built with its defaults here: 3 attempts, 200 ms apart.
     */
    public CallLogsNetworkingClient(String baseUrl, String deviceId,
                                    String appName, String appVersion) {
        //interceptor
        v.a builder = new v.a();
        builder.a(
                new TimeoutInterceptor());
        v client = builder.b();
        //retrofit
        m retrofit = new m.a()
                .a(client)
                .a(baseUrl)
                .a(a.a())
                .a();
        mCallLogsApi = retrofit.a(CallLogsApi.class);
        //save info
        mDeviceId = deviceId;
        mAppName = appName;
        mAppVersion = appVersion;
    }

    /**
     * Does nothing, without error, when the API, the conference id, the media URI or an existing
     * log file is missing. A failed server answer is thrown as IOException so callers can log it.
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
            x requestBody = x.a(
                    t.a("application/zip"), logFile);

            //send
            l result = mCallLogsApi.sendLogs(mAppName,
                    mDeviceId, conferenceId,
                    mediaUri, mAppVersion, tag,
                    requestBody).a();

            //check if success
            if (!result.c()) {
                //release socket
                if (result.e() != null) {
                    result.e().close();
                }
                throw new IOException("sending logs to server failed: " + result.a());
            }
        }
    }

    /**
     * Sends with an empty tag, which keeps plain call logs apart from the sound logs that carry
     * their own tag.
     */
    public void sendCallLog(String conferenceId,
                            String mediaUri,
                            File logFile) throws IOException {
        sendCallLog(conferenceId, mediaUri, "",
                logFile);
    }
}
