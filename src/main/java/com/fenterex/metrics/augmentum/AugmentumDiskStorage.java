package com.fenterex.metrics.augmentum;

import com.google.protobuf.CodedOutputStream;

import org.slf4j.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps metrics events in files under a staging directory, so that they survive until uploaded. Events go
 * into the file being filled, each prefixed with its length as a varint (the protobuf delimited framing).
 * That file is closed as a batch once it holds MAX_EVENTS_PER_BATCH events or MAX_BATCH_BYTES bytes, or when
 * a batch is asked for and no other is waiting. Batches are handed out oldest first.
 */
public class AugmentumDiskStorage implements AugmentumStorage
{
  static final int MAX_EVENTS_PER_BATCH = 100;
  static final long MAX_BATCH_BYTES = 64 * 1024;
  private static final String CURRENT_FILE = "current.aug";
  private static final String BATCH_PREFIX = "batch-";
  private static final String BATCH_SUFFIX = ".aug";

  private final TimeProvider timeProvider;
  private final Logger logger;
  private final File directory;
  private int eventsInCurrent;
  private long nextBatchNumber;

  public AugmentumDiskStorage(TimeProvider timeProvider, Logger logger, File directory)
  {
    this.timeProvider = timeProvider;
    this.logger = logger;
    this.directory = directory;
    if (!directory.isDirectory() && !directory.mkdirs()) {
      logger.error("[AUG] Cannot create staging directory " + directory);
    }
    List<File> batches = sealedBatches();
    nextBatchNumber = batches.isEmpty() ? 1 : batchNumber(batches.get(batches.size() - 1)) + 1;
    // Events left in the file being filled by an earlier run are closed as a batch of their own.
    sealCurrent();
  }

  @Override
  public synchronized void storeEvent(byte[] serializedEvent)
  {
    File current = new File(directory, CURRENT_FILE);
    try (FileOutputStream out = new FileOutputStream(current, true)) {
      CodedOutputStream coded = CodedOutputStream.newInstance(out);
      coded.writeUInt32NoTag(serializedEvent.length);
      coded.writeRawBytes(serializedEvent);
      coded.flush();
    } catch (IOException e) {
      logger.error("[AUG] Cannot store event", e);
      return;
    }
    eventsInCurrent++;
    if (eventsInCurrent >= MAX_EVENTS_PER_BATCH || current.length() >= MAX_BATCH_BYTES) {
      sealCurrent();
    }
  }

  @Override
  public boolean processNextMetricsBatch(BatchProcessor processor)
  {
    File batch;
    synchronized (this) {
      List<File> batches = sealedBatches();
      if (batches.isEmpty()) {
        sealCurrent();
        batches = sealedBatches();
      }
      if (batches.isEmpty()) {
        return false;
      }
      batch = batches.get(0);
    }

    ProcessResult result;
    try (InputStream in = new FileInputStream(batch)) {
      result = processor.process(in);
    } catch (IOException e) {
      logger.error("[AUG] Cannot read batch " + batch.getName(), e);
      result = ProcessResult.RETRY;
    }

    synchronized (this) {
      switch (result) {
        case FINISH:
        case CANCEL:
          if (!batch.delete()) {
            logger.error("[AUG] Cannot delete batch " + batch.getName());
          }
          return !sealedBatches().isEmpty() || eventsInCurrent > 0;
        default:
          return true;
      }
    }
  }

  private synchronized void sealCurrent()
  {
    File current = new File(directory, CURRENT_FILE);
    eventsInCurrent = 0;
    if (!current.exists() || current.length() == 0) {
      return;
    }
    File sealed = new File(directory, BATCH_PREFIX + nextBatchNumber + BATCH_SUFFIX);
    if (current.renameTo(sealed)) {
      nextBatchNumber++;
    } else {
      logger.error("[AUG] Cannot close batch " + sealed.getName());
    }
  }

  private List<File> sealedBatches()
  {
    List<File> batches = new ArrayList<>();
    File[] files = directory.listFiles();
    if (files != null) {
      for (File file : files) {
        if (batchNumber(file) > 0) {
          batches.add(file);
        }
      }
    }
    Collections.sort(batches, (a, b) -> Long.compare(batchNumber(a), batchNumber(b)));
    return batches;
  }

  private static long batchNumber(File file)
  {
    String name = file.getName();
    if (!name.startsWith(BATCH_PREFIX) || !name.endsWith(BATCH_SUFFIX)) {
      return -1;
    }
    try {
      return Long.parseLong(name.substring(BATCH_PREFIX.length(), name.length() - BATCH_SUFFIX.length()));
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
