package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MaximumDimensionRecyclerView extends RecyclerView {
    private int maxHeight;
    private int maxWidth;

    public MaximumDimensionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        maxHeight = -1;
        maxWidth = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight});
            // A missing attribute leaves -1, which means no cap in that dimension.
            maxWidth = a.getDimensionPixelSize(0, -1);
            maxHeight = a.getDimensionPixelSize(1, -1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        if (maxWidth >= 0) {
            // The cap combines with the parent's spec. With maxWidth 300
            // and a parent offer of exactly 500, the width measures at most 300. With an offer of
            // 200, it stays within 200.
            widthSpec = atMost(widthMeasureSpec, maxWidth);
        }
        if (maxHeight >= 0) {
            heightSpec = atMost(heightMeasureSpec, maxHeight);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /** The parent's spec capped at max, as an AT_MOST spec (max alone when the parent sets no limit). */
    static int atMost(int measureSpec, int max) {
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED
                ? max : Math.min(max, MeasureSpec.getSize(measureSpec)), MeasureSpec.AT_MOST);
    }
}
