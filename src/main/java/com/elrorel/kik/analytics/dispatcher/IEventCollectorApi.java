package com.elrorel.kik.analytics.dispatcher;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The events collector: takes a gzipped JSON batch {"events":[...]}.
 */
interface IEventCollectorApi {

    @Headers("Content-Encoding: gzip")
    @POST("events")
    Call<ReportResponse> sendReport(@Body RequestBody body);
}
