/*
 * Records each event that passes filter and lets other threads block until a count is reached.
 * onEvent appends under the listener's own monitor and calls notifyAll, which wakes easyWait so
 * that waitForCount can recheck the count against its remaining time.
 */
package com.fenterex.events;

import java.util.ArrayList;
import java.util.List;

public class CountListener<T> implements EventListener<T> {
    List<T> events = new ArrayList<>();

    @Override
    public void onEvent(Object sender, T event) {
        if (filter(sender, event)) {
            synchronized (this) {
                this.events.add(event);
                notifyAll();
            }
        }
    }

    /**
     * Subclasses override this to ignore events; rejected events are neither stored nor wake
     * waiters.
     */
    protected boolean filter(Object sender, T event) {
        return true;
    }

    public synchronized int getCount() {
        return this.events.size();
    }

    public synchronized T getLast() {
        if (this.events.size() > 0) {
            return this.events.get(this.events.size() - 1);
        }
        return null;
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(this.events);
    }

    public void easyWait(long milliseconds) {
        synchronized (this) {
            try {
                // An interrupt is printed and the wait ends early, with the interrupt status set again.
                wait(milliseconds);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }

    public int waitForCount(int target) {
        return waitForCount(target, 500L);
    }

    /**
     * Waits in slices of the remaining time until the target is reached, the time runs out or the
     * thread is interrupted, and returns the current count, which may be below or above target.
     * For example, target 3 with 500 ms and two events by 100 ms returns 2 after about 500 ms.
     */
    public int waitForCount(int target, long milliseconds) {
        long startTime = System.currentTimeMillis();
        while (getCount() < target) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed < milliseconds && !Thread.currentThread().isInterrupted()) {
                easyWait(milliseconds - elapsed);
            } else {
                return getCount();
            }
        }
        return getCount();
    }

    /**
     * Waits for target within the first timeout, then gives more events the second timeout to show
     * up. The result equals target only if no extra event arrived, so callers expecting exactly
     * target compare against it.
     */
    public int waitForCount(int target, long milliseconds, long milliseconds2) {
        int intermediateTarget = waitForCount(target, milliseconds);
        if (intermediateTarget != target) {
            return intermediateTarget;
        }
        return waitForCount(target + 1, milliseconds2);
    }

    /**
     * Returns true only if the count is exactly one when the wait ends; two events arriving before
     * the check also give false.
     */
    public static <T1> boolean waitOne(Event<T1> e, long milliseconds) {
        CountListener<T1> l = new CountListener<>();
        e.addListener(l);
        return l.waitForCount(1, milliseconds) == 1;
    }
}
