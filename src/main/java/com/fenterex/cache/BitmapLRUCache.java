package com.fenterex.cache;

import android.support.v4.util.LruCache;

import com.fenterex.sdkutils.interfaces.ITokener;
import com.fenterex.sdkutils.interfaces.Inflater;

/**
 * Memory cache of bitmaps for items of type T, bounded by the bitmaps' total size in bytes. An item
 * is keyed by the token its tokener gives; a missing entry is made by the inflater from the token,
 * and kept.
 */
public class BitmapLRUCache<T>
{
    private final LruCache<String, CacheItem> cache;

    public BitmapLRUCache(int maxBytes) {
        cache = new LruCache<String, CacheItem>(maxBytes) {
            @Override
            protected int sizeOf(String key, CacheItem value) {
                return Math.max(1, value.getByteCount());
            }
        };
    }

    public CacheItem get(T item, ITokener<T> tokener) {
        final String token = tokener.tokenFor(item);
        return token == null ? null : cache.get(token);
    }

    /**
     * The cached entry for the item, else the one the inflater makes (null if it makes none, which
     * is not kept).
     */
    public CacheItem get(T item, ITokener<T> tokener, Inflater<CacheItem> inflater) {
        final String token = tokener.tokenFor(item);
        if (token == null) {
            return null;
        }
        CacheItem cached = cache.get(token);
        if (cached == null && inflater != null) {
            cached = inflater.inflate(token);
            if (cached != null) {
                cache.put(token, cached);
            }
        }
        return cached;
    }

    public void put(T item, ITokener<T> tokener, CacheItem value) {
        final String token = tokener.tokenFor(item);
        if (token != null && value != null) {
            cache.put(token, value);
        }
    }

    public void remove(T item, ITokener<T> tokener) {
        final String token = tokener.tokenFor(item);
        if (token != null) {
            cache.remove(token);
        }
    }

    public void clear() {
        cache.evictAll();
    }
}
