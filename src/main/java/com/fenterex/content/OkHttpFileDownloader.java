/*
 * Downloads a URL asynchronously with OkHttp, traced through Firebase Performance. It writes the
 * whole body to a globally accessible file named after the URL. It then emits an AssetData pairing
 * the URL with that file's absolute path. A BehaviorSubject bridges the callback to the returned
 * Single, which takes the first emission. Every failure path sends an error instead.
 */
package com.fenterex.content;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.annotation.Nonnull;

import kik.core.assets.AssetData;
import kik.core.content.FileDownloader;
import kik.core.interfaces.IStorage;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Single;
import rx.subjects.BehaviorSubject;

public class OkHttpFileDownloader implements FileDownloader {

    private final OkHttpClient client;
    private IStorage storage;

    public OkHttpFileDownloader(OkHttpClient client, IStorage storage) {
        this.client = client;
        this.storage = storage;
    }

    @Override
    public Single<AssetData> downloadFile(String url) {
        // The subject keeps its latest value, so a result that arrives before the Single is
        // subscribed is still delivered.
        final BehaviorSubject subject = BehaviorSubject.create();

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(Call request, IOException e) {
                subject.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-success statuses and missing bodies close the response and fail before any
                // file is created.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    subject.onError(new Exception("Download failed"));
                    return;
                }
                // strip characters that are not allowed in file names
                String filename = url.replaceAll("[\\\\/:*?\"<>|]", "");
                File globalAccessibleFile = storage.getGlobalAccessibleFile(filename);

                try (FileOutputStream fileOutputStream = new FileOutputStream(globalAccessibleFile)) {
                    // bytes() reads the entire body into memory before it is written out.
                    fileOutputStream.write(response.body().bytes());
                } catch (IOException e) {
                    response.close();
                    subject.onError(e);
                    return;
                }

                AssetData assetData = new AssetData(url, globalAccessibleFile.getAbsolutePath());
                subject.onNext(assetData);
            }
        });

        return subject.first().toSingle();
    }

    @Nonnull
    @Override
    public Single<AssetData> getEntries(@Nonnull String... keys) {
        // Only the first key is downloaded and any others are ignored. An empty array throws here.
        return downloadFile(keys[0]);
    }
}
