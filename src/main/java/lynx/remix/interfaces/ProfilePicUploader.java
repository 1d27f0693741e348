package lynx.remix.interfaces;

/** Told how an upload of a profile (or group) picture goes. */
public interface ProfilePicUploader {
    void prePicUpload();

    void pictureUploaded(byte[] image);

    void uploadFailed(int reason);
}
