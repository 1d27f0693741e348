/*
 * Coalesces a burst of events into one delayed delivery to the delegate. Each onEvent overwrites
 * the pending sender and event, and only the first event of a quiet period schedules a flush.
 * flush, whether the timer runs it or a caller does, cancels any timer, takes and clears the
 * latest pair under the lock, and forwards it outside the lock.
 */
package com.fenterex.events;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class BatchedListener<T> implements EventListener<T> {
    private final EventListener<T> delegate;
    private final long delayMillis;
    private T pendingEvent;
    private Object pendingSender;
    private ScheduledExecutorService scheduler;
    private final Object lock = new Object();
    private ScheduledFuture<?> flushFuture = null;
    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            BatchedListener.this.flush();
        }
    };

    BatchedListener(ScheduledExecutorService scheduler, EventListener<T> delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

    @Override
    public void onEvent(Object sender, T event) {
        synchronized (this.lock) {
            this.pendingSender = sender;
            this.pendingEvent = event;
            // Later events before the flush only replace the pending pair. For example, events at
            // 0, 10 and 20 ms with a 100 ms delay deliver just the third, once, at about 100 ms.
            if (this.flushFuture == null) {
                this.flushFuture = this.scheduler.schedule(this.flushTask, this.delayMillis, TimeUnit.MILLISECONDS);
            }
        }
    }

    public void flush() {
        Object sender = null;
        Object event = null;
        synchronized (this.lock) {
            if (this.flushFuture != null) {
                this.flushFuture.cancel(false);
                this.flushFuture = null;
            }
            sender = this.pendingSender;
            event = this.pendingEvent;
            this.pendingEvent = null;
            this.pendingSender = null;
        }
        // A null sender means nothing is pending, so a flush with no queued event delivers
        // nothing.
        if (sender != null) {
            this.delegate.onEvent(sender, (T) event);
        }
    }
}
