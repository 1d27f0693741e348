/*
 * Single-argument callback interface that returns nothing.
 */
package kik.core.util;

public interface Callback<T> {
    void call(T arg);
}
