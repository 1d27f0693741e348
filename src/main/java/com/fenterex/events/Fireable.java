/*
 * Owns an Event and delivers values to its listeners synchronously on the calling thread, passing
 * its own sender. fire walks the copy-on-write list, so it sees the listeners present when the
 * loop starts and skips entries already collected.
 */
package com.fenterex.events;

import java.lang.ref.WeakReference;

public class Fireable<T> {
    private Event<T> event;
    private Object sender;

    public Fireable(Object sender) {
        this.sender = sender;
        this.event = createEvent();
    }

    protected Object getSender() {
        return this.sender;
    }

    /**
     * Called from the constructor, so an override runs before any subclass fields are set.
     */
    protected Event<T> createEvent() {
        return new Event<>(getSender());
    }

    public Event<T> getEvent() {
        return this.event;
    }

    public void fire(T value) {
        for (WeakReference<Event<T>.ListenerEntry> entry : this.event.listeners) {
            Event<T>.ListenerEntry handle = entry.get();
            if (handle != null) {
                ((EventListener) handle.listener).onEvent(this.sender, value);
            }
        }
    }
}
