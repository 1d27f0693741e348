/*
 * Persists A/B test state through an IStorage with no in-memory copy. The assigned and overridden
 * lists are stored as JSON array strings, and the last fetch time and upgrade fetch time are
 * stored as longs. Every getter re-reads and re-parses storage, and every setter writes straight
 * through. An upgrade fetch time is drawn at random by generateNextUpgradeFetchTimeMillis; the
 * caller stores it through setUpgradeFetchTimeMillis.
 */
package kik.core.abtesting;

import com.fenterex.events.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kik.core.interfaces.IAbStorage;
import kik.core.interfaces.IStorage;

/**
 * Keeps the A/B assignments and fetch times in the core's key-value storage; the assignment lists
 * are stored as JSON arrays of {name, variant, experimentId}.
 */
public class AbStorage implements IAbStorage {

    /**
     * resetAll removes each of these four keys; a key added here is not cleared by resetAll unless
     * it is added there as well.
     */
    static final String KEY_ASSIGNED = "AbStorage.assigned_experiments";
    static final String KEY_OVERRIDDEN = "AbStorage.overridden_experiments";
    static final String KEY_LAST_FETCHED = "AbStorage.last_fetched_time";
    static final String KEY_UPGRADE_FETCH = "AbStorage.upgrade_fetch_time";

    /** Assignments are fetched again a day after the last fetch. */
    public static final long REFETCH_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;

    /** After an upgrade, clients spread their fetches over this window so they do not all come at once. */
    public static final long UPGRADE_FETCH_WINDOW_MILLIS = 6L * 60 * 60 * 1000;

    private final IStorage storage;
    private final Random random;

    /**
     * Uses a new unseeded Random; the two-argument constructor lets a fixed Random decide the
     * upgrade fetch times.
     */
    public AbStorage(IStorage storage) {
        this(storage, new Random());
    }

    public AbStorage(IStorage storage, Random random) {
        this.storage = storage;
        this.random = random;
    }

    @Override
    public Event<Integer> onVersionUpgraded() {
        return storage.onVersionUpgraded();
    }

    /**
     * A random time within the upgrade window after the current time.
     */
    @Override
    public long generateNextUpgradeFetchTimeMillis(long currentTimeMillis) {
        // nextDouble lies in [0, 1), so the result lies in [now, now + 6 h). For example, 0.5 at
        // now = 1,000,000 gives 1,000,000 + 10,800,000 = 11,800,000.
        return currentTimeMillis + (long) (random.nextDouble() * UPGRADE_FETCH_WINDOW_MILLIS);
    }

    @Override
    public long getUpgradeFetchTimeMillis() {
        // Returns 0 when nothing is stored, that is before any time was set or after resetAll.
        return storage.getLong(KEY_UPGRADE_FETCH, 0L);
    }

    @Override
    public void setUpgradeFetchTimeMillis(long upgradeFetchTimeMillis) {
        storage.putLong(KEY_UPGRADE_FETCH, upgradeFetchTimeMillis);
    }

    @Override
    public long getServiceRefetchInterval() {
        return REFETCH_INTERVAL_MILLIS;
    }

    @Override
    public List<AbAssignment> getAssignedExperiments() {
        return read(KEY_ASSIGNED);
    }

    @Override
    public boolean setAssignedExperiments(List<AbAssignment> assignmentList) {
        return write(KEY_ASSIGNED, assignmentList);
    }

    @Override
    public List<AbAssignment> getOverriddenExperiments() {
        return read(KEY_OVERRIDDEN);
    }

    @Override
    public boolean setOverriddenExperiments(List<AbAssignment> assignmentList) {
        return write(KEY_OVERRIDDEN, assignmentList);
    }

    @Override
    public void clearOverriddenExperiments() {
        storage.removeValue(KEY_OVERRIDDEN);
    }

    @Override
    public long getLastFetchedTimeMillis() {
        // Returns 0 when no fetch time was ever stored, or after resetAll.
        return storage.getLong(KEY_LAST_FETCHED, 0L);
    }

    @Override
    public void setLastFetchedTimeMillis(long lastFetchTimeMillis) {
        storage.putLong(KEY_LAST_FETCHED, lastFetchTimeMillis);
    }

    @Override
    public void resetAll() {
        storage.removeValue(KEY_ASSIGNED);
        storage.removeValue(KEY_OVERRIDDEN);
        storage.removeValue(KEY_LAST_FETCHED);
        storage.removeValue(KEY_UPGRADE_FETCH);
    }

    /**
     * Builds the whole array before storing anything, so a JSONException leaves the stored value
     * untouched and returns false. Otherwise the result is what putString reports. A null list
     * stores an empty JSON array, which reads back as an empty list, the same as a missing key.
     */
    private boolean write(String key, List<AbAssignment> assignments) {
        JSONArray array = new JSONArray();
        try {
            if (assignments != null) {
                for (AbAssignment a : assignments) {
                    JSONObject o = new JSONObject();
                    o.put("name", a.getName());
                    o.put("variant", a.getVariant());
                    // experimentId is optional: it is left out of the object when null and read
                    // back only when the key is present.
                    if (a.getExperimentId() != null) {
                        o.put("experimentId", a.getExperimentId());
                    }
                    array.put(o);
                }
            }
        }
        catch (JSONException e) {
            return false;
        }
        return storage.putString(key, array.toString());
    }

    /**
     * The stored assignments; empty when none are stored or they cannot be read.
     */
    private List<AbAssignment> read(String key) {
        List<AbAssignment> result = new ArrayList<AbAssignment>();
        String json = storage.getString(key);
        // A missing key gives an empty list, never null.
        if (json == null) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // getString throws JSONException when name or variant is missing or the entry is
                // not an object; that lands in the catch below.
                AbAssignment a = new AbAssignment(o.getString("name"), o.getString("variant"));
                if (o.has("experimentId")) {
                    a.setExperimentId(o.getString("experimentId"));
                }
                result.add(a);
            }
        }
        catch (JSONException e) {
            // One bad entry discards the whole list, including the entries parsed before it, so
            // callers never get a partial list.
            result.clear();
        }
        return result;
    }
}
