/*
 * A banner view that drives a BrireNoAdLoader and puts the loaded ad view inside itself. loadAd
 * starts a request, and the loader answers through loaderListener. Each answer ends in finishLoad,
 * which reschedules refreshRunnable when the refresh timer is on and then reports to the
 * configuration's BannerAdListener. The paused, destroyed and active flags gate refreshes and ANA
 * impressions. All of it runs on the main thread through handler.
 */
package ai.brireno.medialabads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.json.JSONObject;

/**
 * One banner: asks its ad unit's mediation server (MoPub or Google ad manager, from the unit's
 * config) for an ad and shows what it gets. With the refresh timer on it loads again every refresh
 * interval while not paused. Impressions of ANA ads are tracked only while the view is the active
 * one (CoordinatedBrireNoAdView keeps two and swaps them).
 */
public class BrireNoAdView extends FrameLayout {

    public interface BannerAdListener {
        void onLoadFinished(boolean success);
    }

    private static final String TAG = "BrireNoAdView";

    /**
     * Main-looper handler, so refreshes run on the UI thread; it holds at most one pending
     * refreshRunnable.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BrireNoConfiguration configuration;
    private BrireNoAdLoader loader;
    private boolean loading;
    private boolean paused;
    private boolean destroyed;
    private boolean refreshTimer;
    /**
     * True by default, so a view that is never swapped tracks impressions as soon as an ad is
     * shown.
     */
    private boolean active = true;
    /** An ANA ad shown while inactive: its impression is tracked once the view becomes active. */
    private AnaAdController unseenController;

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again here because a pause or destroy can happen after the refresh was
            // posted; loadAd(true) keeps the timer going.
            if (!paused && !destroyed) {
                loadAd(true);
            }
        }
    };

    private final AdLoaderListener loaderListener = new AdLoaderListener() {
        @Override
        public void onMediationAdLoaded(View adView, JSONObject extras, AnaAdController anaController) {
            Logger.verbose(TAG, configuration.getAdUnitName() + " mediation ad loaded: " + extras);
            show(adView);
            finishLoad(true);
        }

        @Override
        public void onAdFailedToLoad(int errorCode, JSONObject extras) {
            Logger.debug(TAG, configuration.getAdUnitName() + " ad failed: " + errorCode + " " + extras);
            finishLoad(false);
        }

        @Override
        public void onAnaAdLoaded(AnaAdController controller) {
            show(controller.createView(getContext()));
            // A directly rendered ANA ad goes through the same active check as one shown inside a
            // mediation view.
            onMediatedAnaAdShown(controller);
            finishLoad(true);
        }

        @Override
        public void onMediatedAnaAdShown(AnaAdController controller) {
            if (controller == null) {
                return;
            }
            // While inactive, only the latest controller is kept; an earlier deferred one is
            // replaced and never reported.
            if (active) {
                controller.onShown(getContext());
            } else {
                unseenController = controller;
            }
        }
    };

    public BrireNoAdView(Context context) {
        super(context);
    }

    public void initialize(BrireNoConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Configuration must not be null");
        }
        this.configuration = configuration;
        setBackgroundColor(configuration.getBackgroundColor());
        // Without an enabled config no loader is made, and every later loadAd reports failure
        // without requesting.
        if (configuration.isEnabled()) {
            loader = configuration.getAdServer() == BrireNoConfiguration.AdServer.DFP
                    ? new DfpAdLoader(getContext(), configuration)
                    : new MoPubAdLoader(getContext(), configuration);
        } else {
            Logger.error(TAG, configuration.getAdUnitName() + " has no ad unit config");
        }
    }

    /** Loads an ad; with startRefreshTimer, another one every refresh interval. */
    public void loadAd(boolean startRefreshTimer) {
        // Stored before the checks below, so a refused load still leaves the timer setting that
        // resume reads.
        refreshTimer = startRefreshTimer;
        handler.removeCallbacks(refreshRunnable);
        // Failure is reported synchronously here, while loader answers arrive through
        // loaderListener.
        if (destroyed || loader == null) {
            notifyListener(false);
            return;
        }
        loading = true;
        // No ANA bid, APS response or location is passed from this view.
        loader.loadAd(null, null, null, loaderListener);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setCustomTargetingValue(String name, String value) {
        if (configuration != null) {
            configuration.setCustomTargetingValue(name, value);
        }
    }

    /** Test targeting for the next requests: each string value of the JSON object. */
    public void setTestParams(Context context, JsonObject json) {
        if (json == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // Only primitives are used, so numbers and booleans become strings (5 becomes "5");
            // objects, arrays and JSON null are skipped.
            if (entry.getValue().isJsonPrimitive()) {
                setCustomTargetingValue(entry.getKey(), entry.getValue().getAsString());
            }
        }
    }

    void setActive(boolean active) {
        this.active = active;
        // Becoming active fires the deferred impression once; onShown itself also ignores repeat
        // calls.
        if (active && unseenController != null) {
            unseenController.onShown(getContext());
            unseenController = null;
        }
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(refreshRunnable);
    }

    public void resume(boolean autoRefresh) {
        paused = false;
        // With autoRefresh it loads now; otherwise the timer is rearmed only if it was on and no
        // load is pending, since finishLoad reschedules when a load ends.
        if (autoRefresh) {
            loadAd(true);
        } else if (refreshTimer && !loading) {
            scheduleRefresh();
        }
    }

    public void destroy() {
        // Set first, so a refresh or load that comes later does nothing.
        destroyed = true;
        handler.removeCallbacks(refreshRunnable);
        if (loader != null) {
            loader.destroyAd();
        }
        removeAllViews();
        AnalyticsTracker.getInstance().track("Ad View Destroyed", new Pair<>("extra", configuration != null ? configuration.getAdUnitName() : null));
    }

    private void show(View adView) {
        if (adView.getParent() == this) {
            return;
        }
        removeAllViews();
        // addView throws if the view still has another parent, so the view is detached from it
        // first.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        addView(adView);
    }

    private void finishLoad(boolean success) {
        loading = false;
        // The next refresh counts from when this load ends, not from when it started.
        if (refreshTimer && !paused && !destroyed) {
            scheduleRefresh();
        }
        notifyListener(success);
    }

    private void scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable);
        // getRefreshInterval is in seconds: the 30000 ms default gives 30, so the delay is 30 *
        // 1000 = 30000 ms.
        handler.postDelayed(refreshRunnable, configuration.getRefreshInterval() * 1000);
    }

    private void notifyListener(boolean success) {
        if (configuration != null && configuration.getBannerAdListener() != null) {
            configuration.getBannerAdListener().onLoadFinished(success);
        }
    }
}
