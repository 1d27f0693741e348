package com.fenterex.events;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One hold on a SharedResource. Releasing it more than once has no further effect.
 */
public class SyncTicket {
    private final SharedResource resource;
    private final AtomicBoolean released = new AtomicBoolean(false);

    SyncTicket(SharedResource resource) {
        this.resource = resource;
    }

    public void release() {
        if (this.released.compareAndSet(false, true)) {
            this.resource.release(this);
        }
    }
}
