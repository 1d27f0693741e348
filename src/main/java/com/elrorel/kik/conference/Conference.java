/*
 * Tracks one conference session: its uri and auth token, connect and disconnect times, and live
 * and peak participant counts. The owner reports lifecycle events through connected, disconnected,
 * participantAdded and participantRemoved. info takes an immutable snapshot of these values for
 * reporting.
 */
package com.elrorel.kik.conference;

import java.util.Date;

public class Conference {

    private final ConferenceUri mUri;
    private final String mAuthToken;

    private Date mStart;
    private Date mEnd;

    /**
     * Live count, raised and lowered by the participant events.
     */
    private int mParticipantCount;

    /**
     * High-water mark of mParticipantCount that never decreases: add, add, remove, add gives
     * counts 1, 2, 1, 2 and a maximum of 2.
     */
    private int mMaxParticipantCount;

    private ConferenceState mState;

    Conference(ConferenceUri uri, String authToken) {
        mUri = uri;
        mAuthToken = authToken;
        mParticipantCount = 0;
        mMaxParticipantCount = 0;
        mState = ConferenceState.Idle;
    }

    public Info info() {
        return new Info(this);
    }

    public ConferenceUri uri() {
        return mUri;
    }

    public String authToken() {
        return mAuthToken;
    }

    /**
     * A repeated call overwrites the start, so duration counts from the latest connect.
     */
    public void connected() {
        mStart = new Date();
    }

    public void disconnected() {
        mEnd = new Date();
    }

    public void participantAdded() {
        mParticipantCount++;
        mMaxParticipantCount = Math.max(mParticipantCount, mMaxParticipantCount);
    }

    public void participantRemoved() {
        mParticipantCount--;
    }

    public int maxParticipantCount() {
        return mMaxParticipantCount;
    }

    /**
     * Zero before connect. While still connected, the current clock stands in for the end.
     * Example: start at 10,000 ms and end at 70,000 ms gives 60,000.
     */
    public long duration() {
        if (mStart == null) {
            return 0;
        }

        final long end = (mEnd != null) ? mEnd.getTime() : System.currentTimeMillis();
        return end - mStart.getTime();
    }

    /**
     * Snapshot whose fields are copied at creation, so its duration stays fixed after info
     * returns.
     */
    public static class Info {

        public final ConferenceUri uri;
        public final String token;
        public final long duration;
        public final int maxParticipantCount;

        private Info(Conference conference) {
            uri = conference.uri();
            token = conference.authToken();
            duration = conference.duration();
            maxParticipantCount = conference.maxParticipantCount();
        }

        /**
         * Null when the snapshot has no uri.
         */
        public String id() {
            return uri != null ? uri.id : null;
        }
    }

}
