package com.fenterex.events;

/**
 * A Fireable and its Event in one object.
 */
public class FireableEvent<T> extends Fireable<T> {
    public FireableEvent(Object sender) {
        super(sender);
    }
}
