/*
 * Retry strategy that allows maxRetries retries with delays growing by multiplier each time; a
 * negative maxRetries allows unlimited retries. With the defaults 5, 1000 and 2.0f, the intervals
 * come out as 1000, 2000, 4000, 8000 and 16000 ms. reset restores the count and sets the interval
 * back from the parent's _retryInterval.
 */
package kik.core.util;

public class ExponentialBackoffRetryStrategy extends TimedRetryStrategy {
    private int maxRetries;
    private int retriesLeft;
    private long nextInterval;
    private float multiplier;

    public ExponentialBackoffRetryStrategy() {
        this(5, 1000, 2.0f);
    }

    public ExponentialBackoffRetryStrategy(int maxRetries, long initialInterval, float multiplier) {
        super(initialInterval);
        this.maxRetries = maxRetries;
        retriesLeft = maxRetries;
        nextInterval = initialInterval;
        this.multiplier = multiplier;
    }

    @Override
    public boolean scheduleRetry() {
        if (retriesLeft > 0 || maxRetries < 0) {
            retriesLeft--;
            return super.scheduleRetry();
        }
        else {
            return false;
        }
    }

    @Override
    protected long getNextRetryInterval() {
        long thisInterval = nextInterval;
        nextInterval *= multiplier;
        return thisInterval;
    }

    @Override
    public void reset() {
        retriesLeft = maxRetries;
        nextInterval = _retryInterval;
        super.reset();
    }
}
