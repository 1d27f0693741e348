package com.fenterex.cache;

import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.Response;

import kik.core.datatypes.KikContact;

/**
 * The profile picture of a contact or a group that has its own picture. The contact's photo url is
 * the base of the picture: "/thumb.jpg" is the small picture and "/orig.jpg" the full size one.
 */
public class ContactImageRequest extends KikImageRequest<KikContact>
{
    public static final String THUMB_SUFFIX = "/thumb.jpg";
    public static final String ORIGINAL_SUFFIX = "/orig.jpg";

    /**
     * Returns null for a null contact, or one without a photo url or whose url has no host.
     *
     * @param large the full size picture instead of the thumbnail
     * @param skipDiskCache the response is not kept in the disk cache (a freshly changed picture)
     */
    public static ContactImageRequest getContactImageRequest(KikContact contact, Response.Listener<Bitmap> listener, int width, int height, Response.ErrorListener errorListener, boolean large, boolean skipDiskCache) {
        if (contact == null) {
            return null;
        }
        final String url = buildUrl(contact.photoUrl(), large);
        if (url == null) {
            return null;
        }
        ContactImageRequest request = new ContactImageRequest(contact, url, listener, width, height, DEFAULT_CONFIG, errorListener);
        request.setShouldCache(!skipDiskCache);
        return request;
    }

    static String buildUrl(String photoUrl, boolean large) {
        if (photoUrl == null) {
            return null;
        }
        final Uri uri = Uri.parse(photoUrl);
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        return photoUrl + (large ? ORIGINAL_SUFFIX : THUMB_SUFFIX);
    }

    private final String photoTimestamp;

    protected ContactImageRequest(KikContact backing, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(backing, url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        this.photoTimestamp = backing.photoTimeStamp();
    }

    /**
     * A new picture uploaded at the same url comes with a new timestamp, so the timestamp is part
     * of the memory-cache key: the old picture is not shown for the new one.
     */
    @Override
    public String getL1CacheTag(int width, int height) {
        return super.getL1CacheTag(width, height) + "#T" + photoTimestamp;
    }
}
