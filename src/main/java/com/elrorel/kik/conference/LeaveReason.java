package com.elrorel.kik.conference;

/**
 * Why the user (or the app for them) leaves a conference.
 */
public enum LeaveReason {
    NAVIGATE_AWAY,
    SWITCH_LIVE_OFF,
    USER_BLOCKED,
    CONFERENCE_INITIATION_FAILED,
    CONFERENCE_INITIATION_FAILED_ROOM_FULL
}
