package com.fenterex.cache;

import android.graphics.Bitmap;

/**
 * One entry of a BitmapLRUCache: the bitmap and the token (key) it was made for.
 */
public class CacheItem
{
    private final String token;
    private final Bitmap bitmap;

    public CacheItem(String token, Bitmap bitmap) {
        this.token = token;
        this.bitmap = bitmap;
    }

    public String getToken() {
        return token;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Size in bytes of the bitmap, 0 without one. */
    public int getByteCount() {
        return bitmap == null ? 0 : bitmap.getRowBytes() * bitmap.getHeight();
    }
}
