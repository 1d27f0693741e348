/*
 * Keeps the app's own files and caches on the device, apart from the core's storage. Contact and
 * content images go through two lazily built image loaders, each with a network queue over a disk
 * cache, a queue with no network, and a memory cache. GIFs and videos are downloaded on a small
 * thread pool into files under the cache folder through a temporary file. Video files are
 * remembered by message id in private preferences. Emoji and widget screenshots are PNG files
 * named by the hash of their key, with emoji also held in memory. Suggested chats are read
 * straight from the core's message database, opened read-only.
 */
package com.fenterex.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cache.NoNetRequestQueue;
import com.fenterex.cache.SimpleLruBitmapCache;
import com.fenterex.events.Promise;
import com.google.common.base.Predicate;
import com.zenlafen.remix.Mixpanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.interfaces.IProgressUpdater;
import kik.core.util.TimeUtils;
import lynx.remix.storage.AndroidStorage;

/**
 * The app's own storage on the device, beside the core's: the contact and content image loaders (a memory cache
 * over a disk cache each), downloaded GIFs and videos, custom emoji and widget screenshots as files under the
 * cache folder, and the recent chats read from the core's message database.
 */
public class AndroidClientStorage implements IClientStorage {

    private static final String PREFS = "client_storage";
    /**
     * Preference keys are this prefix plus the video id, and each maps to the absolute path of the
     * video's file.
     */
    private static final String KEY_VIDEO = "video.";
    private static final int NETWORK_THREADS = 4;
    /**
     * Disk budgets of the two image loaders: 10 MB for contacts and 50 MB for content; each
     * loader's offline queue gets a quarter of its loader's budget.
     */
    private static final int CONTACT_DISK_CACHE_BYTES = 10 * 1024 * 1024;
    private static final int CONTENT_DISK_CACHE_BYTES = 50 * 1024 * 1024;
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private final Context context;
    private final SharedPreferences prefs;
    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so this holds up to 64 emoji
     * bitmaps whatever their size.
     */
    private final LruCache<String, Bitmap> emojiMemory = new LruCache<>(64);
    /**
     * Two worker threads, so at most two downloads run at once and later ones wait in the pool's
     * queue.
     */
    private final ExecutorService downloads = Executors.newFixedThreadPool(2);
    /**
     * Built on first use by the synchronized getters below, so each loader and its threads are
     * made once per instance.
     */
    private KikVolleyImageLoader contactImageLoader;
    private KikVolleyImageLoader contentImageLoader;

