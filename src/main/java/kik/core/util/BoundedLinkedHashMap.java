package kik.core.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Limits the maximum number of items stored in memory.
 */
public class BoundedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BoundedLinkedHashMap(int maxSize) {
        super();
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Uses insertion order. Once a put grows the map past maxSize, the oldest entry is
        // dropped. With maxSize 2, a third put evicts the first key.
        return super.size() > maxSize;
    }
}
