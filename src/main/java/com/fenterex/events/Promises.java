package com.fenterex.events;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helpers that make, combine and convert promises.
 */
public final class Promises {
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Promises-timeout");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Promises() {
    }

    public static <T> Promise<T> resolvedPromise(T result) {
        Promise<T> promise = new Promise<>();
        promise.resolve(result);
        return promise;
    }

    public static <T> Promise<T> failedPromise(Throwable reason) {
        Promise<T> promise = new Promise<>();
        promise.fail(reason);
        return promise;
    }

    /**
     * Passes the outcome of source (result, failure or cancel) on to dest, and returns dest.
     */
    @SuppressWarnings("unchecked")
    public static <T> Promise<T> chain(Promise<? extends T> source, final Promise<T> dest) {
        ((Promise<T>) source).add(new PromiseListener<T>() {
            @Override
            public void succeeded(T result) {
                dest.resolve(result);
            }

            @Override
            public void failed(Throwable e) {
                dest.fail(e);
            }

            @Override
            public void cancelled() {
                dest.cancel();
            }
        });
        return dest;
    }

    /**
     * A promise of transform's value on source's result. If transform throws, the promise fails with that.
     */
    public static <T, U> Promise<U> apply(Promise<T> source, final Transform<? super T, ? extends U> transform) {
        final Promise<U> result = new Promise<>();
        source.add(new PromiseListener<T>() {
            @Override
            public void succeeded(T value) {
                U mapped;
                try {
                    mapped = transform.apply(value);
                } catch (Throwable e) {
                    result.fail(e);
                    return;
                }
                result.resolve(mapped);
            }

            @Override
            public void failed(Throwable e) {
                result.fail(e);
            }

            @Override
            public void cancelled() {
                result.cancel();
            }
        });
        return result;
    }

    /**
     * A promise of source's result seen as clazz; it fails with a ClassCastException if the result is of
     * another type.
     */
    public static <T> Promise<T> cast(Promise<?> source, final Class<T> clazz) {
        return apply(source, new Transform<Object, T>() {
            @Override
            public T apply(Object value) {
                return clazz.cast(value);
            }
        });
    }

    /**
     * Completes when source does, without its result (null).
     */
    public static <T> Promise<T> eraseType(Promise<?> source) {
        return apply(source, new Transform<Object, T>() {
            @Override
            public T apply(Object value) {
                return null;
            }
        });
    }

    /**
     * A transform of every value of a map, keeping its keys (in the map's order).
     */
    public static <K, T, U> Transform<Map<K, T>, Map<K, U>> transformMap(final Transform<T, U> transform, Class<K> keyClass) {
        return new Transform<Map<K, T>, Map<K, U>>() {
            @Override
            public Map<K, U> apply(Map<K, T> value) {
                if (value == null) {
                    return null;
                }
                Map<K, U> out = new LinkedHashMap<>();
                for (Map.Entry<K, T> entry : value.entrySet()) {
                    out.put(entry.getKey(), transform.apply(entry.getValue()));
                }
                return out;
            }
        };
    }

    /**
     * Takes source's outcome, or fails with a TimeoutException if source is not done within timeoutMs.
     */
    public static <T> Promise<T> timeout(Promise<T> source, long timeoutMs) {
        final Promise<T> result = new Promise<>();
        chain(source, result);
        if (!result.isDone()) {
            timer.schedule(new Runnable() {
                @Override
                public void run() {
                    result.fail(new TimeoutException("Promise timed out"));
                }
            }, timeoutMs, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    /**
     * Succeeds once both have succeeded; fails or cancels as soon as either does.
     */
    @SuppressWarnings("unchecked")
    public static Promise<Object> join(Promise<?> first, Promise<?> second) {
        final Promise<Object> result = new Promise<>();
        final int[] remaining = {2};
        PromiseListener<Object> listener = new PromiseListener<Object>() {
            @Override
            public void succeeded() {
                boolean last;
                synchronized (remaining) {
                    last = --remaining[0] == 0;
                }
                if (last) {
                    result.resolve(null);
                }
            }

            @Override
            public void failed(Throwable e) {
                result.fail(e);
            }

            @Override
            public void cancelled() {
                result.cancel();
            }
        };
        ((Promise<Object>) first).add(listener);
        ((Promise<Object>) second).add(listener);
        return result;
    }

    /**
     * The same outcome as source, delivered from a task on executor.
     */
    public static <T> Promise<T> promiseOnExecutor(Promise<T> source, final Executor executor) {
        final Promise<T> result = new Promise<>();
        source.add(new PromiseListener<T>() {
            @Override
            public void succeeded(final T value) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        result.resolve(value);
                    }
                });
            }

            @Override
            public void failed(final Throwable e) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        result.fail(e);
                    }
                });
            }

            @Override
            public void cancelled() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        result.cancel();
                    }
                });
            }
        });
        return result;
    }

    /**
     * Blocks up to timeoutMs for source; returns its result, or null if it failed, was cancelled or is not
     * done in time.
     */
    public static <T> T waitFor(Promise<T> source, long timeoutMs) throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        source.add(new PromiseListener<T>() {
            @Override
            public void done() {
                latch.countDown();
            }
        });
        latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        return source.isSuccess() ? source.getResult() : null;
    }
}
