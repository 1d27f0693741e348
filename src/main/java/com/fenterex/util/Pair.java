/*
 * Holds two values, either of which may be null, and compares and hashes them by value so that
 * equal pairs hash alike.
 */
package com.fenterex.util;

/**
 * Two values held together. Pairs are equal when both values are equal.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return (first == null ? other.first == null : first.equals(other.first))
                && (second == null ? other.second == null : second.equals(other.second));
    }

    @Override
    public int hashCode() {
        // The hash is first*31 + second, with a null counting as 0; for example, a first hash of 2
        // and a null second give 62.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }
}
