/*
 * A FrameLayout that shows the ad view owned by an AdViewManager, obtained by ad unit name, and
 * ties that manager to the host activity's lifecycle. init reads height, gravity, screen name and
 * ad unit name from XML attributes and gets the manager. startBanner, which runs at most once,
 * initializes the manager, registers this view as an observer of the FragmentActivity context's
 * lifecycle and starts loading. On resume the manager's ad view is moved into this container and,
 * if visible, the container grows to the configured height; on pause the view is removed and the
 * height returns to wrap_content. pause() sets a flag that makes the lifecycle callbacks do
 * nothing until resume() clears it.
 */
package ai.brireno.medialabads;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import lynx.remix.R;

/**
 * This Widget operates as a singleton. It holds a reference to the AdViewManager
 * for this adUnit. The AdViewManager is responsible for ad loading, resuming, and
 * pausing.
 * When inside a layout this feature uses the containing Activity as the lifecycle owner.
 * Manual control of the lifecycle can be done through the public lifecycle methods.
 */
public class BrireNoSingletonBanner extends FrameLayout implements LifecycleObserver {

    private static final String TAG = "BrireNoSingletonBanner";

    /**
     * Sent to the manager as screen targeting each time the ad view is attached; replaced only by
     * a non-empty screenName attribute.
     */
    private String screenName = "other";
    private int gravity = Gravity.CENTER;
    /**
     * Height applied by expandContainer; stays WRAP_CONTENT unless the bannerHeight attribute is
     * set.
     */
    private int adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Stays null when the view is built without attributes, and startBanner does nothing while it
     * is null.
     */
    private String adUnitName = null;
    private AdViewManager adController;
    /**
     * Set only by pause() and cleared by resume(); while true, the lifecycle pause and resume
     * callbacks skip all work.
     */
    private boolean paused = false;

    // Set to true once we verify that the banner has started ad loading
    private boolean started;
    /**
     * Captured in init and compared in onDestroy to tell a destroy with the same orientation from
     * one after a rotation.
     */
    private int orientation = Configuration.ORIENTATION_UNDEFINED;

    /**
     * With no attributes adUnitName stays null and startBanner is not called, so loading starts
     * only once setConfiguration supplies an ad unit.
     */
    public BrireNoSingletonBanner(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Inflated from XML, so init gives adUnitName at least the "singleton" default and loading can
     * start immediately.
     */
    public BrireNoSingletonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        startBanner();
    }

