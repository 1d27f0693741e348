package lynx.remix.interfaces;

import java.io.File;

import rx.Single;

/** Uploads the user's own photos to the content server. */
public interface UserPhotoUploader {
    /** Uploads the picture as the profile's background photo; emits the server's answer. */
    Single<String> uploadBackgroundPhoto(File photo);
}
