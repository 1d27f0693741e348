/*
 * Wires MetricsService to an AugmentumSink, an AugmentumUploader and a disk-backed
 * AugmentumStorage, with a scripted Collector standing in for the network. Uploading runs off the
 * test thread, so tests poll with waitFor and read the collector's thread-safe lists. The
 * Collector parses each uploaded stream back into events, then throws the next scripted failure or
 * records the batch, which lets tests check retry and drop behaviour. The last test drives the
 * storage alone to check how events are split into batches and in what order batches come out.
 */
package com.fenterex.metrics.augmentum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.augmentum.model.AugmentumEvent;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.MatchingTransactionInitiated;
import com.fenterex.metrics.service.MetricsService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Metrics events go from MetricsService through the Augmentum sink into batches on disk, and the uploader sends
 * each batch until the collector takes it or rejects it for good.
 */
public class AugmentumBatchingTest {
    private static final Logger logger = LoggerFactory.getLogger("AugmentumBatchingTest");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final TimeProvider time = new TimeProvider() {
        @Override
        public long getServerTimestamp() {
            // A fixed server time keeps every stored event's timestamp the same across runs.
            return 1700000000123L;
        }

        @Override
        public long getCurrentSystemUptime() {
            // Milliseconds from the monotonic nanoTime clock, so the uptime never goes backwards
            // during a test.
            return System.nanoTime() / 1000000;
        }
    };

    /** Reads each uploaded batch; answers with the scripted failures first, then success. */
    private static class Collector implements AugmentumNetworkService {
        /**
         * Written by the upload thread while the test thread reads it; each entry holds one
         * batch's "event:commodity" names.
         */
        final List<List<String>> accepted = new CopyOnWriteArrayList<>();
        final List<Exception> failures = Collections.synchronizedList(new ArrayList<>());
        /**
         * Volatile so the test thread's polling sees counts written on the upload thread.
         */
        volatile int attempts;

        @Override
        public void uploadMetrics(InputStream stream) throws AugmentumUnknownException, AugmentumPermanentException,
                AugmentumServiceFailureException, AugmentumTemporaryFailureException {
            // Counted before parsing, so failed attempts count too: one temporary failure then a
            // success gives 2.
            attempts++;
            List<String> names = new ArrayList<>();
            try {
                AugmentumEvent event;
                // Events are length-delimited protobuf messages; parseDelimitedFrom returns null
                // at the end of the stream.
                while ((event = AugmentumEvent.parseDelimitedFrom(stream)) != null) {
                    names.add(event.getEvent().getName() + ":" + event.getEventData().getFieldsMap().get("commodity").getStringValue());
                }
            } catch (IOException e) {
                throw new AugmentumPermanentException("unreadable batch");
            }
            // Scripted failures are used one per attempt, in the order added, and only after the
            // whole batch has been read.
            if (!failures.isEmpty()) {
                Exception failure = failures.remove(0);
                if (failure instanceof AugmentumTemporaryFailureException) {
                    throw (AugmentumTemporaryFailureException) failure;
                }
                throw (AugmentumPermanentException) failure;
            }
            // Only an attempt with no failure left records the batch.
            accepted.add(names);
        }
    }

    private AugmentumUploader uploader;

    @After
    public void stopUploader() {
        if (uploader != null) {
            // Stops the uploader so its work does not outlive the test or touch the deleted
            // temporary folder.
            uploader.finish();
        }
    }

    private MetricsService metricsService(AugmentumStorage storage, Collector collector) {
        // Kept in a field so @After can stop it; a second call replaces it, which is why the retry
        // test finishes the first uploader itself.
        uploader = new AugmentumUploader(time, logger, storage, collector);
        AugmentumSink sink = new AugmentumSink(new AugmentumSink.InfoProvider() {
            @Override
            public String getUserIdentity() {
                return "alice";
            }

            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public String getClientVersion() {
                return "15.25";
            }
        }, time, "mobile", logger, uploader, storage);
        MetricsService service = new MetricsService();
        service.addEventSink(sink);
        return service;
    }

    private static void track(MetricsService service, String offer) {
        // The commodity string becomes the part after the colon in the collector's names.
        service.track(MatchingTransactionInitiated.builder().setCommodity(new CommonTypes.Commodity(offer)).build());
    }