    public BrireNoSingletonBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        startBanner();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BrireNoSingletonBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
        startBanner();
    }

    public void setConfiguration(BrireNoConfiguration configuration) {
        // A banner bound to one ad unit cannot be rebound. For example, a banner inflated with the
        // default "singleton" and then configured for "home" throws here.
        if (adController != null && adUnitName != null && !adUnitName.equals(configuration.getAdUnitName())) {
            throw new IllegalStateException(
                    "You can't change the ad unit of a BrireNoSingletonBanner");
        }
        // A new manager is fetched only when none is bound to a known name yet. The configuration
        // is then applied, and startBanner is a no-op if loading already began.
        if (adController == null || adUnitName == null) {
            adController = AdViewManager.getInstance(configuration.getAdUnitName());
        }
        adController.setConfiguration(getContext(), configuration);
        adUnitName = configuration.getAdUnitName();
        startBanner();
    }

    @SuppressWarnings("WeakerAccess")
    public void startBanner() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Logger.error(TAG, "BrireNo Ad not supported");
            return;
        }

        if (adUnitName == null) {
            return;
        }

        // Constructors and setConfiguration both call this method, so the flag keeps loading from
        // starting twice.
        if (started) {
            return;
        }
        started = true;

        adController.init(getContext());

        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) getContext();
        Logger.verbose(TAG, "startBanner for " + activity);
        // A newly added observer is brought up to the lifecycle's current state, so onResume can
        // run straight away if the activity is already resumed.
        activity.getLifecycle().addObserver(this);
        adController.loadAd(true);
    }

    @SuppressWarnings("unused")
    public void setBannerAdListener(BrireNoAdView.BannerAdListener bannerAdListener) {
        if (adController != null) {
            adController.setBannerAdListener(bannerAdListener);
        } else {
            Logger.error(TAG, "Banner not initialized yet");
        }
    }

    @SuppressWarnings("unused")
    public void setUserAge(int age) {
        if (adController != null) {
            // Writes to the shared UserData instance, not to this banner, so the age applies
            // beyond this ad unit.
            UserData.getInstance().setAge(age);
        } else {
            Logger.error(TAG, "Banner not initialized yet");
        }
    }

    /**
     * Can be called externally if you're managing the lifecycle of your activities
     * separately of app lifecycle. Preferred method is to just let the lifecycle
     * observer manage this ad.
     */
    @SuppressWarnings("unused")
    public void pause() {
        // onPause runs before the flag is set because onPause skips its work once paused is true.
        onPause();
        paused = true;
    }

    /**
     * Can be called externally if you're managing the lifecycle of your activities
     * separately of app lifecycle. Preferred method is to just let the lifecycle
     * observer manage this ad.
     */
    @SuppressWarnings("unused")
    public void resume() {
        // The flag is cleared first for the same reason: onResume does nothing while paused is
        // true.
        paused = false;
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        Logger.debug(TAG, "onPause");
        if (adController != null && !paused) {
            adController.pause();
            // The ad view is detached so it can be re-attached on resume, and the container
            // collapses back to wrap_content.
            removeAllViews();
            resetContainerHeight();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        Logger.debug(TAG, "onResume");
        if (adController != null && !paused) {
            // The ad view is placed in this container before the manager resumes, and this banner
            // is passed to the manager.
            attachToContainer();
            adController.resume(true, this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreate() {
        Logger.debug(TAG, "onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        removeAllViews();
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();
        // The manager is destroyed only when this activity is the task root and the orientation is
        // unchanged since init. For example, a banner created in portrait whose activity is
        // destroyed after turning to landscape compares portrait with landscape, so the manager is
        // kept.
        if (fragmentActivity != null &&
                fragmentActivity.isTaskRoot() &&
                orientation ==
                        getContext()
                                .getApplicationContext()
                                .getResources()
                                .getConfiguration()
                                .orientation) {
            adController.destroy(getContext(), adUnitName);
            adController = null;
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private void init(Context context, AttributeSet attrs) {
        // This class will only work for API 19+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Logger.error(TAG, "BrireNo Ad not supported");
            return;
        }

        Logger.verbose(TAG, "init with context: " + context);
        // Recorded here for the comparison in onDestroy.
        orientation = context.getResources().getConfiguration().orientation;

        if (attrs != null) {
            final TypedArray attributes =
                    context.obtainStyledAttributes(attrs, R.styleable.BrireNoSingletonBanner);
            try {
                adHeight = attributes.getDimensionPixelSize(
                        R.styleable.BrireNoSingletonBanner_bannerHeight,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                String userSpecifiedScreenName =
                        attributes.getString(R.styleable.BrireNoSingletonBanner_screenName);
                if (!TextUtils.isEmpty(userSpecifiedScreenName)) {
                    screenName = userSpecifiedScreenName;
                }
                gravity = attributes.getInt(
                        R.styleable.BrireNoSingletonBanner_bannerGravity,
                        Gravity.CENTER);
                adUnitName = attributes.getString(R.styleable.BrireNoSingletonBanner_adUnitName);
                // A missing or empty adUnitName attribute falls back to "singleton".
                if (TextUtils.isEmpty(adUnitName)) {
                    adUnitName = "singleton";
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                attributes.recycle();
            }
        }

        // Runs even without attributes, when adUnitName is still null.
        adController = AdViewManager.getInstance(adUnitName);
    }

    private void attachToContainer() {
        Logger.verbose(TAG, "attachToContainer");
        View adView = adController.getAdView();
        // No ad view yet, so the container is collapsed and nothing is attached.
        if (adView == null) {
            Log.e(TAG, "BrireNo Ad view is null");
            resetContainerHeight();
            return;
        }

        if (getChildCount() > 0) {
            Log.e(TAG, "BrireNo Ad view already here");
        }

        // A View can have only one parent and addView throws IllegalStateException otherwise, so
        // the old parent is emptied first.
        ViewParent parent = adView.getParent();
        if (parent != null) {
            Log.e(TAG, "BrireNo Ad view has parent");
            ((ViewGroup) parent).removeAllViews();
        }

        adController.setScreenTargeting(screenName);

        addView(adView);
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        // The cast holds because FrameLayout.addView converts a child's params to
        // FrameLayout.LayoutParams when they are of another type.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) params;
        layoutParams.gravity = gravity;
        adView.setLayoutParams(layoutParams);

        // A hidden ad view leaves the container height unchanged.
        if (adView.getVisibility() == View.VISIBLE) {
            expandContainer();
        }
    }

    private void resetContainerHeight() {
        // Without layout params from a parent yet, the height comes from the layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);
    }

    @SuppressWarnings("WeakerAccess")
    public void expandContainer() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = adHeight;
        setLayoutParams(params);
    }
}
