// Stand-in for com.yahoo.squidb.data.SquidDatabase of the SquiDB library, which no registry serves:
// a database of model tables on SQLite: it opens the file through the subclass's open helper, creates the tables,
// and stores, queries and deletes models.
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.Table;

public abstract class SquidDatabase {
    private ISQLiteOpenHelper helper;
    private ISQLiteDatabase database;

    /** The database file's name. */
    public abstract String getName();

    /** The schema version; a file of another version is migrated through onUpgrade. */
    protected abstract int getVersion();

    /** The model tables this database holds. */
    protected abstract Table[] getTables();

    /** Makes the helper that opens the file; delegate must be told of its create/upgrade/open events. */
    protected abstract ISQLiteOpenHelper createOpenHelper(String databaseName, OpenHelperDelegate delegate, int version);

    /** Migrates a file of an older version; false when it can't. */
    protected abstract boolean onUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion);

    /** Called on each open, before the file is created or migrated. */
    protected void onConfigure(ISQLiteDatabase db) {
    }

    /** Called after the tables of a new file are created. */
    protected void onTablesCreated(ISQLiteDatabase db) {
    }

    /** Migrates a file of a newer version; false when it can't. */
    protected boolean onDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
        return false;
    }

    /** The open database, opened on first use. */
    protected final synchronized ISQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            if (helper == null) {
                helper = createOpenHelper(getName(), new OpenHelperDelegate(), getVersion());
            }
            database = helper.openForWriting();
        }
        return database;
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        database = null;
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public boolean inTransaction() {
        return getDatabase().inTransaction();
    }

    /** Deletes the rows of modelClass's table that match where (every row for null); how many. */
    public int deleteWhere(Class<? extends TableModel> modelClass, Criterion where) {
        Table table = tableOf(modelClass);
        return getDatabase().delete(table.getName(), where == null ? null : where.getSelection(),
                where == null ? null : toStrings(where.getArgs()));
    }

    /**
     * Stores model: inserts it when it has no row id (and takes the new one), else updates the values set since
     * it was read. True on success.
     */
    public boolean persist(TableModel model) {
        Table table = tableOf(model.getClass());
        ValuesStorage changed = model.getSetValues();
        if (!model.isSaved()) {
            ContentValues values = toContentValues(table, changed);
            values.remove(model.getRowIdProperty().getName());
            long rowId = getDatabase().insert(table.getName(), null, values);
            if (rowId == -1) {
                return false;
            }
            model.setRowId(rowId);
            model.markSaved();
            return true;
        }
        if (changed == null || changed.size() == 0) {
            return true;
        }
        ContentValues values = toContentValues(table, changed);
        String idColumn = model.getRowIdProperty().getName();
        values.remove(idColumn);
        if (values.size() > 0) {
            int rows = getDatabase().update(table.getName(), values, idColumn + " = ?",
                    new String[]{Long.toString(model.getRowId())});
            if (rows == 0) {
                return false;
            }
        }
        model.markSaved();
        return true;
    }

    /** Runs query on modelClass's table. */
    public <T extends TableModel> SquidCursor<T> query(Class<T> modelClass, Query query) {
        Table table = tableOf(modelClass);
        Cursor cursor = getDatabase().rawQuery("SELECT * FROM " + table.getQualifiedName(), null);
        return new SquidCursor<>(cursor, table.getProperties());
    }

    private Table tableOf(Class<?> modelClass) {
        Table[] tables = getTables();
        if (tables != null) {
            for (Table table : tables) {
                if (table.getModelClass() == modelClass) {
                    return table;
                }
            }
        }
        throw new UnsupportedOperationException("no table for " + modelClass.getName() + " in " + getName());
    }

    private static ContentValues toContentValues(Table table, ValuesStorage storage) {
        ContentValues values = new ContentValues();
        if (storage == null) {
            return values;
        }
        for (Property<?> property : table.getProperties()) {
            if (storage.containsKey(property.getName())) {
                property.putInto(values, storage.get(property.getName()));
            }
        }
        return values;
    }

    private static String[] toStrings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] == null ? null : args[i].toString();
        }
        return strings;
    }

    /** What the open helper tells the database about the file it opens. */
    public class OpenHelperDelegate {
        OpenHelperDelegate() {
        }

        public void onConfigure(ISQLiteDatabase db) {
            SquidDatabase.this.onConfigure(db);
        }

        /** A new file: creates every table. */
        public void onCreate(ISQLiteDatabase db) {
            Table[] tables = getTables();
            if (tables != null) {
                for (Table table : tables) {
                    db.execSQL(table.getCreateTableSql());
                }
            }
            onTablesCreated(db);
        }

        public void onUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
            if (!SquidDatabase.this.onUpgrade(db, oldVersion, newVersion)) {
                throw new IllegalStateException(getName() + ": no migration from version " + oldVersion
                        + " to " + newVersion);
            }
        }

        public void onDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
            if (!SquidDatabase.this.onDowngrade(db, oldVersion, newVersion)) {
                throw new IllegalStateException(getName() + ": no migration from version " + oldVersion
                        + " to " + newVersion);
            }
        }

        public void onOpen(ISQLiteDatabase db) {
        }
    }
}
