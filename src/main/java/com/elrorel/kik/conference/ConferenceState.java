/*
 * The four states a conference connection can be in.
 */
package com.elrorel.kik.conference;

public enum ConferenceState {
    Idle,
    Connecting,
    Connected,
    Disconnected
}
