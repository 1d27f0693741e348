package com.selrenix.ecosystem.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a call on a background thread until it succeeds: after each failure it waits the next of
 * the given delays (in seconds) and tries again. When the delays run out, the callback gets the
 * last failure. A cancelled request tells the callback nothing more.
 */
public class PollingRequest<T> {
    private final int[] delaysSeconds;
    private final Callable<T> call;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private volatile boolean cancelled;
    private Future<?> pending;

    public PollingRequest(int[] delaysSeconds, Callable<T> call) {
        this.delaysSeconds = delaysSeconds == null ? new int[0] : delaysSeconds.clone();
        this.call = call;
    }

    public synchronized void run(final CoreCallback<T> callback) {
        cancelled = false;
        schedule(callback, 0, 0);
    }

    private synchronized void schedule(final CoreCallback<T> callback, final int attempt, long delaySeconds) {
        if (cancelled) {
            return;
        }
        pending = executor.schedule(new Runnable() {
            @Override
            public void run() {
                attempt(callback, attempt);
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    private void attempt(CoreCallback<T> callback, int attempt) {
        if (cancelled) {
            return;
        }
        final T result;
        try {
            result = call.call();
        } catch (Exception e) {
            if (attempt < delaysSeconds.length) {
                schedule(callback, attempt + 1, delaysSeconds[attempt]);
            } else if (!cancelled) {
                executor.shutdown();
                callback.onFailure(e);
            }
            return;
        }
        if (!cancelled) {
            executor.shutdown();
            callback.onResponse(result);
        }
    }

    public synchronized void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        if (pending != null) {
            pending.cancel(mayInterruptIfRunning);
        }
        executor.shutdownNow();
    }
}
