package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * A smiley as the media tray shows it: the large (96x96) picture of the smiley, which never changes
 * at its url.
 */
public class MediaTraySmileyImageRequest extends HundredYearImageRequest<String>
{
    /**
     * Returns null for a null smiley id.
     */
    public static MediaTraySmileyImageRequest getMediaTraySmileyRequest(String smileyId, Response.Listener<Bitmap> listener, int width, int height, Response.ErrorListener errorListener) {
        if (smileyId == null) {
            return null;
        }
        final String url = SmileyImageRequest.getBaseUrl() + smileyId + "/96x96.png";
        return new MediaTraySmileyImageRequest(smileyId, url, listener, width, height, DEFAULT_CONFIG, errorListener);
    }

    private MediaTraySmileyImageRequest(String smileyId, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(smileyId, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }

    public String getSmileyId() {
        return getBacking();
    }
}
