/*
 * Serves PNGs from a JDK HttpServer on the loopback interface and drives UrlImageRequester with a
 * BehaviorSubject of urls, collecting every bitmap its fetch observable emits. The loader comes
 * from AndroidClientStorage.createImageLoader with a directory under the app's cache dir, so
 * requests go over the real network path. The server answers on its own threads, while results are
 * delivered on the main looper, which awaitCount advances.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;
import android.os.Looper;

import com.fenterex.storage.AndroidClientStorage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import rx.Subscription;
import rx.subjects.BehaviorSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picture by url (from a server on this machine): the placeholder shows while it loads, then the picture; a
 * url that fails keeps the placeholder; a new url brings its own picture.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlImageRequesterTest {

    /**
     * A new server is created and started before each test and stopped after it.
     */
    private HttpServer server;

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", bytes);
        return bytes.toByteArray();
    }

    /**
     * A null body registers a path that answers 404 with no body, for the failing url. Any other
     * body is sent with status 200 and its exact length.
     */
    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; url() reads it back from the server address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/seven.png", png(7, 5));
        serve("/three.png", png(3, 3));
        serve("/gone.png", null);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main thread (where the loader delivers) until the pictures came, for at most ten seconds. */
    private static void awaitCount(List<Bitmap> pictures, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The loop ends when enough pictures have arrived or 10,000 ms have passed. It does not
        // fail on timeout; the caller's size assertion does.
        while (pictures.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void thePlaceholderShowsUntilThePictureCameAndStaysWhenItFails() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "test_images");
        KikVolleyImageLoader loader = AndroidClientStorage.createImageLoader(cache, 1024 * 1024, 1024 * 1024);
        Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A BehaviorSubject hands its current url to each new subscriber, so the first fetch
        // starts as soon as subscribe runs.
        BehaviorSubject<String> urls = BehaviorSubject.create(url("/seven.png"));
        List<Bitmap> shown = new CopyOnWriteArrayList<>();

        Subscription subscription = new UrlImageRequester(urls, loader).fetch(0, 0, placeholder).subscribe(shown::add);
        awaitCount(shown, 2);
        assertEquals(2, shown.size());
        // For each url the placeholder is emitted first and the picture after it, giving 2 items
        // for the first url.
        assertSame(placeholder, shown.get(0));
        assertEquals(7, shown.get(1).getWidth());
        assertEquals(5, shown.get(1).getHeight());

        // The 404 url adds only the placeholder as a third item. The extra 500 ms of idling is
        // there so that a late picture would show up and break the count of 3.
        urls.onNext(url("/gone.png"));
        awaitCount(shown, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, shown.size());
        assertSame(placeholder, shown.get(2));

        urls.onNext(url("/three.png"));
        // Counting from 3, the placeholder plus the picture makes 5. The check is at least 5, and
        // the last item must be the 3-pixel-wide picture.
        awaitCount(shown, 5);
        assertTrue(shown.size() >= 5);
        assertEquals(3, shown.get(shown.size() - 1).getWidth());
        subscription.unsubscribe();
    }
}
