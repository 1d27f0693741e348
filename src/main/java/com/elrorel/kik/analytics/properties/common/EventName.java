package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * The event's name, set once by BuilderGenerator when the builder is made.
 */
public class EventName extends StringProperty {

    private EventName(String eventName) {
        super("event_name", true);
        mValue = eventName;
    }
}
