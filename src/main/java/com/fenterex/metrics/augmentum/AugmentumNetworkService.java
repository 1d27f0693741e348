package com.fenterex.metrics.augmentum;

import java.io.InputStream;

/**
 * Sends one batch of metrics to the collector. The exception thrown tells the uploader what to do with the
 * batch.
 */
public interface AugmentumNetworkService
{
  void uploadMetrics(InputStream stream) throws AugmentumUnknownException, AugmentumPermanentException,
      AugmentumServiceFailureException, AugmentumTemporaryFailureException;

  /**
   * The upload failed for a reason that is not known; the batch is kept.
   */
  class AugmentumUnknownException extends Exception
  {
    public AugmentumUnknownException(String message, Throwable cause)
    {
      super(message, cause);
    }
  }

  /**
   * The collector rejected the batch itself; sending it again cannot succeed.
   */
  class AugmentumPermanentException extends Exception
  {
    public AugmentumPermanentException(String message)
    {
      super(message);
    }
  }

  /**
   * The collector is unavailable and asked to be left alone for getDelayTime() milliseconds.
   */
  class AugmentumServiceFailureException extends Exception
  {
    private final long delayTime;

    public AugmentumServiceFailureException(String message, long delayTime)
    {
      super(message);
      this.delayTime = delayTime;
    }

    public long getDelayTime()
    {
      return delayTime;
    }
  }

  /**
   * The upload failed in a way that may pass on a later try (no connection, server error).
   */
  class AugmentumTemporaryFailureException extends Exception
  {
    public AugmentumTemporaryFailureException(String message, Throwable cause)
    {
      super(message, cause);
    }
  }
}
