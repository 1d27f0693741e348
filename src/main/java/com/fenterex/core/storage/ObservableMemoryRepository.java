package com.fenterex.core.storage;

import com.google.common.base.Optional;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

/**
 * An in-memory repository that will cache values it has seen to save trips to the backing datastore.
 *
 * Creates a new repository that will cache a number of values in memory and use a backing repository for
 * the values not in its cache.
 *
 *
 * @param <K> the type of key used by this repository and the backing repository
 * @param <V> the type of value returned by this repository and stored in the backing repository
 */
public class ObservableMemoryRepository<K, V> implements ObservableRepository<K, V> {
  private final Object lock = new Object();
  private final Cache<K, V> cache;
  private final PublishSubject<Change<K, V>> changeSubject = PublishSubject.create();
  private final ObservableRepository<K, V> backingRepository;


  /**
   * A negative limit, the Builder default, leaves the cache unbounded. A limit of 0 keeps nothing
   * cached.
   */
  private ObservableMemoryRepository(ObservableRepository<K, V> backingRepository, int limit) {
    this.backingRepository = backingRepository;
    CacheBuilder<Object, Object> builder = CacheBuilder.newBuilder();
    if (limit >= 0) {
      builder.maximumSize(limit);
    }
    this.cache = builder.build();

    // Each backing change updates this cache before it is re-emitted, so a subscriber reacting to
    // a change reads the new value from get. Consecutive equal changes are dropped.
    this.backingRepository.changes()
        .distinctUntilChanged()
        .onBackpressureBuffer()
        .doOnNext(change -> updateIfCached(change.key, change.value))
        .subscribe(changeSubject);
  }

  /**
   * Gets a value from the repository.
   *
   * First checks whether a value has been recently been retrieved or stored from this instance of
   * the repository, and returns that value if present. Otherwise, checks with the backing
   * repository for a persisted value.
   *
   * @param key The key to identify the desired value
   * @return A value for this key, if any exists.
   */
  @Override
  public Single<Optional<V>> get(final K key) {
    // Only the cache lookup holds the lock. The backing call runs outside it, so concurrent misses
    // for one key each query the backing repository.
    synchronized (lock) {
      final V foundValue = cache.getIfPresent(key);
      if (foundValue != null) {
        return Single.just(Optional.of(foundValue));
      }
    }

    if (this.backingRepository != null) {
      // A present backing result replaces the cached entry, and an absent result removes it.
      return this.backingRepository
          .get(key)
          .doOnSuccess(valueOptional -> storeInCache(key, valueOptional));
    }

    return Single.just(Optional.absent());
  }

  @Override
  public Observable<Change<K, V>> changes() {
    return changeSubject;
  }

  @Override
  public void invalidateValues(List<K> keys) {
    // Local entries are dropped before the backing repository is asked to drop the same keys.
    synchronized (lock) {
      cache.invalidateAll(keys);
    }
    backingRepository.invalidateValues(keys);
  }

  private void storeInCache(K key, Optional<V> valueOptional) {
    synchronized (lock) {
      if (valueOptional.isPresent()) {
        cache.put(key, valueOptional.get());
      } else {
        cache.invalidate(key);
      }
    }
  }

  /**
   * Only keys already cached are touched, so change events never add entries that were not first
   * loaded through get.
   */
  private void updateIfCached(K key, Optional<V> value) {
    synchronized (lock) {
      if (cache.getIfPresent(key) != null) {
        if (value.isPresent()) {
          cache.put(key, value.get());
        } else {
          cache.invalidate(key);
        }
      }
    }
  }

  public static class Builder<K, V> {
    private int limit = -1;
    private ObservableRepository<K, V> backingRepository;

    public Builder<K, V> setLimit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder<K, V> setBackingRepository(ObservableRepository<K, V> repository) {
      this.backingRepository = repository;
      return this;
    }

    public ObservableMemoryRepository<K, V> build() {
      // Fails before construction, because the constructor subscribes to the backing repository's
      // changes.
      if (backingRepository == null) {
        throw new NullPointerException("You cannot construct an ObservableMemoryRepository without a backing repository!");
      }

      return new ObservableMemoryRepository<>(backingRepository, limit);
    }
  }
}
