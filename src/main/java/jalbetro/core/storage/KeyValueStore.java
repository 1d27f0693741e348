/*
 * Keeps values as strings in one private preferences file and parses them on each typed read. open
 * must be called before any read or write, as prefs is null until then; it returns this so
 * construction chains.
 */
package jalbetro.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept as plain strings (kind 4 entries): values are written as text and parsed when read.
 */
public class KeyValueStore {

    private final Context context;
    private SharedPreferences prefs;

    public KeyValueStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public KeyValueStore open() {
        prefs = context.getSharedPreferences("jalbetro_store", Context.MODE_PRIVATE);
        return this;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = prefs.getString(key, null);
        // Only text equal to "true", ignoring case, reads as true.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defaultValue) {
        String value = prefs.getString(key, null);
        // Text that is not a whole number makes parseInt throw.
        return value == null ? defaultValue : Integer.parseInt(value);
    }
}
