/*
 * Represents another conference member. It tracks a locally chosen mute flag plus in-call and
 * background flags. It routes audio and video show and hide calls for its client id to
 * MediaBroker, and icon updates to the native client. The local mute choice wins over remote
 * events, so onRemoteAudioChanged does nothing while the member is muted locally. Equality and
 * hashing use the client id.
 */
package com.elrorel.kik.participants;

import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.media.NativeRoundsVidyoClient;

public class RemoteParticipant extends ParticipantWithProfilePicture implements InConferenceParticipant {

    private final ParticipantUri mUri;

    private boolean mMutedByLocal;
    private boolean mUnMuteIconShowing = false;

    private boolean mInCall = false;
    private boolean mInBackground = false;

    public RemoteParticipant(ParticipantUri uri) {

        mUri = uri;
        mMutedByLocal = false;
    }

    public boolean isInCall() {
        return mInCall;
    }

    public boolean isInBackground() {
        return mInBackground;
    }

    public void setInCall(boolean inCall) {
        this.mInCall = inCall;
    }

    public void setInBackground(boolean inBackground) {
        this.mInBackground = inBackground;
    }

    @Override
    public ParticipantUri uri() {
        return mUri;
    }

    @Override
    public boolean isMuted() {
        return mMutedByLocal;
    }

    @Override
    public boolean toggleMuted() {
        // The flag is flipped first so that audio routing and the icon both use the new value.
        mMutedByLocal = !mMutedByLocal;
        setRemoteAudio(mMutedByLocal);
        NativeRoundsVidyoClient.R3DToggleMuteIconVisibility(clientId(), mMutedByLocal? 1.f: 0.f);
        return mMutedByLocal;
    }

    @Override
    public void setMuted(boolean muted) {

        // Unlike toggleMuted, this leaves mMutedByLocal unchanged: audio follows the argument,
        // while the icon and isMuted keep the earlier local choice.
        setRemoteAudio(muted);
        NativeRoundsVidyoClient.R3DSetMuteIconVisibility(clientId(), mMutedByLocal? 1.f: 0.f);

    }

    @Override
    public void showUnMuteIcon(boolean show) {

        // 0 when the icon is already showing, 400 otherwise; the flag is updated after the call.
        NativeRoundsVidyoClient.R3DSetUnMuteIconVisibility(clientId(),mMutedByLocal, show? 1.f: 0.f, mUnMuteIconShowing? 0 : 400);
        mUnMuteIconShowing = show;
    }

    @Override
    public boolean isShowUnMuteIcon() {
        return mUnMuteIconShowing;
    }

    private void setRemoteAudio(boolean muted) {

        if (muted) {
            MediaBroker.INSTANCE.remoteAudioHide(clientId());
        } else {
            MediaBroker.INSTANCE.remoteAudioShow(clientId());
        }
    }

    public void onRemoteAudioChanged(boolean enabled) {

        if (mMutedByLocal) {
            return;
        }

        // Inverted because setRemoteAudio takes a muted flag: enabled remote audio is shown and
        // disabled audio is hidden.
        setRemoteAudio(!enabled);
    }

    public void onRemoteVideoChanged(boolean enabled) {
        if (enabled) {
            MediaBroker.INSTANCE.remoteVideoShow(clientId());
        } else {
            MediaBroker.INSTANCE.remoteVideoHide(clientId());
        }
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
        return false;
    }

    @Override
    public boolean isRemote() {
        return true;
    }
}
