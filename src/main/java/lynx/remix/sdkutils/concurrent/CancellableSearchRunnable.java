/*
 * Runs a subclass's look-up on the current backing value, either at once on the caller's thread or
 * later on one shared scheduler thread. The outcome goes to a promise that is made before the
 * look-up starts. call and callDelayed each record that promise as current, and callDelayed also
 * records the pending task, so cancel stops only the latest run. cancel drops the pending task and
 * cancels the promise, and the promise's listener then cancels any look-up already under way.
 */
package lynx.remix.sdkutils.concurrent;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The common part of the look-ups: the backing value, the delayed start and the cancelling. A subclass only says
 * how one value is looked up.
 */
public abstract class CancellableSearchRunnable<B, R> implements ICancellableSearchRunnable<B, R> {

    /**
     * One daemon thread serves every instance, so delayed starts run one at a time and never keep
     * the process alive.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "CancellableSearchRunnable");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Volatile because start reads it on the scheduler thread while setBacking may write it from
     * another thread; a run looks up the value that is set when it starts, not the one set when it
     * was scheduled.
     */
    private volatile B backing;
    private Promise<R> current;
    private ScheduledFuture<?> scheduled;

    protected CancellableSearchRunnable(B backing) {
        this.backing = backing;
    }

    /** Starts the look-up of one value. */
    protected abstract Promise<R> lookUp(B backing);

    @Override
    public void setBacking(B backing) {
        this.backing = backing;
    }

    @Override
    public B getBacking() {
        return backing;
    }

    @Override
    public synchronized Promise<R> call() {
        Promise<R> result = new Promise<>();
        current = result;
        start(result);
        return result;
    }

    @Override
    public synchronized Promise<R> callDelayed(long delayMs) {
        final Promise<R> result = new Promise<>();
        current = result;
        scheduled = scheduler.schedule(() -> start(result), delayMs, TimeUnit.MILLISECONDS);
        return result;
    }

    @Override
    public synchronized void cancel() {
        if (scheduled != null) {
            scheduled.cancel(false);
            scheduled = null;
        }
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private void start(final Promise<R> result) {
        // A result that is already done, such as one cancelled while its delay ran, starts no
        // look-up.
        if (result.isDone()) {
            return;
        }
        Promise<R> lookUp;
        try {
            lookUp = lookUp(backing);
        } catch (RuntimeException e) {
            lookUp = Promises.failedPromise(e);
        }
        if (lookUp == null) {
            result.fail(new IllegalStateException("no look-up for " + backing));
            return;
        }
        final Promise<R> running = lookUp;
        // a cancelled result stops the look-up as well
        result.add(new PromiseListener<R>() {
            @Override
            public void cancelled() {
                running.cancel();
            }
        });
        Promises.chain(running, result);
    }
}
