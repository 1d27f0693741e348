package jalbetro.flags;

import jalbetro.Preferences;

/**
 * Reads one stored setting: scope (the settings kind), key and default; the value is read with the
 * default's type (Boolean, Integer or String).
 */
public class FlagQuery {

    private int scope = Preferences.MAIN;
    private String key;
    private Object defaultValue;

    public FlagQuery scope(int scope) {
        this.scope = scope;
        return this;
    }

    public FlagQuery key(String key) {
        this.key = key;
        return this;
    }

    public FlagQuery defaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public Object get() {
        Preferences preferences = Preferences.forKind(scope);
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
