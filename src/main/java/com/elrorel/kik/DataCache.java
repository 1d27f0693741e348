/*
 * Static helpers that read and write key-value pairs in Android SharedPreferences, where each call
 * looks up the named preference store in private mode and acts on it at once. The overloads
 * without a store name forward to the general-purpose store named by DEFAULT_STORAGE, and the ones
 * that take a name reach the separate stores listed as constants. Writes go through an editor and
 * are applied asynchronously. The commit variants are the exception: they write synchronously
 * before returning. removeAll walks the known stores and clears each one, logging through the
 * shared video logger.
 */
package com.elrorel.kik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class DataCache
{
    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(DataCache.class.getSimpleName());
    private static final String TAG = DataCache.class.getSimpleName();
    /**
     * Names of the preference stores. The first is used by every overload that takes no store
     * name, and each of these twelve is cleared by removeAll(Context).
     */
    private static final String DEFAULT_STORAGE = "roundsGeneralPreferences";
    public static final String TEXTCHAT_STORAGE = "roundsTextChat";
    public static final String CHATGROUPS_STORAGE = "roundsChatGroups";
    public static final String USERINFO_STORAGE = "roundsUserInfo";
    public static final String PLATFORM_STORAGE = "roundsPlatformInfo";
    public static final String BLOCKED_USERS_STORAGE = "blockedUsersStorage";
    public static final String MESSAGE_SERVICE_STORAGE = "roundsMessageService";
    public static final String MESSAGE_SERVICE_ID_MAP_STORAGE = "roundsMessageServiceIdMap";
    public static final String REPORT_SERVICE_STORAGE = "roundsReportingService";
    public static final String COMM_EVENT_SERVICE_STORAGE = "commEventService";
    public static final String NOTIFICATIONS_INFO_STORAGE = "notificationsInfo";
    public static final String REPORT_SERVICE_V1_STORAGE = "roundsReportingServiceV1";
    public static final String PREF_KEY_CAMERA = "rounds.camera";
    public static final String PREF_KEY_CAMERA_HEIGHT = "Height";
    public static final String PREF_KEY_CAMERA_WIDTH = "Width";
    public static final String PREF_KEY_CAMERA_RANGE0 = "Range0";
    public static final String PREF_KEY_CAMERA_RANGE1 = "Range1";

    /**
     * A missing key reads as 0 here; use the three-argument overload to choose another default.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, DEFAULT_STORAGE, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInt(context, DEFAULT_STORAGE, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        putInt(context, DEFAULT_STORAGE, key, value);
    }

    /**
     * Counter in the default store. The first call on a missing key stores 0, and each later call
     * adds one; see the private overload below.
     */
    public static void putIncrementedLong(Context context, String key) {
        putIncrementedLong(context, DEFAULT_STORAGE, key);
    }

    /**
     * Adds value to the int under key in the default store, treating a missing key as 0.
     */
    public static void putIncrementInt(Context context, String key, int value) {
        putIncrementInt(context, DEFAULT_STORAGE, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getLong(context, DEFAULT_STORAGE, key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, DEFAULT_STORAGE, key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        putLong(context, DEFAULT_STORAGE, key, value);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, DEFAULT_STORAGE, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(context, DEFAULT_STORAGE, key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getString(context, DEFAULT_STORAGE, key, defaultValue);
    }

    /**
     * String lists are kept as string sets, so the list read back may come in a different order
     * and without duplicates.
     */
    public static List<String> getStringList(Context context, String key, List<String> defaultValue) {
        return getStringList(context, DEFAULT_STORAGE, key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, DEFAULT_STORAGE, key, null);
    }

    /**
     * Returns null, not an empty list, when nothing is stored under key.
     */
    public static List<String> getStringList(Context context, String key) {
        return getStringList(context, DEFAULT_STORAGE, key, null);
    }

    /**
     * Overwrites any existing value. The write is applied asynchronously, so the call returns
     * before it reaches disk.
     */
    public static void putString(Context context, String key, String value) {
        putString(context, DEFAULT_STORAGE, key, value);
    }

    public static void putStringList(Context context, String key, List<String> value) {
        putStringList(context, DEFAULT_STORAGE, key, value);
    }

    public static void remove(Context context, String key) {
        remove(context, DEFAULT_STORAGE, key);
    }

    /**
     * The third argument decides the meaning. With a String third argument, the first string is
     * the store name and the second is the key. With a boolean third argument, the strings are key
     * and default in the default store.
     */
    public static boolean getBoolean(Context context, String preferencesName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean(context, DEFAULT_STORAGE, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String preferencesName, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String preferencesName, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Unlike putBoolean, this writes to disk synchronously on the calling thread before returning.
     * The boolean that commit returns is not passed back to the caller.
     */
    @SuppressLint("CommitPrefEdits")
    public static void commitBoolean(Context context, String preferencesName, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String preferencesName, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static void putInt(Context context, String preferencesName, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Reads the current value with getInt(context, key), which looks in the default store with 0
     * as default, then writes the sum. For example, a stored 5 with value 3 gives 8, and a missing
     * key with value 3 gives 3.
     */
    private static void putIncrementInt(Context context, String preferencesName, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int res = getInt(context, key);
        editor.putInt(key, res + value);
        editor.apply();
    }

    /**
     * The first call on a missing key stores 0 rather than 1, so a counter read after n calls
     * holds n - 1.
     */
    private static void putIncrementedLong(Context context, String preferencesName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (!sharedPreferences.contains(key)) {
            editor.putLong(key, 0);
        } else {
            long req = getLong(context, key, 0);
            // Keeps the counter below Long.MAX_VALUE: when the next value would equal it, counting
            // restarts, so a stored Long.MAX_VALUE - 1 becomes 1 instead of Long.MAX_VALUE.
            if (req + 1 == Long.MAX_VALUE) { //overflow
                req = 0;
            }
            editor.putLong(key, req + 1);
        }

        editor.apply();
    }

    public static long getLong(Context context, String preferencesName, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static void putLong(Context context, String preferencesName, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static String getString(Context context, String preferencesName, String key, String defaultValue) {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Reads with a null default so that a missing key can be told apart and the caller's
     * defaultValue returned as given. A stored set is copied into a new ArrayList whose order
     * follows the set's iteration order.
     */
    public static List<String> getStringList(Context context, String preferencesName, String key, List<String> defaultValue) {
        Set<String> set = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getStringSet(key, null);
        if (set == null) {
            return defaultValue;
        }

        return new ArrayList<>(set);
    }

    public static void putString(Context context, String preferencesName, String key, String value) {
        putString(context, preferencesName, key, value, false);
    }

    public static void putStringList(Context context, String preferencesName, String key, List<String> value) {
        putStringList(context, preferencesName, key, value, false);
    }

    /**
     * Writes through commit, so the value is on disk when this returns; the success flag from the
     * private putString is not passed on.
     */
    public static void commitString(Context context, String preferencesName, String key, String value) {
        putString(context, preferencesName, key, value, true);
    }

    /**
     * Shared body of putString and commitString. With commit set, it returns what commit reports.
     * Otherwise it applies the write in the background and returns true without knowing whether
     * the later disk write succeeds.
     */
    private static boolean putString(Context context, String preferencesName, String key, String value, boolean commit) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        if(commit){
           return editor.commit();
        }else {
            editor.apply();
            return true;
        }
    }

    /**
     * A null list writes nothing and yields false. Otherwise the list is copied into a HashSet, so
     * ["a", "b", "a"] is stored as the two-element set {"a", "b"}, and the result follows the same
     * commit-or-apply rule as putString.
     */
    private static boolean putStringList(Context context, String preferencesName, String key, List<String> value, boolean commit) {
        boolean success = false;

        if (value!=null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putStringSet(key, new HashSet<>(value));
            if(commit) {
                success = editor.commit();
            } else {
                editor.apply();
                success = true;
            }
        }

        return success;
    }

    /**
     * Serialises a whole store as one JSON object, with stored keys as names and stored values as
     * values; an empty store gives "{}".
     */
    public static String getAllAsJsonString(Context context, String preferencesName) {
        Map<String, ?> map = getAll(context, preferencesName);
        JSONObject jsonObj = new JSONObject(map);
        return jsonObj.toString();
    }

    /**
     * Every entry in the named store keyed by its name; value types are mixed, hence the wildcard.
     */
    public static Map<String, ?> getAll(Context context, String preferencesName) {
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return preferences.getAll();
    }

    /**
     * Removing a key that is not present changes nothing in the store, but the log line is still
     * written with the key name.
     */
    public static void remove(Context context, String preferencesName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
        LOGGER.videoInfo("{} key value was cleared from cache", key);
    }

    /**
     * Clears the twelve stores named by the constants above, in the order listed. A new store
     * constant is not cleared here unless it is added to this list.
     */
    public static void removeAll(Context context) {
        removeAll(context, DataCache.DEFAULT_STORAGE);
        removeAll(context, DataCache.TEXTCHAT_STORAGE);
        removeAll(context, DataCache.CHATGROUPS_STORAGE);
        removeAll(context, DataCache.USERINFO_STORAGE);
        removeAll(context, DataCache.PLATFORM_STORAGE);
        removeAll(context, DataCache.BLOCKED_USERS_STORAGE);
        removeAll(context, DataCache.MESSAGE_SERVICE_STORAGE);
        removeAll(context, DataCache.MESSAGE_SERVICE_ID_MAP_STORAGE);
        removeAll(context, DataCache.REPORT_SERVICE_STORAGE);
        removeAll(context, DataCache.REPORT_SERVICE_V1_STORAGE);
        removeAll(context, DataCache.COMM_EVENT_SERVICE_STORAGE);
        removeAll(context, DataCache.NOTIFICATIONS_INFO_STORAGE);
    }

    /**
     * The editor holds only the clear, so once applied every key in the named store is gone. The
     * log line does not name which store was cleared.
     */
    public static void removeAll(Context context, String preferencesName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        LOGGER.videoInfo("Cache was cleared");
    }
}
