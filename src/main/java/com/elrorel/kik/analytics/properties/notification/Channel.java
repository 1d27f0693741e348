package com.elrorel.kik.analytics.properties.notification;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * How a push arrived (e.g. "xmpp").
 */
public class Channel extends StringProperty {

    private Channel(boolean isRequired) {
        super("channel", isRequired);
    }
}
