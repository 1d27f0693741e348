/*
 * Shows a video call in a horizontal scroll view with two modes: a short bubble strip at the top
 * and a full-screen surface, and swiping moves the scroll position between them. Touches on either
 * VideoSurface go to a GestureDetector, and drags on this view pass their scroll offset to the
 * slide panel through onScrollChanged; on release the panel decides whether to switch modes or
 * bounce back. Mode changes, hint nudges and bounce-backs all run as one scrollX ObjectAnimator
 * posted to the main thread. The mOnVideoModeChanging flag blocks touches, hints and new
 * transitions until an end listener swaps the paused and visible surfaces, updates the native
 * renderer and notifies listeners.
 */
package com.elrorel.kik.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.elrorel.kik.R;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.VideoController;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.GroupMemberEvents;
import com.elrorel.kik.analytics.group.conference.ConferenceEvents;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.media.NativeRoundsVidyoClient;
import com.elrorel.kik.utils.DeviceUtils;
import com.elrorel.kik.view.VideoModeSlidePanel.Mode;
import com.elrorel.kik.view.masks.MaskMenuView;
import com.elrorel.kik.view.masks.MaskViewController;

import java.util.List;

@SuppressLint("ViewConstructor")
public class VideoView extends HorizontalScrollView implements MaskViewController.ILoadingView {

    /**
     * Called from the end listeners of the mode-change animations, after mOnVideoModeChanging has
     * been cleared, so a callback may start another transition.
     */
    public interface IOnVideoModeChangeListener {
        void onVideoModeChangedToFull();
        void onVideoModeChangedToBubble();
    }

    /**
     * In this view only reportGroupEvent is called, once, for VIDEOCHAT_SHOW; swipe and bounce
     * events go straight to Reporter instead.
     */
    public interface IAnalyticsReporter {
        void reportConferenceEvent(ConferenceEvents event);
        void reportGroupEvent(GroupMemberEvents event);
    }

    // animations time interpolators

    private static final TimeInterpolator CHANGE_MODE_ANIM_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Used when sliding back to the start position after a release that did not cross the
     * mode-change point.
     */
    private static final TimeInterpolator BOUNCE_BACK_ANIM_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Eases the hint scroll out toward the panel's hint position.
     */
    private static final TimeInterpolator HINT_ANIM_SHOW_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Speeds up the hint's return to the start position, which begins after HINT_PAUSE_DURATION.
     */
    static final TimeInterpolator HINT_ANIM_HIDE_INTERPOLATOR = new AccelerateInterpolator();

    /**
     * Default length of a swipe-triggered mode change and of a bounce-back, in milliseconds.
     */
    private static final long VIDEO_SCREEN_MODE_TRANSITION_DURATION = 200;

    /**
     * Time the hint holds its position before scrolling back, so a full hint takes 250 + 900 + 250
     * = 1400 ms.
     */
    private static final long HINT_PAUSE_DURATION = 900;

    private static final long HINT_ANIMATION_DURATION = 250;

    /**
     * Delay before the one-shot hint that is scheduled after returning to bubble mode, when that
     * hint has been requested.
     */
    private static final int HINT_TO_FULL_VIEW_TIMEOUT = 25000; // 25sec

    private static final long VISIBILITY_ANIM_DURATION = 250;

    /**
     * After a disconnect-triggered return to bubble mode, the native scene is shown again only
     * after this many milliseconds.
     */
    private static final int DELAY_ANIM_ON_DISCONNECTION = 1200;

    private final InputMethodManager mInputManager;

    /**
     * Length of the slide panel fade and of the native scene visibility transition at the end of a
     * mode change.
     */
    private static final int CHANGE_VIDEO_MODE_SHORT_ANIMATION = 150; // short animation time for internal use

    private Context mContext;

    private GestureDetector mGestureDetector;

    /**
     * The one running scroll animation; each new animateScroll cancels it before replacing it.
     */
    private ObjectAnimator mScrollXAnim;

    /**
     * Smallest screen width, used for the width of each mode page so the layout does not change
     * with orientation.
     */
    private int mScreenWidth;

    private MaskViewController mMaskController;

    /**
     * Height of the bubble strip; in bubble mode, touches below it are not treated as scrolls.
     */
    private int mVideoSurfaceBubbleHeight;

    private View mStickerLoader;

