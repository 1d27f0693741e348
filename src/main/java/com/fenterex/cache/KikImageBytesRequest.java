package com.fenterex.cache;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Fetches raw image bytes without decoding them. Success goes only to the listener set by
 * setResponseListener.
 */
public class KikImageBytesRequest extends Request<byte[]> {

    private Response.Listener<byte[]> responseListener;

    private Response.ErrorListener secondErrorListener;

    public KikImageBytesRequest(String url, Response.ErrorListener listener) {
        super(Request.Method.GET, url, listener);
        // Straight to the network (the loader reads the disk cache itself first): Volley would hand a request waiting
        // on a bitmap request for the same url (the sticker on screen) that request's Bitmap.
        setShouldCache(false);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // A null body is a parse error; an empty array still counts as success.
        if (response.data == null) {
            return Response.error(new ParseError());
        } else {
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // With no listener set, the bytes are dropped.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    public void setResponseListener(Response.Listener<byte[]> listener) {
        this.responseListener = listener;
    }

    /**
     * A failure goes to the listener given to the constructor, then to this one.
     */
    public void setSecondErrorListener(Response.ErrorListener listener) {
        this.secondErrorListener = listener;
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (secondErrorListener != null) {
            secondErrorListener.onErrorResponse(error);
        }
    }

    /**
     * Same key format as KikImageRequest. For example, 48x48 and url "u" give "#W48#H48u".
     */
    public String getL1CacheTag(int width, int height) {
        final String url = this.getUrl();
        return new StringBuilder(url.length() + 12).append("#W").append(width).append("#H").append(height).append(url).toString();
    }
}
