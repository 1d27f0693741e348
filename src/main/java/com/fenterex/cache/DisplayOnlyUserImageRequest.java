package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.fenterex.core.domain.groups.model.DisplayOnlyUser;

/**
 * The thumbnail of a member of a group that the user is not in (shown, never opened).
 */
public class DisplayOnlyUserImageRequest extends KikImageRequest<DisplayOnlyUser>
{
    /**
     * Returns null for a null user or one without a usable photo url.
     */
    public static DisplayOnlyUserImageRequest getDisplayOnlyUserImageRequest(DisplayOnlyUser user) {
        if (user == null) {
            return null;
        }
        final String url = ContactImageRequest.buildUrl(user.getPhotoUrl(), false);
        if (url == null) {
            return null;
        }
        return new DisplayOnlyUserImageRequest(user, url, EMPTY_BITMAP_LISTENER, 0, 0, DEFAULT_CONFIG, EMPTY_ERROR_LISTENER);
    }

    private DisplayOnlyUserImageRequest(DisplayOnlyUser backing, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }
}
