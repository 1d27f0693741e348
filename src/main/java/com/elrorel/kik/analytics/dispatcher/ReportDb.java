/*
 * Process-wide store for analytics events waiting to be sent, kept in the SQLite table REPORT.
 * Each row carries an event name, its JSON and a status of "new" or "failed". One shared instance,
 * created through getInstance, owns the writable database. Every write runs in its own
 * transaction, and most errors are printed and turned into a zero or null result instead of being
 * thrown.
 */
package com.elrorel.kik.analytics.dispatcher;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

class ReportDb implements ReportTableContract {
	@SuppressLint("StaticFieldLeak")
	private static final VideoLogger logger = Logging.getLogger(ReportDb.class.getSimpleName());
	private static ReportDb instance;
    SQLiteDatabase database;
	private static final String TAG = "ReportDb";

	static class CannotOpenReportDatabaseException extends Exception {

		public CannotOpenReportDatabaseException(Exception cause) {
			super(cause);
		}
	}

	/**
	 * Any exception while opening the database is wrapped in CannotOpenReportDatabaseException.
	 * Because instance stays null after a failure, the next call tries again.
	 */
	public static synchronized ReportDb getInstance(Context context) throws CannotOpenReportDatabaseException {
		try {
			if (instance == null) {
				instance = new ReportDb(context);
			}
		} catch(Exception e) {
			throw new CannotOpenReportDatabaseException(e);
		}
		return instance;
	}

	private ReportDb(Context context) {
		ReportDbOpenHelper helper = new ReportDbOpenHelper(context);
        database = helper.getWritableDatabase();
    }

 	/**
 	 * The count runs inside the same transaction as the insert, so it includes the new row. On any
 	 * exception the transaction ends without success and 0 is returned.
 	 */
 	final long insertEvent(String eventName, String event){
		long count = 0;
        try {
            //create the values
            ContentValues cv = new ContentValues();
            cv.put("event_name", eventName);
            cv.put("event_json", event);
            cv.put("status", "new");

            database.beginTransaction();
            database.insert("REPORT", null, cv);
            count = countNew();
            database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return count;
 	}

	final long countNew() {
		return countWithStatus("new");
	}

    final long countFailed() {
        return countWithStatus("failed");
    }

    private long countWithStatus(String status) {
        String[] args1 = new String[1];
        args1[0] = status;
        return DatabaseUtils.queryNumEntries(database, "REPORT", "status=?", args1);
    }

	/**
	 * Returns at most numberOfEvents rows of the given status, or null on error. The caller owns
	 * the cursor and must close it.
	 */
	final Cursor queryEvents(String status, int numberOfEvents) {
		Cursor cursor = null;
		String[] whereValues = {status};
		try {
			database.beginTransaction();
			cursor = database.query("REPORT", COLUMNS, "status=?", whereValues, null, null, null, String.valueOf(numberOfEvents));
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return cursor;
	}

    /**
     * An empty or null id array returns 0 before buildIdSelection runs, because that method always
     * emits one placeholder.
     */
    final int deleteEvents(String[] ids) {
		int count = 0;
		if (ids == null || ids.length <= 0) {
			return count;
		}
		try {
            final String where = buildIdSelection(ids);
            database.beginTransaction();

			count = database.delete("REPORT", where, ids);
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return count;
    }

	/**
	 * Emits one placeholder per id, so three ids give "_id in (?,?,?)" and the ids are bound as
	 * its arguments.
	 */
	private static String buildIdSelection(String[] ids) {
		final StringBuilder where = new StringBuilder("_id in (?");
		for (int i = 1; i < ids.length; i++) {
			where.append(",?");
		}
		where.append(")");
		return where.toString();
	}

	/**
	 * Rows are changed to "failed" rather than deleted, which makes them visible to countFailed
	 * and to failed-status queries.
	 */
	final int markFailed(String[] ids) {
		int count = 0;
		if (ids == null || ids.length <= 0) {
			return count;
		}

		final String where = buildIdSelection(ids);
		final ContentValues values = new ContentValues();
		values.put("status", "failed");
		try {
			database.beginTransaction();
			count = database.update("REPORT", values, where, ids);
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
		return count;
	}
}
