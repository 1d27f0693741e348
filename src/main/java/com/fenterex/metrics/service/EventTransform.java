/*
 * Maps one event of type T to a possibly different event.
 */
package com.fenterex.metrics.service;

import com.fenterex.metrics.events.Event;

public interface EventTransform<T extends Event>
{
    Event apply(final T event);
}
