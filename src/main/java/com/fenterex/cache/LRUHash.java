/*
 * Access-ordered LinkedHashMap capped at maxEntries. On each insertion past the cap, LinkedHashMap
 * drops the least recently accessed entry, and deleteItem is called on its wrapped item unless
 * that item is null. A maxEntries of 0 or less turns eviction off. The initial table size is
 * max(initialCapacity, 10) * 1.4, so 100 gives 140 and 5 gives 14.
 */
package com.fenterex.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LRUHash<T, U> extends LinkedHashMap<T, CacheWrapper<U, Long>> {

    private boolean evictionEnabled = true;

    private final long maxEntries;

    public LRUHash(final long initialCapacity, final long maxEntries) {
        super((int)(Math.max(initialCapacity, 10) * 1.4), 0.75f, true);
        if (maxEntries <= 0) {
            evictionEnabled =false;
        }
        this.maxEntries = maxEntries;
    }

    public LRUHash(final long maxEntries) {
        this(maxEntries, maxEntries);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<T, CacheWrapper<U, Long>> eldest) {
        if (size() > maxEntries && evictionEnabled) {
            U value = eldest.getValue().getItem();
            if (value != null) {
                deleteItem(value);
            }
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        super.clear();
    }

    protected abstract void deleteItem(U item);

    protected abstract long getSize(U item);
}
