/*
 * Maps file paths to content addresses and back. The static helpers put an absolute path after the
 * authority, and fileOf checks the authority and the file before openFile and query use it.
 * Insert, delete and update all throw.
 */
package lynx.remix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the app's video files (recorded, trimmed, downloaded) to the players: the address of a
 * video is content://lynx.remix.videoprovider followed by the file's path, read only.
 */
public class VideoContentProvider extends ContentProvider {
    public static final String AUTHORITY = "lynx.remix.videoprovider";

    public static Uri getUriFromFilepath(String path) {
        if (path == null) {
            return null;
        }
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(new File(path).getAbsolutePath()).build();
    }

    public static Uri getUriFromFile(File file) {
        return file == null ? null : getUriFromFilepath(file.getAbsolutePath());
    }

    private static File fileOf(Uri uri) throws FileNotFoundException {
        // An address with another authority or no path, or one naming a directory or a missing
        // file, is reported as FileNotFoundException.
        if (uri == null || !AUTHORITY.equals(uri.getAuthority()) || uri.getPath() == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        File file = new File(uri.getPath());
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode asked for is ignored; the file always opens read-only.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection is ignored: the cursor always has the display name and size columns, and
        // holds no row when the file is missing.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        try {
            File file = fileOf(uri);
            cursor.addRow(new Object[]{file.getName(), file.length()});
        } catch (FileNotFoundException e) {
            // no row for a missing file
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        // Only a path ending in lowercase ".webm" is reported as WebM; any other path, including
        // one with no extension, is reported as MP4.
        return path != null && path.endsWith(".webm") ? "video/webm" : "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
