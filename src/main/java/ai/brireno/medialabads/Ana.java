/*
 * Starts the ads library once per process and gathers the banners that wait for it. initialize
 * keeps the application context and fetches the ad unit configs on a background thread.
 * finishInitialize stores the fetched JSON if it parses, or falls back to the copy stored before.
 * Once configs exist, it marks the library initialized and posts every queued AnaListener to the
 * main thread. addListener queues a listener under its ad unit name before that point, and posts
 * it at once after it.
 */
package ai.brireno.medialabads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The library's start: loads the ad unit configs (JSON, see AdUnitConfig) from the ads server
 * (string resource brireno_ads_config_url) and keeps them for the banners' configurations. Banners
 * that start before this wait as listeners. When the server cannot be reached, the configs stored
 * by an earlier start are used.
 */
class Ana {

    interface AnaListener {
        void onAdInitialized(Context context);
    }

    private static final String TAG = "Ana";
    /**
     * Eager singleton shared by every banner; all state below lives on this one instance.
     */
    private static final Ana instance = new Ana();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by ad unit name; the lists are only emptied all together when initialization succeeds.
     */
    private final Map<String, List<AnaListener>> listeners = new HashMap<>();
    /**
     * Volatile because isInitialized reads it without the lock while the init thread writes it.
     */
    private volatile boolean initialized;
    /**
     * True only while a fetch thread is running; it is read and written under this object's
     * monitor.
     */
    private boolean initializing;
    private Context context;

    static Ana getInstance() {
        return instance;
    }

    boolean isInitialized() {
        return initialized;
    }

    synchronized void addListener(String adUnitName, AnaListener listener) {
        if (initialized) {
            final Context ctx = context;
            // Posted rather than called directly, so the callback always runs on the main thread
            // after addListener has returned.
            mainHandler.post(() -> listener.onAdInitialized(ctx));
            return;
        }
        List<AnaListener> list = listeners.get(adUnitName);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(adUnitName, list);
        }
        list.add(listener);
    }

    synchronized void initialize(Context context, BrireNoConfiguration configuration) {
        // Repeat calls are ignored while a fetch runs or after success; after a failed start both
        // flags are false, so a later call fetches again.
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        this.context = context.getApplicationContext();
        AnalyticsTracker.getInstance().init(this.context);
        final Context appContext = this.context;
        // The network call runs off the main thread; finishInitialize is synchronized, so it waits
        // for any addListener still holding the lock.
        new Thread(() -> finishInitialize(appContext, fetchAdUnits(appContext)), "AnaInit").start();
    }

    private synchronized void finishInitialize(Context appContext, String adUnitsJson) {
        // Cleared before the failure return, so a failed start does not block the next initialize
        // call.
        initializing = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // Fetched configs replace the stored ones only when they parse; otherwise the stored copy,
        // if any, is used unchanged.
        if (readable(adUnitsJson)) {
            prefs.edit().putString(BrireNoConfiguration.AD_UNITS_KEY, adUnitsJson).apply();
        } else if (prefs.getString(BrireNoConfiguration.AD_UNITS_KEY, null) == null) {
            Logger.error(TAG, "No ad unit configs; ads stay off until the next start");
            AnalyticsTracker.getInstance().track("ANA Init Failed");
            // initialized stays false and queued listeners stay in the map until a later start
            // succeeds.
            return;
        }
        initialized = true;
        // Listeners are copied and the map cleared under the lock; the callbacks then run later on
        // the main thread, outside it.
        final List<AnaListener> waiting = new ArrayList<>();
        for (List<AnaListener> list : listeners.values()) {
            waiting.addAll(list);
        }
        listeners.clear();
        mainHandler.post(() -> {
            for (AnaListener listener : waiting) {
                listener.onAdInitialized(appContext);
            }
        });
    }

    private static boolean readable(String adUnitsJson) {
        try {
            // Null input, or deserialize returning null, counts as unreadable just like a parse
            // error.
            return adUnitsJson != null && AdUnitConfig.deserialize(adUnitsJson) != null;
        } catch (com.google.gson.JsonParseException e) {
            Logger.error(TAG, "ad unit configs unreadable: " + e);
            return false;
        }
    }

    /** The ad unit configs JSON from the server, or null when it could not be had. */
    private String fetchAdUnits(Context context) {
        // getIdentifier returns 0 when the app defines no such string resource, and no request is
        // made.
        int id = context.getResources().getIdentifier("brireno_ads_config_url", "string", context.getPackageName());
        HttpUrl url = id == 0 ? null : HttpUrl.parse(context.getString(id));
        if (url == null) {
            return null;
        }
        // The package name always goes with the request; the config and debug keys are added only
        // when set, e.g. "?app=pkg&config_key=k".
        HttpUrl.Builder builder = url.newBuilder().addQueryParameter("app", context.getPackageName());
        if (ConfigManager.getInstance().getConfigKey() != null) {
            builder.addQueryParameter("config_key", ConfigManager.getInstance().getConfigKey());
        }
        if (ConfigManager.getInstance().getDebugKey() != null) {
            builder.addQueryParameter("debug_key", ConfigManager.getInstance().getDebugKey());
        }
        url = builder.build();
        // A new client for each fetch, with only the connect timeout set; reads use OkHttp's
        // default timeout.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                // The body is read inside the try, so a read failure also ends as an IOException
                // and null.
                return response.body().string();
            }
            Logger.error(TAG, "ad unit configs: HTTP " + response.code());
        } catch (IOException e) {
            Logger.error(TAG, "ad unit configs: " + e);
        }
        return null;
    }
}
