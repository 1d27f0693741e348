package ai.brireno.medialabauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The auth library's settings and stored ids: the client credentials (string resources brireno_c1
 * and brireno_c2), the auth server's address (brireno_auth_base_url), and the device and user ids
 * kept between runs.
 */
class Config {

    private static final String PREFS_NAME = "brireno_auth";
    private static final String KEY_ANDROID_ID_HASH = "android_id_hash";
    static final String KEY_UID = "uid";
    static final String KEY_SESSION_TOKEN = "session_token";
    /** Where earlier versions kept the uid: the app's default preferences. */
    private static final String LEGACY_UID_KEY = "brireno_uid";

    private static SharedPreferences prefs;
    private static String clientId;
    private static String clientSecret;
    private static String baseUrl;

    static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        clientId = string(app, "brireno_c1");
        clientSecret = string(app, "brireno_c2");
        baseUrl = string(app, "brireno_auth_base_url");
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    static SharedPreferences prefs() {
        return prefs;
    }

    static String getClientId() {
        return clientId;
    }

    static String getClientSecret() {
        return clientSecret;
    }

    /** The auth server's address, ending in '/'. */
    static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The uid of the last session on this device, used until the session reports its own; null on
     * a first start.
     */
    static String getFallbackUid() {
        return prefs == null ? null : prefs.getString(KEY_UID, null);
    }

    /**
     * True when an earlier version left its uid in the app's default preferences; it is moved into
     * the auth settings, so this answers true once.
     */
    static boolean needsUidMigration(Context context) {
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(context);
        String legacyUid = legacy.getString(LEGACY_UID_KEY, null);
        if (legacyUid == null) {
            return false;
        }
        if (prefs.getString(KEY_UID, null) == null) {
            prefs.edit().putString(KEY_UID, legacyUid).apply();
        }
        legacy.edit().remove(LEGACY_UID_KEY).apply();
        return true;
    }

    /** The device id that auth hashes (the stored hash of ANDROID_ID). */
    static String getDeviceId() {
        return getAndroidIdHash();
    }

    static String getAndroidIdHash() {
        return prefs == null ? null : prefs.getString(KEY_ANDROID_ID_HASH, null);
    }

    static void setAndroidIdHash(String hash) {
        prefs.edit().putString(KEY_ANDROID_ID_HASH, hash).apply();
    }
}
