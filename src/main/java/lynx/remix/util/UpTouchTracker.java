/*
 * Remembers where the last finger lift happened, shifted by the view's left and top into its
 * parent's coordinates, and hands it back as a Point.
 */
package lynx.remix.util;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public class UpTouchTracker implements View.OnTouchListener {

    private float touchUpX;
    private float touchUpY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchUpX = event.getX() + v.getLeft();
            touchUpY = event.getY() + v.getTop();
        }
        // Returning false leaves the event unconsumed for the view's other touch handling.
        return false;
    }

    public Point getLastTouchUp() {
        return new Point((int) touchUpX, (int) touchUpY);
    }
}
