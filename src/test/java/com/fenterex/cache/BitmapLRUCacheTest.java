/*
 * Checks that the cache makes each item once and then serves it from memory. The tokener turns an
 * item into a token: a null item gives a null token, and "a" gives "token:a". The inflater records
 * every token it is asked for and builds a CacheItem unless the token ends in "missing". The
 * length of that record is the number of misses that reached the inflater, so it tells a cache hit
 * from a fresh make.
 */
package com.fenterex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenterex.sdkutils.interfaces.ITokener;
import com.fenterex.sdkutils.interfaces.Inflater;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Thumbnails are made once per item and then served from the cache; a failed make is tried again. */
public class BitmapLRUCacheTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test and
     * counts only that test's inflations.
     */
    private final List<String> inflated = new ArrayList<>();
    private final ITokener<String> tokener = item -> item == null ? null : "token:" + item;
    private final Inflater<CacheItem> inflater = token -> {
        inflated.add(token);
        return token.endsWith("missing") ? null : new CacheItem(token, null);
    };

    @Test
    public void anItemIsInflatedOnceAndThenServedFromTheCache() {
        BitmapLRUCache<String> cache = new BitmapLRUCache<>(10);

        CacheItem first = cache.get("a", tokener, inflater);
        CacheItem second = cache.get("a", tokener, inflater);

        assertSame(first, second);
        assertEquals("token:a", first.getToken());
        assertEquals(1, inflated.size());
        // The two-argument get reads the cache without an inflater and returns the same object.
        assertSame(first, cache.get("a", tokener));
    }

    @Test
    public void nothingIsKeptWhenTheInflaterMakesNothing() {
        BitmapLRUCache<String> cache = new BitmapLRUCache<>(10);

        assertNull(cache.get("missing", tokener, inflater));
        assertNull(cache.get("missing", tokener, inflater));
        // A null result is not stored, so the second call inflates again and the count reaches 2.
        assertEquals(2, inflated.size());
        assertNull(cache.get(null, tokener, inflater));
    }

    @Test
    public void theLeastRecentlyUsedEntryGoesWhenTheCacheIsFull() {
        // entries without a bitmap count as one unit each
        BitmapLRUCache<String> cache = new BitmapLRUCache<>(2);
        cache.get("a", tokener, inflater);
        cache.get("b", tokener, inflater);
        // Reading a makes it recent, so b is least recently used; c is the third unit in a cache
        // of two, so b is dropped.
        cache.get("a", tokener);
        cache.get("c", tokener, inflater);

        assertNull(cache.get("b", tokener));
        assertEquals("token:a", cache.get("a", tokener).getToken());
    }
}
