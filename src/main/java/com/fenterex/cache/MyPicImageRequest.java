package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.zenlafen.remix.Mixpanel;

import kik.core.datatypes.UserProfileData;

/**
 * The signed-in user's own profile picture, from the photo url of the profile data (same layout as
 * a contact's: "/thumb.jpg" or "/orig.jpg" after the base url).
 */
public class MyPicImageRequest extends KikImageRequest<UserProfileData>
{
    /**
     * Returns null when there is no profile data or it has no usable photo url.
     */
    public static MyPicImageRequest getProfileRequest(UserProfileData data, Response.Listener<Bitmap> listener, int width, int height, Response.ErrorListener errorListener, boolean large, boolean skipDiskCache, Mixpanel mixpanel) {
        if (data == null) {
            return null;
        }
        final String url = ContactImageRequest.buildUrl(data.photoUrl, large);
        if (url == null) {
            return null;
        }
        MyPicImageRequest request = new MyPicImageRequest(data, url, listener, width, height, DEFAULT_CONFIG, errorListener);
        request.setShouldCache(!skipDiskCache);
        return request;
    }

    private final String photoTimestamp;

    private MyPicImageRequest(UserProfileData backing, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        this.photoTimestamp = backing.photoTimestamp;
    }

    /** As a contact's: a picture uploaded again at the same url has a new timestamp, so the old one is not shown. */
    @Override
    public String getL1CacheTag(int width, int height) {
        return super.getL1CacheTag(width, height) + "#T" + photoTimestamp;
    }
}
