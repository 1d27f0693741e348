package com.fenterex.util;

import android.graphics.Bitmap;

import com.fenterex.cache.SimpleLruBitmapCache;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers: compression to bytes, and the process-wide in-memory bitmap cache.
 */
public final class ImageUtil {
    /**
     * The shared cache's byte budget: an eighth of the heap the VM may use.
     */
    private static final int SHARED_CACHE_BYTES = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
    private static SimpleLruBitmapCache sharedCache;

    private ImageUtil() {
    }

    public static synchronized SimpleLruBitmapCache getSharedInMemoryCache() {
        if (sharedCache == null) {
            sharedCache = new SimpleLruBitmapCache(SHARED_CACHE_BYTES);
        }
        return sharedCache;
    }

    /**
     * The bitmap compressed in format at quality (0-100), or null without a bitmap.
     */
    public static byte[] convertImage(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}
