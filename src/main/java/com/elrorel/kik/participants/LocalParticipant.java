/*
 * Represents the device's own participant: holds its URI and mute flag and drives the native
 * client's microphone and mute and unmute icons. setMuted changes the flag under a static lock,
 * then starts or stops the microphone and sets the mute icon. toggleMuted and showUnMuteIcon build
 * on the same flag. Equality and hashing use only the client id, so it matches any Participant
 * with the same id.
 */
package com.elrorel.kik.participants;

import android.annotation.SuppressLint;

import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.media.NativeRoundsVidyoClient;

public class LocalParticipant implements InConferenceParticipant {

    @SuppressLint("StaticFieldLeak") private static final VideoLogger LOGGER = Logging.getLogger(LocalParticipant.class.getSimpleName());
    /**
     * Static, so every LocalParticipant instance shares this one lock; it guards only the
     * compare-and-set of mIsMuted.
     */
    private static final Object mObjectLock = new Object();

    private final ParticipantUri mUri;
    private boolean mIsMuted = false;
    private boolean mUnMuteIconShowing = false;

    public LocalParticipant(String clientId, String displayName) {

        mUri = new ParticipantUri(clientId, displayName);
        LOGGER.videoInfo("LocalParticipant: ctor");
    }

    @Override
    public ParticipantUri uri() {
        return mUri;
    }

    @Override
    public boolean isMuted() {
        LOGGER.trace("isMuted invoked with value = " + mIsMuted);
        return mIsMuted;
    }

    @Override
    public boolean toggleMuted() {
        setMuted(!isMuted());
        return mIsMuted;
    }

    @Override
    public void setMuted(boolean muted) {
        synchronized (mObjectLock) {
            // Returning early when the value is unchanged skips the microphone and icon calls, so
            // calling setMuted(true) twice stops the mic only once.
            if (mIsMuted == muted) {
                return;
            }
            mIsMuted = muted;
        }

        setMicStatus();

        NativeRoundsVidyoClient.R3DSetMuteIconVisibility(clientId(),mIsMuted? 1.f: 0.f);
    }

    private void setMicStatus() {

        if (isMuted()) {
            NativeRoundsVidyoClient.NativeClientStopMic();
        } else {
            NativeRoundsVidyoClient.NativeClientStartMic();
        }
    }

    @Override
    public void showUnMuteIcon(boolean show) {
        // The last argument is 0 when the icon is already showing and 400 otherwise.
        // mUnMuteIconShowing is updated after the call, so during the call it still holds the
        // previous state.
        NativeRoundsVidyoClient.R3DSetUnMuteIconVisibility(clientId(),isMuted(), show? 1.f: 0.f, mUnMuteIconShowing? 0 : 400);
        mUnMuteIconShowing = show;
    }

    @Override
    public boolean isShowUnMuteIcon() {
        return mUnMuteIconShowing;
    }

    @Override
    public String clientId() {
        return uri().clientId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Participant && equals((Participant) o);
    }

    @Override
    public boolean equals(Participant participant) {
        return equals(participant.clientId());
    }

    @Override
    public boolean equals(String clientId) {
        return clientId().equals(clientId);
    }

    @Override
    public int hashCode() {
        return clientId().hashCode();
    }

    @Override
    public boolean isLocal() {
        return true;
    }
    @Override
    public boolean isRemote() {
        return false;
    }
}
