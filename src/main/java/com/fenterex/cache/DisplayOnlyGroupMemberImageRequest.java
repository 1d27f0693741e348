package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;

import kik.core.datatypes.KikDisplayOnlyContact;

/**
 * The thumbnail of a listed member of a public group that the user has not joined.
 */
public class DisplayOnlyGroupMemberImageRequest extends KikImageRequest<KikDisplayOnlyContact>
{
    /**
     * Returns null for a null member or one without a usable picture url.
     */
    public static DisplayOnlyGroupMemberImageRequest getDisplayOnlyGroupMemberImageRequest(KikDisplayOnlyContact member) {
        if (member == null) {
            return null;
        }
        final String url = ContactImageRequest.buildUrl(member.getProfPicUrl(), false);
        if (url == null) {
            return null;
        }
        return new DisplayOnlyGroupMemberImageRequest(member, url, EMPTY_BITMAP_LISTENER, 0, 0, DEFAULT_CONFIG, EMPTY_ERROR_LISTENER);
    }

    private DisplayOnlyGroupMemberImageRequest(KikDisplayOnlyContact backing, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }
}
