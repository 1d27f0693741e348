package com.elrorel.kik.participants;

/**
 * Anyone shown in a conference: this device's user, a remote user in the call, or a group member
 * known to be active. Participants are equal when their client ids are.
 */
public interface Participant {

    String clientId();

    boolean equals(Participant participant);

    boolean equals(String clientId);

    boolean isLocal();

    boolean isRemote();
}
