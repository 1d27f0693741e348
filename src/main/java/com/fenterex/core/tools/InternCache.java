/*
 * Hands out one shared value per key, built by the subclass's create, with every lookup serialized
 * on a single lock. A newly created value is only weakly recorded. A later request that finds it
 * still alive promotes it into a size-bounded, access-ordered strong map, so values that are asked
 * for repeatedly stay reachable, while the rest may be collected and rebuilt.
 */
package com.fenterex.core.tools;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class InternCache<K, V> {
    private final Object lock = new Object();
    private final Map<K, WeakReference<V>> weakCache = new HashMap<>();
    private final Map<K, V> strongCache;

    protected abstract V create(K k);

    public InternCache(int initialCapacity, final int maxCapacity) {
        // access-ordered map that drops its least recently used entry once maxCapacity is exceeded
        this.strongCache = new LinkedHashMap<K, V>(initialCapacity, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxCapacity;
            }
        };
    }

    public V findOrCreate(K key) {
        V v;
        synchronized (this.lock) {
            v = this.strongCache.get(key);
            if (v == null) {
                WeakReference<V> weakRef = this.weakCache.get(key);
                if (weakRef == null) {
                    // On the first request for a key the value is not put in the strong map, so it
                    // stays alive only while some caller holds it.
                    v = create(key);
                    this.weakCache.put(key, new WeakReference<>(v));
                } else {
                    V tempV = weakRef.get();
                    // The earlier value has been collected, so the stale reference is dropped and
                    // a fresh value is created.
                    if (tempV == null) {
                        this.weakCache.remove(key);
                        v = create(key);
                        this.weakCache.put(key, new WeakReference<>(v));
                    } else {
                        this.strongCache.put(key, tempV);
                        v = tempV;
                    }
                }
            }
        }
        return v;
    }
}
