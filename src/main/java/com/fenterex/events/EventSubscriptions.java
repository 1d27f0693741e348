package com.fenterex.events;

import rx.functions.Action1;

/**
 * The event subscriptions of one owner (a screen's controller): each added action hears its
 * event's values until clear() drops them all. The subscriptions are held here, so they last as
 * long as the owner keeps this object.
 */
public class EventSubscriptions {
    private final EventHub hub = new EventHub();

    public <T> void add(Event<T> event, final Action1<T> action) {
        if (event == null || action == null) {
            return;
        }
        hub.attach(event, new EventListener<T>() {
            @Override
            public void onEvent(Object sender, T value) {
                action.call(value);
            }
        });
    }

    public void clear() {
        hub.detachAll();
    }
}
