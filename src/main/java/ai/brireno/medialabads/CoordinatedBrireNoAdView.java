/*
 * Shows one banner slot that alternates between two inner ad views, so a new banner can load out
 * of sight and then replace the shown one with a fade. initialize() stores the configuration and
 * builds both inner views once the Ana service is ready. loadAd() then drives everything through
 * one main-thread runnable, which swaps in a ready banner and starts the next load. The inner
 * views report back through a shared listener that marks an ad ready or schedules a retry, and
 * pause(), resume() and destroy() cancel or reschedule that runnable.
 */
package ai.brireno.medialabads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;

/**
 * Implements a brireNo view that can coordinate smooth banner refreshes.
 */
public class CoordinatedBrireNoAdView extends FrameLayout implements ViewGroup.OnHierarchyChangeListener {

    private static final String TAG = "CoorBrireNoAdView";

    /**
     * Shared by all instances and capped at 50, so every view created after the fiftieth gets
     * instance id 50; the id only tags analytics events.
     */
    private static int createdCount = 0;

    private BrireNoAdView mFirstAdView;
    private BrireNoAdView mSecondAdView;

    /**
     * The inner view now on screen; null until loadAds() first puts mFirstAdView in place.
     */
    private BrireNoAdView mShownAdView;

    /**
     * The inner view that takes the next load; removeOldAdView() points it at the view being faded
     * out, so the two inner views trade roles on each swap.
     */
    private BrireNoAdView mPendingAdView;

    private BrireNoConfiguration mConfiguration;
    private BrireNoAdView.BannerAdListener mExternalListener;
    private Handler mHandler;
    /**
     * Base context unwrapped from a MutableContextWrapper, used to build the inner views and the
     * configuration copies.
     */
    private Context mContext;

    private boolean mInitialized;
    private boolean mPaused;
    private boolean mStartRefreshTimer;
    /**
     * When true, the next successful load posts the runnable at once instead of waiting for the
     * refresh tick.
     */
    private boolean mShowImmediately;
    /**
     * Set when the pending view finishes a load under the refresh timer; the runnable clears it
     * when it swaps that view in.
     */
    private boolean mAdReady;

    /**
     * elapsedRealtime of the last runnable run, which resume() uses to measure an overdue refresh;
     * it starts at 0, so it counts as overdue once the device has been up longer than one
     * interval.
     */
    private long mLastLoadTime;
    private boolean mAdsInitialized;
    /**
     * Set when loadAd() runs before the inner views exist; it stays set if they appear while
     * paused, and the Ana listener or resume() then replays the load.
     */
    private boolean mLoadPending;
    private boolean mDestroyed;
    private int mInstanceId;

    public CoordinatedBrireNoAdView(@NonNull Context context) {
        super(context);
        setContext(context);
    }

    public CoordinatedBrireNoAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public CoordinatedBrireNoAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    /**
     * Shared by both inner views. In refresh mode a success only marks the pending ad ready, and
     * it swaps at once only if mShowImmediately was set. Outside refresh mode, a failure while not
     * paused retries after one interval, when the runnable reloads the shown view. Other outcomes
     * do nothing here, because the next tick retries.
     */
    private BrireNoAdView.BannerAdListener bannerListener = new BrireNoAdView.BannerAdListener() {
        @Override
        public synchronized void onLoadFinished(boolean success) {
            Logger.verbose(TAG, "onLoadFinished - mShowImmediately = " + mShowImmediately
                    + ", mStartRefreshTimer = " + mStartRefreshTimer + ", mPaused = " + mPaused);

            if (success) {
                if (mStartRefreshTimer) {
                    mAdReady = true;
                    if (mShowImmediately) {
                        mShowImmediately = false;
                        scheduleAdLoadNow();
                    }
                }
            } else {
                if (!mStartRefreshTimer && !mPaused) {
                    // Failed for a non-refresh load, so schedule a refresh
                    scheduleNextLoad();
                }
            }
        }
    };

