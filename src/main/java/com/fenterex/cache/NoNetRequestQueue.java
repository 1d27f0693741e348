package com.fenterex.cache;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * A request queue for images made on the device (KikOfflineImageRequest): it never goes to the network. Each
 * request gets an empty response, from which the request builds its image itself; results are cached and
 * delivered like those of a network queue.
 */
public class NoNetRequestQueue extends RequestQueue {
    private static final Network NO_NETWORK = new Network() {
        @Override
        public NetworkResponse performRequest(Request<?> request) {
            return new NetworkResponse(new byte[0]);
        }
    };

    public NoNetRequestQueue(Cache cache, int threadPoolSize) {
        super(cache, NO_NETWORK, threadPoolSize);
    }
}
