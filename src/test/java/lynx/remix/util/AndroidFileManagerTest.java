/*
 * Tests AndroidFileManager.saveImage under Robolectric, using a Volley image loader whose cache
 * lives in memory and whose network throws NoConnectionError. setUp gives the file manager a fresh
 * storage, then builds the queue and loader over the cache. One test seeds the cache, so the
 * promise is already successful when saveImage returns. The other leaves the cache empty, so the
 * first save never finishes. The assertions read the promise state, the written file's bytes, the
 * storage's saved-external flag for the message id, and the manager's in-progress check.
 */
package lynx.remix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Cache;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.fenterex.cache.KikImageRequest;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import kik.core.datatypes.messageExtensions.ContentMessage;
import lynx.remix.storage.AndroidStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving a chat picture from the media viewer or the message menu (PhotoMediaItemFragment, ContentMessageViewModel). */
@RunWith(RobolectricTestRunner.class)
public class AndroidFileManagerTest {

    /**
     * The same string is the cache key the first test seeds and the URL both tests pass to
     * saveImage.
     */
    private static final String URL = "http://127.0.0.1:1/content/pic";

    /** The loader's disk cache, held in memory. */
    private static final class MemoryCache implements Cache {
        /**
         * Entries are keyed by URL; initialize and invalidate do nothing, so a seeded entry stays
         * exactly as put.
         */
        final Map<String, Entry> entries = new HashMap<>();

        @Override public Entry get(String key) { return entries.get(key); }
        @Override public void put(String key, Entry entry) { entries.put(key, entry); }
        @Override public void initialize() { }
        @Override public void invalidate(String key, boolean fullExpire) { }
        @Override public void remove(String key) { entries.remove(key); }
        @Override public void clear() { entries.clear(); }
    }

    private AndroidStorage storage;
    private MemoryCache cache;
    private KikVolleyImageLoader loader;

    @Before
    public void setUp() {
        storage = new AndroidStorage(RuntimeEnvironment.getApplication());
        // The manager must be given this test's storage before saveImage, since isPicSavedExternal
        // is later read from that same storage.
        AndroidFileManager.inst().setup(storage);
        cache = new MemoryCache();
        // never started: a picture that is not cached stays on its way
        RequestQueue queue = new RequestQueue(cache, request -> { throw new NoConnectionError(); });
        // The loader works over the unstarted queue, so only cached pictures can ever be
        // delivered.
        loader = new KikVolleyImageLoader(queue, null, null);
    }

    @Test
    public void aCachedPictureIsSavedOutUnderTheMessagesId() throws Exception {
        byte[] picture = new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        Cache.Entry entry = new Cache.Entry();
        entry.data = picture;
        // Both lifetimes at Long.MAX_VALUE keep the entry from counting as expired or due for a
        // refresh, so Volley answers from the cache alone.
        entry.ttl = Long.MAX_VALUE;
        entry.softTtl = Long.MAX_VALUE;
        cache.put(URL, entry);
        ContentMessage message = new ContentMessage("com.fenterex.ext.camera");

        Promise<File> saved = AndroidFileManager.inst().saveImage(message, URL, loader, null, KikImageRequest.EMPTY_ERROR_LISTENER, null);

        assertTrue(saved.isSuccess());
        assertNotNull(saved.getResult());
        assertArrayEquals(picture, Files.readAllBytes(saved.getResult().toPath()));
        // A finished save is recorded against the message id, not the URL.
        assertTrue(storage.isPicSavedExternal(message.getId()));
        // Once the save is done, the id is no longer marked as in progress.
        assertFalse(AndroidFileManager.inst().isImageSaving(message.getId()));
    }

    @Test
    public void aSecondSaveOfAMessageBeingSavedFailsAtOnce() {
        ContentMessage message = new ContentMessage("com.fenterex.ext.gallery");

        Promise<File> first = AndroidFileManager.inst().saveImage(message, URL, loader, null, KikImageRequest.EMPTY_ERROR_LISTENER, null);
        // The first call is still pending on the uncached URL, so this second call for the same id
        // fails without waiting.
        Promise<File> second = AndroidFileManager.inst().saveImage(message, URL, loader, null, KikImageRequest.EMPTY_ERROR_LISTENER, null);

        assertFalse(first.isDone());
        assertTrue(AndroidFileManager.inst().isImageSaving(message.getId()));
        assertTrue(second.isFailed());
        // Nothing is recorded as saved, because the first save never completed.
        assertFalse(storage.isPicSavedExternal(message.getId()));
    }
}
