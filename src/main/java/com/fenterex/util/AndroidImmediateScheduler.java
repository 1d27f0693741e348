/*
 * An RxJava 1 scheduler bound to the main looper. A schedule call made on the main thread runs the
 * action at once, synchronously, and returns an already-unsubscribed subscription. A call from any
 * other thread posts the action to a single main-looper Handler with the requested delay. One
 * lazily created instance shares that Handler across every worker. An exception thrown by an
 * action is wrapped and passed both to the RxJava error handler and to the current thread's
 * uncaught-exception handler.
 */
package com.fenterex.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.subscriptions.Subscriptions;

/**
 * MAIN THREAD SCHEDULER WITH IMMEDIATE SCHEDULE EXECUTION
 * If current thread == main thread, the action will be executed immediately.
 * Else, action will be scheduled on main thread via handler.
 */
public class AndroidImmediateScheduler extends Scheduler {
    /**
     * Created on the first mainThread() call and reused afterwards.
     */
    private static AndroidImmediateScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AndroidImmediateScheduler() {
    }

    public static Scheduler mainThread() {
        if (null == instance) {
            instance = new AndroidImmediateScheduler();
        }
        return instance;
    }

    @Override
    public Worker createWorker() {
        // Each worker is new, but all of them post to the same main-looper handler, so removal
        // relies on per-worker message tokens.
        return new HandlerWorker(handler);
    }

    /**
     * Serves both as the Runnable posted to the handler and as the Subscription returned to the
     * caller, so unsubscribing can remove exactly this posted runnable.
     */
    static final class ScheduledAction implements Runnable, Subscription {
        private final Action0 action;
        private final Handler handler;
        private volatile boolean unsubscribed;

        ScheduledAction(Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                action.call();
            } catch (Throwable e) {
                // Fatal: report to the Rx error handler and the thread's uncaught exception handler
                IllegalStateException ie;
                // A missing onError handler gets its own message so the cause is easy to tell
                // apart from other action failures.
                if (e instanceof OnErrorNotImplementedException) {
                    ie = new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", e);
                } else {
                    ie = new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e);
                }
                RxJavaPlugins.getInstance().getErrorHandler().handleError(ie);
                Thread thread = Thread.currentThread();
                // If no handler was set on the thread, Java returns the thread's group as the
                // handler.
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ie);
            }
        }

        @Override
        public void unsubscribe() {
            this.unsubscribed = true;
            // Removes the runnable only if it is still queued. Once it has run, this only sets the
            // flag.
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }
    }

    static class HandlerWorker extends Scheduler.Worker {
        private volatile boolean unsubscribed;
        private final Handler handler;
        private final RxAndroidSchedulersHook schedulersHook;

        HandlerWorker(Handler handler) {
            this.handler = handler;
            schedulersHook = RxAndroidPlugins.getInstance().getSchedulersHook();
        }

        @Override
        public void unsubscribe() {
            // Every message this worker posts carries the worker as its obj, so this one call
            // drops all of that worker's pending actions together.
            unsubscribed = true;
            // Pending messages tagged with this worker are removed.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            if (unsubscribed) {
                return Subscriptions.unsubscribed();
            }

            // The RxAndroid plugin hook may replace or wrap the action before it is scheduled.
            action = schedulersHook.onSchedule(action);
            ScheduledAction scheduledAction = new ScheduledAction(action, handler);
            // Compares loopers to detect the main thread. On this path delayTime is not consulted,
            // and the action has finished before the method returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                scheduledAction.run();
                return Subscriptions.unsubscribed();
            } else {
                // Message.obtain with a Runnable sets it as the message callback, so the handler
                // runs scheduledAction when the message is delivered.
                Message message = Message.obtain(handler, scheduledAction);
                // tag the message with this worker so unsubscribe() can remove it
                message.obj = this;
                // The delay is converted to milliseconds. For example, 2 SECONDS becomes 2000.
                handler.sendMessageDelayed(message, unit.toMillis(delayTime));

                // Checked again because unsubscribe() may run on another thread between the first
                // check and the send. Removing the callback keeps a message that slipped in from
                // running.
                if (unsubscribed) {
                    handler.removeCallbacks(scheduledAction);
                    return Subscriptions.unsubscribed();
                }

                return scheduledAction;
            }
        }

        @Override
        public Subscription schedule(Action0 action) {
            // Zero delay, so a call from a background thread is posted to run as soon as the main
            // looper reaches it.
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }
    }
}
