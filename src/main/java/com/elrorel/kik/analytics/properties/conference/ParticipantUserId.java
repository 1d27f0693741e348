package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * The client id of the remote participant an event is about.
 */
public class ParticipantUserId extends StringProperty {

    private ParticipantUserId(boolean isRequired) {
        super("participant_user_id", isRequired);
    }
}
