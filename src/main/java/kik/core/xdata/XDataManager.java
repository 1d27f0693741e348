/*
 * Reads and writes protostuff-encoded records through the IXDataStore passed to setup; setup must
 * run before any method other than clear and teardown. Reads turn store records into messages with
 * ProtoUtils, and writes encode messages and hand the bytes to updateRecordData, which flags them
 * for sending. Server records arrive through processXDataRecords, which stores them unflagged and
 * then marks rows and record sets fetched. Batch writes fan out to single writes and gather the
 * results in input order. modifySubrecord chains a read, the caller's transform and a write.
 */
package kik.core.xdata;

import com.dyuproject.protostuff.Message;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.events.Transform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IXDataStore;
import kik.core.util.ProtoUtils;

/**
 * The user's xdata: small records (protostuff messages) kept under a primary key and a sub key
 * ("" is the top-level record). They live in the store given at setup; the records the server
 * sends (at sign-in) are written there and marked fetched, and the records written here are
 * marked updated in the store until they are sent back.
 */
public class XDataManager implements IXDataManager {

    /**
     * A null sub key becomes this in reads and writes.
     */
    private static final String TOP_LEVEL = "";

    private IXDataStore dataStore;
    private ICommunication communication;

    @Override
    public void setup(IXDataStore store, ICommunication comm) {
        this.dataStore = store;
        this.communication = comm;
    }

    @Override
    public void teardown() {
        // Works before setup or when called twice. Afterwards, every method except clear and
        // teardown throws a NullPointerException on the null store.
        if (dataStore != null) {
            dataStore.teardown();
        }
        dataStore = null;
        communication = null;
    }

    /**
     * Lets subclasses reach the store and the communication set in setup.
     */
    protected IXDataStore getDataStore() {
        return dataStore;
    }

    protected ICommunication getCommunication() {
        return communication;
    }

    @Override
    public Promise<List<String>> getAllPrimaryKeys() {
        return dataStore.getAllPrimaryKeys();
    }

    /**
     * Writes the records the server sent and marks them fetched; each record set (by primary key)
     * is marked fetched as a whole.
     */
    @Override
    public void processXDataRecords(List<XDataRecord> records, Map<String, List<XDataRecord>> grouped) {
        // Flat and grouped records are joined into one list so they are all written and marked
        // fetched together. A null set is skipped here, but its key is still marked fetched below.
        List<XDataRecord> all = new ArrayList<XDataRecord>();
        if (records != null) {
            all.addAll(records);
        }
        if (grouped != null) {
            for (List<XDataRecord> set : grouped.values()) {
                if (set != null) {
                    all.addAll(set);
                }
            }
        }
        for (XDataRecord record : all) {
            // storeRecordData leaves updated at 0, so server copies are not queued for sending.
            // The returned promises are not waited for; the marking calls are issued right after.
            dataStore.storeRecordData(record.getPrimaryKey(), record.getSubKey(), record.getData());
        }
        dataStore.markAllRecordsFetched(all);
        if (grouped != null) {
            for (String primaryKey : grouped.keySet()) {
                // Every key of grouped is marked, even one whose list was null or empty, so an
                // empty record set also counts as fetched.
                dataStore.markRecordSetFetched(primaryKey);
            }
        }
    }

    @Override
    public <T extends Message> Promise<T> getCachedRecord(String primaryKey, Class<T> type) {
        // Reads the stored top-level record.
        return getSubrecord(primaryKey, TOP_LEVEL, type);
    }

    @Override
    public <T extends Message> Promise<T> getRecord(String primaryKey, Class<T> type) {
        // Same store read as getCachedRecord.
        return getSubrecord(primaryKey, TOP_LEVEL, type);
    }

    /**
     * Resolves with the record's message, or null when there is no such record.
     */
    @Override
    public <T extends Message> Promise<T> getSubrecord(String primaryKey, String subKey, final Class<T> type) {
        // The store resolves null for a missing or removed record, and that null is passed on
        // instead of being decoded.
        return Promises.apply(dataStore.getRecordData(primaryKey, subKey == null ? TOP_LEVEL : subKey), new Transform<XDataRecord, T>() {
            @Override
            public T apply(XDataRecord record) {
                return record == null ? null : ProtoUtils.getMessageFromBytes(record.getData(), type);
            }
        });
    }

    /**
     * Resolves with every sub record of the primary key, by sub key.
     */
    @Override
    public <T extends Message> Promise<Map<String, T>> getAllSubrecords(String primaryKey, final Class<T> type) {
        return Promises.apply(dataStore.getAllRecordData(primaryKey), new Transform<Map<String, XDataRecord>, Map<String, T>>() {
            @Override
            public Map<String, T> apply(Map<String, XDataRecord> records) {
                // Keeps the store's order of sub keys.
                Map<String, T> result = new LinkedHashMap<String, T>();
                if (records != null) {
                    for (Map.Entry<String, XDataRecord> entry : records.entrySet()) {
                        XDataRecord record = entry.getValue();
                        result.put(entry.getKey(), record == null ? null : ProtoUtils.getMessageFromBytes(record.getData(), type));
                    }
                }
                return result;
            }
        });
    }

    @Override
    public <T extends Message> Promise<XDataRecord> updateRecord(String primaryKey, String subKey, T value, Long assumedVersion) {
        // Encodes the message to bytes and forwards it with the same version argument.
        return updateRecord(primaryKey, subKey, ProtoUtils.getBytesForMessage(value), assumedVersion);
    }

