/*
 * Drives ContentProviderDownloader.getInstance().getFile under Robolectric with three kinds of uri
 * and waits on the returned Promise by polling. A content uri registered on the shadow content
 * resolver is copied byte for byte into a file that the file provider's isSavedFromInputStream
 * recognises. A file uri is returned as the same File when the file exists and as null when it
 * does not. A content uri with no registered stream resolves to null.
 */
package lynx.remix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import com.fenterex.events.Promise;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A video that another app shares by its content uri is copied into the app's files, where the conversations
 * list recognises the copy (KikFileProvider.isSavedFromInputStream) and deletes it once sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProviderDownloaderTest {

    @Test
    public void aSharedContentUriIsCopiedIntoTheAppsSharedFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri shared = Uri.parse("content://other.app.files/videos/clip.mp4");
        byte[] video = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};
        // The shadow resolver serves these eight bytes for this uri; no provider is registered
        // behind it.
        shadowOf(context.getContentResolver()).registerInputStream(shared, new ByteArrayInputStream(video));

        // await polls the promise for up to five seconds before reading its result.
        File copy = await(ContentProviderDownloader.getInstance().getFile(shared, context));

        assertNotNull(copy);
        // The copy lies where the file provider recognises it as saved from a stream, and it holds
        // the same bytes as the source.
        assertTrue(KikFileProvider.isSavedFromInputStream(copy.getPath()));
        assertArrayEquals(video, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aFileUriIsUsedAsItIsAndAMissingOneGivesNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File local = new File(context.getCacheDir(), "local.mp4");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(new byte[]{9});
        }

        // An existing file uri gives back an equal File rather than a copy; the .gone path does
        // not exist and gives null.
        assertEquals(local, await(ContentProviderDownloader.getInstance().getFile(Uri.fromFile(local), context)));
        assertNull(await(ContentProviderDownloader.getInstance().getFile(Uri.fromFile(new File(local.getPath() + ".gone")), context)));
    }

    @Test
    public void anUnreadableUriResolvesWithNoFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // No stream is registered for this uri, so the read yields no file.
        assertNull(await(ContentProviderDownloader.getInstance().getFile(Uri.parse("content://nobody.shares/this"), context)));
    }

    /**
     * Sleeps in 5 ms steps until the promise is done or five seconds pass; the assert fails a
     * timed-out test, so whatever is returned comes from a promise that is done.
     */
    private static File await(Promise<File> promise) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!promise.isDone() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue("not done", promise.isDone());
        return promise.getResult();
    }
}
