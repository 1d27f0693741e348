/*
 * FrameLayout that makes itself square by measuring with its width constraint for both dimensions.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. With an EXACTLY 200px width spec, the layout is measured
        // 200px tall as well.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
