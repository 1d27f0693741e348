package com.elrorel.kik.conference;

/**
 * Why the local client is no longer in a conference.
 */
public enum DisconnectReason {
    HANG_UP,
    REMOTE_PEER_ENDED,
    STREAM_ERROR,
    FAILED_TO_JOIN,
    FAILED_TO_JOIN_CAMERA_NOT_AVAILABLE
}
