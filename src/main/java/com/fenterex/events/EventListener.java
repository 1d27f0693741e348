/*
 * Callback for events, receiving the sender and the delivered value.
 */
package com.fenterex.events;

public interface EventListener<T> {
    void onEvent(Object obj, T t);
}
