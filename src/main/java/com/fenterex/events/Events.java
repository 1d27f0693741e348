/*
 * Static helpers that wrap listeners. asyncListener moves each delivery onto one shared background
 * thread, batch builds a BatchedListener on a shared scheduler thread, and easyWait blocks until
 * an event arrives or the timeout passes.
 */
package com.fenterex.events;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class Events {
    /**
     * A single thread, so async deliveries from every wrapped listener run one at a time in
     * submission order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static <T> EventListener<T> asyncListener(final EventListener<T> listener) {
        return new EventListener<T>() {
            @Override
            public void onEvent(final Object sender, final T event) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(sender, event);
                    }
                });
            }
        };
    }

    public static <T> BatchedListener<T> batch(EventListener<T> listener, long delayTimeMillis) {
        return new BatchedListener<>(scheduler, listener, delayTimeMillis);
    }

    /**
     * Returns true if at least one event arrived. The hub keeps the listener's entry reachable
     * during the wait and detaches it afterwards.
     */
    public static <T> boolean easyWait(Event<T> e, long timeout) {
        CountListener<T> listener = new CountListener<>();
        EventHub hub = new EventHub();
        hub.attach(e, listener);
        listener.easyWait(timeout);
        hub.detachAll();
        return listener.getCount() > 0;
    }
}
