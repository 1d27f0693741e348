/*
 * Collapses this frame to zero size whenever the window's visible area is more than a fixed height
 * shorter than the root view, a gap the on-screen keyboard typically causes; the check runs on
 * every measure pass.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lynx.remix.chat.KikApplication;

public class KeyboardHiddenFrame extends FrameLayout {
    private final Rect visibleFrame = new Rect();

    private static final int keyboardHeightThreshold;
    
    static
    {
        // Computed once when the class loads, from 200 dp.
        keyboardHeightThreshold = KikApplication.dipToPixels(200);
    }

    public KeyboardHiddenFrame(Context context) {
        super(context);
    }

    public KeyboardHiddenFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardHiddenFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When collapsed, the children are not measured at all.
        if(isKeyboardShowing()) {
            setMeasuredDimension(0, 0);
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    private boolean isKeyboardShowing() {
        final View rootView = this.getRootView();
        if(rootView != null) {
            rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
            // The gap is the root's measured height minus the bottom of the visible frame; a 1920
            // px root whose frame ends at 1100 gives 820, which collapses the frame if the
            // threshold is below that.
            final int heightDiff = rootView.getMeasuredHeight() - visibleFrame.bottom;
            if(heightDiff > keyboardHeightThreshold) {
                return true;
            }
        }
        
        return false;
    }    
}
