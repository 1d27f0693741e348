/*
 * A remote participant record keyed only by client id that always reports itself as remote.
 * fromRemoteParticipant copies a RemoteParticipant's id and picture reference so the copy can
 * stand in once the conference is left.
 */
package com.elrorel.kik.participants;

public class ActiveParticipantInfo extends ParticipantWithProfilePicture {

    private final String mClientId;

    public ActiveParticipantInfo(final String clientId) {

        this.mClientId = clientId;
    }

    @Override
    public String clientId() {
        return mClientId;
    }

    public static ActiveParticipantInfo fromRemoteParticipant(RemoteParticipant remoteParticipant) {
        ActiveParticipantInfo info = new ActiveParticipantInfo(remoteParticipant.clientId());
        info.picture(remoteParticipant.picture());
        return info;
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
