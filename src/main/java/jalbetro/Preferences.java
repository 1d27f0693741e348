package jalbetro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's settings, one SharedPreferences file per kind. Settings screens write them and the
 * flags read them back.
 */
public class Preferences {

    /** Switches of the main settings screen; also the scope of the app's flag queries. */
    public static final int MAIN = 0;
    /** Colours, texts and sizes that the theme tasks apply. */
    public static final int THEME = 1;

    private final SharedPreferences prefs;

    private Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Preferences forKind(int kind) {
        return new Preferences(AppContext.get().getSharedPreferences("jalbetro_settings_" + kind, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
