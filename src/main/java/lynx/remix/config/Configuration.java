package lynx.remix.config;

import android.content.SharedPreferences;

import lynx.remix.util.ISharedPrefProvider;

/**
 * A named setting with a default value and the values it may take. A persisted setting keeps its
 * value in the default shared preferences under its name; the change callback runs after each set.
 */
public abstract class Configuration<T> {
    private final String name;
    private final T defaultValue;
    private final T[] possibleValues;
    private final Runnable onChange;
    private final boolean persisted;
    private final ISharedPrefProvider sharedPrefProvider;
    private T value;

    protected Configuration(String name, T defaultValue, T[] possibleValues, Runnable onChange,
                            boolean persisted, ISharedPrefProvider sharedPrefProvider) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.possibleValues = possibleValues;
        this.onChange = onChange;
        this.persisted = persisted && sharedPrefProvider != null;
        this.sharedPrefProvider = sharedPrefProvider;
        this.value = defaultValue;
        if (this.persisted) {
            SharedPreferences prefs = sharedPrefProvider.getDefaultSharedPrefs();
            if (prefs != null && prefs.contains(prefKey())) {
                T stored = fromString(prefs.getString(prefKey(), null));
                if (stored != null) {
                    this.value = stored;
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T[] getPossibleValues() {
        return possibleValues;
    }

    public void setValue(T newValue) {
        value = newValue == null ? defaultValue : newValue;
        if (persisted) {
            SharedPreferences prefs = sharedPrefProvider.getDefaultSharedPrefs();
            if (prefs != null) {
                prefs.edit().putString(prefKey(), String.valueOf(value)).apply();
            }
        }
        if (onChange != null) {
            onChange.run();
        }
    }

    private String prefKey() {
        return "config." + name;
    }

    /** Reads a stored value back; null when it cannot be read. */
    protected abstract T fromString(String stored);
}
