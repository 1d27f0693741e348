/*
 * Runs the image loader over a real Volley RequestQueue whose Network is faked in setUp. Each
 * fetch bumps a counter, then either throws a ServerError while failures are pending or answers
 * the bytes of a blank 8 by 6 PNG. NoCache keeps Volley's own disk cache out of the way, so only
 * the loader's memory cache can spare a fetch. Results reach listeners through the main looper,
 * which Robolectric holds until deliverUntil idles it. The fetch count then shows whether an image
 * was served from memory, shared between requests or fetched again.
 */
package com.fenterex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image loader answers from its memory cache once an image was fetched, and fetches each image once. */
@RunWith(RobolectricTestRunner.class)
public class KikVolleyImageLoaderTest {
    /**
     * Counts every call to the fake network, failed ones included.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    /** How many of the next fetches fail with a server error. */
    private final AtomicInteger failures = new AtomicInteger();
    private RequestQueue queue;
    private KikVolleyImageLoader loader;

    @Before
    public void setUp() throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] bytes = png.toByteArray();
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) throws VolleyError {
                fetches.incrementAndGet();
                // getAndDecrement tests the old value. failures set to 1 fails exactly the next
                // fetch and then drops to 0 and below, so later fetches succeed.
                if (failures.getAndDecrement() > 0) {
                    throw new ServerError();
                }
                return new NetworkResponse(bytes);
            }
        };
        // One network thread, so fetches run one after another.
        queue = new RequestQueue(new NoCache(), network, 1);
        queue.start();
        loader = new KikVolleyImageLoader(queue, new SimpleLruBitmapCache(4 * 1024 * 1024), null);
    }

    @After
    public void tearDown() {
        queue.stop();
    }

    /**
     * Records each callback's bitmap and immediacy in call order. An error callback fails the test
     * at once, because these tests expect only successes.
     */
    private static class Recorder implements KikVolleyImageLoader.ImageListener {
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<Boolean> immediate = new ArrayList<>();

        @Override
        public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate) {
            bitmaps.add(response.getBitmap());
            immediate.add(isImmediate);
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            throw new AssertionError(error);
        }
    }

    /**
     * Polls up to 200 times. Each pass sleeps 10 ms so the network thread can work, then advances
     * the main looper 150 ms to deliver what was posted. It returns without failing on timeout, so
     * callers' assertions report a missed delivery.
     */
    private void deliverUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
    }

    private static SimpleUrlRequest request() {
        return SimpleUrlRequest.getSimpleUrlRequest("https://images.example/sticker.png", 0, 0);
    }

    @Test
    public void aFetchedImageIsServedFromMemoryWithoutFetchingAgain() throws Exception {
        Recorder first = new Recorder();
        loader.get(request(), first, 0, 0);
        // The image is not in memory yet, so the first callback comes during get with no bitmap.
        // The fetched bitmap arrives as the second callback, marked not immediate.
        assertNull(first.bitmaps.get(0));
        deliverUntil(() -> first.bitmaps.size() == 2);
        assertNotNull(first.bitmaps.get(1));
        assertEquals(Boolean.FALSE, first.immediate.get(1));

        Recorder second = new Recorder();
        // The bitmap is now in memory, so the listener is called once, at once, with the same
        // Bitmap object, and fetches stays at 1.
        loader.get(request(), second, 0, 0);
        assertEquals(1, second.bitmaps.size());
        assertSame(first.bitmaps.get(1), second.bitmaps.get(0));
        assertTrue(second.immediate.get(0));
        assertTrue(loader.isCached(request(), 0, 0));
        assertEquals(1, fetches.get());
    }

    @Test
    public void requestsForAnImageInFlightShareOneFetch() throws Exception {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        loader.get(request(), first, 0, 0);
        // This request comes while the first fetch is still in flight, and both listeners get the
        // same bitmap from a single fetch.
        loader.get(request(), second, 0, 0);
        deliverUntil(() -> first.bitmaps.size() == 2 && second.bitmaps.size() == 2);
        assertSame(first.bitmaps.get(1), second.bitmaps.get(1));
        assertEquals(1, fetches.get());
    }

    @Test
    public void aFailedByteLoadDoesNotHoldUpTheNextLoadOfThePicture() throws Exception {
        failures.set(1);
        List<Object> first = new ArrayList<>(), second = new ArrayList<>();
        // The byte path uses getBytes with a BytesListener. The first fetch fails because failures
        // is 1, and the error reaches the listener as its second entry.
        loader.getBytes(new KikImageBytesRequest("https://images.example/sticker.png", null), bytesInto(first), 0, 0, false);
        deliverUntil(() -> first.size() == 2);
        assertTrue("the failure reaches the listener", first.size() == 2 && first.get(1) instanceof VolleyError);

        // The earlier failure must not be handed to this load. It starts a fresh fetch that
        // succeeds, so fetches ends at 2.
        loader.getBytes(new KikImageBytesRequest("https://images.example/sticker.png", null), bytesInto(second), 0, 0, false);
        deliverUntil(() -> second.size() == 2);
        assertTrue("the second load brings the bytes", second.size() == 2 && second.get(1) instanceof byte[]);
        assertEquals(2, fetches.get());
    }

    private static KikVolleyImageLoader.BytesListener bytesInto(List<Object> results) {
        return new KikVolleyImageLoader.BytesListener() {
            @Override
            public void onResponse(byte[] response, boolean isImmediate) {
                results.add(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                results.add(error);
            }
        };
    }

    @Test
    public void aHundredYearImageStaysInTheDiskCache() {
        // Parses a response directly, with no queue, to read the cache entry the request sets.
        Response<Bitmap> parsed = request().parseNetworkResponse(new NetworkResponse(pngOf()));
        assertTrue(parsed.isSuccess());
        // Milliseconds left until expiry, divided by a 365-day year. An expiry about a century
        // ahead comes out as 99 or 100, depending on leap days and integer division.
        long years = (parsed.cacheEntry.ttl - System.currentTimeMillis()) / (365L * 24 * 60 * 60 * 1000);
        assertTrue(years >= 99 && years <= 100);
        // softTtl equal to ttl means Volley sees no need to refresh the entry before it expires.
        assertEquals(parsed.cacheEntry.ttl, parsed.cacheEntry.softTtl);
    }

    private static byte[] pngOf() {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
