package com.elrorel.kik.participants;

/**
 * Identifies a participant on the media server: its client (user) id and its device id.
 */
public class ParticipantUri {

    public final String clientId;
    public final String deviceId;

    public ParticipantUri(String clientId, String deviceId) {
        this.clientId = clientId;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return clientId + "@" + deviceId;
    }
}
