/*
 * Gives each committed promise a numeric key and records its final state, plus the error message
 * on failure, in a table that callers query by key. Each promise gets a listener that updates its
 * record and then fires that record on a shared event, so subscribers see every completion.
 */
package com.fenterex.events;

import com.fenterex.events.Promise.State;

import java.util.Hashtable;

public class GlobalPromiseCache {
    private long nextKey = 0;
    private Hashtable<Long, PromiseCache> promiseCaches = new Hashtable<>();
    private Fireable<PromiseCache> stateFirer = new Fireable<>(this);

    public class PromiseCache {
        public String errorString;
        public final long key;
        public State state = State.Incomplete;

        public PromiseCache(long key) {
            this.key = key;
        }
    }

    /**
     * Keys start at 0 and rise by one per call; for example, three commits return 0, 1 and 2. A
     * promise that is already done is handled at once inside add, before its record is in the
     * table, and the record is still updated.
     */
    public long commitPromise(Promise<?> promise) {
        final PromiseCache cache = new PromiseCache(this.nextKey);
        promise.add(new PromiseListener() {
            @Override
            public void succeeded() {
                cache.state = State.Succeeded;
                GlobalPromiseCache.this.stateFirer.fire(cache);
            }

            @Override
            public void failed(Throwable e) {
                cache.state = State.Failed;
                // Takes the throwable's message, which may be null.
                cache.errorString = e.getMessage();
                GlobalPromiseCache.this.stateFirer.fire(cache);
            }

            @Override
            public void cancelled() {
                cache.state = State.Cancelled;
                GlobalPromiseCache.this.stateFirer.fire(cache);
            }
        });
        this.promiseCaches.put(this.nextKey, cache);
        this.nextKey++;
        return cache.key;
    }

    /**
     * Returns false for unknown keys, including keys removed by clean, as well as for unresolved
     * promises.
     */
    public boolean promiseHasResolved(long key) {
        if (this.promiseCaches.containsKey(key)) {
            PromiseCache cache = this.promiseCaches.get(key);
            if (cache == null || cache.state == State.Incomplete) {
                return false;
            }
            return true;
        }
        return false;
    }

    public State getPromiseState(long key) {
        if (!this.promiseCaches.containsKey(key)) {
            return null;
        }
        PromiseCache cache = this.promiseCaches.get(key);
        if (cache == null) {
            return null;
        }
        return cache.state;
    }

    /**
     * Drops every record. The key counter is not reset, so new commits do not reuse cleared keys.
     */
    public void clean() {
        this.promiseCaches.clear();
    }

    public Event<PromiseCache> eventPromiseStateChanged() {
        return this.stateFirer.getEvent();
    }
}
