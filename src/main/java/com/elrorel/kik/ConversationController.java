package com.elrorel.kik;

import com.elrorel.kik.participants.ProfilePicture;

import java.lang.ref.WeakReference;

/**
 * What the module asks of the app hosting it: profile pictures of the people in a conversation
 * and the app's crash log.
 */
public interface ConversationController {

    interface ProfilePictureListener {
        void onProfilePictureUpdated(ProfilePicture picture);
    }

    ProfilePicture getDefaultProfilePicture();

    /**
     * The picture available now (possibly without a bitmap); the listener is told once when a
     * better one arrives.
     */
    ProfilePicture getProfilePictureFor(String jid, WeakReference<ProfilePictureListener> listener);

    void logToCrashlytics(String text);

    void logExceptionToCrashlytics(Exception e);
}
