/*
 * Tests how PollingRequest retries a callable on a schedule of delays and reports the outcome once
 * to a CoreCallback. A callable that throws is called again. Success delivers the returned value.
 * A two-entry schedule gives three calls in all, and the last exception is then reported as the
 * failure. Every schedule here is all zeros, so the tests need no real waiting.
 */
package com.selrenix.ecosystem.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The wallet's account check is retried on the given schedule until it succeeds or the schedule runs out. */
public class PollingRequestTest {

    /**
     * Whichever callback fires counts the latch down, so an await returns at the first outcome.
     * The two references then show whether that outcome was a response or a failure.
     */
    private static class Result implements CoreCallback<String> {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<String> response = new AtomicReference<>();
        final AtomicReference<Exception> failure = new AtomicReference<>();

        @Override
        public void onResponse(String r) {
            response.set(r);
            done.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            failure.set(e);
            done.countDown();
        }
    }

    @Test
    public void retriesUntilTheCallSucceeds() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // The first two calls throw and the third returns, so success needs two retries beyond the
        // first call.
        PollingRequest<String> request = new PollingRequest<>(new int[] {0, 0, 0}, () -> {
            if (attempts.incrementAndGet() < 3) {
                throw new IllegalStateException("no account yet");
            }
            return "ok";
        });
        Result result = new Result();
        request.run(result);

        // The wait is bounded at five seconds, so a callback that never comes fails the test
        // instead of hanging it.
        assertTrue(result.done.await(5, TimeUnit.SECONDS));
        assertEquals("ok", result.response.get());
        assertNull(result.failure.get());
        assertEquals(3, attempts.get());
    }

    @Test
    public void reportsTheLastFailureOnceTheScheduleRunsOut() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // Every call throws and numbers itself, so the reported message shows which attempt's
        // failure was passed on.
        PollingRequest<String> request = new PollingRequest<>(new int[] {0, 0}, () -> {
            throw new IllegalStateException("attempt " + attempts.incrementAndGet());
        });
        Result result = new Result();
        request.run(result);

        assertTrue(result.done.await(5, TimeUnit.SECONDS));
        assertEquals(3, attempts.get());
        // "attempt 3" rather than "attempt 1" shows that the latest exception is reported, after
        // the first call plus one per schedule entry.
        assertEquals("attempt 3", result.failure.get().getMessage());
        assertNull(result.response.get());
    }
}
