package kik.core.content;

import java.io.File;
import java.util.Map;

import rx.Single;

/**
 * Uploads a file to a url.
 */
public interface FileUploader {

    /**
     * Emits true when the server accepted the file.
     */
    Single<Boolean> uploadFile(File file, Map<String, String> headers, String mimeType, String url);
}
