package com.elrorel.kik.analytics.properties.notification;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * The id of a video chat push, echoed in its acknowledgement.
 */
public class PushId extends StringProperty {

    private PushId(boolean isRequired) {
        super("push_id", isRequired);
    }
}
