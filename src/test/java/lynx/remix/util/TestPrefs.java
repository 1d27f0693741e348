/*
 * Serves ISharedPrefProvider from the Robolectric application's private SharedPreferences, so
 * every TestPrefs in a test reaches the same stores by name. This is what lets ConfigurationsTest
 * read a value back through a second instance.
 */
package lynx.remix.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

/** Shared preferences of the test application, as the app's preference provider hands them out. */
public class TestPrefs implements ISharedPrefProvider {
    @Override
    public SharedPreferences getDefaultSharedPrefs() {
        // The default store is resolved through its name, so it is the same store as
        // getSharedPrefsForName("test.defaults").
        return getSharedPrefsForName(getDefaultSharedPrefsName());
    }

    @Override
    public SharedPreferences getUltraPersistentSharedPrefs() {
        // The ultra-persistent store is simply a separately named file in the same application.
        return getSharedPrefsForName("ultra");
    }

    @Override
    public SharedPreferences getSharedPrefsForName(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getDefaultSharedPrefsName() {
        return "test.defaults";
    }
}
