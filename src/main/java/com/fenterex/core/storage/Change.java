/*
 * Immutable key and optional value describing one repository update. An absent value makes
 * ObservableMemoryRepository drop that key from its cache, and equality and hashing cover both
 * fields.
 */
package com.fenterex.core.storage;

import com.google.common.base.Optional;

import javax.annotation.Nonnull;

public class Change<K, V> {
  public final K key;
  public final Optional<V> value;

  public static <K, V> Change<K, V> absent(K key) {
    return new Change<>(key, Optional.<V>absent());
  }

  public static <K, V> Change<K, V> of(K key, @Nonnull V value) {
    return new Change<>(key, Optional.of(value));
  }
  public static <K, V> Change<K, V> of(K key, Optional<V> value) {
    return new Change<>(key, value);
  }

  private Change(K key, Optional<V> value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Change<?, ?> change = (Change<?, ?>) o;
    // True when the two keys are both null or equal, and the two values are both null or equal.
    return !(key != null
        ? !key.equals(change.key)
        : change.key != null) && (value != null ? value.equals(change.value) : change.value == null);
  }

  @Override
  public int hashCode() {
    int result = key != null ? key.hashCode() : 0;
    // For a key hash of 5 and a value hash of 7, the result is 31 * 5 + 7 = 162.
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Change{" +
        "key=" + key +
        ", value=" + value +
        '}';
  }
}
