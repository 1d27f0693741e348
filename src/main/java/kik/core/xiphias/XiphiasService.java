/*
 * Sends Xiphias requests as rx Singles and retries timeout, service-unavailable and
 * internal-server-error failures after a growing, jittered delay. Each attempt is queued on the
 * executor by scheduleRequest, and the queued task runs sendAndRetry, which sends the request and
 * waits on its promise. On a retryable failure, sendAndRetry queues a new attempt that reports to
 * the same subscriber. The futures map, guarded by lock, keeps the most recently scheduled future
 * for each request, so that unsubscribing can cancel it through cancelRequest. The public-facing
 * methods then unwrap each stanza into its typed response with getResponse.
 */
package kik.core.xiphias;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kik.core.interfaces.ICommunication;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.TimeUtils;

import rx.Single;

public abstract class XiphiasService {
    private final ICommunication communication;
    private final Object lock = new Object();
    private final Map<XiphiasRequest, Future> futures = new HashMap<>();
    private final ScheduledExecutorService executor;
    private final Random random = new Random();

    public XiphiasService(ICommunication comm) {
        // The default executor is a new single-thread scheduler for each service instance, so all
        // of its attempts run one after another on that one thread.
        this(comm, Executors.newSingleThreadScheduledExecutor());
    }

    public XiphiasService(ICommunication comm, ScheduledExecutorService executor) {
        this.communication = comm;
        this.executor = executor;
    }

    final <T> Single<T> sendRequest(XiphiasRequest<T> request) {
        // Starts with no delay at attempt 0, and allows retries while the attempt count is below
        // 5. Tracing a request that keeps failing: attempts 0 through 4 each schedule another try,
        // and attempt 5 reports the error, so there are 6 sends in all.
        return scheduleRequest(request, 0, 0, 5, true)
                .map(XiphiasXmppStanza::getResponse)
                .doOnUnsubscribe(() -> cancelRequest(request));
    }

    final <T> Single<T> sendRequestWithRetries(XiphiasRequest<T> request, int maxAttempts) {
        return scheduleRequest(request, 0, 0, maxAttempts, true)
                .map(XiphiasXmppStanza::getResponse)
                .doOnUnsubscribe(() -> cancelRequest(request));
    }

    final <T> Single<T> sendRequestOnce(XiphiasRequest<T> request) {
        // With shouldRetry set to false, the first failure of any kind goes straight to the
        // subscriber, and the attempt limit is never consulted.
        return scheduleRequest(request, 0, 0, 5, false)
                .map(XiphiasXmppStanza::getResponse)
                .doOnUnsubscribe(() -> cancelRequest(request));
    }

    private <T> Single<XiphiasXmppStanza<T>> scheduleRequest(XiphiasRequest<T> request, long delayMs, int attemptCount, int maxAttempts, boolean shouldRetry) {
        return Single.<XiphiasXmppStanza<T>>create(subscriber -> {
            ScheduledFuture future = executor.schedule(() -> {
                sendAndRetry(request, delayMs, attemptCount, maxAttempts, shouldRetry)
                        .subscribe(subscriber);
            }, delayMs, TimeUnit.MILLISECONDS);

            synchronized (lock) {
                // Each call replaces the previous future stored for this request, so cancelRequest
                // always targets the latest scheduled attempt.
                futures.put(request, future);
            }
        });
    }

    private <T> Single<XiphiasXmppStanza<T>> sendAndRetry(XiphiasRequest<T> request, long delayMs, int attemptCount, int maxAttempts, boolean shouldRetry) {
        return Single.create(subscriber -> {
            PromiseListener listener = new PromiseListener<XiphiasXmppStanza<T>>() {
                @Override
                public void succeeded(XiphiasXmppStanza<T> result) {
                    deliverStanza(result);
                }

                @Override
                public void failedOrCancelled(Throwable error) {
                    // Once the caller has unsubscribed, failures are dropped and no further
                    // attempt is scheduled.
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }

                    if (shouldRetry && error instanceof StanzaException) {
                        int errorCode = ((StanzaException)error).getErrorCode();
                        // Retry on transient errors with jittered exponential backoff
                        if ((errorCode == OutgoingXmppStanza.EC_TIMEOUT
                                || errorCode == XiphiasXmppStanza.EC_SERVICE_UNAVAILABLE
                                || errorCode == XiphiasXmppStanza.EC_INTERNAL_SERVER_ERROR) && attemptCount < maxAttempts) {
                            // The first retry uses 1000 ms. Later retries double the previous
                            // delay, which has already been jittered, so the base grows as roughly
                            // 1000, 2000, 4000 ms, each value moved by the jitter.
                            long nextBackoff = delayMs <= 0 ? 1000L : delayMs * 2;
                            long delay = TimeUtils.jitterMeTimbers(random, nextBackoff);
                            // Subscribes the caller's own subscriber to the new attempt, so the
                            // caller receives whatever the final attempt produces.
                            scheduleRequest(request, delay, attemptCount + 1, maxAttempts, true).subscribe(subscriber);
                            return;
                        }
                    }

                    // Reached for errors that are not StanzaExceptions, for non-retryable codes,
                    // when the attempt limit is used up, or when retries are turned off.
                    subscriber.onError(error);
                }

                private void deliverStanza(XiphiasXmppStanza<T> stanza) {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }

                    subscriber.onSuccess(stanza);
                }
            };

            // Runs on the executor thread, because sendAndRetry is subscribed from inside the
            // scheduled task.
            Promise<XiphiasXmppStanza<T>> promise = request.send(communication);
            promise.add(listener);
        });
    }

    private void cancelRequest(XiphiasRequest request) {
        synchronized (lock) {
            Future future = futures.remove(request);
            if (future != null) {
                // Passing true lets the cancel interrupt an attempt whose task is already running.
                future.cancel(true);
            }
        }
    }
}
