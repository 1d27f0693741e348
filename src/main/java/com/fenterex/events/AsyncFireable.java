/*
 * Delivers values on a supplied executor instead of the calling thread: fire queues a task that
 * runs the base Fireable delivery, so fire returns before any listener runs.
 */
package com.fenterex.events;

import java.util.concurrent.ExecutorService;

public class AsyncFireable<T> extends Fireable<T> {
    ExecutorService executor;

    public AsyncFireable(Object sender, ExecutorService executor) {
        super(sender);
        this.executor = executor;
    }

    private void fireDirect(T value) {
        super.fire(value);
    }

    @Override
    public void fire(final T value) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AsyncFireable.this.fireDirect(value);
            }
        });
    }
}
