/*
 * Generic single-argument function interface returning a result.
 */
package kik.core.util;

public interface Function<T, R> {
    R call(T arg);
}
