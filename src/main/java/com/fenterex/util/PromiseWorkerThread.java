/*
 * Pairs each submitted callable with a Promise, which the run resolves with the result or fails
 * with any Throwable, errors included. addTask is synchronized, so several threads may submit
 * tasks; once stop has run, the executor rejects new ones.
 */
package com.fenterex.util;

import com.fenterex.events.Promise;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs added tasks one at a time on a single background thread.
 *
 * Tasks still waiting when the thread is stopped have their promises canceled.
 */
public class PromiseWorkerThread<T> {

    private ExecutorService executor;

    private static class CallableTask<T> implements Runnable {

        protected final Promise<T> promise;
        protected final Callable<T> callable;

        protected CallableTask(Promise<T> promise, Callable<T> callable) {
            this.promise = promise;
            this.callable = callable;
        }

        @Override
        public void run() {
            try {
                T result = callable.call();
                promise.resolve(result);
            }
            catch (Throwable e) {
                promise.fail(e);
            }
        }

        public void cancel() {
            promise.cancel();
        }
    }


    public PromiseWorkerThread(String name) {
        executor = Executors.newSingleThreadExecutor();
    }

    public synchronized Promise<T> addTask(Callable<T> callable) {

        if (callable == null) {
            // A null callable gets no promise, so callers must check the return value for null.
            return null;
        }
        Promise<T> promise = new Promise<T>();
        executor.execute(new CallableTask(promise, callable));
        return  promise;
    }

    public void stop() {
        // shutdownNow interrupts the running task and returns only the queued ones, so the running
        // task's promise is left to resolve or fail on its own; any later addTask call throws
        // RejectedExecutionException.
        List<Runnable> awaitingTasks = executor.shutdownNow();
        for (Runnable next : awaitingTasks) {
            if (next instanceof CallableTask) {
                ((CallableTask) next).cancel();
            }
        }
    }

}
