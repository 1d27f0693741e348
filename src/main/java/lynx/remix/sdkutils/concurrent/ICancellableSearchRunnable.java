package lynx.remix.sdkutils.concurrent;

import com.fenterex.events.Promise;

/**
 * A look-up of one value (the backing, e.g. a search term) that can be run at once or after a delay, and
 * cancelled: a cancelled run, or one whose delay is still pending, never delivers its result.
 */
public interface ICancellableSearchRunnable<B, R> {
    /** The value that the next run looks up. */
    void setBacking(B backing);

    B getBacking();

    /** Runs the look-up now. */
    Promise<R> call();

    /** Runs the look-up once the delay has passed, unless it is cancelled first. */
    Promise<R> callDelayed(long delayMs);

    /** Cancels the run that is pending or under way, if any. */
    void cancel();
}
