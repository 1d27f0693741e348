/*
 * A vertical layout that lets the user pull its content down to reveal a view behind it, and
 * slides the content back to hide that view. The content moves by scrolling this layout to
 * negative Y. onInterceptTouchEvent decides when a downward drag starts while the list cannot
 * scroll up. onTouchEvent turns finger travel into a damped scroll and, on release, either reveals
 * the rear view past PULL_TO_SCAN_THRESHOLD or animates back to 0. ScrollAnimator drives each
 * animated scroll frame by frame and reports progress to the listener. The list view and header
 * view must be set before touches or reveal calls arrive, since both are used directly.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.ListView;

import lynx.remix.chat.KikApplication;

public class PullToRevealView extends LinearLayout
                              implements GestureDetector.OnGestureListener
{
    /**
     * Fraction of getMaximumPullScroll that a released pull must exceed to reveal the rear view;
     * the hint animation stops just short of this depth.
     */
    public static final double PULL_TO_SCAN_THRESHOLD = 0.7;

    private ListView            listView;
    private View                headerView;
    private IPullToRevealListener listener;

    /**
     * Y of the ACTION_DOWN that began the gesture, or -1 after a release or cancel; while it is -1
     * no new drag can begin.
     */
    private int       touchStartY;
    /**
     * True once a drag is captured; onInterceptTouchEvent returns it, so while it is true the
     * touch stream goes to onTouchEvent.
     */
    private boolean   dragging;
    private int       touchSlop;
    /**
     * Scroll offset at ACTION_DOWN, so a drag continues from wherever an animation left the
     * content instead of jumping to 0.
     */
    private int       startScrollY;
    /**
     * The animator currently driving the scroll, kept so that a new animation, or a drag during
     * the hint, can cancel it.
     */
    private ScrollAnimator scrollAnimator;
    /**
     * True while the showHint animation runs; a drag past the touch slop during that time takes
     * over from it.
     */
    private boolean        hintShowing;
    private boolean        rearViewShowing;
    private boolean        touchDisabled;
    private GestureDetectorCompat gestureDetector;
    private Interpolator          interpolator;

    public PullToRevealView(Context context) {
        this(context, null);
    }

    public PullToRevealView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public boolean isRearViewShowing()
    {
        return rearViewShowing;
    }

    public void setPullToRevealListener(final IPullToRevealListener listener)
    {
        this.listener = listener;
    }

    public void setListView(final ListView listView)
    {
        this.listView = listView;
    }

    public void setHeaderView(final View view)
    {
        headerView = view;
    }

    private void init(final Context context)
    {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetectorCompat(context, this);
    }

    public void setTouchDisabled(final boolean disabled)
    {
        touchDisabled = disabled;
    }

    /**
     * Direction -1 asks whether the list can still scroll toward its top; while it can, pulls
     * belong to the list and not to this view.
     */
    public boolean canChildScrollUp()
    {
        return ViewCompat.canScrollVertically(listView, -1);
    }

    /**
     * Scrolls by the full view height so the content slides off and the rear view fills the
     * layout. The header is hidden and the listener is told before the 300 ms slide starts; a
     * second call while showing does nothing.
     */
    public void showRearView()
    {
        if (rearViewShowing)
        {
            return;
        }

        rearViewShowing = true;
        headerView.setVisibility(INVISIBLE);
        if (listener != null)
        {
            listener.onRevealRearView();
        }
        animateScrollTo(-getHeight(), 300, 0, null);
    }

    /**
     * Instantly hide the revealed rear view.
     */
    public void hideRearViewSynchronously()
    {
        if (!rearViewShowing)
        {
            return;
        }

        rearViewShowing = false;
        if (listener != null)
        {
            listener.onConcealRearView();
        }
        // Unlike hideRearView, the jump to 0 is immediate and the header reappears at once, with
        // no animator started.
        scrollTo(0, 0);
        headerView.setVisibility(VISIBLE);
    }

    public void hideRearView()
    {
        if (!rearViewShowing)
        {
            return;
        }

        rearViewShowing = false;
        if (listener != null)
        {
            listener.onConcealRearView();
        }
        // The header returns only when the slide finishes. The end listener ignores the cancelled
        // flag, so the header is shown even if another animation interrupts this one.
        animateScrollTo(0, 200, 0, new AnimationEndListener() {

            @Override
            public void onAnimationEnd(boolean cancelled)
            {
                headerView.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Turns finger travel since ACTION_DOWN into a scroll offset. Moving down makes yDiff
     * negative, which gives a negative, damped scroll that moves the content down.
     */
    private int getScrollForEvent(final MotionEvent e)
    {
        int y = (int)e.getY();
        int yDiff = this.touchStartY - y;
        double percent = getPullFraction(yDiff);
        return (int)(percent * getMaximumPullScroll());
    }

    private double getPullFraction(final int yDiff)
    {
        final int maximumPullScroll = getMaximumPullScroll();
        // Guards the division below; a zero maximum means no pull at all.
        if (maximumPullScroll == 0)
        {
            return 0;
        }

        double percent = ((double)yDiff)/((double)maximumPullScroll);

        // Dampen pulls in the negative direction with a cubic curve.
        if (percent < 0)
        {
            // For a raw fraction of -0.6, scaled is -0.2, overshoot is -0.8 and the result is -1 +
            // 0.512 = -0.488. From a raw -3 onward the result stays at -1, so a pull never asks
            // for more than one full maximum.
            double scaled = percent / 3d;
            double overshoot = -1 - Math.max(scaled, -1);
            percent = -1 - overshoot * overshoot * overshoot;
        }
        return percent;
    }

    public void showHint(final int delay)
    {
        // Scrolls to just under the reveal threshold. With a maximum of 390 px, 390 * 0.7 - 1 =
        // 272, so the content moves to -272, a pull fraction of about 0.697, below 0.7. After
        // holding for 2000 ms it slides back to 0.
        animateScrollTo((int)(getMaximumPullScroll() * PULL_TO_SCAN_THRESHOLD - 1)*-1, 200, delay, new AnimationEndListener() {

            @Override
            public void onAnimationEnd(boolean cancelled)
            {
                if (!cancelled)
                {
                    animateScrollTo(0, 200, 2000, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(boolean cancelled)
                        {
                            hintShowing = false;
                        }
                    });
                }
                else
                {
                    // A cancelled hint, for example one taken over by a drag, skips the return
                    // slide and only clears the flag.
                    hintShowing = false;
                }
            }
        });

        hintShowing = true;
    }

    public boolean onDown(final MotionEvent e)
    {
        return false;
    }

    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
    {
        // Counts only while the rear view shows: an upward fling (negative velocity) faster than
        // twice the view height per second hides it.
        if (isRearViewShowing() && velocityY < -getHeight() * 2)
        {
            hideRearView();
        }

        return false;
    }

    /**
     * Left empty without calling super, so a child's request to stop interception never reaches
     * this view or its parents, and onInterceptTouchEvent keeps seeing each event.
     */
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
    }

    public void onLongPress(final MotionEvent e)
    {
    }

    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
    {
        return false;
    }

    public void onShowPress(final MotionEvent e)
    {
    }

    public boolean onSingleTapUp(final MotionEvent e)
    {
        return false;
    }

    public boolean onTouchEvent(final MotionEvent ev)
    {
        if (ev == null || touchDisabled)
        {
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(ev);
        int deltaToTarget = getScrollForEvent(ev);
        // The target is clamped to one maximum pull above the content, and pullPercent turns it
        // into a positive fraction; a target of -195 with a maximum of 390 gives 0.5.
        final int scrollTarget = Math.max(deltaToTarget + startScrollY, -getMaximumPullScroll());
        final float pullPercent = -scrollTarget / ((float)getMaximumPullScroll());

        // While the rear view shows, touches go only to the gesture detector, for the hide fling,
        // and to the plain LinearLayout handling.
        if (isRearViewShowing())
        {
            gestureDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }

        if (this.canChildScrollUp())
        {
            return false;
        }

        // Returning true claims the gesture, so its later events keep arriving here.
        if (!dragging)
        {
            return true;
        }

        switch (action)
        {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            final boolean wasDragging = dragging;
            touchStartY = -1;
            dragging = false;

            // In landscape a pull never reveals anything; the content snaps back to 0.
            if (!isPortrait())
            {
                scrollTo(0, 0);
            }
            else
            {
                // In portrait, a release past 0.7 of the maximum pull reveals the rear view, and
                // any shorter pull slides back to 0 in 200 ms.
                if (wasDragging && pullPercent > PULL_TO_SCAN_THRESHOLD)
                {
                    showRearView();
                }
                else if(!isRearViewShowing())
                {
                    animateScrollTo(0, 200, 0, null);
                }
            }
            return false;
        case MotionEvent.ACTION_MOVE:
            // The content follows the finger only while the target is zero or negative; a push the
            // other way holds it at 0 and reports no progress.
            if (dragging && scrollTarget <= 0)
            {
                updateProgress(pullPercent);
                scrollTo(0, scrollTarget);
            }
            else
            {
                updateProgress(0);
                scrollTo(0, 0);
            }
            break;
        }

        return true;
    }

    public void updateProgress(final float progress)
    {
        if (listener != null)
        {
            listener.onPullProgress(progress);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev)
    {
        final int action = MotionEventCompat.getActionMasked(ev);
        // Pulls are tracked only in portrait and while touch is enabled; otherwise every event
        // goes to the children.
        if (!isPortrait() || touchDisabled)
        {
            return false;
        }

        final int y = (int)ev.getY();
        final int yDiff = touchStartY - y;
        final int deltaToTarget = getScrollForEvent(ev);
        final int scrollTarget = deltaToTarget + startScrollY;

        if (canChildScrollUp())
        {
            return false;
        }

        switch (action)
        {
        // A new gesture starts undragged and records where the finger and the scroll were, which
        // are the bases for getScrollForEvent and scrollTarget.
        case MotionEvent.ACTION_DOWN:
            dragging = false;
            touchStartY = y;
            startScrollY = getScrollY();
            break;
        case MotionEvent.ACTION_MOVE:
        {
            // Handle that we are currently showing the hint.
            if (hintShowing && Math.abs(yDiff) > touchSlop)
            {
                // Stopping the hint animator keeps it from fighting the drag for the scroll
                // position; its end listener then sees a cancelled run.
                if (scrollAnimator != null)
                {
                    scrollAnimator.cancel();
                    scrollAnimator = null;
                }

                hintShowing = false;
                dragging = true;
            }
            // Allow the list view to scroll up if it can.
            else if (!canChildScrollUp())
            {
                // If we are already at the top and we aren't pulling down, don't let
                // the list view have the touch event.
                if (scrollTarget > 0)
                {
                    dragging = false;
                }

                // If we go past the touch slop, capture the events.
                if (-yDiff > touchSlop && touchStartY != -1)
                {
                    dragging = true;
                }
            }
            else
            {
                dragging = false;
            }
            break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            touchStartY = -1;
            dragging = false;
            break;
        }

        // Returning true takes the stream from the children; from then on onTouchEvent gets the
        // events.
        return dragging;
    }

    /**
     * Animates the scroll from startY to endY over duration ms, one step per animation frame,
     * reporting pull progress at each step and calling its end listener once when it stops.
     */
    final class ScrollAnimator implements Runnable
    {

        private       boolean           running   = true;
        /**
         * -1 means not started; the first run only records the clock and moves nothing.
         */
        private       long              startTime = -1;
        private       int               currentY  = -1;
        private final int               startY;
        private final int               endY;
        private final Interpolator      interpolator;
        private final long              duration;
        private       AnimationEndListener listener;

        public ScrollAnimator(final int start,
                              final int end,
                              final long duration,
                              final AnimationEndListener listener)
        {
            startY = start;
            endY = end;
            interpolator = PullToRevealView.this.interpolator;
            this.duration = duration;
            this.listener = listener;
        }

        @Override
        public void run()
        {
            if (startTime == -1)
            {
                startTime = System.currentTimeMillis();
            }
            else
            {
                // Elapsed time is mapped to 0..1000 and clamped, so a late frame lands exactly on
                // endY. With duration 200, start -400 and end 0, a frame 100 ms in gives 500, the
                // decelerate curve gives 0.75, deltaY is -300 and currentY is -100.
                final long normalTime = (1000 * (System.currentTimeMillis() - startTime))/duration;
                final long clampedTime = Math.max(Math.min(normalTime, 1000), 0);
                final int deltaY = Math.round((startY-endY)*interpolator.getInterpolation((float)clampedTime / 1000f));
                currentY = startY - deltaY;
                scrollTo(0, currentY);
                final float pullPercent = -currentY / ((float)getMaximumPullScroll());
                updateProgress(pullPercent);
            }

            // Reposts itself until it is cancelled or endY is reached. From API 16,
            // postOnAnimation runs it on the next display frame; older versions fall back to a 16
            // ms delay.
            if (running && endY != currentY)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    postOnAnimation(this);
                }
                else
                {
                    postDelayed(this, 16);
                }
            }
            else if (listener != null)
            {
                listener.onAnimationEnd(!running);
            }
        }

        /**
         * Only clears the flag: a run that is already posted may still move one step, then stops
         * reposting and reports cancelled as true.
         */
        public void cancel()
        {
            running = false;
        }
    }

    interface AnimationEndListener
    {
        public void onAnimationEnd(boolean cancelled);
    }

    /**
     * 130 dp converted to pixels: the full pull distance and the divisor for every progress
     * fraction.
     */
    public int getMaximumPullScroll()
    {
        return KikApplication.dipToPixels(130);
    }

    private final void animateScrollTo(final int end, final long duration, final long delay, final AnimationEndListener listener)
    {
        // At most one animator drives the scroll. When the view is already at end, no animator
        // starts and the listener is called at once, as not cancelled.
        if (scrollAnimator != null)
        {
            scrollAnimator.cancel();
        }
        final int start = getScrollY();
        if (start != end)
        {
            // Created on first use and shared; each animator reads it when it is constructed.
            if (interpolator == null)
            {
                interpolator = new DecelerateInterpolator();
            }

            scrollAnimator = new ScrollAnimator(start, end, duration, listener);
            if (delay > 0)
            {
                postDelayed(scrollAnimator, delay);
            }
            else
            {
                post(scrollAnimator);
            }
        }
        else if (listener != null)
        {
            listener.onAnimationEnd(false);
        }
    }

    private boolean isPortrait()
    {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (newConfig != null)
        {
            // Leaving portrait ends any drag and drops the content back to 0, in line with pulls
            // working only in portrait.
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT)
            {
                touchStartY = -1;
                dragging = false;
                scrollTo(0, 0);
            }
        }
    }

    /**
     * Called by PullListView on each over-scroll; it takes no action here.
     */
    public void listViewOverscrolled(int scrollX, int scrollY)
    {
    }

    /**
     * Callbacks for reveal, hide and pull progress. onPullProgress gets -scroll divided by the
     * maximum: 0 at rest, 1 at a full pull, and above 1 while the rear view slides fully open.
     */
    public interface IPullToRevealListener
    {
        public void onRevealRearView();
        public void onPullProgress(float percent);
        public void onConcealRearView();
    }
}
