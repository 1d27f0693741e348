/*
 * Receives each finished event together with the common data built for it.
 */
package com.fenterex.metrics.service;

import com.fenterex.metrics.common.MobileCommonData;
import com.fenterex.metrics.events.Event;

public interface EventSink
{
    void track(final Event event,
                      final MobileCommonData commonData);
}