    /**
     * Runs when Ana finishes initializing for this ad unit. It builds the inner views and replays
     * a queued loadAd(), unless paused, in which case mLoadPending stays set for resume().
     */
    private Ana.AnaListener anaListener = new Ana.AnaListener() {
        @Override
        public void onAdInitialized(Context context) {
            Logger.verbose(TAG, "onAdInitialized");

            if (mDestroyed) {
                return;
            }

            createAdViews();

            if (mLoadPending) {
                if (!mPaused) {
                    loadAd(mStartRefreshTimer);
                } else {
                    Logger.debug(TAG, "Skipping loadAd because paused");
                    AnalyticsTracker.getInstance().track("ANA-d Initialized While Paused");
                }
            }
        }
    };

    /**
     * Records the load time and swaps in the pending view if its ad is ready. In refresh mode it
     * then schedules the next tick and loads into the pending view; otherwise it reloads the shown
     * view in place. Example with refresh on: at the first tick the second view starts loading,
     * and because loadAds() set mShowImmediately, its success posts this runnable again at once,
     * which swaps it in and starts loading the first view.
     */
    private Runnable mLoadRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPaused) {
                Logger.error(TAG, "mLoadRunnable running while paused");
                AnalyticsTracker.getInstance().track("ANA-d Refresh While Paused", new Pair<>("extra", mInstanceId));
            } else {
                long since = SystemClock.elapsedRealtime() - mLastLoadTime;
                Logger.debug(TAG, "sinceLastload: " + since);
                mLastLoadTime = SystemClock.elapsedRealtime();

                if (mAdReady) {
                    // Ad is ready, so swap out the view
                    mAdReady = false;

                    if (mPendingAdView != null) {
                        swapAdView(mPendingAdView);
                    }
                } else {
                    Logger.verbose(TAG, "Skipping swap. Ad not ready,");
                }

                if (mStartRefreshTimer) {
                    scheduleNextLoad();

                    if (mPendingAdView != null) {
                        if (!mPendingAdView.isLoading()) {
                            mPendingAdView.loadAd(false);
                        } else {
                            // Still loading the previous ad; show it as soon as it finishes.
                            mShowImmediately = true;
                        }
                    }
                } else {
                    // Without the refresh timer the shown view reloads itself, and no swap or fade
                    // happens.
                    if (mShownAdView != null) {
                        mShownAdView.loadAd(false);
                    }
                }
            }
        }
    };

    /**
     * Called by every constructor; each construction bumps the shared counter and initializes the
     * analytics tracker with the unwrapped context.
     */
    private void setContext(Context context) {
        if (context instanceof MutableContextWrapper) {
            mContext = ((MutableContextWrapper) context).getBaseContext();
        } else {
            mContext = context;
        }

        Logger.verbose(TAG, "Created CoordinatedBrireNoAdView with context: " + mContext);

        createdCount++;
        createdCount = Math.min(50, createdCount);
        mInstanceId = createdCount;
        AnalyticsTracker.getInstance().init(mContext);
        AnalyticsTracker.getInstance().track("ANA-d Created", new Pair<>("extra", createdCount));
    }

    /**
     * Initializes the view and prepares it to display a banner. It is safe to call
     * {@link #loadAd(boolean)} before this method, however it will have no effect.
     *
     * @param configuration The configuration to use for this banner.
     */
    public void initialize(BrireNoConfiguration configuration) {
        ThreadGuard.checkMainThread();

        if (checkDestroyed()) {
            return;
        }

        if (!mInitialized) {
            Logger.verbose(TAG, "init");

            // The listener is registered before the null check, so a rejected call leaves
            // mInitialized false and a later call with a real configuration still proceeds.
            setOnHierarchyChangeListener(this);

            if (configuration == null) {
                throw new IllegalArgumentException("Configuration must not be null");
            }

            mInitialized = true;
            mConfiguration = configuration;
            mExternalListener = mConfiguration.getBannerAdListener();
            mHandler = new Handler(Looper.getMainLooper());

            // If Ana is already ready, the inner views are built now; otherwise Ana is started,
            // and anaListener, registered under the ad unit name, builds them later.
            if (Ana.getInstance().isInitialized()) {
                createAdViews();
                AnalyticsTracker.getInstance().track("ANA-d Initialize", new Pair<>("extra", mInstanceId), new Pair<>("object_type", "initialized"));
            } else {
                Ana.getInstance().initialize(mContext, mConfiguration);
                Ana.getInstance().addListener(mConfiguration.getAdUnitName(), anaListener);
                AnalyticsTracker.getInstance().track("ANA-d Initialize", new Pair<>("extra", mInstanceId), new Pair<>("object_type", "pending"));
            }
        } else {
            logMessage("Already initialized");
        }
    }

    /**
     * Builds both inner views only when Ana is ready and the configuration is still enabled after
     * updateSettings(); otherwise mAdsInitialized stays false and any loadAd() call stays pending.
     * Each inner view gets its own configuration copy with a transparent background and
     * bannerListener in place of the caller's listener, while this container takes the configured
     * background color, which shows through both.
     */
    private void createAdViews() {
        if (Ana.getInstance().isInitialized() && mConfiguration != null) {
            mConfiguration.updateSettings();

            if (mConfiguration.isEnabled()) {
                Context current = (getContext() instanceof MutableContextWrapper)
                        ? ((MutableContextWrapper) getContext()).getBaseContext() : getContext();
                Logger.verbose(TAG, "Creating BrireNoAdView with context: " + mContext + " current: " + current);
                mFirstAdView = new BrireNoAdView(mContext);
                mSecondAdView = new BrireNoAdView(mContext);

                BrireNoConfiguration config1 = mConfiguration.copy(mContext);
                setBackgroundColor(mConfiguration.getBackgroundColor());
                config1.setBackgroundColor(Color.TRANSPARENT);
                config1.setBannerAdListener(bannerListener);
                mFirstAdView.initialize(config1);

                BrireNoConfiguration config2 = mConfiguration.copy(mContext);
                config2.setBackgroundColor(Color.TRANSPARENT);
                config2.setBannerAdListener(bannerListener);
                mSecondAdView.initialize(config2);

                mAdsInitialized = true;
            }
        }

        AnalyticsTracker.getInstance().track("ANA-d Initialized", new Pair<>("extra", mInstanceId), new Pair<>("object_type", mAdsInitialized));
    }

    /**
     * Loads a new ad.
     *
     * NOTE: if {@code startRefreshTimer} is true, the internal refresh timer will be started.
     *
     * @param startRefreshTimer Whether to start the refresh timer.
     */
    public void loadAd(boolean startRefreshTimer) {
        ThreadGuard.checkMainThread();

        logMessage("loadAd");
        // Cleared first so a replayed load is not replayed again; it is set back below if the
        // inner views still do not exist.
        mLoadPending = false;

        if (checkDestroyed()) {
            if (mConfiguration != null && mConfiguration.getBannerAdListener() != null) {
                mConfiguration.getBannerAdListener().onLoadFinished(false);
            }

            return;
        }

        if (!mInitialized) {
            if (mConfiguration != null && mConfiguration.getBannerAdListener() != null) {
                mConfiguration.getBannerAdListener().onLoadFinished(false);
            }

            Log.e(TAG, (mConfiguration != null ? mConfiguration.getAdUnitName() : null) + " Must call initialize() before loadAd()");
            return;
        }

        AnalyticsTracker.getInstance().track("ANA-d Load Ad Called", new Pair<>("extra", mInstanceId), new Pair<>("object_type", mAdsInitialized));

        // Stored even when the load is deferred, so the replay from the Ana listener or resume()
        // uses the same mode.
        mStartRefreshTimer = startRefreshTimer;

        if (!mAdsInitialized) {
            // Wait for the Ana Listener
            Logger.verbose(TAG, "loadAd - delaying for init");
            mLoadPending = true;
        } else {
            // Load immediately
            loadAds();
        }
    }

    /**
     * Returns true if this view is currently loading an ad.
     *
     * @return True if an ad is loading. False otherwise.
     */
    public boolean isLoading() {
        // True if either inner view is mid-load, which in non-refresh mode can be the shown view
        // itself.
        return (mPendingAdView != null && mPendingAdView.isLoading())
                || (mShownAdView != null && mShownAdView.isLoading());
    }

    /**
     * Set the custom targeting values for these banners.
     *
     * @param name  The name of the custom targeting pair.
     * @param value The value of the custom targeting pair.
     */
    public void setCustomTargetingValue(String name, String value) {
        // kept for the ad views that are made later, once the ad units are known
        if (mConfiguration != null) mConfiguration.setCustomTargetingValue(name, value);
        // Existing inner views hold their own configuration copies, so they are updated directly
        // as well.
        if (mFirstAdView != null) mFirstAdView.setCustomTargetingValue(name, value);
        if (mSecondAdView != null) mSecondAdView.setCustomTargetingValue(name, value);
    }

    /**
     * Pauses all banners and prevents refreshes from happening.
     */
    public void pause() {
        Logger.verbose(TAG, "pause");
        // Cancels any queued tick. An ad that finishes while paused still sets mAdReady, but
        // clearing mShowImmediately keeps it from being swapped in until resume() reschedules.
        mHandler.removeCallbacks(mLoadRunnable);
        mPaused = true;
        AnalyticsTracker.getInstance().track("ANA-d Paused", new Pair<>("extra", mInstanceId));

        if (mFirstAdView != null) mFirstAdView.pause();
        if (mSecondAdView != null) mSecondAdView.pause();

        mShowImmediately = false;
    }

    /**
     * Resumes the banners from a pause. If {@code autoRefresh} is true, the refresh timer is
     * restarted, refreshing immediately if a refresh is past due.
     *
     * @param autoRefresh If true, the refresh timer is restarted.
     */
    public void resume(boolean autoRefresh) {
        Logger.verbose(TAG, "resume");

        mStartRefreshTimer = autoRefresh;
        mPaused = false;
        AnalyticsTracker.getInstance().track("ANA-d Resumed", new Pair<>("extra", mInstanceId));

        // Before the inner views exist there is nothing to resume, and the Ana listener handles
        // the pending load now that the view is unpaused.
        if (!mAdsInitialized) {
            return;
        }

        // Covers the Ana listener having fired while the view was paused.
        if (mLoadPending) {
            Logger.debug(TAG, "Delayed call to loadAd");
            loadAd(mStartRefreshTimer);
            AnalyticsTracker.getInstance().track("ANA-d Initialized From Resume");
        }

        if (mFirstAdView != null) mFirstAdView.resume(false);
        if (mSecondAdView != null) mSecondAdView.resume(false);

        if (mStartRefreshTimer) {
            // Example: with a 30 second interval and 12000 ms since the last tick, the next tick
            // is posted in 18000 ms; at 31000 ms it is posted at once.
            long timeSince = SystemClock.elapsedRealtime() - mLastLoadTime;

            if (timeSince > mConfiguration.getRefreshInterval() * 1000) {
                // We are past due for a refresh
                scheduleAdLoadNow();
            } else {
                scheduleAdLoad(mConfiguration.getRefreshInterval() * 1000 - timeSince);
            }
        }
    }

    /**
     * Destroys the view and releases any resources it holds.
     */
    public void destroy() {
        // Set first so later loadAd() calls report failure and a late Ana callback is ignored; the
        // view itself stays attached to its parent.
        mDestroyed = true;
        mHandler.removeCallbacks(mLoadRunnable);

        if (mFirstAdView != null) mFirstAdView.destroy();
        if (mSecondAdView != null) mSecondAdView.destroy();

        AnalyticsTracker.getInstance().track("ANA-d Destroyed", new Pair<>("extra", mInstanceId));
    }

    /**
     * FOR TESTING
     *
     * @param context The current context.
     * @param json    The JSON data to load as the view response.
     */
    public void setTestParams(Context context, JsonObject json) {
        if (mFirstAdView != null) mFirstAdView.setTestParams(context, json);
        if (mSecondAdView != null) mSecondAdView.setTestParams(context, json);
    }

    /**
     * On the first load the first inner view is faded in and the second becomes the one to load;
     * later calls keep the current roles. Setting mShowImmediately lets the first successful load
     * swap in without waiting a full interval.
     */
    private void loadAds() {
        Logger.verbose(TAG, "loadAds");
        mShowImmediately = true;

        // On the first load, don't wait for the next scheduled load.
        if (mShownAdView == null) {
            swapAdView(mFirstAdView);
            mPendingAdView = mSecondAdView;
        }

        // Load an ad immediately.
        scheduleAdLoadNow();
    }

    /**
     * The refresh interval is in seconds and is converted to milliseconds here.
     */
    private void scheduleNextLoad() {
        scheduleAdLoad(mConfiguration.getRefreshInterval() * 1000);
    }

    private void scheduleAdLoad(long time) {
        Logger.verbose(TAG, "scheduleAdLoad - time: " + time);
        // Removing first keeps at most one tick queued, so each call replaces any earlier
        // schedule.
        mHandler.removeCallbacks(mLoadRunnable);
        mHandler.postDelayed(mLoadRunnable, time);
    }

    private void scheduleAdLoadNow() {
        Logger.verbose(TAG, "scheduleAdLoadNow");
        mHandler.removeCallbacks(mLoadRunnable);
        mHandler.post(mLoadRunnable);
    }

    /**
     * Puts the new view beneath the current one and fades the old one out. The external listener
     * hears of a success only on these later swaps, not when the first view goes in.
     */
    private void swapAdView(BrireNoAdView adView) {
        addAdView(adView);

        // Remove the old view. The first load does not call the user's listener;
        // subsequent transitions do.
        if (mShownAdView != null) {
            removeOldAdView();

            if (mExternalListener != null) {
                mExternalListener.onLoadFinished(true);
            }
        }

        mShownAdView = adView;
    }

    /**
     * The outgoing view becomes the next pending view. The end listener reads mPendingAdView when
     * the 500 ms fade finishes, not when it starts.
     */
    private void removeOldAdView() {
        if (mShownAdView != null) {
            mPendingAdView = mShownAdView;
            mPendingAdView.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            Logger.debug(TAG, "BrireNoAdView removed");
                            CoordinatedBrireNoAdView.this.removeView(mPendingAdView);
                        }
                    });
        }
    }

    /**
     * The first view fades in from transparent over 500 ms. Later views are added fully opaque at
     * index 0, below the outgoing view, so the fade on top reveals them. A view still attached
     * elsewhere is detached first, since addView() throws for a child that already has a parent.
     */
    private void addAdView(BrireNoAdView adView) {
        if (mShownAdView == null) {
            adView.setAlpha(0f);
            addView(adView);

            adView.animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            Logger.debug(TAG, "BrireNoAdView added");
                        }
                    });
        } else {
            // We might have to fix up the adView parent. Add it at the bottom of the view.
            if (adView.getParent() != null && adView.getParent() instanceof ViewGroup) {
                Logger.error(TAG, "Adding banner that already has parent!");
                AnalyticsTracker.getInstance().track("ANA-d Ad Swap Error", new Pair<>("extra", mInstanceId));
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            adView.setAlpha(1f);
            addView(adView, 0);
            Logger.debug(TAG, "BrireNoAdView added");
        }
    }

    private void logMessage(String message) {
        if (mConfiguration != null) {
            Logger.verbose(TAG, mConfiguration.getAdUnitName() + " " + message);
        }
    }

    /**
     * Logs and tracks on every call made after destroy(), then returns the flag.
     */
    private boolean checkDestroyed() {
        if (mDestroyed) {
            Log.e(TAG, "Ad view has been destroyed");
            AnalyticsTracker.getInstance().track("Ad View Destroyed", new Pair<>("extra", mInstanceId));
        }
        return mDestroyed;
    }

    /**
     * Fires for direct children only, because initialize() registers this view as its own
     * hierarchy listener.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        updateAdVisibility();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        updateAdVisibility();
    }

    /**
     * During a crossfade there are two children and nothing changes. Once the fade-out removes the
     * old view, the one left is marked active and the other inactive.
     */
    private void updateAdVisibility() {
        // When a single banner is left in the view, mark it active and the other inactive.
        if (getChildCount() == 1) {
            if (getChildAt(0) == mFirstAdView) {
                mFirstAdView.setActive(true);
                mSecondAdView.setActive(false);
            } else if (getChildAt(0) == mSecondAdView) {
                mFirstAdView.setActive(false);
                mSecondAdView.setActive(true);
            }
        }
    }
}
