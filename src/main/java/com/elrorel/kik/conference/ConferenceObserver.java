/*
 * Callbacks for a conference's lifecycle and its per-participant changes, with remote changes
 * keyed by client id or RemoteParticipant.
 */
package com.elrorel.kik.conference;

import com.elrorel.kik.participants.RemoteParticipant;

/**
 * Told by ConferenceManager of what happens in the active conference.
 */
public interface ConferenceObserver {

    void onConnected();

    /**
     * Gets both why the call ended and its end-of-call figures, which hold zeros and a null id
     * when there was no call info.
     */
    void onDisconnected(DisconnectReason reason, EndOfCallStatus endOfCallStatus);

    void onConferenceInitiationFailed(DisconnectReason reason);

    void onParticipantAdded(RemoteParticipant participant);

    void onParticipantRemoved(RemoteParticipant participant);

    void onRemoteCameraChanged(String clientId, boolean isCameraOn);

    void onRemoteMicChanged(String clientId, boolean isMicOn);

    void onParticipantInBackground(String clientId, boolean inBackground);

    void onParticipantInCall(String clientId, boolean inCall);
}
