/*
 * Base for bitmap requests answered without the network: isNetWorkRequest is final and false, so
 * the loader sends them to its offline queue. Parsing is final and goes to handleOfflineResponse,
 * and an OutOfMemoryError there becomes a ParseError so it reaches the error listeners rather than
 * escaping the queue thread.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

public abstract class KikOfflineImageRequest<T> extends KikImageRequest<T> {

    public KikOfflineImageRequest(T backing, String url, Response.Listener listener, final int maxWidth, final int maxHeight, final Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }

    protected abstract Response<Bitmap> handleOfflineResponse(NetworkResponse response);

    @Override
    protected final Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        try {
            return handleOfflineResponse(response);
        }
        catch (OutOfMemoryError e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public final boolean isNetWorkRequest() {
        return false;
    }
}
