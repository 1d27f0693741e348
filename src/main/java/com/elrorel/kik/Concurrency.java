package com.elrorel.kik;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the module's work runs: the main thread (through its looper) or one background thread.
 */
public class Concurrency {

    /**
     * A task that can be cancelled until it starts; once cancelled, execute() is never called.
     */
    public static abstract class CancelableTask implements Runnable {

        private volatile boolean mCancelled = false;

        public abstract void execute();

        public void cancel() {
            mCancelled = true;
        }

        public boolean isCancelled() {
            return mCancelled;
        }

        @Override
        public final void run() {
            if (!mCancelled) {
                execute();
            }
        }
    }

    private final Handler mMainHandler;
    private final ExecutorService mBackground = Executors.newSingleThreadExecutor();

    public Concurrency(Looper mainLooper) {
        mMainHandler = new Handler(mainLooper);
    }

    /** Runs on the background thread. */
    public void execute(Runnable runnable) {
        mBackground.execute(runnable);
    }

    /** Runs on the main thread: now if called there, otherwise as soon as it is free. */
    public void executeOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == mMainHandler.getLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /** Runs on the main thread after delayMillis. */
    public void executeOnMainThread(Runnable runnable, long delayMillis) {
        mMainHandler.postDelayed(runnable, delayMillis);
    }

    /** Runs on the main thread after delayMillis; the task is returned so it can be cancelled. */
    public CancelableTask executeOnMainThread(CancelableTask task, long delayMillis) {
        mMainHandler.postDelayed(task, delayMillis);
        return task;
    }
}
