/*
 * A ViewPager that changes pages only on fast horizontal flings and reports fast upward flings as
 * a swipe-up event. Every touch goes to a GestureDetector instead of the pager's own drag
 * handling. Touch input can be switched off entirely with setTouchesIgnored.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenterex.events.Event;
import com.fenterex.events.Fireable;

public class VelocityControlledViewPager extends ViewPager implements GestureDetector.OnGestureListener {

    private final Fireable<Void> swipeUpFire          = new Fireable<Void>(this);
    private final GestureDetectorCompat gestureDetector        = new GestureDetectorCompat(getContext(), this);
    private boolean touchesIgnored = false;


    public VelocityControlledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelocityControlledViewPager(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Feeds every event to the gesture handling but returns false, so child views still
        // receive the touches.
        onTouchEvent(event);
        return false;
    }

    public void setTouchesIgnored(boolean val)
    {
        this.touchesIgnored = val;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Thresholds are in pixels per second; a negative vertical velocity means an upward fling.
        float SWIPE_SPEED_THRESHOLD = 2000;
        float SWIPE_UP_THRESHOLD = -2000;
        // Horizontal flings take precedence. For example, vx 2500 on page 3 goes to page 2, while
        // vx 1500 with vy -2500 fires the swipe-up event instead.
        if (Math.abs(velocityX) > SWIPE_SPEED_THRESHOLD)
        {
            if (velocityX > 0)
            {
                if (getCurrentItem() != 0)
                    setCurrentItem(getCurrentItem() - 1);

            }
            else if (velocityX < 0)
            {
                // Needs an adapter to be set; on the last page a leftward fling does nothing.
                if (getCurrentItem() != getAdapter().getCount() - 1)
                    setCurrentItem(getCurrentItem() + 1);

            }
        }
        else if(velocityY < SWIPE_UP_THRESHOLD)
        {
            swipeUpFire.fire(null);
        }
        return false;
    }

    public Event<Void> getSwipeUpEvent()
    {
        return swipeUpFire.getEvent();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if(touchesIgnored)
        {
            return true;
        }
        // super.onTouchEvent is never called, so the pager does not drag between pages; only
        // onFling moves it.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {

    }
}
