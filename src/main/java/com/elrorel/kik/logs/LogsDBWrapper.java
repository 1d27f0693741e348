/*
 * Stores log lines in a local SQLite table and exports them by time range. Messages are inserted
 * with a millisecond timestamp. updateLogsStatus, deleteLogs and writeLogToSink select rows by the
 * same inclusive timestamp range, bound as two string arguments. The writable database is opened
 * once in the constructor and shared by every method. writeLogToSink writes each row as a UTC
 * timestamp, a tab and the message, pushing text to the sink in batches.
 */
package com.elrorel.kik.logs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okio.BufferedSink;

public class LogsDBWrapper
        extends SQLiteOpenHelper {

    /**
     * Formats epoch milliseconds with a numeric offset; once the static block sets UTC, 0 becomes
     * 1970-01-01T00:00:00.000+0000.
     */
    private final static DateFormat DEFAULT_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    //tmp buffer
    private static final int MAX_NUM_LINES_WRITE_BUFFER = 100;
    //params
    private static final String DB_NAME = "LOGS_DB";
    private static final int DB_VERSION = 1;
    // columns
    private static final String KEY_ID = "_id";
    private static final String KEY_MESSAGE = "log_message";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_IS_SENT = "sent_status";
    private static final String TABLE_NAME = "logs";
    //internals
    private SQLiteDatabase mDatabase;

    static {
        DEFAULT_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public LogsDBWrapper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Opening the database here runs onCreate on first use, so the table exists before any
        // insert; the call may block on disk I/O.
        mDatabase = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // sent_status defaults to 0, the NOT_SENT code, so new rows count as unsent; _id as
        // INTEGER PRIMARY KEY is assigned by SQLite.
        String sql = String
                .format(Locale.ENGLISH, "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY NOT NULL," +
                                "%s INTEGER DEFAULT 0, %s INTEGER NOT NULL, %s TEXT NOT NULL);",
                        TABLE_NAME, KEY_ID, KEY_IS_SENT, KEY_TIMESTAMP, KEY_MESSAGE);

        db.execSQL(sql);
    }

    public void addLog(String message, long timestamp) {
        SQLiteDatabase db = mDatabase;
        ContentValues values = new ContentValues();
        // Only message and timestamp are set, so sent_status takes its column default.
        values.put(KEY_MESSAGE, message);
        values.put(KEY_TIMESTAMP, timestamp);
        db.insert(TABLE_NAME, null, values);
    }

    /**
     * Both bounds are bound as decimal strings for the two placeholders; the INTEGER affinity of
     * the timestamp column makes SQLite compare them as numbers, so a bound of -1 still sorts
     * below every real timestamp.
     */
    private String[] asUpdateArguments(long startTime, long endTime) {
        return new String[]{Long.toString(startTime), Long.toString(endTime)};
    }

    public void updateLogsStatus(LogsDBWrapper.SentStatus status, long startTime, long endTime) {
        ContentValues values = new ContentValues();
        //if status is null, then mark as not sent
        values.put(KEY_IS_SENT, (status == null) ? 0 : status.getCode());
        // The range is inclusive at both ends: start 100 and end 200 mark the rows stamped 100
        // through 200.
        mDatabase.update(TABLE_NAME,
                values,
                "" + LogsDBWrapper.KEY_TIMESTAMP + " >= ? AND " + LogsDBWrapper.KEY_TIMESTAMP + " <= ?",
                asUpdateArguments(startTime, endTime));
    }

    /**
     * LogsHandler passes -1 as the start, so every row up to endTime inclusive is removed.
     */
    public void deleteLogs(long startTime, long endTime) {
        mDatabase.delete(TABLE_NAME,
                "" + LogsDBWrapper.KEY_TIMESTAMP + " >= ? AND " + LogsDBWrapper.KEY_TIMESTAMP + " <= ?",
                asUpdateArguments(startTime, endTime));
    }

    public void writeLogToSink(long startTime, long endTime, BufferedSink fileSink) throws IOException {

        StringBuilder sb = new StringBuilder();

        Cursor cursor = mDatabase
                .query(TABLE_NAME,
                        null,
                        "" + LogsDBWrapper.KEY_TIMESTAMP + " >= ? AND " + LogsDBWrapper.KEY_TIMESTAMP + " <= ?",
                        asUpdateArguments(startTime, endTime),
                        null,
                        null,
                        LogsDBWrapper.KEY_TIMESTAMP + " ASC");

        int tmsIdx = cursor.getColumnIndex(LogsDBWrapper.KEY_TIMESTAMP);
        int messageIdx = cursor.getColumnIndex(LogsDBWrapper.KEY_MESSAGE);

        //collect all messages
        try {
            // An empty range writes nothing and does not flush, leaving the sink untouched.
            if (cursor.moveToFirst()) {
                int numLinesInBuffer = 0;
                long timestamp;
                do {
                    timestamp = cursor.getLong(tmsIdx);
                    sb.append(DEFAULT_FORMATTER.format(timestamp)).append("\t");
                    sb.append(cursor.getString(messageIdx)).append("\n");
                    ++numLinesInBuffer;
                    //flush buffer to sink
                    if (numLinesInBuffer > MAX_NUM_LINES_WRITE_BUFFER) {
                        fileSink.writeUtf8(sb.toString());
                        numLinesInBuffer = 0;
                        sb.setLength(0);
                    }
                } while (cursor.moveToNext());
                //write whatever stayed in the buffer
                if (numLinesInBuffer > 0) {
                    fileSink.writeUtf8(sb.toString());
                }
                fileSink.flush();
            }
        } catch (Exception e) {
            // Any exception from the cursor or the sink is printed and not rethrown, so the caller
            // gets no error; the cursor is still closed in finally.
            e.printStackTrace();
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Codes stored in sent_status. createFromInt maps a stored code back to its constant and
     * returns null for an unknown code such as 5.
     */
    public enum SentStatus {
        NOT_SENT(0),
        SENT(1),
        FAILED(2);

        private int mStatus;

        SentStatus(int status) {
            mStatus = status;
        }

        public final int getCode() {
            return mStatus;
        }

        public static SentStatus createFromInt(int status) {
            for (SentStatus entity : SentStatus.values()) {
                if (entity.getCode() == status) {
                    return entity;
                }
            }
            return null;
        }
    }
}
