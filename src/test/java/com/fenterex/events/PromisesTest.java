/*
 * Checks how the Promises helpers pass results, failures and cancellation from one Promise to
 * another. apply maps a result, chain copies an outcome into a given destination, cast checks the
 * result's type, eraseType keeps only success or failure, join waits for two promises, and timeout
 * fails one that is not done in time. Most checks read the follower right after the source
 * settles, so these helpers settle their followers without any waiting.
 */
package com.fenterex.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeoutException;

import org.junit.Test;

/** How results and failures travel through the promise helpers that the managers chain their requests with. */
public class PromisesTest {

    @Test
    public void applyAndChainCarryResultsAndFailuresThrough() {
        Promise<String> request = new Promise<>();
        // Resolving "group" flows through apply (length 5) and chain into the fresh destination.
        Promise<Integer> length = Promises.apply(request, String::length);
        Promise<Integer> dest = Promises.chain(length, new Promise<>());
        request.resolve("group");
        assertEquals(Integer.valueOf(5), dest.getResult());

        Promise<String> failing = new Promise<>();
        // The failure reason reaches the end promise as the same instance, not a wrapped one.
        Promise<Integer> failed = Promises.chain(Promises.apply(failing, String::length), new Promise<>());
        IllegalStateException reason = new IllegalStateException("no network");
        failing.fail(reason);
        assertTrue(failed.isFailed());
        assertSame(reason, failed.getFailureReason());

        // The source is already resolved, so the mapper runs at once and its exception fails the
        // mapped promise.
        Promise<String> throwing = Promises.apply(Promises.resolvedPromise("x"), value -> {
            throw new IllegalArgumentException("bad reply");
        });
        assertTrue(throwing.isFailed());

        Promise<String> cancelled = new Promise<>();
        Promise<Integer> follower = Promises.apply(cancelled, String::length);
        // Cancelling the source cancels the mapped follower too.
        cancelled.cancel();
        assertTrue(follower.isCancelled());
    }

    @Test
    public void castFailsOnAnotherTypeAndEraseTypeKeepsOnlyTheOutcome() {
        // An Integer result cast to String fails the promise rather than throwing.
        assertTrue(Promises.cast(Promises.resolvedPromise((Object) 3), String.class).isFailed());
        assertEquals("ok", Promises.cast(Promises.resolvedPromise((Object) "ok"), String.class).getResult());

        // eraseType keeps success but drops the value, giving a null result.
        Promise<Void> erased = Promises.eraseType(Promises.resolvedPromise("reply"));
        assertTrue(erased.isSuccess());
        assertNull(erased.getResult());
        assertTrue(Promises.eraseType(Promises.failedPromise(new Exception())).isFailed());
    }

    @Test
    public void joinWaitsForBothAndFailsOnEither() {
        Promise<String> first = new Promise<>();
        Promise<String> second = new Promise<>();
        // Joining waits for both results: it stays pending after the first resolves and succeeds
        // after the second.
        Promise<Object> both = Promises.join(first, second);
        first.resolve("a");
        assertFalse(both.isDone());
        second.resolve("b");
        assertTrue(both.isSuccess());

        Promise<String> pending = new Promise<>();
        // One failed input fails the join at once, even while the other is still pending.
        Promise<Object> broken = Promises.join(pending, Promises.failedPromise(new Exception("lost")));
        assertTrue(broken.isFailed());
    }

    @Test
    public void timeoutFailsALatePromiseButNotAnEarlyOne() throws Exception {
        // The inner promise never resolves, so the short timeout fails it; waitFor, with a longer
        // limit, returns null for the failed promise.
        Promise<String> late = Promises.timeout(new Promise<>(), 50);
        assertNull(Promises.waitFor(late, 2000));
        assertTrue(late.getFailureReason() instanceof TimeoutException);

        Promise<String> early = new Promise<>();
        Promise<String> guarded = Promises.timeout(early, 2000);
        // Resolving well inside the timeout passes the value through, and waitFor returns it
        // within its short limit.
        early.resolve("in time");
        assertEquals("in time", Promises.waitFor(guarded, 100));
    }
}
