/*
 * Supplies the body that AbstractUploadItem.run calls on the upload manager's thread. It checks
 * that the message's attached file exists, streams it to the content host in fixed chunks while
 * updating progress and checking for cancellation, and on a 2xx reply records the upload address
 * on the message and returns that same message to settle the promise. The list of associated
 * messages is guarded by its own lock and is only collected here; the upload itself reads and
 * changes only the primary message.
 */
package lynx.remix.net.http;

import com.zenlafen.remix.Mixpanel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

/**
 * Uploads the file of a content message to the content host that IUrlConstants names: an HTTP PUT of the file to
 * {content url}/{content id}, with the conversation it goes to and the sender app in headers. Other content
 * messages with the same id (forwards of one file) are associated with the same upload.
 */
public class ContentUploadItem extends AbstractUploadItem {

    /**
     * Chunk size of 16 KiB; each chunk read is one cancellation check and one progress update.
     */
    private static final int BUFFER = 16 * 1024;

    private final ContentMessage message;
    private final String to;
    private final String business;
    private final Mixpanel mixpanel;
    private final IUrlConstants urlConstants;
    private final IImageManager imageManager;
    private final IStorage storage;
    private final IConversation conversation;
    private final ISHA1Provider sha1Provider;
    /**
     * Guarded by its own monitor, since callers may add forwards while the upload thread runs.
     */
    private final List<ContentMessage> associated = new ArrayList<>();

    public ContentUploadItem(ContentMessage message, String to, String business, Mixpanel mixpanel,
                             IUrlConstants urlConstants, IImageManager imageManager, IStorage storage,
                             IConversation conversation, ISHA1Provider sha1Provider) {
        this.message = message;
        this.to = to;
        this.business = business;
        this.mixpanel = mixpanel;
        this.urlConstants = urlConstants;
        this.imageManager = imageManager;
        this.storage = storage;
        this.conversation = conversation;
        this.sha1Provider = sha1Provider;
    }

    @Override
    public String getId() {
        return message.getId();
    }

    public ContentMessage getContentMessage() {
        return message;
    }

    public void addAssociatedContentMessage(ContentMessage other) {
        synchronized (associated) {
            // The primary message is skipped by identity; other duplicates are skipped as equals()
            // sees them.
            if (other != message && !associated.contains(other)) {
                associated.add(other);
            }
        }
    }

    public List<ContentMessage> getAssociatedContentMessages() {
        synchronized (associated) {
            // Hands out a copy so callers can iterate it without holding the lock while others
            // add.
            return new ArrayList<>(associated);
        }
    }

    @Override
    protected ContentMessage upload() throws IOException {
        File file = message.getAssociatedFile();
        // A missing file fails here with an IOException, which run turns into STATE_ERROR and a
        // failed promise.
        if (file == null || !file.exists()) {
            throw new IOException("no file to upload for content " + getId());
        }
        URL url = new URL(urlConstants.getContentUrl() + "/" + getId());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // Declaring the length up front streams the body instead of buffering it in memory;
            // the bytes written must then match that length.
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (to != null) {
                connection.setRequestProperty("X-Content-To", to);
            }
            if (business != null) {
                connection.setRequestProperty("X-Content-App", business);
            }
            // At least 1 so the progress division never divides by zero; an empty file skips the
            // loop entirely.
            long total = Math.max(1, file.length());
            long sent = 0;
            byte[] buffer = new byte[BUFFER];
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // Checked before each write, so a cancel aborts the transfer mid-stream
                    // through run's IOException path.
                    if (isCancelled()) {
                        throw new IOException("upload cancelled");
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    // Scaled to 99 so progress stays below 100 until the server accepts; e.g.
                    // 32768 of 65536 bytes gives 32768*99/65536 = 49.
                    setProgressPercent((int) (sent * 99 / total));
                }
            }
            // Reads the server's reply after the body stream has been closed.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("upload of " + getId() + " refused: HTTP " + code);
            }
            // the receiver opens the file from where it was uploaded
            message.putString("file-url", url.toString());
        } finally {
            // Runs on success and on every failure above, so the connection is always released.
            connection.disconnect();
        }
        return message;
    }
}
