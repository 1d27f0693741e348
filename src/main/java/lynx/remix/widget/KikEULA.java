package lynx.remix.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenterex.events.Promise;

import lynx.remix.chat.KikApplication;
import lynx.remix.util.Preferences;

/**
 * The end-user licence agreement's acceptance. The version of the agreement the user accepted is
 * stored under Preferences.EULA_VERSION; an older (or no) stored version must be accepted again
 * before the app's account features go on. The accepted promise resolves once the current
 * version is accepted (at once if it already was).
 */
public final class KikEULA {

    /** The version of the agreement this build shows. */
    public static final int CURRENT_EULA_VERSION = 1;

    private static final Promise<Void> eulaAcceptedPromise = new Promise<>();

    private KikEULA() {
    }

    public static Promise<Void> getEulaAcceptedPromise() {
        if (!eulaAcceptedPromise.isDone() && !oldEulaVersionInvalid()) {
            eulaAcceptedPromise.resolve(null);
        }
        return eulaAcceptedPromise;
    }

    /**
     * @return true while the user has not accepted the current version of the agreement
     */
    public static boolean oldEulaVersionInvalid() {
        SharedPreferences prefs = prefs(KikApplication.u);
        return prefs == null || prefs.getInt(Preferences.EULA_VERSION, 0) < CURRENT_EULA_VERSION;
    }

    /**
     * Records that the user accepted the current version, and resolves the accepted promise.
     */
    public static void acceptCurrentEula(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().putInt(Preferences.EULA_VERSION, CURRENT_EULA_VERSION).apply();
        }
        if (!eulaAcceptedPromise.isDone()) {
            eulaAcceptedPromise.resolve(null);
        }
    }

    private static SharedPreferences prefs(Context context) {
        if (context == null) {
            return null;
        }
        return context.getApplicationContext().getSharedPreferences(Preferences.LEGACY_NAME, Context.MODE_PRIVATE);
    }
}
