package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.zenlafen.remix.Mixpanel;

import kik.core.CredentialData;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.net.IUrlConstants;

/**
 * The full image of a content message: its image link, else its file url, else the file on the
 * content server that the message was uploaded to ("content url/message id").
 */
public class ContentImageRequest extends HundredYearImageRequest<ContentMessage>
{
    /**
     * Returns null for a null message, or when neither the message nor the settings give a url.
     */
    public static ContentImageRequest getContentMessageRequest(ContentMessage message, Mixpanel mixpanel, IUrlConstants urlConstants, CredentialData credentials) {
        if (message == null) {
            return null;
        }
        String url = message.getContentImageUrl();
        if (url == null && urlConstants != null && urlConstants.getContentUrl() != null) {
            url = urlConstants.getContentUrl() + "/" + message.getId();
        }
        if (url == null) {
            return null;
        }
        return new ContentImageRequest(message, url, EMPTY_BITMAP_LISTENER, 0, 0, DEFAULT_CONFIG, EMPTY_ERROR_LISTENER);
    }

    private ContentImageRequest(ContentMessage backing, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }
}
