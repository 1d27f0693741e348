package com.elrorel.kik.conference;

/**
 * What is known of a call once it ended; zeros and a null id when there was no call.
 */
public class EndOfCallStatus {

    public final String conferenceId;
    public final long duration;
    public final int participantCount;

    public EndOfCallStatus(Conference.Info info) {
        conferenceId = info != null ? info.id() : null;
        duration = info != null ? info.duration : 0;
        participantCount = info != null ? info.maxParticipantCount : 0;
    }
}
