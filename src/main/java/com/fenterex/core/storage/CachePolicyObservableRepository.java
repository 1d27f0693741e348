/*
 * Repository base whose lookups take a CachePolicy. The single-argument get fills in a default
 * policy of type MAX_DURATION in the "Preview" namespace, and subclasses supply lookup, membership
 * and invalidation.
 */
package com.fenterex.core.storage;

import com.google.common.base.Optional;

import java.util.List;

import kik.core.assets.CachePolicy;

import rx.Single;

public abstract class CachePolicyObservableRepository<K,V> implements ObservableRepository<K,V> {
    private final String namespace = "Preview";

    /**
     * Built once for each repository instance rather than shared statically.
     */
    protected final CachePolicy DEFAULT_CACHE_POLICY = (new CachePolicy.CachePolicyBuilder(CachePolicy.CachePolicyType.MAX_DURATION))
            .setNamespace(namespace).build();

    public abstract Single<Boolean> contains(K key);

    public abstract Single<Optional<V>> get(K key, CachePolicy cachePolicy);

    public Single<Optional<V>> get(K key) {
        return get(key, DEFAULT_CACHE_POLICY);
    }

    public abstract void invalidateValues(List<K> list, CachePolicy cachePolicy);

    public abstract void invalidateValues(String namespace);
}
