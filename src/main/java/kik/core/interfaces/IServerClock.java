/*
 * Adjusts a clock from server timestamps and exposes the current time, including a stream that
 * emits each minute.
 */
package kik.core.interfaces;

import rx.Observable;

public interface IServerClock {
    void adjustClock(long timestamp);
    long currentTimeMillis();
    Observable<Long> currentTimeEachMinute();
}
