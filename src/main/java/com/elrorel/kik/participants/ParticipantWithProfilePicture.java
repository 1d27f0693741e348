/*
 * Base class for participants that carry a profile picture and join the native conference client
 * once. add sets the added flag and joins with the picture bytes and size, or with null and 0 by
 * 0. Picture updates arriving through onProfilePictureUpdated reach the native client only after
 * add has run. Equality and hashing use the client id.
 */
package com.elrorel.kik.participants;

import android.graphics.Bitmap;

import com.elrorel.kik.ConversationController;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.media.NativeRoundsVidyoClient;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ParticipantWithProfilePicture implements ConversationController.ProfilePictureListener, Participant {

    private ProfilePicture mProfilePicture;
    /**
     * Atomic, yet add still synchronizes so the check, the set and the join happen together.
     */
    private final AtomicBoolean mAdded = new AtomicBoolean(false);

    protected ParticipantWithProfilePicture() {
    }

    public boolean hasPicture() {
        return mProfilePicture != null && mProfilePicture.data() != null;
    }

    public ProfilePicture picture() {
        return mProfilePicture;
    }

    public void picture(ProfilePicture picture) {
        mProfilePicture = picture;
    }

    public void picture(Bitmap bitmap) {
        picture(new ProfilePicture(bitmap));
    }

    public boolean isAdded() {
        return mAdded.get();
    }

    public synchronized boolean add() {

        // A second call returns false without contacting the native client, so each instance joins
        // at most once.
        if (mAdded.get()) {
            return false;
        }
        mAdded.set(true);
        if (hasPicture()) {
            NativeRoundsVidyoClient.joinParticipantToConference(clientId(), picture().data(), picture().width(), picture().height());
        } else {
            NativeRoundsVidyoClient.joinParticipantToConference(clientId(), null, 0, 0);
        }
        return true;
    }

    @Override
    public synchronized void onProfilePictureUpdated(ProfilePicture picture) {

        // an empty picture falls back to the default picture
        if (picture.empty()) {
            mProfilePicture = VideoAppModule.defaultProfilePicture();
        } else {
            // Passing this as listener registers it while the pixels are not ready yet. The update
            // then runs again when the background copy finishes, and until then the old picture
            // stays.
            if (null == picture.data(this)) {
                return;
            }

            mProfilePicture = picture;
        }

        if (mAdded.get()) {
            NativeRoundsVidyoClient.R3DUpdateParticipantImage(clientId(), mProfilePicture.data(), mProfilePicture.width(), mProfilePicture.height());
        }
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
}
