/*
 * Builds the intent that lets the user pick images or videos, and handles the picked content
 * afterwards. getContentPickerIntent chooses between two picker actions by platform level, using
 * DocumentContentType for both the single type string and the full MIME list.
 * setUriPermissionsForDocumentType takes a lasting read/write grant on the returned Uri only when
 * the mode is SELECT_CONTENT_POST_KITKAT. saveContentToCacheFile copies the Uri's bytes into a
 * local file. It reports failure with false and removes the partial file.
 */
package lynx.remix.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeGalleryPickerPlatformUtils {

    /**
     * Mode values passed back into setUriPermissionsForDocumentType; only the post-KitKat value is
     * compared there, so any other value skips the permission step.
     */
    public static final int SELECT_CONTENT_PRE_KITKAT = 1;
    public static final int SELECT_CONTENT_POST_KITKAT = 2;

    public static Intent getContentPickerIntent(DocumentContentType documentContentType) {
        Intent galleryIntent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            galleryIntent = new Intent();
            galleryIntent.setType(documentContentType.getIntentTypeString());
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType(documentContentType.getIntentTypeString());
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, documentContentType.getContentTypes());
        }
        return galleryIntent;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("NewApi")
    public static Uri setUriPermissionsForDocumentType(int selectContentMode, int persistableModeFlags, Uri sharedFileUri, ContentResolver contentResolver) {
        if (selectContentMode == SELECT_CONTENT_POST_KITKAT) {
            // Keeps only the read and write grant bits from the result flags. For example, flags
            // holding read plus unrelated bits become just read before the grant is taken.
            int takeFlags = (persistableModeFlags & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            contentResolver.takePersistableUriPermission(sharedFileUri, takeFlags);
        }
        // The Uri is returned unchanged in both modes.
        return sharedFileUri;
    }

    /**
     * Load content from the stream behind the sharedFileUri into a specified cache file
     *
     * @return true if successful, false otherwise.
     */
    public static boolean saveContentToCacheFile(Uri sharedFileUri, ContentResolver contentResolver, File cacheFile) {
        // Both streams are closed automatically. An exception thrown while closing, including the
        // final flush of the buffered output, also reaches the catch blocks below.
        try (InputStream inputStream = contentResolver.openInputStream(sharedFileUri);
             BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new
                    FileOutputStream(cacheFile))) {

            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                // Writes only the bytes actually read, because the last chunk is usually partial.
                // A 2500-byte source is copied as 1024, 1024 and then 452 bytes.
                bufferedOutputStream.write(buffer, 0, read);
            }

            // The streams are closed after this return value is computed. If closing fails, the
            // catch blocks run and the method returns false instead.
            return true;

        } catch (FileNotFoundException e) {
            // Removes the partly written file so a failed copy leaves nothing behind; the result
            // of delete is not checked.
            cacheFile.delete();
        } catch (IOException e) {
            cacheFile.delete();
        }
        return false;
    }


    public enum DocumentContentType {
        PICTURE(new String[]{"image/*"}),
        VIDEO(new String[]{"video/*"}),
        ALL(new String[]{"image/*", "video/*"});

        /**
         * getContentTypes hands out this same array, not a copy.
         */
        private String[] contentTypes;

        DocumentContentType(String[] contentTypes) {
            this.contentTypes = contentTypes;
        }

        public String[] getContentTypes() {
            return contentTypes;
        }

        /** One type as it is; several as the one MIME type that covers them all. */
        public String getIntentTypeString() {
            return contentTypes.length == 1 ? contentTypes[0] : "*/*";
        }
    }


}
