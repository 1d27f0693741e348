/*
 * Supplies the current time in milliseconds; lets callers swap in test clocks.
 */
package kik.core.util;

public interface IClock {
    long getCurrentTimeMillis();
}
