package com.fenterex.events;

/**
 * A resource held while at least one ticket is out: the first ticket taken calls doTake, the last one
 * released calls doRelease (and fires eventReleased).
 */
public class SharedResource {
    private final Object lock = new Object();
    private int held;
    private final Fireable<Object> releasedFireable = new Fireable<>(this);

    public SyncTicket takeTicket() {
        boolean first;
        synchronized (this.lock) {
            first = this.held++ == 0;
        }
        if (first) {
            doTake();
        }
        return new SyncTicket(this);
    }

    void release(SyncTicket ticket) {
        boolean last;
        synchronized (this.lock) {
            last = --this.held == 0;
        }
        if (last) {
            doRelease();
        }
    }

    protected void doTake() {
    }

    protected void doRelease() {
        this.releasedFireable.fire(null);
    }

    public Event<Object> eventReleased() {
        return this.releasedFireable.getEvent();
    }
}
