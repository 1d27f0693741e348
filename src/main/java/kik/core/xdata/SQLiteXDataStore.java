/*
 * Keeps xdata records in two SQLite tables and does every call synchronously on the calling
 * thread, returning promises that are already resolved. Writes use insert-or-replace on (uri,
 * primary_key). The updated flag marks rows waiting to be sent, and clearRecordUpdates resets it.
 * The fetched flags on rows and on whole record sets are set by markAllRecordsFetched and
 * markRecordSetFetched. Reads skip rows with null data, except getUpdatedRecords, which returns
 * them as removals.
 */
package kik.core.xdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;
import kik.core.interfaces.IXDataStore;

/**
 * Keeps xdata records in an SQLite database: one row a record (uri = the record's primary key,
 * primary_key = its sub key) with its bytes and whether it was changed here (updated) or came from
 * the server (fetched). A record removed here keeps its row with no data until the removal is sent.
 */
public class SQLiteXDataStore implements IXDataStore {

    /**
     * The helper runs onCreate only when no database of this name exists yet; with this number
     * unchanged, onUpgrade is not called.
     */
    private static final int VERSION = 1;
    private static final String RECORDS = "xdata_records";
    private static final String SETS = "xdata_record_sets";

    private final SQLiteOpenHelper helper;

    public SQLiteXDataStore(Context context, String databaseName) {
        helper = new SQLiteOpenHelper(context, databaseName, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // primary_key is NOT NULL, which is why key() turns a null sub key into "". data
                // may be NULL to mark a removal. The composite primary key lets
                // insertWithOnConflict replace the row of the same record.
                db.execSQL("CREATE TABLE " + RECORDS + " (uri TEXT NOT NULL, primary_key TEXT NOT NULL, data BLOB, "
                        + "updated INTEGER NOT NULL DEFAULT 0, fetched INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (uri, primary_key))");
                // One row per record-set uri, with fetched defaulting to 0.
                db.execSQL("CREATE TABLE " + SETS + " (uri TEXT PRIMARY KEY NOT NULL, fetched INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Lookups and writes with a null or an empty sub key therefore reach the same row.
     */
    private static String key(String primaryKey) {
        return primaryKey == null ? "" : primaryKey;
    }

    @Override
    public Promise<XDataRecord> storeRecordData(String uri, String primaryKey, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("uri", uri);
        values.put("primary_key", key(primaryKey));
        values.put("data", data);
        // REPLACE deletes the old row and inserts a new one. Columns not given, such as fetched,
        // go back to their default 0 until markAllRecordsFetched runs. A server copy stored here
        // also sets updated to 0, so a local change to the same record no longer appears in
        // getUpdatedRecords.
        values.put("updated", 0);
        helper.getWritableDatabase().insertWithOnConflict(RECORDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Promises.resolvedPromise(new XDataRecord(uri, key(primaryKey), data));
    }

    @Override
    public Promise<XDataRecord> updateRecordData(String uri, String primaryKey, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("uri", uri);
        values.put("primary_key", key(primaryKey));
        values.put("data", data);
        // Same write as storeRecordData but flagged for getUpdatedRecords. Null data keeps the row
        // as a removal instead of deleting it, and fetched resets to 0 here too.
        values.put("updated", 1);
        helper.getWritableDatabase().insertWithOnConflict(RECORDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Promises.resolvedPromise(new XDataRecord(uri, key(primaryKey), data));
    }

    /**
     * Resolves with the record, or null when there is none (or it was removed).
     */
    @Override
    public Promise<XDataRecord> getRecordData(String uri, String primaryKey) {
        try (Cursor c = helper.getReadableDatabase().query(RECORDS, new String[]{"data"},
                "uri = ? AND primary_key = ?", new String[]{uri, key(primaryKey)}, null, null, null)) {
            // A row with NULL data is a removed record and resolves with null, just like a missing
            // row. try-with-resources closes the cursor even on the early return.
            if (c.moveToFirst() && !c.isNull(0)) {
                return Promises.resolvedPromise(new XDataRecord(uri, key(primaryKey), c.getBlob(0)));
            }
        }
        return Promises.resolvedPromise(null);
    }

    @Override
    public Promise<XDataRecord> markRecordSetFetched(String uri) {
        ContentValues values = new ContentValues();
        values.put("uri", uri);
        values.put("fetched", 1);
        // Replace keeps a single row per uri however often this is called.
        helper.getWritableDatabase().insertWithOnConflict(SETS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Promises.resolvedPromise(null);
    }

    /**
     * Whether the server sent the whole record set of this uri.
     */
    public boolean isRecordSetFetched(String uri) {
        try (Cursor c = helper.getReadableDatabase().query(SETS, new String[]{"fetched"}, "uri = ?",
                new String[]{uri}, null, null, null)) {
            // False when the uri has no row.
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }

    @Override
    public Promise<Map<String, XDataRecord>> getAllRecordData(String uri) {
        Map<String, XDataRecord> result = new LinkedHashMap<String, XDataRecord>();
        // Removed rows (NULL data) are left out. Rows come sorted by sub key and the LinkedHashMap
        // keeps that order, so sub keys "b", "" and "a" come back as "", "a", "b".
        try (Cursor c = helper.getReadableDatabase().query(RECORDS, new String[]{"primary_key", "data"},
                "uri = ? AND data IS NOT NULL", new String[]{uri}, null, null, "primary_key")) {
            while (c.moveToNext()) {
                result.put(c.getString(0), new XDataRecord(uri, c.getString(0), c.getBlob(1)));
            }
        }
        return Promises.resolvedPromise(result);
    }

    @Override
    public Promise<List<XDataRecord>> clearRecordUpdates(List<XDataRecord> records) {
        setFlag(records, "updated", 0);
        return Promises.resolvedPromise(records);
    }

    @Override
    public Promise<List<XDataRecord>> markAllRecordsFetched(List<XDataRecord> records) {
        setFlag(records, "fetched", 1);
        return Promises.resolvedPromise(records);
    }

    private void setFlag(List<XDataRecord> records, String column, int value) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction covers the whole list; endTransaction rolls back every update unless
        // setTransactionSuccessful was reached. A record with no matching row updates nothing and
        // is passed over.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(column, value);
            for (XDataRecord record : records) {
                db.update(RECORDS, values, "uri = ? AND primary_key = ?",
                        new String[]{record.getPrimaryKey(), key(record.getSubKey())});
            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * The records changed here and not yet sent (a removed record has null data).
     */
    @Override
    public Promise<List<XDataRecord>> getUpdatedRecords() {
        List<XDataRecord> result = new ArrayList<XDataRecord>();
        // Sorted by uri, then sub key. Removed records come back with null data, not an empty
        // array.
        try (Cursor c = helper.getReadableDatabase().query(RECORDS, new String[]{"uri", "primary_key", "data"},
                "updated = 1", null, null, null, "uri, primary_key")) {
            while (c.moveToNext()) {
                result.add(new XDataRecord(c.getString(0), c.getString(1), c.isNull(2) ? null : c.getBlob(2)));
            }
        }
        return Promises.resolvedPromise(result);
    }

    @Override
    public Promise<List<String>> getAllPrimaryKeys() {
        List<String> result = new ArrayList<String>();
        // distinct = true lists each uri once, however many sub records it has. This includes uris
        // whose only rows are removals.
        try (Cursor c = helper.getReadableDatabase().query(true, RECORDS, new String[]{"uri"}, null, null,
                null, null, "uri", null)) {
            while (c.moveToNext()) {
                result.add(c.getString(0));
            }
        }
        return Promises.resolvedPromise(result);
    }

    @Override
    public Promise<Object> clear() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Empties both tables but keeps them, so records still waiting to be sent are dropped as
        // well.
        db.delete(RECORDS, null, null);
        db.delete(SETS, null, null);
        return Promises.resolvedPromise(null);
    }

    @Override
    public void teardown() {
        // Closes the database the helper opened.
        helper.close();
    }
}
