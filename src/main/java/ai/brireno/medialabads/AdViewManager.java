/*
 * Keeps one banner ad view per string tag in a static map and moves that single view between
 * screens. init builds the view once, from the task root FragmentActivity, around a
 * MutableContextWrapper; resume then points the wrapper's base context at whichever container is
 * now showing the ad, so the same view survives Activity and Fragment changes. A load listener set
 * up in init reveals the hidden view and notifies the current container and the caller's listener
 * on success. pause, loadAd and setScreenTargeting act on the shared view, and destroy tears it
 * down and drops the tag's entry so the next getInstance starts fresh.
 */
package ai.brireno.medialabads;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Class wrapper for BrireNoAdView that provides state management for the view. Enables a single
 * BrireNoAdView to be used between Activities and Fragments.
 */
class AdViewManager
{
    /**
     * Keyed by tag. A null tag maps to "singleton" both here and in destroy, so all untagged
     * callers share one manager.
     */
    private static HashMap<String, AdViewManager> instances = new HashMap<>();

    private Activity activity;
    /**
     * Wraps the Context the ad view was created with. resume swaps its base context so the view
     * follows the current container without being recreated.
     */
    private MutableContextWrapper contextWrapper;
    /**
     * Container currently showing the ad. resume sets it, and destroy uses it to tell whether the
     * request comes from the screen that owns the view.
     */
    private BrireNoSingletonBanner container;
    private CoordinatedBrireNoAdView adView;
    private BrireNoAdView.BannerAdListener bannerListener;

    private boolean bannerVisible;
    /**
     * Set by the first load and never cleared in this class, so later non-forced loads are
     * skipped.
     */
    private boolean adLoadRequested;
    /**
     * Guards pause so the view is paused once until resume clears the flag.
     */
    private boolean paused;
    private boolean initialized;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private String screenName;

    private AdViewManager()
    {
    }

    /**
     * Creates the manager for a tag on first request. For example, getInstance(null) and
     * getInstance("singleton") return the same object.
     */
    static AdViewManager getInstance(String tag)
    {
        if (tag == null)
        {
            tag = "singleton";
        }

        if (!instances.containsKey(tag))
        {
            instances.put(tag, new AdViewManager());
        }

        return instances.get(tag);
    }

    /**
     * Initialization must happen in the task root activity. Initialization is only completed
     * once, and if called again, it is ignored.
     * <p>
     * Initializing also creates a new BrireNoAdView.
     */
    void init(Context activity)
    {
        // Below KitKat no view is created, so later calls see a null adView and return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            Logger.error("BrireNoAdViewManager", "BrireNo Ad not supported");
            return;
        }

        if (activity == null)
        {
            return;
        }

        // Callers must pass a FragmentActivity; any other Context throws ClassCastException here.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        Logger.verbose("BrireNoAdViewManager", "init called with activity: " + fragmentActivity);

        // destroy clears initialized, which lets a later init build a new view.
        if (initialized)
        {
            Logger.verbose("BrireNoAdViewManager", "Skipping init because already initialized");
            return;

        } else if (!fragmentActivity.isTaskRoot())
        {
            // Only the task root may create the view, so the view outlives Activities stacked on
            // top of it. Other Activities are turned away and the attempt is tracked.
            Logger.verbose("BrireNoAdViewManager", "Skipping init because not task root");
            AnalyticsTracker.getInstance().track("Singleton Init Error", new Pair<>("extra", fragmentActivity.getClass().getName()));
            return;
        }

        // Init AdView
        this.activity = fragmentActivity;
        initialized = true;
        // The view is built against this wrapper rather than the Activity itself, so resume can
        // later swap the base context.
        contextWrapper = new MutableContextWrapper(activity);

        BrireNoConfiguration.Builder builder = new BrireNoConfiguration.Builder("singleton", AdSize.BANNER);
        builder.setBackgroundColor(Color.TRANSPARENT)
                .setBannerAdListener(new BrireNoAdView.BannerAdListener()
                {
                    @Override
                    public void onLoadFinished(boolean success)
                    {
                        Logger.debug("BrireNoAdViewManager", "Medialib Ad load = " + success);

                        // Failed loads are not forwarded. The view stays GONE and the outer
                        // listener hears nothing.
                        if (success)
                        {
                            bannerVisible = true;
                            adView.setVisibility(View.VISIBLE);

                            // Notify container view
                            if (container != null)
                            {
                                container.expandContainer();
                            }

                            // Notify ad listener
                            if (bannerListener != null)
                            {
                                bannerListener.onLoadFinished(true);
                            }
                        }
                    }
                });