    /**
     * Used only by animateToFullScreenAutomatically, which is slower than a swipe-triggered
     * change.
     */
    private static final int AUTOMATIC_FULL_SCREEN_TRANSITION_DURATION = 350;

    private VideoController.VideoViewActionListener mActionListener;

    /**
     * Delay before a surface is removed and re-added in refreshVideoSurfaceView.
     */
    private static final long FORCE_CREATE_SURFACE_DELAY = 550L;

    /**
     * Set when a mode animation starts and cleared only in the end listeners, so it covers the
     * scroll and also the panel fade that follows it.
     */
    boolean mOnVideoModeChanging;

    /**
     * Set on ACTION_MOVE and cleared on ACTION_UP, or when the finger moves onto the open mask
     * menu.
     */
    boolean mIsScrolling = false;
    /* package */ VideoSurface mBubblesVideoSurface;
    /* package */ VideoSurface mFullVideoSurface;
    /* package */ MaskMenuView mMaskMenu;
    /* package */ final FrameLayout mFrameContainer;
    /* package */ VideoModeSlidePanel mVideoModeSlidePanel;
    /* package */ VideoController.VideoViewListener mVideoViewListener;
    private IAnalyticsReporter mAnalyticsReporter;

    /* package */ IOnVideoModeChangeListener mVideoModeChangeListener;
    /**
     * Set by onPause and consumed by whichever refresh listener sees it first on the next layout,
     * so each flag set recreates one surface.
     */
    private boolean mNeedRefresh = false;
    /**
     * When false, this view neither intercepts nor handles touches as scrolls, and a fling from
     * the gesture listener counts as the release.
     */
    private boolean mScrollEnabled;
    /**
     * Created only on devices that isDeviceRefreshContext selects; null otherwise, which the
     * attach and detach methods check.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mBubblesRefreshListener;
    private ViewTreeObserver.OnGlobalLayoutListener mFullRefreshListener;

    /**
     * The scroll view and its children use the application context, and the Activity is used only
     * to get the input method service and measure the screen.
     */
    public VideoView(Activity activity, IAnalyticsReporter analyticsReporter, VideoController.VideoViewListener videoListeners) {
        super(activity.getApplicationContext());
        mContext = activity.getApplicationContext();
        mInputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mNeedRefresh = false;
        mVideoViewListener = videoListeners;
        mAnalyticsReporter = analyticsReporter;
        // The gesture listener is given this view so it can call back into scrolling and release
        // handling.
        mGestureDetector = new GestureDetector(mContext, new VideoGestureListener(getContext(), mVideoViewListener, this));
        inflate(mContext, R.layout.video_view, this);
        mFrameContainer = (FrameLayout) findViewById(R.id.video_view);
        mVideoModeSlidePanel = (VideoModeSlidePanel) findViewById(R.id.video_mode_slide_panel);
        mBubblesVideoSurface = (VideoSurface) findViewById(R.id.bubbleGLSurfaceView);
        mFullVideoSurface = (VideoSurface) findViewById(R.id.fullGLSurfaceView);
        mMaskMenu = (MaskMenuView) findViewById(R.id.masks_menu);
        mMaskMenu.setVisibility(GONE);
        mStickerLoader = findViewById(R.id.sticker_loader);
        mStickerLoader.setVisibility(GONE);

        // One listener is shared by both surfaces, so taps and flings on either one reach the same
        // GestureDetector.
        OnTouchListener touchListener = new OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        };
        mBubblesVideoSurface.setOnTouchListener(touchListener);
        mBubblesVideoSurface.setVideoListener(mVideoViewListener);
        mFullVideoSurface.setOnTouchListener(touchListener);
        mFullVideoSurface.setVideoListener(mVideoViewListener);
        // Scroll bars and the platform overscroll glow are off, because the layout has its own
        // overscroll area.
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                // This waits for the first layout with a non-zero height and then removes itself,
                // so VIDEOCHAT_SHOW is reported once. removeLayoutListener picks the removal call
                // for the API level.
                if (VideoView.this.getHeight() > 0) {
                    removeLayoutListener(VideoView.this.getViewTreeObserver(), this);
                    reportOnViewAdded();
                }
            }
        });
        // Only on the selected devices is a surface recreated after a pause; the listeners are
        // registered when the view is attached.
        if (isDeviceRefreshContext()) {
            mBubblesRefreshListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mNeedRefresh) {
                        mNeedRefresh = false;
                        refreshVideoSurfaceView(mBubblesVideoSurface);
                    }
                }
            };

            mFullRefreshListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mNeedRefresh) {
                        mNeedRefresh = false;
                        refreshVideoSurfaceView(mFullVideoSurface);
                    }
                }
            };
        }

        // Must come after inflation, since it sets layout params on the inflated children.
        updateWidths(activity);
    }

    /**
     * True only while a mode animation runs and the panel does not report full mode.
     */
    public boolean isVideoModeChangingToFullScreen() {
        return mOnVideoModeChanging && !isInFullVideoMode();
    }

    /**
     * Creates a new MaskViewController with this view as its ILoadingView, so the controller can
     * drive showLoader and hideLoader.
     */
    public void setMasksData(List<IMaskModel> masks) {
        mMaskController = new MaskViewController(getContext(), this);
        mMaskMenu.setMasksData(masks, mMaskController);
    }

    /**
     * Ignored during a mode animation, so outside scrolls do not fight the scrollX animator.
     */
    public void scrollXBy(int x) {
        if(!mOnVideoModeChanging) {
            this.scrollBy(x, 0);   
        }
    }
    
    public void setModeChangeListener(IOnVideoModeChangeListener listener) {
        mVideoModeChangeListener = listener;
    }

    public boolean isInFullVideoMode() {
        return mVideoModeSlidePanel.isInFullMode();
    }

    /**
     * True on API 18 and below, or when any entry of the refreshDeviceListForNewSurface string
     * array contains the current Build.MODEL as a substring.
     */
    private boolean isDeviceRefreshContext() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return true;
        }
        String[] deviceArray = getResources().getStringArray(R.array.refreshDeviceListForNewSurface);
        for (String model : deviceArray) {
            if(model.indexOf(Build.MODEL) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each mode page is one smallest-screen-width wide. The slide panel gets position points 0 and
     * that width, and the dummy layout adds two widths of scroll range so a drag can go past the
     * full-mode page.
     */
    private void updateWidths(Activity context) {
        LayoutParams params;
        mScreenWidth = DeviceUtils.getScreenSmallestWidth(context);
        mVideoSurfaceBubbleHeight = (int) getResources().getDimension(R.dimen.video_layout_height_small);
        int viewWidth = mScreenWidth;
        // For example, with a 360 px smallest width the dummy is 720 px wide.
        int overScrollWidth = 2 * mScreenWidth;
        mVideoModeSlidePanel.initPositionPoints(0f, mScreenWidth);
        findViewById(R.id.overscroll_dummy_layout).setLayoutParams(new LayoutParams(overScrollWidth, LayoutParams.MATCH_PARENT));
        params = (LayoutParams) mVideoModeSlidePanel.getLayoutParams();
        params.width = mScreenWidth;
        mVideoModeSlidePanel.setLayoutParams(params);
        // The bubble surface keeps to the top-left at strip height, while the full surface fills
        // the height and keeps to the right.
        params = new LayoutParams(viewWidth, mVideoSurfaceBubbleHeight);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        mBubblesVideoSurface.setLayoutParams(params);
        params = new LayoutParams(mScreenWidth, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;
        mFullVideoSurface.setLayoutParams(params);

        params = (LayoutParams) findViewById(R.id.full_screen_layout).getLayoutParams();
        params.width = mScreenWidth;
        findViewById(R.id.full_screen_layout).setLayoutParams(params);

    }

    @Override
    public void showLoader() {
        mStickerLoader.setVisibility(VISIBLE);
        // Spins the loader one full turn every 750 ms around its own centre, repeating until
        // hideLoader clears it.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(750);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        mStickerLoader.startAnimation(anim);
    }

    @Override
    public void hideLoader() {
        mStickerLoader.clearAnimation();
        mStickerLoader.setVisibility(GONE);
    }
    
    /**
     * Releases the mask controller; the null check lets this be called more than once.
     */
    public void teardown() {
        if(mMaskController != null) {
            mMaskController.teardown();
            mMaskController = null;
        }
    }

    /**
     * A one-shot request, cleared when the hint is scheduled at the end of a return to bubble
     * mode.
     */
    private boolean mShouldShowHintWhenBackToBubble = false;
    public void setShouldShowHintWhenBackToBubble(boolean should) {
        mShouldShowHintWhenBackToBubble = should;
    }
    
    /**
     * Does nothing while a transition runs or if the view is already in full mode. Otherwise it
     * clears the panel's info data, reports the move as a scroll to the action listener, and
     * animates over 350 ms.
     */
    public void animateToFullScreenAutomatically() {
        if (!mOnVideoModeChanging && !isInFullVideoMode()) {
            mVideoModeSlidePanel.clearInfoData();
            if (mActionListener != null) {
                mActionListener.onVideoScroll();
            }
            animateChangeModeTo(Mode.ToFull, false, AUTOMATIC_FULL_SCREEN_TRANSITION_DURATION);
        }
    }

    /**
     * The first call sets mOnVideoModeChanging, so later calls are ignored until the end listener
     * clears it. The disconnect listener applies only to bubble mode and delays showing the native
     * scene again.
     */
    public void animateChangeModeTo(Mode mode, boolean onDisconnect, long duration) {
        if (!mOnVideoModeChanging) {
            mOnVideoModeChanging = true;
            Animator.AnimatorListener listener;
            if (mode == Mode.ToFull) {
                listener = mChangeToFullModeScrollListener;
            } else {
                listener = (onDisconnect) ? mChangeToBubbleModeOnDisconnectScrollListener : mChangeToBubbleModeScrollListener;
            }
            // The target scroll position comes from the slide panel, and the scroll starts from
            // wherever the view is now.
            animateScroll(mVideoModeSlidePanel.getToModeScrollX(), duration, 0, CHANGE_MODE_ANIM_INTERPOLATOR, listener);
        }
    }

    private void animateChangeModeTo(Mode mode) {
        animateChangeModeTo(mode, false);
    }

    /**
     * Used by the swipe release path with the default 200 ms duration.
     */
    private void animateChangeModeTo(Mode mode, boolean onDisconnect) {
        animateChangeModeTo(mode, onDisconnect, VIDEO_SCREEN_MODE_TRANSITION_DURATION);
    }

    // animate scroll to last pixel of video footer tool bar, then when finished to start position
    boolean mNeedToShowHint = false;

    /**
     * Scrolls partway toward full mode and back to show that the view can be swiped. It is skipped
     * during a transition or in full mode; mNeedToShowHint keeps ACTION_DOWN from cancelling it.
     */
    public void showHintFullScreen() {
        if (!mOnVideoModeChanging) {
            if (!isInFullVideoMode()) {
                mNeedToShowHint = true;
                animateScroll(mVideoModeSlidePanel.getHintScrollX(), HINT_ANIMATION_DURATION, 0, HINT_ANIM_SHOW_INTERPOLATOR,
                        mChangeHintScrollListener);
            }
        }
    }

    /**
     * Returns to the current mode's start position without changing mode.
     */
    private void scrollBounceBack() {
        animateScroll(mVideoModeSlidePanel.getStartScrollX(), VIDEO_SCREEN_MODE_TRANSITION_DURATION, 0, BOUNCE_BACK_ANIM_INTERPOLATOR);
    }

    /**
     * Posted to the main thread so it can be called from any thread. The panel is hidden only if
     * no transition is already running, and it is shown again at the end of the panel fade in
     * ChangeToBubbleScrollListener.
     */
    public void animateToBubbleVideoMode(final boolean onDisconnect) {
        VideoAppModule.concurrency().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!mOnVideoModeChanging) {
                    mVideoModeSlidePanel.setVisibility(INVISIBLE);
                }
                animateChangeModeTo(Mode.ToBubble, onDisconnect);
            }
        });
    }

    public void animateToBubbleVideoMode() {
        animateToBubbleVideoMode(false);
    }

    /**
     * Passes each horizontal offset to the slide panel, which tracks swipe progress from it,
     * including offsets set by the animator.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mVideoModeSlidePanel.onScrollChanged(l);
    }

    /**
     * super.fling is never called, so the view does not keep scrolling after a fling; every
     * release ends in a mode change or a bounce-back.
     */
    @Override
    public void fling(int velocityX) {
        // With scrolling enabled, the touch-up handler runs the release logic and clears
        // mIsScrolling before this; otherwise a fling from the gesture listener is the release.
        if (!mScrollEnabled || mIsScrolling) {
            onMotionUp();
        }
    }
    
    public void setScrollEnabled(boolean scrollEnabled) {
    	mScrollEnabled = scrollEnabled;
    }
    
    /**
     * Touches outside the scroll area, or during a transition, are never intercepted, so the
     * children get them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (shouldHandleScroll(ev) && !mOnVideoModeChanging) {
            if(mScrollEnabled) {
                // A new touch stops a running scroll animation so the finger takes over, except
                // during a hint, which is left to finish.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!mNeedToShowHint) {
                        cancelScrollAnim();
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    onMotionUp();
                }
            }
            // Intercepts only when scrolling is enabled and HorizontalScrollView would intercept.
            return mScrollEnabled && super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * With the mask menu open in full mode, only touches above the menu's Y count. If a drag moves
     * onto the menu, the drag is ended there and the release logic runs. Otherwise touches count
     * in full mode, during a drag, or within the bubble strip height.
     */
    private boolean shouldHandleScroll(MotionEvent event) {
        if (isMaskListVisible()) {
            // For example, with the menu at y=1200, a touch at y=1300 is left to the menu.
            boolean shouldHandle = event.getY() < mMaskMenu.getY();
            if (!shouldHandle && mIsScrolling) {
                mIsScrolling = false;
                onMotionUpVideoModeChange();
            }
            return shouldHandle;
        }
        return isInFullVideoMode() || mIsScrolling || event.getY() <= mVideoSurfaceBubbleHeight;
    }

    private boolean isMaskListVisible() {
        return isInFullVideoMode() && mMaskMenu.isOpen();
    }

    /**
     * Marks a drag on ACTION_MOVE even when scrolling is disabled, so the action listener still
     * hears about it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (shouldHandleScroll(ev) && !mOnVideoModeChanging) {

            // Clears mIsScrolling first, so the fling that follows the release does not run the
            // release logic twice.
            if (mScrollEnabled && ev.getAction() == MotionEvent.ACTION_UP) {
                mIsScrolling = false;
                onMotionUp();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE){
                mIsScrolling = true;
                if(mActionListener != null) {
                    mActionListener.onVideoScroll();
                }
            }
            // When scrolling is disabled, the event is reported as not handled.
            return mScrollEnabled && super.onTouchEvent(ev);
        }
        return false;
    }

    public void onMotionUp() {
        onMotionUpVideoModeChange();
    }
    
    /**
     * Reports before animating, so the report reads the mode being left: swiping out of full mode
     * reports the bubble-mode swipe event.
     */
    private void onMotionUpVideoModeChange() {
        if (!mOnVideoModeChanging) {
            // The panel decides from the scroll position tracked in onScrollChanged whether the
            // drag went far enough and which mode to go to.
            if (mVideoModeSlidePanel.shouldChangeMode()) {
                reportChangeVideoMode();
                animateChangeModeTo(mVideoModeSlidePanel.getModeToAnimateTo());
            } else {
                // A release at exactly the start position needs no animation and sends no bounce
                // report.
                if (!isInStartScrollX()) {
                    scrollBounceBack();
                    reportBounceBack();
                }
            }
        }
    }

    private boolean isInStartScrollX() {
        return this.getScrollX() == mVideoModeSlidePanel.getStartScrollX();
    }

    /**
     * The event depends on the mode the preview swipe started from.
     */
    private void reportBounceBack() {
        ConferenceEvents event;
        if (mVideoModeSlidePanel.isInFullMode()) {
            event = ConferenceEvents.VIDEOCHAT_FULLSCREEN_BUBBLEMODE_PREVIEW_SWIPE;
        } else {
            event = ConferenceEvents.VIDEOCHAT_FULLSCREEN_PREVIEW_SWIPE;
        }
        Reporter.report(mContext, event.builder());
    }
    
    private void reportChangeVideoMode() {
        ConferenceEvents event;
        if (mVideoModeSlidePanel.isInFullMode()) {
            event = ConferenceEvents.VIDEOCHAT_FULLSCREEN_BUBBLEMODE_SWIPE;
        } else {
            event = ConferenceEvents.VIDEOCHAT_FULLSCREEN_SWIPE;
        }
        Reporter.report(mContext, event.builder());
    }

    /**
     * Ends a transition to bubble mode. The full surface is paused and hidden, the bubble surface
     * shown, then the panel fades out, moves and fades back in before the flag is cleared.
     */
    private class ChangeToBubbleScrollListener extends SimpleAnimatorListener {
        
        private boolean disconnecting = false;
        public ChangeToBubbleScrollListener()  {
            this(false);
        }
        
        public ChangeToBubbleScrollListener(boolean shouldDisconnect) {
            super();
            disconnecting = shouldDisconnect;
        }

        /**
         * A transparent background lets the content behind show through as the full page slides
         * away.
         */
        @Override
        public void onAnimationStart(Animator animation) {
            mFrameContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        /**
         * The native scene is hidden before the plane view mode changes, so the change is not
         * drawn half-way.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            mMaskMenu.setVisibility(View.GONE);
            mFullVideoSurface.onPause();
            mFullVideoSurface.setVisibility(View.GONE);
            NativeRoundsVidyoClient.R3DSetSceneVisibility(0.0f, 0);
            NativeRoundsVidyoClient.changeVideoPlaneViewMode(0);
            mBubblesVideoSurface.setVisibility(View.VISIBLE);
            // In landscape the bubble surface stays paused, though it is made visible.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                mBubblesVideoSurface.onResume();
            }
            // The panel moves to the top-right only while fully transparent, then alpha is reset
            // to 1 before it is shown again.
            mVideoModeSlidePanel.animate().alpha(0).setDuration(CHANGE_VIDEO_MODE_SHORT_ANIMATION).setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoModeSlidePanel.getLayoutParams();
                            params.gravity = Gravity.TOP | Gravity.RIGHT;
                            mVideoModeSlidePanel.setLayoutParams(params);
                            mVideoModeSlidePanel.setAlpha(1f);
                            // After a disconnect the scene stays hidden for 1200 ms; otherwise it
                            // fades back in over the short duration.
                            if (disconnecting) {
                                mBubblesVideoSurface.postDelayed(new Runnable() {
                                    
                                    @Override
                                    public void run() {
                                        NativeRoundsVidyoClient.R3DSetSceneVisibility(1.0f, 0);
                                    }
                                }, DELAY_ANIM_ON_DISCONNECTION);
                            } else {
                                NativeRoundsVidyoClient.R3DSetSceneVisibility(1.0f, CHANGE_VIDEO_MODE_SHORT_ANIMATION);
                            }
                            mVideoModeSlidePanel.onChangedMode();
                            mVideoModeSlidePanel.setVisibility(View.VISIBLE);
                            // The flag is cleared only after the panel fade, so touches stay
                            // blocked until the panel is in its new place.
                            mOnVideoModeChanging = false;
                            if (mVideoModeChangeListener != null) {
                                mVideoModeChangeListener.onVideoModeChangedToBubble();
                            }
                            mVideoViewListener.onChangeVideoPlaneViewMode(0);
                            // The flag is cleared before scheduling, so one request gives at most
                            // one delayed hint.
                            if (mShouldShowHintWhenBackToBubble){
                                mShouldShowHintWhenBackToBubble = false;
                                VideoAppModule.concurrency().executeOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showHintFullScreen();
                                    }
                                }, HINT_TO_FULL_VIEW_TIMEOUT);
                            }
                        }
                    });
        }
    }

    /**
     * Shared instances: animateChangeModeTo chooses one for each transition.
     */
    private Animator.AnimatorListener mChangeToBubbleModeScrollListener = new ChangeToBubbleScrollListener();

    private Animator.AnimatorListener mChangeToBubbleModeOnDisconnectScrollListener = new ChangeToBubbleScrollListener(true);

    /**
     * Ends a transition to full mode. During the scroll the paused bubble surface stays visible
     * over a black background; at the end the full surface takes over.
     */
    private Animator.AnimatorListener mChangeToFullModeScrollListener = new SimpleAnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mFrameContainer.setBackgroundColor(getResources().getColor(android.R.color.black));
            mFullVideoSurface.setBackgroundColor(getResources().getColor(android.R.color.black));
            // Pausing the bubble surface before the scroll stops it rendering while it slides
            // away.
            mBubblesVideoSurface.onPause();
            mBubblesVideoSurface.setVisibility(View.VISIBLE);
            mFullVideoSurface.setVisibility(View.GONE);
        }

        @SuppressWarnings("deprecation")
		@Override
        public void onAnimationEnd(Animator animation) {
            // As in the bubble path, the scene is hidden, the plane view mode is switched to fill,
            // and the scene is shown again over the short duration.
            NativeRoundsVidyoClient.R3DSetSceneVisibility(0.0f, 0);
            NativeRoundsVidyoClient.changeVideoPlaneViewMode(UIDefines.VIDYO_RENDERER_FILL);
            mFullVideoSurface.setVisibility(View.VISIBLE);
            mFullVideoSurface.onResume();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoModeSlidePanel.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.LEFT;
            mVideoModeSlidePanel.setLayoutParams(params);
            mVideoModeSlidePanel.onChangedMode();
            NativeRoundsVidyoClient.R3DSetSceneVisibility(1.0f, CHANGE_VIDEO_MODE_SHORT_ANIMATION);
            // The mask menu is shown only in portrait.
            if (VideoView.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                mMaskMenu.setVisibility(VISIBLE);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                mFrameContainer.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.full_screen_video_shadow));
            } else {
                mFrameContainer.setBackground(getResources().getDrawable(R.drawable.full_screen_video_shadow));
            }
            // The flag is cleared only after the new layout and background are in place, and
            // before listeners are told.
            mOnVideoModeChanging = false;
            if (mVideoModeChangeListener != null) {
                mVideoModeChangeListener.onVideoModeChangedToFull();
            }
            mVideoViewListener.onChangeVideoPlaneViewMode(UIDefines.VIDYO_RENDERER_FILL);
        }
    };

    /**
     * Empty Animator.AnimatorListener, so subclasses override only the callbacks they use.
     */
    class SimpleAnimatorListener  implements Animator.AnimatorListener {

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

    }

    /**
     * Runs the two steps of the hint: when the first scroll ends, a delayed return to the start
     * position is started. If a transition or drag started meanwhile, the hint is dropped.
     */
    private Animator.AnimatorListener mChangeHintScrollListener = new SimpleAnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // The hint is marked only if nothing else has taken over the scroll position.
            if (!mOnVideoModeChanging && !mIsScrolling) {
                mVideoModeSlidePanel.setHinting(true);
            } else {
                mNeedToShowHint = false;
                mVideoModeSlidePanel.setHinting(false);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The return waits HINT_PAUSE_DURATION, and mNeedToShowHint is cleared when the return
            // starts, so a touch during the return cancels it.
            if (!mOnVideoModeChanging && !mIsScrolling) {
                animateScroll(mVideoModeSlidePanel.getStartScrollX(), HINT_ANIMATION_DURATION, HINT_PAUSE_DURATION, HINT_ANIM_HIDE_INTERPOLATOR,
                        new SimpleAnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                mNeedToShowHint = false;
                            }
                        });
            } else {
                mNeedToShowHint = false;
                mVideoModeSlidePanel.setHinting(false);
            }
        }
    };

    /**
     * Overloads that pass no listener, and with three arguments no interpolator; a null
     * interpolator gives ObjectAnimator's default linear timing.
     */
    private void animateScroll(int x, long animDuration, long startDelay, TimeInterpolator interpolator) {
        animateScroll(x, animDuration, startDelay, interpolator, null);
    }

    private void animateScroll(int x, long animDuration, long startDelay) {
        animateScroll(x, animDuration, startDelay, null, null);
    }

    /**
     * Posted to the main thread because animators must start there. Only one scroll animation runs
     * at a time: the previous one is cancelled first.
     */
    final void animateScroll(final int x, final long animDuration, final long startDelay, final TimeInterpolator interpolator,
            final Animator.AnimatorListener animatorListener) {
        VideoAppModule.concurrency().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelScrollAnim();
                // With only the end value given, the animator starts from the current scrollX and
                // calls setScrollX on each frame, which triggers onScrollChanged.
                mScrollXAnim = ObjectAnimator.ofInt(VideoView.this, "scrollX", x).setDuration(animDuration);
                mScrollXAnim.setStartDelay(startDelay);
                mScrollXAnim.setInterpolator(interpolator);
                if (animatorListener != null) {
                    mScrollXAnim.addListener(animatorListener);
                }
                mScrollXAnim.start();
            }
        });
    }

    /**
     * Each attach registers the refresh listeners again, balancing the removal in
     * onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBubblesRefreshListener != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(mBubblesRefreshListener);
            getViewTreeObserver().addOnGlobalLayoutListener(mFullRefreshListener);
        }
    }

    /**
     * Stops the scroll animator before detaching, so it no longer drives a view that is leaving
     * the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancelScrollAnim();
        if (mBubblesRefreshListener != null) {
            removeLayoutListener(getViewTreeObserver(), mBubblesRefreshListener);
            removeLayoutListener(getViewTreeObserver(), mFullRefreshListener);
        }
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void removeLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }

    /**
     * Cancels the running scroll animator and removes its listeners. clearAnimation also stops any
     * view Animation set on this view itself.
     */
    private void cancelScrollAnim() {
        if (mScrollXAnim != null) {
            mScrollXAnim.cancel();
            mScrollXAnim.removeAllListeners();
            mScrollXAnim.removeAllUpdateListeners();
        }
        clearAnimation();
    }

    private void reportOnViewAdded() {
        if (mAnalyticsReporter != null) {
            mAnalyticsReporter.reportGroupEvent(GroupMemberEvents.VIDEOCHAT_SHOW);
        }
    }

    /**
     * Applies the same visibility to the current mode's surface only; the other surface keeps its
     * own state.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        (isInFullVideoMode() ? mFullVideoSurface : mBubblesVideoSurface).setVisibility(visibility);
    }

    /**
     * Chooses the surface for the current mode. With animation, alpha is set to 0 at the start and
     * fades to 1 over 250 ms; without it, alpha is 1 at once.
     */
    public void show(boolean animate) {
        final VideoSurface surface = isInFullVideoMode() ? mFullVideoSurface : mBubblesVideoSurface;
        if (animate) {
            surface.animate().alpha(1).setDuration(VISIBILITY_ANIM_DURATION).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    surface.setAlpha(0);
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            surface.setAlpha(1);
            setVisibility(VISIBLE);
        }
    }

    /**
     * With animation, the surface fades to 0 first and the view becomes INVISIBLE only when the
     * fade ends; alpha stays 0 until show resets it.
     */
    public void hide(boolean animate) {
        VideoSurface surface = isInFullVideoMode() ? mFullVideoSurface : mBubblesVideoSurface;
        if (animate) {
            surface.animate().alpha(0).setDuration(VISIBILITY_ANIM_DURATION).setListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    setVisibility(INVISIBLE);
                }
            });
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Makes the next global layout recreate a surface on devices with refresh listeners; elsewhere
     * the flag has no effect.
     */
    public void setRefreshFlag() {
        mNeedRefresh = true;
    }

    /**
     * Runs 550 ms later on the main thread.
     */
    public void refreshVideoSurfaceView(final VideoSurface displayed) {
        // re-adds the surface at its index after a delay so that it is recreated
        VideoAppModule.concurrency().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Looks for the surface among the container's children to keep its z-order when it
                // is re-added.
                int index = 0;
                boolean found = false;
                while (index < mFrameContainer.getChildCount()) {
                    if (mFrameContainer.getChildAt(index) == displayed) {
                        found = true;
                        break;
                    }
                    index++;
                }
                // If the surface is not a direct child, it goes in at index 1.
                if (!found) {
                    index = 1;
                }
                mFrameContainer.removeView(displayed);
                mFrameContainer.addView(displayed, index);
            }

        }, FORCE_CREATE_SURFACE_DELAY);
    }

    /**
     * Sets the refresh flag before pausing, so the layout after resume recreates a surface.
     */
    public void onPause() {
        setRefreshFlag();
        VideoSurface surface = isInFullVideoMode() ? mFullVideoSurface : mBubblesVideoSurface;
        if (surface != null) {
            surface.onPause();
        }
    }

    /**
     * Resumes only the surface for the current mode, matching onPause.
     */
    public void onResume() {
        VideoSurface surface = isInFullVideoMode() ? mFullVideoSurface : mBubblesVideoSurface;
        if (surface != null) {
            surface.onResume();
        }
    }

    /**
     * Does nothing in bubble mode.
     */
    public void closeMaskMenu() {
        if (isInFullVideoMode()) {
            mMaskMenu.closeMenu();
        }
    }

    /**
     * The listener is told about drags and automatic full-screen moves through onVideoScroll; it
     * may be null.
     */
    public void setActionListener(VideoController.VideoViewActionListener actionListener) {
        this.mActionListener = actionListener;
    }
}
