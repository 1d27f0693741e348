/*
 * Posts a file as the request body with OkHttp, traced through Firebase Performance, and reports
 * the outcome as a Single<Boolean>. A content User-Agent header is always added first, followed by
 * any caller headers. The callback feeds a BehaviorSubject whose first value becomes the Single.
 * Success emits true. A transport failure or non-success status makes the Single fail rather than
 * emit false.
 */
package com.fenterex.content;

import android.support.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import kik.core.content.FileUploader;

import lynx.remix.util.DeviceUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Single;
import rx.subjects.BehaviorSubject;

public class OkHttpFileUploader implements FileUploader {

    private final OkHttpClient client;

    public OkHttpFileUploader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Single<Boolean> uploadFile(@NonNull File file, Map<String, String> headers, @NonNull String mimeType, @NonNull String url) {
        final BehaviorSubject subject = BehaviorSubject.create();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("User-Agent", DeviceUtils.getKikUserAgent("content"));
        // Null headers are allowed. A caller header with the same name as an existing one is added
        // alongside it, not replaced.
        if (headers != null) {
            for (Map.Entry<String, String> item : headers.entrySet()) {
                builder.addHeader(item.getKey(), item.getValue());
            }
        }

        MediaType type = MediaType.parse(mimeType);
        // The file is streamed as the body under the parsed MIME type, so the file must still
        // exist when the call runs.
        RequestBody body = RequestBody.create(type, file);
        builder.url(url).post(body);
        Request request = builder.build();

        Call call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(Call request, IOException e) {
                subject.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed before the status check because only the status code is used.
                response.body().close();
                if (!response.isSuccessful()) {
                    subject.onError(new Exception("Upload failed"));
                    return;
                }
                subject.onNext(true);
            }
        });

        return subject.first().toSingle();
    }
}
