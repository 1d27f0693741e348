/*
 * Builds the upload address from the stored credentials and sends the photo as JPEG with the
 * user's jid in a header. It then turns the uploader's boolean answer into either the address or
 * an error.
 */
package lynx.remix;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kik.core.CredentialData;
import kik.core.content.FileUploader;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;
import lynx.remix.interfaces.UserPhotoUploader;
import rx.Single;

/**
 * Uploads the user's background photo to the content server (IUrlConstants.getContentUrl() +
 * "/background-photo/" + the user's node), signed with the user's jid; emits the photo's address.
 */
public class KikUserPhotoUploader implements UserPhotoUploader {
    static final String BACKGROUND_PATH = "/background-photo/";

    private final FileUploader fileUploader;
    private final IStorage storage;
    private final IUrlConstants urlConstants;

    public KikUserPhotoUploader(FileUploader fileUploader, IStorage storage, IUrlConstants urlConstants) {
        this.fileUploader = fileUploader;
        this.storage = storage;
        this.urlConstants = urlConstants;
    }

    @Override
    public Single<String> uploadBackgroundPhoto(File photo) {
        CredentialData credentials = CredentialData.getPersistedCredentials(storage);
        // Without persisted credentials or a jid, nothing is sent and the returned Single fails at
        // once.
        if (credentials == null || credentials.getJid() == null) {
            return Single.error(new IllegalStateException("not signed in"));
        }
        // The path ends with the jid's node only, while the header carries the whole jid.
        final String url = urlConstants.getContentUrl() + BACKGROUND_PATH + credentials.getJid().getNode();
        Map<String, String> headers = new HashMap<>();
        headers.put("X-User-Jid", credentials.getJid().toString());
        // Only a result of exactly TRUE emits the url; false or null become an "upload refused"
        // error, and errors from uploadFile pass through as they are.
        return fileUploader.uploadFile(photo, headers, "image/jpeg", url)
                .flatMap(done -> Boolean.TRUE.equals(done) ? Single.just(url)
                        : Single.<String>error(new IllegalStateException("upload refused")));
    }
}