    /**
     * Polls every 20 ms for up to 10 seconds and returns quietly on timeout, leaving the
     * assertions that follow to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    public void trackedEventsAreUploadedInOrderAndLeaveNothingStored() throws Exception {
        File dir = folder.newFolder("metrics-upload");
        AugmentumDiskStorage storage = new AugmentumDiskStorage(time, logger, dir);
        Collector collector = new Collector();
        MetricsService service = metricsService(storage, collector);

        track(service, "chats-5");
        track(service, "chats-10");
        // Counts events across batches, since the two events may be uploaded together or
        // separately.
        waitFor(() -> collector.accepted.stream().mapToInt(List::size).sum() == 2);

        List<String> uploaded = new ArrayList<>();
        collector.accepted.forEach(uploaded::addAll);
        assertEquals(java.util.Arrays.asList("matching_transaction_initiated:chats-5", "matching_transaction_initiated:chats-10"), uploaded);
        // Batch files are deleted once accepted, which may lag behind the upload itself.
        waitFor(() -> dir.list().length == 0);
        assertEquals(0, dir.list().length);
    }

    @Test
    public void aTemporaryFailureIsRetriedAndAPermanentOneIsDropped() throws Exception {
        AugmentumDiskStorage storage = new AugmentumDiskStorage(time, logger, folder.newFolder("retry"));
        Collector collector = new Collector();
        // One temporary failure is scripted, so the batch is sent twice: rejected, then accepted.
        collector.failures.add(new AugmentumNetworkService.AugmentumTemporaryFailureException("offline", null));
        MetricsService service = metricsService(storage, collector);
        track(service, "kept");
        waitFor(() -> !collector.accepted.isEmpty());
        assertEquals(Collections.singletonList(Collections.singletonList("matching_transaction_initiated:kept")), collector.accepted);
        assertEquals(2, collector.attempts);
        uploader.finish();

        AugmentumDiskStorage rejecting = new AugmentumDiskStorage(time, logger, folder.newFolder("rejected"));
        Collector strict = new Collector();
        strict.failures.add(new AugmentumNetworkService.AugmentumPermanentException("bad format"));
        MetricsService second = metricsService(rejecting, strict);
        track(second, "dropped");
        waitFor(() -> strict.attempts == 1);
        // Leaves time for a retry; the attempt count staying at 1 shows a permanent rejection is
        // not retried.
        Thread.sleep(600);
        assertEquals(1, strict.attempts);
        assertTrue(strict.accepted.isEmpty());
        // processNextMetricsBatch returns whether another batch remains after the one processed,
        // as the loop below shows, and here none does.
        assertFalse(rejecting.processNextMetricsBatch(stream -> AugmentumStorage.ProcessResult.FINISH));
    }

    @Test
    public void aFullBatchIsClosedAndBatchesComeOutOldestFirst() throws Exception {
        AugmentumDiskStorage storage = new AugmentumDiskStorage(time, logger, folder.newFolder("full"));
        // One event more than a batch holds: the first batch fills up and is closed, and the last
        // event starts a second one.
        for (int i = 0; i < AugmentumDiskStorage.MAX_EVENTS_PER_BATCH + 1; i++) {
            storage.storeEvent(AugmentumEvent.newBuilder().setUsername("u" + i).build().toByteArray());
        }
        List<Integer> sizes = new ArrayList<>();
        List<String> firsts = new ArrayList<>();
        boolean more = true;
        while (more) {
            more = storage.processNextMetricsBatch(stream -> {
                int count = 0;
                try {
                    AugmentumEvent event;
                    while ((event = AugmentumEvent.parseDelimitedFrom(stream)) != null) {
                        // Records only the first username of each batch, to show which events each
                        // batch begins with.
                        if (count++ == 0) {
                            firsts.add(event.getUsername());
                        }
                    }
                } catch (IOException e) {
                    return AugmentumStorage.ProcessResult.CANCEL;
                }
                sizes.add(count);
                return AugmentumStorage.ProcessResult.FINISH;
            });
        }
        assertEquals(java.util.Arrays.asList(AugmentumDiskStorage.MAX_EVENTS_PER_BATCH, 1), sizes);
        // The full batch begins with u0 and the next with the overflow event, so batches come out
        // oldest first.
        assertEquals(java.util.Arrays.asList("u0", "u" + AugmentumDiskStorage.MAX_EVENTS_PER_BATCH), firsts);
    }
}
