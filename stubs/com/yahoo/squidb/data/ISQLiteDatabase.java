// Stand-in for com.yahoo.squidb.data.ISQLiteDatabase of the SquiDB library, which no registry serves:
// the SQLite database that a SquidDatabase works on.
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.database.Cursor;

public interface ISQLiteDatabase {
    boolean enableWriteAheadLogging();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    void execSQL(String sql);

    Cursor rawQuery(String sql, String[] args);

    /** Inserts a row; its row id, or -1 on failure. */
    long insert(String table, String nullColumnHack, ContentValues values);

    /** Updates rows; how many. */
    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    /** Deletes rows; how many. */
    int delete(String table, String whereClause, String[] whereArgs);

    int getVersion();

    boolean isOpen();

    void close();
}
