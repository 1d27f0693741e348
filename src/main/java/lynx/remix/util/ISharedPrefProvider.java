/*
 * Supplies SharedPreferences instances: the default set, an ultra-persistent set, any set by name,
 * and the default set's name.
 */
package lynx.remix.util;

import android.content.SharedPreferences;

public interface ISharedPrefProvider {
    SharedPreferences getDefaultSharedPrefs();
    SharedPreferences getUltraPersistentSharedPrefs();
    SharedPreferences getSharedPrefsForName( String name );
    String getDefaultSharedPrefsName();
}
