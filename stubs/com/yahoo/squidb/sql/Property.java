// Stand-in for com.yahoo.squidb.sql.Property of the SquiDB library, which no registry serves:
// a typed column of a model's table (long and string columns, the kinds the storage code declares).
package com.yahoo.squidb.sql;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class Property<T> {
    public final TableModelName tableModelName;
    private final String name;
    private final String columnDefinition;

    protected Property(TableModelName tableModelName, String name, String columnDefinition) {
        this.tableModelName = tableModelName;
        this.name = name;
        this.columnDefinition = columnDefinition;
    }

    /** The column's name. */
    public String getName() {
        return name;
    }

    /** The column's definition in CREATE TABLE, e.g. "hashtag TEXT NOT NULL". */
    public String getColumnDefinitionSql() {
        StringBuilder sql = new StringBuilder(name).append(' ').append(sqlType());
        if (columnDefinition != null && !columnDefinition.isEmpty()) {
            sql.append(' ').append(columnDefinition);
        }
        return sql.toString();
    }

    /** The column's SQLite type. */
    protected abstract String sqlType();

    /** The value of this column in the cursor's current row (null for SQL NULL). */
    public abstract T getFromCursor(Cursor cursor, int columnIndex);

    /** Puts value under this column's name (null as SQL NULL). */
    public abstract void putInto(ContentValues values, Object value);

    @Override
    public String toString() {
        return name;
    }

    public static class LongProperty extends Property<Long> {
        public LongProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition);
        }

        @Override
        protected String sqlType() {
            return "INTEGER";
        }

        @Override
        public Long getFromCursor(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex);
        }

        @Override
        public void putInto(ContentValues values, Object value) {
            if (value == null) {
                values.putNull(getName());
            } else {
                values.put(getName(), ((Number) value).longValue());
            }
        }
    }

    public static class StringProperty extends Property<String> {
        public StringProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition);
        }

        @Override
        protected String sqlType() {
            return "TEXT";
        }

        @Override
        public String getFromCursor(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }

        @Override
        public void putInto(ContentValues values, Object value) {
            if (value == null) {
                values.putNull(getName());
            } else {
                values.put(getName(), value.toString());
            }
        }
    }
}
