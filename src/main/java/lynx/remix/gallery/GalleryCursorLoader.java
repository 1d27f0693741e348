/*
 * Loads the device's images, plus mp4 videos with a non-zero duration, from the external media
 * store through the support LoaderManager, and publishes each finished cursor on an Rx stream. It
 * also turns a picked content or file Uri into a GalleryItem. The constructor registers an
 * observer on the external images table and starts the loader, and every observed change restarts
 * it. Each result flows from onCreateLoader to onLoadFinished into cursorSubject, which dataLoaded
 * exposes, and teardown unregisters the observer and destroys the loader. getGalleryItemFromIntent
 * resolves a picked Uri with getPath and its query helpers before copying the content to a temp
 * file.
 */
package lynx.remix.gallery;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.fenterex.cache.GalleryImageRequest;

import java.io.File;
import java.io.IOException;

import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.LogUtils;
import lynx.remix.util.NativeGalleryPickerPlatformUtils;
import lynx.remix.util.VideoUtils;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class GalleryCursorLoader implements IGalleryCursorLoader
{
    private final LoaderManager loaderManager;
    private final int loaderId;
    private final Context context;

    private final Uri filesUri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    /**
     * Holds the latest cursor, or null after a reset, and replays it to each new subscriber, which
     * is what lets forceRebind re-emit it without reloading.
     */
    private BehaviorSubject<Cursor> cursorSubject = BehaviorSubject.create();

    private final String docsAuthority;
    private final String photosAuthority;
    private final ContentObserver contentObserver;

    public GalleryCursorLoader(final int loaderId,
                               final Context context,
                               final LoaderManager loaderManager)
    {
        filesUri = MediaStore.Files.getContentUri("external");

        projection = new String[] { MediaStore.Files.FileColumns._ID,
                                    MediaStore.Files.FileColumns.DATA,
                                    MediaStore.Files.FileColumns.DATE_ADDED,
                                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                                    "duration" };

        // Matches every image row, and video rows only when their duration is non-zero and their
        // DATA path ends in .mp4; the values are inlined, hence the null selectionArgs.
        selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE +
                            " OR (" +
                                MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO +
                                " AND duration <> 0 AND " + MediaStore.Files.FileColumns.DATA + " LIKE '%.mp4')";
        selectionArgs = null;
        // Newest additions first, by the DATE_ADDED column.
        sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        docsAuthority = "com.google.android.apps.docs.storage";
        photosAuthority = "com.google.android.apps.photos.content";

        // new Handler() binds to the constructing thread's Looper, so the constructor must run on
        // a thread that has one; each change then restarts the loader on that thread.
        contentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(final boolean selfChange) {
                super.onChange(selfChange);
                reload();
            }
        };

        this.loaderId = loaderId;
        this.context = context;
        this.loaderManager = loaderManager;

        if(this.context != null && this.context.getContentResolver() != null) {
            // Only the external images table and the Uris beneath it are watched; with a null
            // context or resolver no observer is registered, and teardown skips unregistering
            // under the same test.
            this.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
        }

        // Passing this as the callbacks means onCreateLoader builds the query above and
        // onLoadFinished receives its cursor; the bundle is unused.
        this.loaderManager.initLoader(this.loaderId, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args)
    {
        return new CursorLoader(context, filesUri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data)
    {
        // Each finished load, including one triggered by reload, is pushed to every subscriber.
        cursorSubject.onNext(data);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader)
    {
        // Emitting null tells subscribers the previous cursor is no longer usable.
        cursorSubject.onNext(null);
    }

    @Override
    public void reload() {
        loaderManager.restartLoader(loaderId, null, this);
    }

    @Override
    public void forceRebind() {
        // Replays the cached cursor when the subject is live and holds one; otherwise, for example
        // before the first load finishes, it falls back to a full reload.
        if (cursorSubject != null && !cursorSubject.hasCompleted() && cursorSubject.hasValue()) {
            cursorSubject.onNext(cursorSubject.getValue());
        } else {
            reload();
        }
    }

    @Override
    public void teardown() {
        // Unregistering first stops observed changes from calling reload, and so restartLoader,
        // once the loader is destroyed.
        if(context != null && context.getContentResolver() != null) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }

        loaderManager.destroyLoader(loaderId);
    }

    @Override
    public Observable<Cursor> dataLoaded() {
        return cursorSubject;
    }

    @Override
    public GalleryImageRequest getGalleryImageRequest(final GalleryItem item, final int sampleSize,
                                                      BitmapFactory.Options options)
    {
        return GalleryImageRequest.getGalleryImageRequest(
                item,
                sampleSize,
                options,
                context.getContentResolver(),
                null,
                null);
    }

    @SuppressLint("NewApi")
    public String getPath(final Uri uri) {
        // DocumentsContract exists from KitKat on, so document Uris are only recognised there; the
        // lint suppression covers the calls guarded by this flag.
        final boolean kitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (kitkat && DocumentsContract.isDocumentUri(context, uri)) {

            final ContentResolver resolver = context.getContentResolver();
            final String documentId = DocumentsContract.getDocumentId(uri);
            final String id;
            final String type;

            try {
                // Document ids are a type, a separator and a row id, with a semicolon for the
                // docsAuthority and a colon otherwise; for example "image:42" gives type "image"
                // and id "42", while an id without the separator throws on index 1 and the method
                // returns null.
                final String split = isDocsStorageUri(uri) ? ";" : ":";
                type = documentId.split(split)[0];
                id = documentId.split(split)[1];
            } catch (RuntimeException e) {
                LogUtils.logException(e);
                return null;
            }

            final Cursor cursor;
            final String column;
            final String selection = "_id=?";

            if ("video".equalsIgnoreCase(type)) {
                column = MediaStore.Video.Media.DATA;
                final String [] selectionArgs = { id };

                cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        new String[] { column }, selection,
                                        selectionArgs, null);

            } else if ("image".equalsIgnoreCase(type)) {
                column = MediaStore.Images.Media.DATA;
                final String [] selectionArgs = { id };

                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        new String[] { column }, selection,
                                        selectionArgs, null);
            } else {
                // Any type other than video or image is also looked up in the images table.
                column = MediaStore.Images.Media.DATA;
                final String [] selectionArgs = { id };

                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        new String[] { column }, selection,
                                        selectionArgs, null);
            }

            final int columnIndex = cursor.getColumnIndex(column);
            // An empty string, not null, is returned when no row matches the id.
            final String path = cursor.moveToFirst() ? cursor.getString(columnIndex) : "";

            cursor.close();
            return path;

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {

            // For the photosAuthority, the last path segment is returned as the path instead of
            // querying the provider.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }

            // Other content Uris are asked for their DATA column directly.
            return queryDataPath(context, uri, null, null);

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Any other scheme yields null, which getGalleryItemFromIntent treats as unusable.
        return null;
    }

    private boolean isDocsStorageUri(final Uri uri) {
        return docsAuthority.equals(uri.getAuthority());
    }

    private boolean isGooglePhotosUri(final Uri uri) {
        return photosAuthority.equals(uri.getAuthority());
    }

    private static String queryDataPath(final Context context, final Uri uri, final String selection,
                                      final String[] selectionArgs)
    {
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = { column };
        Cursor cursor = null;

        try {
            // The whole Uri identifies the row, so getPath passes null for selection and
            // selectionArgs.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);

            if(cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's cursor lacks the DATA column;
                // the finally block still closes the cursor.
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    @Override
    public GalleryItem getGalleryItemFromIntent(final Intent intent, final int resultCode, final INavigator navigator) {
        Uri uri = intent.getData();
        final String uriPath = getPath(uri);
        // A null path skips the copy entirely and falls through to the toast.
        if(uriPath != null) {

            final int flags = intent.getFlags();
            // The permission helper may hand back a different Uri, so the type lookup and copy
            // below use the returned one.
            uri = NativeGalleryPickerPlatformUtils.setUriPermissionsForDocumentType(resultCode, flags,
                    uri, context.getContentResolver());

            final String type = context.getContentResolver().getType(uri);
            // Video is detected from the resolver's MIME type: for example, video/mp4 contains
            // "video", while a null or empty type counts as an image.
            final boolean isVideo = !StringUtils.isNullOrEmpty(type) && type.contains("video");

            File tempFile = null;
            try
            {
                tempFile = File.createTempFile("temp_", null);
                // On success the copy lives until the process exits; on failure it is deleted just
                // below.
                tempFile.deleteOnExit();

                if (NativeGalleryPickerPlatformUtils.saveContentToCacheFile(uri, context.getContentResolver(), tempFile)) {

                    final String tempfileUri = tempFile.getPath();
                    final int duration = isVideo ? VideoUtils.getVideoDuration(tempfileUri) : 0;

                    // The item points at the cached copy and keeps the resolved path as its
                    // original; it uses id 0 because it has no media-store row, and a duration of
                    // 0 for images.
                    return new GalleryItem(0, tempfileUri, uriPath, isVideo, duration);
                }
            } catch (IOException ignored) { }

            if (tempFile != null) {
                tempFile.delete();
            }
        }

        // Reached on every failure path: an unresolved path, a failed copy or an IOException.
        navigator.showToast(context.getString(R.string.image_invalid_could_not_attach));
        return null;
    }

    @Override
    public void notifyChange() {
        // Notifies observers registered on the files Uri that the loader queries.
        context.getContentResolver().notifyChange(filesUri,null);
    }
}
