/*
 * One-shot result holder that resolve, fail or cancel moves once from Incomplete to a final state;
 * later transitions are ignored. Listeners added before completion are stored and called by the
 * completing thread, and listeners added afterwards are called at once on the adding thread.
 * State, result and error are volatile, so the getters read them without the lock.
 */
package com.fenterex.events;

import java.util.ArrayList;
import java.util.List;

public class Promise<T> extends PromiseBase {
    private boolean done;
    private List<PromiseListener<T>> listeners = new ArrayList<>();
    private Object lock = new Object();
    private volatile Throwable ourE;
    private volatile T ourResult;
    private volatile State state = State.Incomplete;

    public interface PromiseRunner<T> {
        void run(Promise<T> promise);
    }

    public enum State {
        Incomplete,
        Succeeded,
        Failed,
        Cancelled
    }

    @Deprecated
    public Promise() {
    }

    /**
     * Runs runner on the calling thread, and anything it throws fails the promise. A runner that
     * returns without completing the promise leaves it Incomplete so it can be completed later.
     */
    public static <T> Promise<T> run(PromiseRunner<T> runner) {
        Promise<T> promise = new Promise<>();
        try {
            runner.run(promise);
        } catch (Throwable e) {
            promise.fail(e);
        }
        return promise;
    }

    protected void transition(State state, T result, Throwable e) {
        List<PromiseListener<T>> handlerCopy;
        synchronized (this.lock) {
            // Only the first transition takes effect; for example, resolve followed by fail leaves
            // the promise Succeeded with the first result.
            if (this.done) {
                return;
            }
            this.ourResult = result;
            this.state = state;
            this.done = true;
            this.ourE = e;
            // The list is taken under the lock and its listeners are called outside it, so a
            // listener can call add or remove; add then sees done and calls the new listener
            // directly.
            handlerCopy = this.listeners;
            this.listeners = null;
        }
        for (int i = 0; i < handlerCopy.size(); i++) {
            callListener(state, handlerCopy.get(i));
        }
        handlerCopy.clear();
    }

    public <PListen extends PromiseListener<T>> PListen add(PListen l) {
        synchronized (this.lock) {
            if (!this.done) {
                this.listeners.add(l);
                return l;
            }
        }
        callListener(this.state, l);
        return l;
    }

    /**
     * Calls the specific callback, then the combined one. If either throws an Exception, the
     * listener gets failed with it, so a listener on a succeeded promise can see both succeeded
     * and failed. done runs in every case.
     */
    protected void callListener(State state, PromiseListener<T> l) {
        try {
            switch (state) {
                case Succeeded:
                    l.succeeded(this.ourResult);
                    l.succeeded();
                    return;
                case Failed:
                    l.failed(this.ourE);
                    l.failedOrCancelled(this.ourE);
                    return;
                case Cancelled:
                    l.cancelled();
                    l.failedOrCancelled(this.ourE);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            l.failed(e);
            l.failedOrCancelled(e);
        } finally {
            l.done(this.ourResult);
            l.done();
        }
    }

    /**
     * Also returns true once the promise is done, since the stored listeners have already been
     * released.
     */
    public <PListen extends PromiseListener<T>> boolean remove(PListen l) {
        synchronized (this.lock) {
            if (this.done || this.listeners.remove(l)) {
                return true;
            }
            return false;
        }
    }

    public void resolve(T result) {
        transition(State.Succeeded, result, null);
    }

    public void fail(Throwable e) {
        transition(State.Failed, null, e);
    }

    public void cancel() {
        transition(State.Cancelled, null, null);
    }

    public T getResult() {
        return this.ourResult;
    }

    public Throwable getFailureReason() {
        return this.ourE;
    }

    @Override
    public boolean isDone() {
        return this.state != State.Incomplete;
    }

    @Override
    public boolean isSuccess() {
        return this.state == State.Succeeded;
    }

    @Override
    public boolean isFailed() {
        return this.state == State.Failed;
    }

    @Override
    public boolean isCancelled() {
        return this.state == State.Cancelled;
    }
}
