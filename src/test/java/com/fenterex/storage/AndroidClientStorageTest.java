/*
 * Runs AndroidClientStorage under Robolectric against messages written through AndroidStorage, a
 * video path handed out by the storage itself, and a loopback HTTP server. The server counts
 * requests to one GIF path and answers another with 404, so the tests can tell a download from a
 * cache hit and check what a failed download leaves behind. Downloads complete through Promise
 * listeners, and await turns them into a blocking call with a timeout.
 */
package com.fenterex.storage;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kik.core.datatypes.Message;
import kik.core.util.TimeUtils;
import lynx.remix.storage.AndroidStorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's own storage: the chats suggested from recent traffic, the video cache and which files may go with a
 * deleted message, and GIFs downloaded once (from a server on this machine) and then served from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidClientStorageTest {

    /**
     * A long, so multiples stay exact past the int range: 30 * DAY is 2,592,000,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private HttpServer server;
    private final AtomicInteger gifRequests = new AtomicInteger();
    private final byte[] gif = "GIF89a-bytes".getBytes(StandardCharsets.US_ASCII);

    @Before
    public void startServer() throws IOException {
        // Port 0 binds any free loopback port; url reads back the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/cat.gif", exchange -> {
            // Counted on every hit, so the cache test can prove the second fetch never reached the
            // server.
            gifRequests.incrementAndGet();
            exchange.sendResponseHeaders(200, gif.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(gif);
            }
        });
        server.createContext("/missing.gif", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server at once instead of waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static <T> T await(Promise<T> promise, AtomicReference<Throwable> failure) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> result = new AtomicReference<>();
        // done is counted down after success and after failure alike, so await never waits for a
        // failed fetch to the full timeout.
        promise.add(new PromiseListener<T>() {
            @Override
            public void succeeded(T value) {
                result.set(value);
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                failure.set(e);
            }

            @Override
            public void done() {
                done.countDown();
            }
        });
        // Fails the test instead of hanging if the promise never finishes; on failure the returned
        // value is null and the Throwable is in failure.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void suggestedChatsAreTheRecentlyActiveEligibleChatsLatestFirst() {
        AndroidStorage core = new AndroidStorage(RuntimeEnvironment.getApplication());
        core.setup();
        long now = TimeUtils.getServerTimeMillis();
        // Ten days old, outside the seven-day window used below, so this chat is never suggested.
        core.addMessage(Message.incomingTextMessage("old", "old@talk.chat.example", "old@talk.chat.example", "m1", now - 10 * DAY));
        core.addMessage(Message.incomingTextMessage("hi", "ann@talk.chat.example", "ann@talk.chat.example", "m2", now - DAY));
        core.addMessage(Message.incomingTextMessage("yo", "bob@talk.chat.example", "bob@talk.chat.example", "m3", now - 2 * DAY));
        // Bob's newer message decides his place, putting him ahead of ann even though his other
        // message is two days old.
        core.addMessage(Message.incomingTextMessage("again", "bob@talk.chat.example", "bob@talk.chat.example", "m4", now - 1000));
        core.addMessage(Message.incomingTextMessage("spam", "spam@talk.chat.example", "spam@talk.chat.example", "m5", now - 500));
        core.addMessage(Message.incomingTextMessage("hey", "cat@talk.chat.example", "cat@talk.chat.example", "m6", now - 3 * DAY));

        // A separate instance over the same application context reads the messages written through
        // core.
        AndroidClientStorage storage = new AndroidClientStorage(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("bob@talk.chat.example", "ann@talk.chat.example", "cat@talk.chat.example"),
                storage.queryForCurrentSuggestedChats(7 * DAY, 4, jid -> !jid.startsWith("spam")));
        // With a limit of 2 the oldest eligible chat, cat, is cut off.
        assertEquals(Arrays.asList("bob@talk.chat.example", "ann@talk.chat.example"),
                storage.queryForCurrentSuggestedChats(7 * DAY, 2, jid -> !jid.startsWith("spam")));
    }

    @Test
    public void onlyVideosInTheAppsCacheMayGoWithTheirMessage() throws IOException {
        AndroidClientStorage storage = new AndroidClientStorage(RuntimeEnvironment.getApplication());
        String path = storage.getTempFilePathForVideoId("video-1");
        storage.putVideoInCache("video-1", path);
        // Registering a path is not enough; the video counts as cached only once a file exists
        // there.
        assertFalse("recorded file not there yet", storage.isVideoCached("video-1"));

        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertTrue(storage.isVideoCached("video-1"));
        assertEquals(new File(path), storage.getLocalVideo("video-1"));
        // An unknown video id gives null, not a file that does not exist.
        assertNull(storage.getLocalVideo("video-2"));

        assertTrue(storage.videoSafeToDelete(path));
        File usersVideo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "holiday.mp4");
        // A file elsewhere in the app's own storage is still refused.
        assertFalse(storage.videoSafeToDelete(usersVideo.getPath()));
        // The path starts inside the cache directory but climbs out of it with "..", and is
        // refused.
        assertFalse(storage.videoSafeToDelete(new File(path).getParent() + "/../holiday.mp4"));
    }

    @Test
    public void aGifIsDownloadedOnceThenServedFromTheCache() throws Exception {
        AndroidClientStorage storage = new AndroidClientStorage(RuntimeEnvironment.getApplication());
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Starts at -1 so that ending at 100 proves the listener was called.
        AtomicInteger lastProgress = new AtomicInteger(-1);

        File first = await(storage.fetchGif(url("/cat.gif"), lastProgress::set, null), failure);
        assertNull(failure.get());
        assertNotNull(first);
        assertArrayEquals(gif, Files.readAllBytes(first.toPath()));
        assertEquals(100, lastProgress.get());

        File second = await(storage.fetchGif(url("/cat.gif"), null, null), failure);
        assertEquals(first, second);
        // Only one request reached the server, so the second fetch was answered from the cache.
        assertEquals(1, gifRequests.get());
    }

    @Test
    public void aFailedGifDownloadFailsAndLeavesNoFile() throws Exception {
        AndroidClientStorage storage = new AndroidClientStorage(RuntimeEnvironment.getApplication());
        AtomicReference<Throwable> failure = new AtomicReference<>();

        assertNull(await(storage.fetchGif(url("/missing.gif"), null, null), failure));
        assertNotNull(failure.get());
        File gifs = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gifs");
        String[] left = gifs.list();
        // list() returns null when the directory does not exist, which counts the same as an empty
        // one.
        assertEquals(0, left == null ? 0 : left.length);
    }
}
