package kik.core.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A utility class that removes duplicate events that are fired in quick succession.
 */
public class Debouncer<T> {
    /**
     * Executors that allows us to schedule future jobs. In this case it's to schedule
     * future callback calls for pending events.
     */
    private final ScheduledExecutorService _executor = Executors.newScheduledThreadPool(1);

    /**
     * Events that are currently waiting for their own callbacks. All events entering the
     * debouncer will be first put here for further checks.
     */
    private final ConcurrentHashMap<T, PendingCall> _pendingCalls = new ConcurrentHashMap<>();

    /**
     * Callback that a debounced event will call.
     */
    private final Callback<T> _callback;

    /**
     * Debouncer will start this many milliseconds after last event for a key is received.
     */
    private final int _delayMillis;

    public Debouncer(Callback<T> callback, int delayMillis) {
        _callback = callback;
        _delayMillis = delayMillis;
    }

    /**
     * Makes a call to a Debouncer. If a call for the same key is received within a time frame, the call
     * will not proceed until that interval passes without a call for this key. This interval will be
     * rescheduled on every request.
     *
     * @param key Key of the call that the callback will receive when debounced
     */
    public void call(T key) {
        // A new PendingCall is built on every call and discarded when one for the key already
        // exists.
        PendingCall pendingCall = new PendingCall(key);
        PendingCall previous;

        // If the key is absent, this call is installed and scheduled. Otherwise the existing
        // deadline is extended. A false result means that call has already fired and is being
        // removed, so the loop retries until the old one is gone and a new one can be installed.
        do {
            previous = _pendingCalls.putIfAbsent(key, pendingCall);
            if (previous == null) {
                _executor.schedule(pendingCall, _delayMillis, TimeUnit.MILLISECONDS);
            }
        } while (previous != null && !previous.extendDeadline());
    }

    /**
     * shutdownNow drops scheduled calls, so their callbacks never run.
     */
    public void terminate() { _executor.shutdownNow(); }

    private class PendingCall implements Runnable {
        private long deadline;
        private final Object lock = new Object();
        private final T key;

        public PendingCall(T key) {
            this.key = key;
            extendDeadline();
        }

        /**
         * Updates the time callback is supposed to fire for this call.
         *
         * @return false if the callback has already been called, which means the application
         * should create a new callback
         */
        public boolean extendDeadline() {
            synchronized (lock) {
                // A negative deadline means the callback has fired, so the deadline can no longer
                // be moved.
                if (deadline < 0) {
                    return false;
                }
                deadline = System.currentTimeMillis() + _delayMillis;
            }
            return true;
        }

        @Override
        public void run() {
            synchronized (lock) {
                // Runs are scheduled at the original delay, so an extended deadline makes the run
                // reschedule itself for the rest. With a 300 ms delay and a call at 200 ms, the
                // deadline becomes 500, and the run at 300 reschedules for 200 ms.
                long timeout = deadline - System.currentTimeMillis();
                if (timeout > 0) {
                    _executor.schedule(this, timeout, TimeUnit.MILLISECONDS);
                }
                else {
                    // The call is marked fired under the lock before the callback runs. A
                    // concurrent extendDeadline then waits and fails, and call() installs a fresh
                    // PendingCall.
                    deadline = -1;
                    try {
                        _callback.call(key);
                    }
                    finally {
                        // The key is removed even if the callback throws, so later calls for the
                        // key are not blocked.
                        _pendingCalls.remove(key);
                    }
                }
            }
        }
    }
}
