/*
 * Wraps a PromiseListener so that each of its seven callbacks is posted as a Runnable instead of
 * running on the thread that completes the promise. The three public postBackListener overloads
 * differ only in the Poster they pass to wrap: the shared main-looper Handler, the given View's
 * post, or the main Handler guarded by a fragment check. wrap captures each callback's argument in
 * the Runnable and leaves the inner listener's behaviour unchanged; only the thread it runs on,
 * and whether it runs at all, vary.
 */
package com.fenterex.sdkutils;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenterex.events.PromiseListener;

/**
 * Listeners that hand a promise's callbacks back to the UI thread, for promises that complete on other
 * threads.
 */
public final class AndroidPromises {
    /**
     * Created once, bound to the main looper, and shared by the plain overload and the fragment
     * overload.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AndroidPromises() {
    }

    /**
     * The one point where the overloads differ: how a Runnable reaches the UI thread, or whether
     * it is dropped.
     */
    private interface Poster {
        void post(Runnable r);
    }

    /**
     * Every callback runs on the main thread, in the order the promise made them.
     */
    public static <T> PromiseListener<T> postBackListener(PromiseListener<T> listener) {
        return wrap(listener, new Poster() {
            @Override
            public void post(Runnable r) {
                mainHandler.post(r);
            }
        });
    }

    /**
     * Callbacks run on the view's UI thread; with no view they are dropped.
     */
    public static <T> PromiseListener<T> postBackListener(final View view, PromiseListener<T> listener) {
        return wrap(listener, new Poster() {
            @Override
            public void post(Runnable r) {
                // With a null view every callback is lost, including failures and done, and no
                // error is raised.
                if (view != null) {
                    view.post(r);
                }
            }
        });
    }

    /**
     * Callbacks run on the main thread, and only while the fragment is still added to its activity.
     */
    public static <T> PromiseListener<T> postBackListener(final Fragment fragment, PromiseListener<T> listener) {
        return wrap(listener, new Poster() {
            @Override
            public void post(final Runnable r) {
                // The fragment check runs inside the posted Runnable, so it sees the fragment's
                // state when the callback is about to run on the main thread, not when the promise
                // completed.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment != null && fragment.isAdded()) {
                            r.run();
                        }
                    }
                });
            }
        });
    }

    private static <T> PromiseListener<T> wrap(final PromiseListener<T> inner, final Poster poster) {
        return new PromiseListener<T>() {
            @Override
            public void succeeded(final T t) {
                // Captures t in the Runnable, so the inner listener gets the same reference later,
                // on the thread the Poster chose.
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        inner.succeeded(t);
                    }
                });
            }

            @Override
            public void succeeded() {
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        inner.succeeded();
                    }
                });
            }

            @Override
            public void failedOrCancelled(final Throwable e) {
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        inner.failedOrCancelled(e);
                    }
                });
            }

            @Override
            public void failed(final Throwable e) {
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        inner.failed(e);
                    }
                });
            }

            @Override
            public void cancelled() {
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        inner.cancelled();
                    }
                });
            }

            @Override
            public void done(final T t) {
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        inner.done(t);
                    }
                });
            }

            @Override
            public void done() {
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        inner.done();
                    }
                });
            }
        };
    }
}
