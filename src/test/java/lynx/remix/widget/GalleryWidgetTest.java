/*
 * Runs GalleryWidget in a Robolectric activity against a content provider registered under the
 * MediaStore authority, so the widget's media query gets rows built from DeviceMedia.photoPaths.
 * The test waits for the grid to fill, taps the first photo cell, and collects what the widget
 * hands to its onActive callback. It then checks the sent ContentMessage's app id, file and
 * preview size. Loading and sending finish off the test's thread, so each wait loop idles the main
 * looper and sleeps 20 ms, for at most 200 rounds (about 4 s), before asserting.
 */
package lynx.remix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.remix.chat.KikApplication;
import lynx.remix.gallery.vm.GalleryWidgetViewModel;

/** The gallery tab of the media tray: the device's photos (MediaStore) listed newest first, a tapped photo sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class GalleryWidgetTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media store as the gallery queries it: a row per photo or video (.mp4, 20 s), by the query's own columns. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static and reassigned by tests, including from another test class, before the provider
         * is set up. List order is row order, with index 0 first.
         */
        static List<String> photoPaths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns follow whatever projection the caller asks for, so any query shape gets an
            // answer. A column not handled below is filled with 0.
            MatrixCursor rows = new MatrixCursor(projection);
            for (int p = 0; p < photoPaths.size(); p++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        // For row p, _ID counts up from 7 and DATE_ADDED counts down from a fixed
                        // value, so index 0 is the newest. A path ending in .mp4 reports a 20000
                        // ms duration; others report 0.
                        case MediaStore.Files.FileColumns._ID: row[i] = 7L + p; break;
                        case MediaStore.Files.FileColumns.DATA: row[i] = photoPaths.get(p); break;
                        case MediaStore.Files.FileColumns.DATE_ADDED: row[i] = 1700000000L - p; break;
                        case MediaStore.Files.FileColumns.DISPLAY_NAME: row[i] = new File(photoPaths.get(p)).getName(); break;
                        case "duration": row[i] = photoPaths.get(p).endsWith(".mp4") ? 20000 : 0; break;
                        default: row[i] = 0;
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /** A small JPEG photo on the device; returns its path. */
    static String photo(TemporaryFolder folder, String name) throws Exception {
        // Defaults to 64 x 48.
        return photo(folder, name, 64, 48);
    }

    /** A JPEG photo of that size on the device; returns its path. */
    static String photo(TemporaryFolder folder, String name, int width, int height) throws Exception {
        File photo = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a blank bitmap of that size as a JPEG at quality 90, so the file decodes back
            // to those dimensions.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getAbsolutePath();
    }

    /** A tapped photo goes as gallery content with its file; a photo smaller than the preview's size keeps its own. */
    @Test
    public void tappedPhotoIsSentAsGalleryContent() throws Exception {
        // A 240 x 320 photo, small enough that the final assertion shows the preview is not scaled
        // up past the photo.
        DeviceMedia.photoPaths = Collections.singletonList(photo(folder, "beach.jpg", 240, 320));
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);

        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryWidget gallery = new GalleryWidget();
        List<ContentMessage> sent = new ArrayList<>();
        // The callback is set before the fragment is added, so the message from a tap lands in
        // sent.
        gallery.onActive(sent::add);
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gallery).commitNow();

        GalleryWidgetViewModel grid = gallery.getViewModel();
        for (int i = 0; i < 200 && grid.size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, grid.size());

        // the photo's cell, tapped where the window shows it
        android.support.v7.widget.RecyclerView photos = chat.findViewById(lynx.remix.R.id.gallery_recycler_view);
        // A view holder can exist before its image view is shown, so the loop waits until the
        // image view's isShown() returns true before tapping it.
        for (int i = 0; i < 200 && (photos.findViewHolderForAdapterPosition(0) == null
                || !photos.findViewHolderForAdapterPosition(0).itemView.findViewById(lynx.remix.R.id.gallery_image).isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        lynx.remix.chat.SignedInUser.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(lynx.remix.R.id.gallery_image));
        for (int i = 0; i < 200 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, sent.size());
        assertEquals("com.fenterex.ext.gallery", sent.get(0).getAppId());
        assertTrue(sent.get(0).getAssociatedFile().exists());
        // The preview's sendable bytes are decoded back into a bitmap so its width and height can
        // be compared with the photo's.
        Bitmap preview = BitmapFactory.decodeByteArray(sent.get(0).getImage("preview").getSendable(), 0,
                sent.get(0).getImage("preview").getSendable().length);
        assertEquals("the preview, no larger than the photo", Arrays.asList(240, 320), Arrays.asList(preview.getWidth(), preview.getHeight()));
    }
}
