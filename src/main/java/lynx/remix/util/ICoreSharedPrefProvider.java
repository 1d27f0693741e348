/*
 * Extends the preference provider with deletion of a user's current shared preferences.
 */
package lynx.remix.util;

public interface ICoreSharedPrefProvider extends ISharedPrefProvider {
    void deleteCurrentSharedPrefsForCore(String username);
}
