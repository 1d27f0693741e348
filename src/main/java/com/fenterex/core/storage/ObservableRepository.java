/*
 * Asynchronous key-value lookup that exposes changes as a stream of Change events and lets callers
 * drop the values for a list of keys.
 */
package com.fenterex.core.storage;

import com.google.common.base.Optional;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface ObservableRepository<K, V> {
  Single<Optional<V>> get(K key);
  Observable<Change<K, V>> changes();
  void invalidateValues(List<K> keys);
}
