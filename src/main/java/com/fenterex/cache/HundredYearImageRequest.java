package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/**
 * An image request for content that never changes at its URL (stickers, smileys, pictures by id): a fetched
 * image is kept in the disk cache for a hundred years instead of for as long as the server's headers say.
 */
public abstract class HundredYearImageRequest<T> extends KikImageRequest<T> {
    static final long HUNDRED_YEARS_MS = 100L * 365 * 24 * 60 * 60 * 1000;

    public HundredYearImageRequest(T backing, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        Response<Bitmap> parsed = super.parseNetworkResponse(response);
        if (parsed.isSuccess() && parsed.cacheEntry != null) {
            long expiry = System.currentTimeMillis() + HUNDRED_YEARS_MS;
            parsed.cacheEntry.ttl = expiry;
            parsed.cacheEntry.softTtl = expiry;
        }
        return parsed;
    }
}
