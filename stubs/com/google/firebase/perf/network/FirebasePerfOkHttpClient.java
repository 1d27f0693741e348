// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient of Firebase Performance, which no
// registry serves: runs the call as OkHttp does (no performance metrics are collected here).
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