    @Override
    public <T extends Message> Promise<XDataRecord> updateRecord(String primaryKey, String subKey, T value) {
        return updateRecord(primaryKey, subKey, value, null);
    }

    /**
     * Writes the value (null removes it) and marks the record updated.
     */
    @Override
    public Promise<XDataRecord> updateRecord(String primaryKey, String subKey, byte[] value, Long assumedVersion) {
        // The store marks the row updated, so getUpdatedRecords will return it.
        return dataStore.updateRecordData(primaryKey, subKey == null ? TOP_LEVEL : subKey, value);
    }

    @Override
    public Promise<List<XDataRecord>> updateAllRecords(List<XDataRecord> newRecords, Long assumedVersion) {
        final Promise<List<XDataRecord>> result = new Promise<List<XDataRecord>>();
        // The copy keeps the count and indexes fixed even if the caller's list changes. A null
        // list throws here.
        final List<XDataRecord> records = new ArrayList<XDataRecord>(newRecords);
        // One slot per record, so results come back in input order whatever order the writes
        // finish. Example: with 3 records, if the second finishes first, written[1] is filled
        // first and the list is still r0, r1, r2.
        final XDataRecord[] written = new XDataRecord[records.size()];
        // Empty input resolves at once; with no writes, no listener would ever resolve the result.
        if (records.isEmpty()) {
            result.resolve(new ArrayList<XDataRecord>());
            return result;
        }
        // Held in an array so the listeners can change it. Locking on it lets exactly one listener
        // see the count reach zero.
        final int[] remaining = {records.size()};
        for (int i = 0; i < records.size(); i++) {
            final int index = i;
            XDataRecord record = records.get(i);
            updateRecord(record.getPrimaryKey(), record.getSubKey(), record.getData(), assumedVersion)
                    .add(new PromiseListener<XDataRecord>() {
                        @Override
                        public void succeeded(XDataRecord stored) {
                            boolean last;
                            synchronized (remaining) {
                                written[index] = stored;
                                // With 3 records the count goes 3, 2, 1, 0, and only the listener
                                // that reaches 0 builds the list and resolves.
                                last = --remaining[0] == 0;
                            }
                            if (last) {
                                List<XDataRecord> list = new ArrayList<XDataRecord>();
                                for (XDataRecord r : written) {
                                    list.add(r);
                                }
                                result.resolve(list);
                            }
                        }

                        @Override
                        public void failedOrCancelled(Throwable e) {
                            // Any single failure fails the whole result; writes that already
                            // finished stay in the store.
                            result.fail(e);
                        }
                    });
        }
        return result;
    }

    @Override
    public Promise<List<XDataRecord>> updateAllRecords(List<XDataRecord> newRecords) {
        return updateAllRecords(newRecords, null);
    }

    /**
     * Writes the records in one batch a primary key.
     */
    @Override
    public List<Promise<List<XDataRecord>>> updateBatchRecords(List<XDataRecord> newRecords) {
        // Groups by primary key in order of first appearance. Example: A/x, B/y, A/z give two
        // batches, [A/x, A/z] and [B/y].
        Map<String, List<XDataRecord>> byPrimaryKey = new LinkedHashMap<String, List<XDataRecord>>();
        for (XDataRecord record : newRecords) {
            List<XDataRecord> batch = byPrimaryKey.get(record.getPrimaryKey());
            if (batch == null) {
                batch = new ArrayList<XDataRecord>();
                byPrimaryKey.put(record.getPrimaryKey(), batch);
            }
            batch.add(record);
        }
        List<Promise<List<XDataRecord>>> result = new ArrayList<Promise<List<XDataRecord>>>();
        for (List<XDataRecord> batch : byPrimaryKey.values()) {
            // Each group becomes one updateAllRecords call, so each promise settles with its own
            // group and the groups do not wait on each other.
            result.add(updateAllRecords(batch));
        }
        return result;
    }

    @Override
    public void clear() {
        // Does nothing before setup or after teardown.
        if (dataStore != null) {
            dataStore.clear();
        }
    }

    @Override
    public <T extends Message> Promise<T> modifySubrecord(String primaryKey, String subKey, Class<T> type, Transform<T, T> transform) {
        return modifySubrecord(primaryKey, subKey, type, transform, null);
    }

    /**
     * Reads the sub record, writes the transform's result over it and resolves with that result.
     */
    @Override
    public <T extends Message> Promise<T> modifySubrecord(final String primaryKey, final String subKey, Class<T> type,
                                                          final Transform<T, T> transform, final Long version) {
        final Promise<T> result = new Promise<T>();
        getSubrecord(primaryKey, subKey, type).add(new PromiseListener<T>() {
            @Override
            public void succeeded(T current) {
                // current is null when the record does not exist, so the transform must accept
                // null.
                final T modified;
                try {
                    modified = transform.apply(current);
                }
                catch (RuntimeException e) {
                    result.fail(e);
                    return;
                }
                updateRecord(primaryKey, subKey, modified, version).add(new PromiseListener<XDataRecord>() {
                    @Override
                    public void succeeded(XDataRecord record) {
                        // Resolves with the transformed message, not with the stored record.
                        result.resolve(modified);
                    }

                    @Override
                    public void failedOrCancelled(Throwable e) {
                        result.fail(e);
                    }
                });
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                result.fail(e);
            }
        });
        return result;
    }
}
