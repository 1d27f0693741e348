package com.fenterex.metrics.augmentum;

import java.io.InputStream;

/**
 * Holds serialized metrics events until they are uploaded, grouped into batches.
 */
public interface AugmentumStorage
{
  /**
   * What became of a batch handed to a BatchProcessor: FINISH (uploaded) and CANCEL (can never be
   * uploaded) drop it; RETRY and IGNORED keep it to be tried again.
   */
  enum ProcessResult
  {
    FINISH,
    CANCEL,
    RETRY,
    IGNORED
  }

  interface BatchProcessor
  {
    ProcessResult process(InputStream stream);
  }

  /**
   * Adds one serialized event to the batch being filled.
   */
  void storeEvent(byte[] serializedEvent);

  /**
   * Hands the oldest batch to the processor (closing the batch being filled if no other is waiting).
   *
   * @return true if there is more to process now: the batch was kept for another try, or other
   * events are waiting; false if nothing was stored or the last batch is gone.
   */
  boolean processNextMetricsBatch(BatchProcessor processor);
}
