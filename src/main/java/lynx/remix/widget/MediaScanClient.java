/*
 * Asks the system media scanner to index a single file. scanFile ignores a null or missing file,
 * otherwise builds a client whose connection calls back into it; once connected it scans the
 * file's path, and when that scan completes it disconnects and drops the connection.
 */
package lynx.remix.widget;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Helper class to scan a file using media scanner
 */
public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection connection;
    private final File file;

    private MediaScanClient(File file, Context context) {
        this.file = file;
        connection = new MediaScannerConnection(context, this);
    }

    private void connect() {
        connection.connect();
    }

    public static void scanFile(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        new MediaScanClient(file, context).connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type leaves the scanner to infer the type from the file.
        connection.scanFile(file.getPath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnects after the single scan, since each client serves one file.
        connection.disconnect();
        connection = null;
    }
}