    public AndroidClientStorage(Context context) {
        // Keeps the application context when there is one, so this long-lived object does not hold
        // onto a shorter-lived caller's context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * An image loader whose network queue keeps the fetched images in a disk cache in the given folder, with a
     * memory cache of the given size over it; images made on the device go through a queue with no network.
     */
    public static KikVolleyImageLoader createImageLoader(File diskCacheDir, int diskCacheBytes, int memoryCacheBytes) {
        // Each call builds and starts new queues, which start their own worker threads, so callers
        // should keep and reuse the loader rather than call this per image.
        RequestQueue network = new RequestQueue(new DiskBasedCache(diskCacheDir, diskCacheBytes),
                new BasicNetwork(new HurlStack()), NETWORK_THREADS);
        network.start();
        // Images made on the device are cached in an "offline" subfolder of the same disk cache
        // folder, with a quarter of the budget; for 10 MB that is 2.5 MB.
        NoNetRequestQueue offline = new NoNetRequestQueue(new DiskBasedCache(new File(diskCacheDir, "offline"),
                diskCacheBytes / 4), 1);
        offline.start();
        return new KikVolleyImageLoader(network, new SimpleLruBitmapCache(memoryCacheBytes), offline);
    }

    /** A share of the heap for one memory cache of pictures. */
    public static int memoryCacheBytes(int shareOfHeap) {
        // Heap limit divided by the share: with a 256 MB limit, a share of 16 gives 16 MB. The min
        // keeps the result within int range.
        return (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / shareOfHeap);
    }

    private File dir(String name) {
        File dir = new File(context.getCacheDir(), name);
        // The result of mkdirs is ignored; the folder is made again on each call, so it comes back
        // if the system clears the cache folder.
        dir.mkdirs();
        return dir;
    }

    @Override
    public synchronized KikVolleyImageLoader getContactImageLoader() {
        if (contactImageLoader == null) {
            // Contacts get a sixteenth of the heap for memory caching, content gets an eighth.
            contactImageLoader = createImageLoader(dir("contact_images"), CONTACT_DISK_CACHE_BYTES, memoryCacheBytes(16));
        }
        return contactImageLoader;
    }

    @Override
    public synchronized KikVolleyImageLoader getContentImageLoader() {
        if (contentImageLoader == null) {
            contentImageLoader = createImageLoader(dir("content_images"), CONTENT_DISK_CACHE_BYTES, memoryCacheBytes(8));
        }
        return contentImageLoader;
    }

    // region emoji

    private File emojiFile(String imageUrl) {
        return new File(dir("emoji"), fileName(imageUrl) + ".png");
    }

    @Override
    public boolean isEmojiCached(String imageUrl) {
        // Answers without decoding anything: memory first, then whether the PNG file exists.
        return imageUrl != null && (emojiMemory.get(imageUrl) != null || emojiFile(imageUrl).isFile());
    }

    @Override
    public void putEmojiInCache(String imageUrl, Bitmap image) {
        if (imageUrl == null || image == null) {
            return;
        }
        // The memory copy is kept even if the disk write below fails.
        emojiMemory.put(imageUrl, image);
        File file = emojiFile(imageUrl);
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        catch (IOException e) {
            // Removes a partly written PNG so isEmojiCached and getCachedEmojiIfExists do not find
            // a broken file.
            file.delete();
        }
    }

    @Override
    public Bitmap getCachedEmojiIfExists(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        Bitmap image = emojiMemory.get(imageUrl);
        if (image == null) {
            File file = emojiFile(imageUrl);
            if (file.isFile()) {
                // A file that fails to decode gives null and is not put in memory, so the next
                // call tries the disk again.
                image = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (image != null) {
                    emojiMemory.put(imageUrl, image);
                }
            }
        }
        return image;
    }

    // endregion

    // region downloads

    /** The GIF at the url, from the cache folder or downloaded into it. */
    @Override
    public Promise<File> fetchGif(String url, IProgressUpdater progress, Mixpanel mixpanel) {
        // A missing url gives an already failed promise rather than an exception.
        if (url == null) {
            Promise<File> failed = new Promise<>();
            failed.fail(new IllegalArgumentException("no GIF url"));
            return failed;
        }
        // The name is the url's SHA-1 hash. Because download only renames a finished file into
        // place, an existing file here is a complete GIF.
        File file = new File(dir("gifs"), fileName(url) + ".gif");
        if (file.isFile()) {
            Promise<File> cached = new Promise<>();
            cached.resolve(file);
            return cached;
        }
        return download(url, file, progress);
    }

    /** The message's video, from the video cache or downloaded into it (the message then points at the file). */
    @Override
    public Promise<File> fetchVideo(final ContentMessage message, IProgressUpdater progress, Mixpanel mixpanel) {
        final String videoId = message.getId();
        File local = getLocalVideo(videoId);
        // A video whose recorded file still exists is returned at once, and the message is pointed
        // at it as on a download.
        if (local != null) {
            message.setAssociatedFile(local);
            Promise<File> cached = new Promise<>();
            cached.resolve(local);
            return cached;
        }
        String url = message.getContentVideoUrl();
        if (url == null) {
            Promise<File> failed = new Promise<>();
            failed.fail(new IllegalArgumentException("the message has no video"));
            return failed;
        }
        // A separate promise, so callers see the file only after it has been recorded and attached
        // to the message.
        final Promise<File> result = new Promise<>();
        download(url, new File(getTempFilePathForVideoId(videoId)), progress).add(new com.fenterex.events.PromiseListener<File>() {
            @Override
            public void succeeded(File file) {
                // Records the path under the message id, so getLocalVideo finds the file next
                // time.
                putVideoInCache(videoId, file.getAbsolutePath());
                message.setAssociatedFile(file);
                result.resolve(file);
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                result.fail(e);
            }
        });
        return result;
    }

    /** Downloads the url into the file (through a temporary file, so that a broken download leaves none). */
    private Promise<File> download(final String url, final File dest, final IProgressUpdater progress) {
        final Promise<File> promise = new Promise<>();
        downloads.execute(() -> {
            // Data is written to dest plus ".part" and renamed only when complete.
            File partial = new File(dest.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                connection.setReadTimeout(READ_TIMEOUT_MS);
                int status = connection.getResponseCode();
                // Any status outside 200 to 299 fails the download before a file is made.
                if (status < 200 || status >= 300) {
                    throw new IOException("download failed with HTTP " + status);
                }
                // The length is -1 when the server sends none; progress is then never reported.
                long length = connection.getContentLength();
                long read = 0;
                int lastPct = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[16384];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (progress != null && length > 0) {
                            // Computed in long so read * 100 cannot overflow. For example, 16384
                            // bytes of a 200000-byte body gives 8; it is reported only when the
                            // percentage changes.
                            int pct = (int) (read * 100 / length);
                            if (pct != lastPct) {
                                lastPct = pct;
                                progress.updateProgress(pct);
                            }
                        }
                    }
                }
                // A body with no bytes counts as failed, so no empty file is kept.
                if (read == 0) {
                    throw new IOException("empty download");
                }
                // If the rename fails, the part file is deleted in the catch below and dest is
                // left as it was.
                if (!partial.renameTo(dest)) {
                    throw new IOException("cannot keep " + dest);
                }
                promise.resolve(dest);
            }
            catch (IOException | RuntimeException e) {
                // Also covers runtime failures, such as the cast above when the url does not open
                // an HTTP connection, so the promise always settles.
                partial.delete();
                promise.fail(e);
            }
            finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
        return promise;
    }

    // endregion

    // region videos

    private File videoDir() {
        return dir("videos");
    }

    @Override
    public String getTempFilePathForVideoId(String videoId) {
        // The download target is the final file in the video folder, which is the folder
        // videoSafeToDelete accepts.
        return new File(videoDir(), fileName(videoId) + ".mp4").getAbsolutePath();
    }

    @Override
    public void putVideoInCache(String videoId, String path) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(KEY_VIDEO + videoId, path).apply();
    }

