/*
 * Reports objects that stay reachable after being registered with track. Each registration holds a
 * weak reference, a creation time and the file and line of the caller. sweep requests garbage
 * collection, drops records whose objects were collected and returns the rest with their sweep
 * counts raised. printSweep groups those survivors by the describer's category and lists where
 * each was tracked, and sweepPeriodically runs that report on a private scheduler thread and
 * passes the text to a Transform.
 */
package com.fenterex.events;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LeakTracker<T> {
    /**
     * One thread per tracker, used only by sweepPeriodically.
     */
    private ScheduledExecutorService cleaner = Executors.newSingleThreadScheduledExecutor();
    private LeakDescriber<T> describer;
    private List<TrackedObject<T>> tracked;

    public interface LeakDescriber<T> {
        String getCategory(T t);

        String toString(T t);
    }

    private final class TrackedObject<T> {
        long createdAt;
        final WeakReference<T> ref;
        int sweepCount;
        String location;

        public TrackedObject(T obj) {
            this.ref = new WeakReference<>(obj);
            this.createdAt = System.currentTimeMillis();
            this.sweepCount = 0;
            this.location = captureCaller();
        }

        // file and line of the code that called track(), taken from the current stack
        private String captureCaller() {
            try {
                throw new Throwable();
            } catch (Throwable t) {
                StackTraceElement[] traces = t.getStackTrace();
                // Frames 0 to 2 are captureCaller, the TrackedObject constructor and track, so
                // index 3 is the code that called track.
                StackTraceElement caller = traces[3];
                return caller.getFileName() + ":" + caller.getLineNumber();
            }
        }
    }

    public LeakTracker(LeakDescriber<T> describer) {
        this.describer = describer;
        this.tracked = new ArrayList<>();
    }

    /**
     * The first report runs at once and later ones every intervalMs. The transform is the only
     * outlet for the text, since its return value is not used.
     */
    public void sweepPeriodically(long intervalMs, final int sweepIndex, final Transform<String, String> transform) {
        this.cleaner.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                String output = LeakTracker.this.printSweep(sweepIndex);
                transform.apply(output);
            }
        }, 0L, intervalMs, TimeUnit.MILLISECONDS);
    }

    public String printSweep() {
        return printSweep(1);
    }

    public String printSweep(int sweepIndex) {
        List<TrackedObject<T>> sweepResult = sweep();
        HashMap<String, List<TrackedObject<T>>> results = new HashMap<>();
        StringBuilder output = new StringBuilder();
        // The header counts every survivor, including any whose object is collected before it is
        // categorized, so it can exceed the sum of the category counts.
        output.append(sweepResult.size());
        output.append(" leaked objects.\n");
        for (TrackedObject<T> trackedObject : sweepResult) {
            T obj = trackedObject.ref.get();
            if (obj != null) {
                String category = this.describer.getCategory(obj);
                // Groups by category string. For example, three pending promises and one failed
                // one give a Pending block with three locations and a Failed block with one.
                List<TrackedObject<T>> categoryList = new ArrayList<>();
                if (results.containsKey(category)) {
                    categoryList = results.remove(category);
                }
                categoryList.add(trackedObject);
                results.put(category, categoryList);
            }
        }
        // HashMap order, so category blocks appear in no fixed order.
        for (String category : results.keySet()) {
            List<TrackedObject<T>> categoryList = results.get(category);
            output.append(category);
            output.append('\t');
            output.append(categoryList.size());
            output.append('\n');
            output.append("-----");
            output.append('\n');
            for (TrackedObject<T> trackedObjectInCategory : categoryList) {
                output.append(trackedObjectInCategory.location);
                output.append('\n');
            }
        }
        return output.toString();
    }

    public synchronized void track(T obj) {
        this.tracked.add(new TrackedObject<>(obj));
    }

    public List<TrackedObject<T>> sweep() {
        return sweep(0);
    }

    public synchronized List<TrackedObject<T>> sweep(int sweepIndex) {
        // Only a request: an unreachable object that has not yet been collected still counts as a
        // survivor in this sweep.
        System.gc();
        List<TrackedObject<T>> result = new ArrayList<>();
        List<TrackedObject<T>> remove = new ArrayList<>();
        for (TrackedObject<T> trackedObject : this.tracked) {
            if (trackedObject.ref.get() == null) {
                remove.add(trackedObject);
            } else {
                trackedObject.sweepCount++;
                result.add(trackedObject);
            }
        }
        this.tracked.removeAll(remove);
        return result;
    }
}
