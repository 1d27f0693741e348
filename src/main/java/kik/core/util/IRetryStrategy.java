/*
 * Retry strategy contract: schedule, query, reset, and an advisory retry event.
 */
package kik.core.util;

import com.fenterex.events.Event;

public interface IRetryStrategy {
    boolean isRetryScheduled();
    boolean scheduleRetry();
    void reset();
    Event<Void> strategyDidAdviseRetry();
}
