/*
 * Runs a background loop on its own thread, started by the constructor, that sends stored metrics
 * batches through the network service. Each pass calls waitForRetry to sleep until nextAttemptTime
 * and then for the current backoff. If no batch is pending, waitForEvents then blocks until
 * flush() raises the signal, and storage.processNextMetricsBatch hands a stream to the anonymous
 * processor, whose outcome maps to a ProcessResult. eventSignal is both the flush flag and the
 * monitor that every wait uses, so flush() and finish() called from other threads can wake a
 * sleeping loop.
 */
package com.fenterex.metrics.augmentum;

import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;

public class AugmentumUploader implements Runnable
{
  private final TimeProvider timeProvider;

  private final Logger logger;

  private final AugmentumStorage storage;

  private final AugmentumNetworkService networkService;

  /**
   * Source of the jitter applied in scheduleNextAttempt.
   */
  private Random random = new Random();

  /**
   * Extra wait in milliseconds handed to waitForRetry on each pass; it is cast to long there, so
   * fractions are dropped.
   */
  private float backoffDelay = 250;

  /**
   * Uptime before which no upload starts; while it is 0, the first wait loop is skipped whenever
   * uptime is positive.
   */
  private long nextAttemptTime = 0;

  /**
   * Read outside the lock by run(), so it is volatile; it is written under the eventSignal lock so
   * that a waiter cannot miss the notify.
   */
  private volatile boolean finishRequested;

  private final AtomicBoolean eventSignal = new AtomicBoolean();

  public AugmentumUploader(TimeProvider timeProvider,
                           Logger logger,
                           AugmentumStorage storage,
                           AugmentumNetworkService networkService)
  {
    this.timeProvider = timeProvider;
    this.logger = logger;
    this.storage = storage;
    this.networkService = networkService;

    // The thread starts here and runs run() at once, so every field it reads must already be
    // assigned above this line.
    new Thread(this, "Augmentum Uploader").start();
  }

  /**
   * Called before each upload: after a reset it restarts at 250, otherwise it grows by half, e.g.
   * 250, 375, 562.5, 843.75. The exact float compare works because only resetBackoff assigns 0.1f.
   */
  private void advanceBackoff()
  {
    if (backoffDelay == 0.1f) {
      backoffDelay = 250;
    } else {
      backoffDelay *= 1.5f;
    }
  }

  private void resetBackoff()
  {
    // 0.1 becomes 0 when cast in run(), and it also marks the reset state that advanceBackoff
    // checks for.
    backoffDelay = 0.1f;
  }

  private void scheduleNextAttempt(long delay)
  {
    final float maxoff = 0.25f;
    // dither falls in (-0.25, 0.25]; e.g. delay 1000 with nextFloat 0.2 gives dither 0.15 and a
    // wait of 1150, and the full range runs from just over 750 to 1250.
    final float dither = maxoff - (2.0f * maxoff) * random.nextFloat();
    nextAttemptTime = timeProvider.getCurrentSystemUptime() + (long) (delay * (1.0 + dither));
  }

  public void flush()
  {
    // Setting the flag under the lock lets waitForEvents return true even when no thread is
    // waiting yet.
    synchronized (eventSignal) {
      eventSignal.set(true);
      eventSignal.notifyAll();
    }
  }

  public void finish()
  {
    synchronized (eventSignal) {
      finishRequested = true;
      eventSignal.notifyAll();
    }
  }

  protected boolean isFinished()
  {
    return finishRequested;
  }

  /**
   * Blocks until the given uptime is reached, or the uploader is finished,
   * then waits up to maxEventWaitTime more unless finished.
   *
   * @return False if the uploader is finished, True otherwise.
   */
  protected boolean waitForRetry(long uptime, long maxEventWaitTime)
  {
    long diff = uptime - timeProvider.getCurrentSystemUptime();
    synchronized (eventSignal) {
      // Every wake recomputes diff, so a flush does not shorten this wait and only finish ends it;
      // the diff > 0 guard matters because wait(0) would block with no timeout.
      while (!isFinished() && diff > 0) {
        try {
          eventSignal.wait(diff);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        diff = uptime - timeProvider.getCurrentSystemUptime();
      }

      // After a reset, no extra wait is made.
      if (!isFinished() && maxEventWaitTime > 0) {
        try {
          // A flush or finish ends this wait early.
          eventSignal.wait(maxEventWaitTime);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }

    return !isFinished();
  }

  /**
   * Wait for new events to be written, or for the uploader to finish.
   *
   * @return True if events were written, false otherwise.
   */
  protected boolean waitForEvents()
  {
    synchronized (eventSignal) {
      while (!isFinished()) {
        // getAndSet clears the flag as it reads it, so one flush is consumed by one return.
        if (eventSignal.getAndSet(false)) {
          return true;
        }
        try {
          eventSignal.wait();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }

      return false;
    }
  }

  @Override
  public void run()
  {
    // Kept across passes: while processNextMetricsBatch returns true, the loop does not wait for
    // another flush.
    boolean queued = false;

    while (!isFinished()) {
      if (!waitForRetry(nextAttemptTime, (long) backoffDelay)) {
        break;
      }

      if (!queued) {
        queued = waitForEvents();
      }

      if (queued) {
        queued = storage.processNextMetricsBatch(new AugmentumStorage.BatchProcessor()
        {
          @Override
          public AugmentumStorage.ProcessResult process(InputStream stream)
          {
            try {
              // Because the backoff grows before the upload, only success and service failure
              // reset it; the other failures leave the larger delay in place for the next pass.
              advanceBackoff();
              networkService.uploadMetrics(stream);
              resetBackoff();
              logger.debug("[AUG] Upload succeeded");
              return AugmentumStorage.ProcessResult.FINISH;
            } catch (AugmentumNetworkService.AugmentumUnknownException e) {
              logger.debug("[AUG] Unknown error uploading metrics, retrying", e);
              return AugmentumStorage.ProcessResult.IGNORED;
            } catch (AugmentumNetworkService.AugmentumPermanentException e) {
              logger.error("[AUG] Format error, batch upload failed", e);
              return AugmentumStorage.ProcessResult.CANCEL;
            } catch (AugmentumNetworkService.AugmentumServiceFailureException e) {
              // The server's delay is jittered into nextAttemptTime, and the reset that follows
              // removes the extra backoff wait after it.
              scheduleNextAttempt(e.getDelayTime());
              resetBackoff();
              logger.error("[AUG] Service unavailable", e);
              return AugmentumStorage.ProcessResult.RETRY;
            } catch (AugmentumNetworkService.AugmentumTemporaryFailureException e) {
              logger.debug("[AUG] Upload failed, retrying", e);
              return AugmentumStorage.ProcessResult.RETRY;
            }
          }
        });
      }
    }
  }
}
