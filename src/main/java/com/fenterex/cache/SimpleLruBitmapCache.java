package com.fenterex.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.util.Map;

public class SimpleLruBitmapCache extends LruCache<String, Bitmap> implements KikVolleyImageLoader.ImageCache
{
    /**
     * Predicate for removeEntries. True drops the entry.
     */
    public static abstract class KeyMatcher {
        /**
         * return true if we want to remove the key     
         * @param key the key to check
         * @return true if we want to remove the key, false if we want to keep it
         */
        public abstract boolean keyMatches(String key);
    }
    
    public SimpleLruBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Entries are sized in bytes, so maxSize is a byte budget. For example, 100 rows of 400
        // bytes count as 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
    
    @Override
    public Bitmap getBitmap(String key) {
        return get(key);
    }
    
    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
    
    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
            Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
    
    public void removeEntries(KeyMatcher km) {
        // A null matcher removes nothing.
        if (km == null) { return; }
        // Iterating over a copy lets remove() change the live cache without disturbing the loop.
        Map<String, Bitmap> snapShot = snapshot();
        for (String key : snapShot.keySet()) {
            if (km.keyMatches(key)) {
                remove(key);
            }
        }
    }
}
