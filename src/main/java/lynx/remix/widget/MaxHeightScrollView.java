/*
 * A scroll view whose measured height can be capped by the standard maxHeight attribute while the
 * parent's own limit still applies.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    /**
     * Negative means no cap; it stays -1 when the attribute is absent.
     */
    private int maxHeight = -1;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.maxHeight});
            maxHeight = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        // With a cap of 400, a parent offer of at most 600 becomes at most 400, and an exact 300
        // becomes at most 300, so the view can end up shorter than an exact parent size.
        if (maxHeight >= 0) {
            // The cap combines with the parent's height spec into an AT_MOST limit.
            heightSpec = MaximumDimensionRecyclerView.atMost(heightMeasureSpec, maxHeight);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
