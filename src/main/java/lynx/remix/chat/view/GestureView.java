/*
 * Turns horizontal flings on a linear layout into swipe events on a view model. Nothing is
 * detected until `setModel` creates the gesture detector and installs the touch listener. After
 * that, every touch event is consumed and also triggers `performClick`. Only flings are acted on;
 * the other gesture callbacks report the event as not handled.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import lynx.remix.chat.vm.IGestureViewModel;

public class GestureView extends LinearLayout implements GestureDetector.OnGestureListener {


    /**
     * Set only through `setModel`; `onFling` calls it without a null check.
     */
    private IGestureViewModel model;
    private GestureDetectorCompat gestureDetector;

    public GestureView(Context context) {
        super(context);
    }

    public GestureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calling this again swaps the model and replaces both the detector and the touch listener.
     */
    public void setModel(IGestureViewModel model) {
        this.model = model;
        initGestureDetector();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * The direction comes from the start and end raw x positions. Starting at 100 and ending at
     * 400 gives -300, which counts as left to right; an equal start and end also counts as left to
     * right.
     */
    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {

        // Get swipe delta value in x axis.
        float deltaX = event1.getRawX() - event2.getRawX();

        // Left to right swipe = delta <= 0
        boolean leftToRight = deltaX <= 0.0f;

        // Ignore flings with a low horizontal velocity.
        if (Math.abs(velocityX) > 50.0f) {
            model.onSwipe(leftToRight);
        }
        // Flings too slow to report are still counted as handled.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    private void initGestureDetector() {
        // Instantiate the gesture detector with the
        // view's context and this view as its
        // GestureDetector.OnGestureListener
        gestureDetector = new GestureDetectorCompat(getContext(), this);
        // Returning true consumes every event, so this view keeps receiving the full gesture.
        // `performClick` runs on each event, moves included, not just once per tap.
        setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            performClick();
            return true;
        });
    }
}
