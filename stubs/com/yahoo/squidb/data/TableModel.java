// Stand-in for com.yahoo.squidb.data.TableModel of the SquiDB library, which no registry serves:
// a row of a table: the values read from the database, the values set since, and the model's defaults.
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.Property;

import java.util.List;

public abstract class TableModel implements Cloneable {
    /** The row id of a model not stored yet. */
    public static final long NO_ID = 0;

    /** Values as read from the database (or handed in); null until some are. */
    protected ValuesStorage values;
    /** Values set since the model was read or last stored; null while none are. */
    protected ValuesStorage setValues;

    protected TableModel() {
    }

    /** The values a model has before anything is read or set. */
    public abstract ValuesStorage getDefaultValues();

    /** The column that holds the row id. */
    public abstract Property.LongProperty getRowIdProperty();

    public ValuesStorage newValuesStorage() {
        return new MapValuesStorage();
    }

    /** The value of property: as set, else as read, else the default. */
    @SuppressWarnings("unchecked")
    public <T> T get(Property<T> property) {
        String name = property.getName();
        if (setValues != null && setValues.containsKey(name)) {
            return (T) setValues.get(name);
        }
        if (values != null && values.containsKey(name)) {
            return (T) values.get(name);
        }
        ValuesStorage defaults = getDefaultValues();
        if (defaults != null && defaults.containsKey(name)) {
            return (T) defaults.get(name);
        }
        throw new UnsupportedOperationException(name + " has no value in this " + getClass().getSimpleName());
    }

    /** True when property has a value set, read or by default. */
    public boolean containsValue(Property<?> property) {
        String name = property.getName();
        return (setValues != null && setValues.containsKey(name)) || (values != null && values.containsKey(name))
                || (getDefaultValues() != null && getDefaultValues().containsKey(name));
    }

    public <T> void set(Property<T> property, T value) {
        if (setValues == null) {
            setValues = newValuesStorage();
        }
        setValues.put(property.getName(), value);
    }

    /** The values set since the model was read or last stored, or null. */
    public ValuesStorage getSetValues() {
        return setValues;
    }

    /** Folds the set values into the read ones, as after a successful store. */
    public void markSaved() {
        if (setValues != null) {
            if (values == null) {
                values = newValuesStorage();
            }
            values.putAll(setValues);
            setValues = null;
        }
    }

    public long getRowId() {
        String name = getRowIdProperty().getName();
        Object id = null;
        if (setValues != null && setValues.containsKey(name)) {
            id = setValues.get(name);
        } else if (values != null && values.containsKey(name)) {
            id = values.get(name);
        }
        return id == null ? NO_ID : ((Number) id).longValue();
    }

    public TableModel setRowId(long rowId) {
        if (rowId == NO_ID) {
            if (setValues != null) {
                setValues.remove(getRowIdProperty().getName());
            }
            if (values != null) {
                values.remove(getRowIdProperty().getName());
            }
        } else {
            set(getRowIdProperty(), rowId);
        }
        return this;
    }

    /** True once the model has a row id, i.e. it was read from or stored in the database. */
    public boolean isSaved() {
        return getRowId() != NO_ID;
    }

    /** Replaces the model's values with the current row of cursor, for each column the cursor selects. */
    protected void readPropertiesFromCursor(SquidCursor<?> cursor) {
        values = newValuesStorage();
        setValues = null;
        for (Property<?> property : cursor.getFields()) {
            int index = cursor.getColumnIndex(property.getName());
            if (index >= 0) {
                values.put(property.getName(), property.getFromCursor(cursor, index));
            }
        }
    }

    /** Sets each of properties that source holds a value for. */
    protected void readPropertiesFromValuesStorage(ValuesStorage source, Property<?>... properties) {
        for (Property<?> property : properties) {
            readProperty(source, property);
        }
    }

    protected void readPropertiesFromValuesStorage(ValuesStorage source, List<Property<?>> properties) {
        for (Property<?> property : properties) {
            readProperty(source, property);
        }
    }

    private void readProperty(ValuesStorage source, Property<?> property) {
        if (source.containsKey(property.getName())) {
            if (setValues == null) {
                setValues = newValuesStorage();
            }
            setValues.put(property.getName(), source.get(property.getName()));
        }
    }

    @Override
    public TableModel clone() {
        try {
            TableModel copy = (TableModel) super.clone();
            if (values != null) {
                copy.values = newValuesStorage();
                copy.values.putAll(values);
            }
            if (setValues != null) {
                copy.setValues = newValuesStorage();
                copy.setValues.putAll(setValues);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{values=" + describe(values) + ", set=" + describe(setValues) + "}";
    }

    private static String describe(ValuesStorage storage) {
        if (storage == null) {
            return "{}";
        }
        StringBuilder text = new StringBuilder("{");
        for (String key : storage.keySet()) {
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(key).append('=').append(storage.get(key));
        }
        return text.append('}').toString();
    }
}