        createAdView(builder.build(activity));
        AnalyticsTracker.getInstance().track("Singleton Initialized", new Pair<>("extra", fragmentActivity.getClass().getName()));
    }

    /**
     * Sets the listener for the BrireNoAdView instance managed by AdViewManager
     */
    void setBannerAdListener(BrireNoAdView.BannerAdListener listener)
    {
        this.bannerListener = listener;
    }

    private void createAdView(BrireNoConfiguration configuration)
    {
        // Converts the banner's dp size to pixels for the wrapper's display. For example, if
        // BANNER were 320x50 dp, a density of 2.0 would give 640x100 px.
        DisplayMetrics displayMetrics = contextWrapper.getResources().getDisplayMetrics();
        int widthPixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdSize.BANNER.getWidthDp(), displayMetrics));
        int heightPixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdSize.BANNER.getHeightDp(), displayMetrics));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(widthPixels, heightPixels);
        adView = new CoordinatedBrireNoAdView(contextWrapper);
        adView.setLayoutParams(layoutParams);
        // Starts hidden. The load listener from init shows it only after a successful load.
        adView.setVisibility(View.GONE);

        // Initialization failures are printed and swallowed, so the manager still keeps the view.
        try
        {
            adView.initialize(configuration);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void pause()
    {
        if (adView == null)
        {
            Logger.error("BrireNoAdViewManager", "BrireNo Ad view is null");
            return;
        }
        Logger.debug("BrireNoAdViewManager", "pause");

        if (!paused)
        {
            try
            {
                adView.pause();
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            paused = true;
        }
    }

    void destroy(Context context, String tag)
    {
        if (adView == null)
        {
            Logger.error("BrireNoAdViewManager", "BrireNo Ad view is null");
            return;
        }

        // A destroy from a screen other than the one holding the ad is ignored, so a departing
        // Activity can't tear down the view the next screen has just resumed with. A null context
        // or a missing container skips this check.
        if (context != null && container != null && !context.equals(container.getContext()))
        {
            Logger.debug("BrireNoAdViewManager", "Ad is shown on another view");
            return;
        }

        Logger.debug("BrireNoAdViewManager", "Destroying adView");
        adView.destroy();
        adView = null;
        // Clearing initialized lets a later init build a new view. Removing the map entry below
        // makes the next getInstance for this tag return a new manager.
        initialized = false;
        contextWrapper = null;
        container = null;

        if (tag == null)
        {
            tag = "singleton";
        }
        instances.remove(tag);
    }

    void resume(boolean forceRefresh, BrireNoSingletonBanner container)
    {
        if (adView == null)
        {
            Logger.error("BrireNoAdViewManager", "BrireNo Ad view is null");
            return;
        }
        Logger.debug("BrireNoAdViewManager", "resume");

        // This covers a view created by setConfiguration without init. init still requires the
        // container's context to be a task-root FragmentActivity.
        if (!initialized)
        {
            init(container.getContext());
        }

        paused = false;
        this.container = container;
        // Re-points the view's context at the new container so resources follow the current
        // screen. container must be non-null here.
        contextWrapper.setBaseContext(this.container.getContext());
        orientation = this.container.getContext().getResources().getConfiguration().orientation;

        try
        {
            adView.resume(forceRefresh);
        } catch (Exception ex)
        {
            reportError("Singleton Resume Error", ex);
        }
    }

    /**
     * Replaces the view outright: the old one is paused and destroyed, and a new wrapper around
     * context backs the new view. The load listener from init is not reattached. initialized,
     * paused and adLoadRequested keep their values.
     */
    void setConfiguration(Context context, BrireNoConfiguration configuration)
    {
        Logger.verbose("BrireNoAdViewManager", "setConfiguration - " + adView);

        if (adView != null)
        {
            adView.pause();
            adView.destroy();
            adView = null;
        }
        contextWrapper = new MutableContextWrapper(context);
        createAdView(configuration);
    }

    void loadAd(boolean forceRefresh)
    {
        Logger.verbose("BrireNoAdViewManager", "loadAd");

        if (adView == null)
        {
            Logger.error("BrireNoAdViewManager", "BrireNo Ad view is null");
            return;
        }

        // A load happens on the first call and on every forced refresh. For example, two
        // loadAd(true) calls load twice, and a loadAd(false) after a load loads nothing.
        if (forceRefresh || !adLoadRequested)
        {
            adLoadRequested = true;

            try
            {
                adView.loadAd(forceRefresh);
            } catch (Exception ex)
            {
                reportError("Singleton Load Ad Error", ex);
            }

        } else
        {
            Logger.verbose("BrireNoAdViewManager", "skipping load ad");
        }
    }

    void setScreenTargeting(String screen)
    {
        // Pushes a value only when it changes, so calling with "home" twice sends one update. Null
        // screens are ignored.
        if (adView != null && screen != null && !screen.equals(screenName))
        {
            adView.setCustomTargetingValue("screen", screen);
            screenName = screen;
        }
    }

    View getAdView()
    {
        return adView;
    }

    /**
     * Sends the exception's message with the event. An exception with no message sends null.
     */
    private void reportError(String error, Exception ex)
    {
        AnalyticsTracker.getInstance().track(error, new Pair<>("extra", ex.getMessage()));
    }
}