    @Override
    public boolean isVideoCached(String videoId) {
        return getLocalVideo(videoId) != null;
    }

    @Override
    public File getLocalVideo(String videoId) {
        String path = prefs.getString(KEY_VIDEO + videoId, null);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // A recorded path whose file is gone gives null, and the preference entry is left in
        // place.
        return file.isFile() ? file : null;
    }

    /** Only the files in the app's own video cache may be deleted with their message, not the user's files. */
    @Override
    public boolean videoSafeToDelete(String path) {
        if (path == null) {
            return false;
        }
        try {
            // The trailing separator keeps a sibling folder whose name starts with "videos" from
            // matching.
            String videos = videoDir().getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." and symbolic links, so a path that only looks as if it
            // is inside the video folder is refused.
            return new File(path).getCanonicalPath().startsWith(videos);
        }
        catch (IOException e) {
            return false;
        }
    }

    // endregion

    // region widget screenshots

    private File widgetScreenshot(String messageId) {
        return new File(dir("widget_screenshots"), fileName(messageId) + ".png");
    }

    @Override
    public Bitmap getCachedWidgetScreenshot(String messageId) {
        File file = widgetScreenshot(messageId);
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    @Override
    public void deleteWidgetScreenshot(String messageId) {
        widgetScreenshot(messageId).delete();
    }

    // endregion

    /**
     * The chats with a message sent or received within the decay period, the latest first, from the core's
     * message database; those that eligible refuses are skipped.
     */
    @Override
    public List<String> queryForCurrentSuggestedChats(long decayPeriodMs, int maxCount, Predicate<String> eligible) {
        List<String> chats = new ArrayList<>();
        File database = context.getDatabasePath(AndroidStorage.DATABASE);
        // No database yet, or a count of zero or less, gives an empty list.
        if (!database.isFile() || maxCount <= 0) {
            return chats;
        }
        // Rows from this server time onward count: with a 7-day decay period, only chats with a
        // message in the last 7 days are returned.
        long since = TimeUtils.getServerTimeMillis() - decayPeriodMs;
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // One row per chat with its newest timestamp, newest chat first, so the list keeps
            // that order.
            try (Cursor c = db.rawQuery("SELECT bin_id, MAX(timestamp) AS latest FROM messages WHERE timestamp >= ? "
                    + "GROUP BY bin_id ORDER BY latest DESC", new String[]{Long.toString(since)})) {
                // Stops after maxCount accepted chats; chats that eligible refuses do not count
                // towards the limit.
                while (c.moveToNext() && chats.size() < maxCount) {
                    String jid = c.getString(0);
                    if (jid != null && (eligible == null || eligible.apply(jid))) {
                        chats.add(jid);
                    }
                }
            }
            finally {
                // The cursor is closed by the try-with-resources before the database is closed
                // here.
                db.close();
            }
        }
        catch (SQLiteException e) {
            // A database error gives the chats gathered before it, which is empty if opening or
            // querying failed.
            return chats;
        }
        return chats;
    }

    /** A file name for any key (a url, an id): its SHA-1 in hex. */
    static String fileName(String key) {
        try {
            // SHA-1 gives 20 bytes, so every name has 40 lower-case hex digits whatever the key's
            // length or characters.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the shift drops sign extension: the byte 0xAB (-85) becomes the
                // digits 'a' and 'b'.
                name.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return name.toString();
        }
        catch (NoSuchAlgorithmException e) {
            // Every Java platform implementation must provide SHA-1, so this is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
    }
}
