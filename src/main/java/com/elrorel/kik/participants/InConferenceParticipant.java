package com.elrorel.kik.participants;

/**
 * A participant with media in the running conference, whose audio can be muted.
 */
public interface InConferenceParticipant extends Participant {

    ParticipantUri uri();

    boolean isMuted();

    boolean toggleMuted();

    void setMuted(boolean muted);

    void showUnMuteIcon(boolean show);

    boolean isShowUnMuteIcon();
}
