// Stand-in for com.yahoo.squidb.android.AndroidOpenHelper of the SquiDB library, which no registry serves:
// opens a SquidDatabase's file with Android's SQLiteOpenHelper (what a ValkyrieOpenHelperCreator returns).
package com.yahoo.squidb.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yahoo.squidb.data.ISQLiteDatabase;
import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;

public class AndroidOpenHelper extends SQLiteOpenHelper implements ISQLiteOpenHelper {
    private final SquidDatabase.OpenHelperDelegate delegate;

    public AndroidOpenHelper(Context context, String name, SquidDatabase.OpenHelperDelegate delegate, int version) {
        super(context, name, null, version);
        this.delegate = delegate;
    }

    @Override
    public ISQLiteDatabase openForWriting() {
        return new Adapter(getWritableDatabase());
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        delegate.onConfigure(new Adapter(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.onCreate(new Adapter(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onUpgrade(new Adapter(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onDowngrade(new Adapter(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        delegate.onOpen(new Adapter(db));
    }

    /** An ISQLiteDatabase on Android's SQLiteDatabase. */
    static final class Adapter implements ISQLiteDatabase {
        private final SQLiteDatabase db;

        Adapter(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public boolean enableWriteAheadLogging() {
            return db.enableWriteAheadLogging();
        }

        @Override
        public void beginTransaction() {
            db.beginTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            db.setTransactionSuccessful();
        }

        @Override
        public void endTransaction() {
            db.endTransaction();
        }

        @Override
        public boolean inTransaction() {
            return db.inTransaction();
        }

        @Override
        public void execSQL(String sql) {
            db.execSQL(sql);
        }

        @Override
        public Cursor rawQuery(String sql, String[] args) {
            return db.rawQuery(sql, args);
        }

        @Override
        public long insert(String table, String nullColumnHack, ContentValues values) {
            return db.insert(table, nullColumnHack, values);
        }

        @Override
        public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return db.update(table, values, whereClause, whereArgs);
        }

        @Override
        public int delete(String table, String whereClause, String[] whereArgs) {
            return db.delete(table, whereClause, whereArgs);
        }

        @Override
        public int getVersion() {
            return db.getVersion();
        }

        @Override
        public boolean isOpen() {
            return db.isOpen();
        }

        @Override
        public void close() {
            db.close();
        }
    }
}
