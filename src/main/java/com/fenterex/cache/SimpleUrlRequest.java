/*
 * Wraps a plain URL in an image request with empty listeners and the caller's width and height.
 * The factory returns null for a null URL or one that parses without a host, so callers must check
 * the result.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.Response;

public class SimpleUrlRequest extends HundredYearImageRequest<String>
{
    public static SimpleUrlRequest getSimpleUrlRequest(String url, int width, int height) {
        if (url == null) {
            return null;
        }

        final Uri filteredUri = Uri.parse(url);
        if (filteredUri != null && filteredUri.getHost() != null) {
            // The URL serves as both the backing value and the request URL.
            return new SimpleUrlRequest(
                    url,
                    url,
                    KikImageRequest.EMPTY_BITMAP_LISTENER,
                    width,
                    height,
                    DEFAULT_CONFIG,
                    KikImageRequest.EMPTY_ERROR_LISTENER);
        }
        return null;
    }

    protected SimpleUrlRequest(String backing,
                            String url,
                            Response.Listener<Bitmap> listener,
                            int maxWidth, int maxHeight,
                            Bitmap.Config decodeConfig,
                            Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }
}
