package lynx.remix;

import android.content.Context;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves the app's own files to other apps, and keeps local copies of content that another app
 * shared as a stream (a picture, a video): such copies are kept in the "shared" folder of the
 * app's files, named by when they were made, so that they can be told apart and deleted when sent.
 */
public class KikFileProvider extends FileProvider {
    static final String SHARED_DIR = "shared";
    static final String SHARED_PREFIX = "stream_";

    /** Copies the stream into a new file of the app; null when there is no stream or it cannot be read. */
    public static File writeToInternal(Context context, InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), SHARED_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = File.createTempFile(SHARED_PREFIX, null, dir);
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    /** Whether the path is that of a copy made by writeToInternal. */
    public static boolean isSavedFromInputStream(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        return parent != null && SHARED_DIR.equals(parent.getName()) && file.getName().startsWith(SHARED_PREFIX);
    }
}
