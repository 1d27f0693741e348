/*
 * Opens the SQLite file for queued events and builds the REPORT table from the names in
 * ReportTableContract.
 */
package com.elrorel.kik.analytics.dispatcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the database that holds the analytics events until they are sent.
 */
class ReportDbOpenHelper extends SQLiteOpenHelper implements ReportTableContract {

    private static final String DATABASE_NAME = "video_reports.db";
    private static final int DATABASE_VERSION = 1;

    ReportDbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here matches COLUMNS, and reads by index rely on it. AUTOINCREMENT keeps
        // row ids from being reused.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_EVENT_NAME + " TEXT, "
                + COLUMN_EVENT_JSON + " TEXT, "
                + COLUMN_STATUS + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops the table, so queued events that were not yet sent are lost
        // instead of migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
