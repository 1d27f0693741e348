/*
 * Tracks the listeners it attaches so they can be removed together or one at a time. Each
 * Registration keeps the entry handle returned by Event.addListener, which keeps that weakly held
 * entry reachable while the hub holds it. The other attach forms adapt values through a Transform,
 * deliver only once, or refire into another Fireable, and each goes through the basic attach.
 */
package com.fenterex.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventHub {
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private static class Registration {
        /**
         * Strong reference that keeps the event's weakly held entry alive while it is registered.
         */
        private final Event.ListenerEntry handle;
        public final Event<?> event;
        public final EventListener<?> listener;

        public Registration(Event<?> event, EventListener<?> listener, Event.ListenerEntry handle) {
            this.event = event;
            this.listener = listener;
            this.handle = handle;
        }
    }

    /**
     * Detaches itself on its first event and then calls the wrapped listener. The lock and the
     * flag let concurrent deliveries call it at most once.
     */
    private final class OnceListener<T> implements EventListener<T> {
        private Event<T> event;
        private EventListener<T> listener;
        private Object lock = new Object();
        private volatile boolean once = true;

        public OnceListener(Event<T> event, EventListener<T> listener) {
            this.listener = listener;
            this.event = event;
        }

        @Override
        public void onEvent(Object sender, T value) {
            synchronized (this.lock) {
                if (this.once) {
                    this.once = false;
                    EventHub.this.detach(this.event, this);
                } else {
                    return;
                }
            }
            // Called outside the lock, so a slow listener does not block other deliveries; those
            // only see the cleared flag and return.
            this.listener.onEvent(sender, value);
        }
    }

    public <T, TListen extends EventListener<T>> TListen attach(Event<T> event, TListen listener) {
        Event.ListenerEntry handle = event.addListener(listener);
        this.registrations.add(new Registration(event, listener, handle));
        return listener;
    }

    /**
     * Registers an adapter, so the returned listener, not the one passed in, is what detach needs
     * in order to remove it.
     */
    public <T, U, UListen extends EventListener<U>> EventListener<T> attach(Event<T> event, final UListen listener, final Transform<T, U> transform) {
        return attach(event, new EventListener<T>() {
            @Override
            public void onEvent(Object sender, T value) {
                listener.onEvent(sender, transform.apply(value));
            }
        });
    }

    public void detachAll() {
        for (Registration registration : this.registrations) {
            registration.event.removeListener(registration.handle);
        }
        this.registrations.clear();
    }

    public <T> EventListener<T> once(Event<T> event, EventListener<T> listener) {
        return attach(event, new OnceListener<>(event, listener));
    }

    /**
     * Matches by identity on both the event and the listener, and removes only the first match.
     * The lock on the list serializes detach calls with each other.
     */
    public void detach(Event<?> event, EventListener<?> listener) {
        synchronized (this.registrations) {
            for (int i = 0; i < this.registrations.size(); i++) {
                Registration registration = this.registrations.get(i);
                if (registration.event == event && registration.listener == listener) {
                    event.removeListener(registration.handle);
                    this.registrations.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the target's event so calls can be chained. The forwarding listener is not returned,
     * so only detachAll removes it.
     */
    public <T> Event<T> forward(Event<T> source, final Fireable<T> fireable) {
        attach(source, new EventListener<T>() {
            @Override
            public void onEvent(Object sender, T value) {
                fireable.fire(value);
            }
        });
        return fireable.getEvent();
    }
}
