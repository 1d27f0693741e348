/*
 * Sizes a grid RecyclerView so its column count follows its measured width. The constructor reads
 * a column width and a header count, and installs a one-span GridLayoutManager if none is set.
 * onMeasure turns the width into a span count, and the span-size lookup stretches the header items
 * across the whole row.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import lynx.remix.R;

/**
 * A RecyclerView which works with GridLayoutManager as its LayoutManager. It supports setting the column width such that the number of columns
 * automatically changes based on the width.
 * 
 * @see android.support.v7.widget.GridLayoutManager
 */
public class AutoResizeRecyclerGridView extends RecyclerView
{

    protected int _columnWidth;
    private int numHeaders;

    public AutoResizeRecyclerGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        if (attrs != null)
        {
            // Indices 0 and 1 in the TypedArray follow this array's order. A missing columnWidth
            // yields -1, which keeps onMeasure from resizing.
            int[] attrsArray = new int[]{android.R.attr.columnWidth, R.attr.num_headers};

            TypedArray a = context.obtainStyledAttributes(attrs, attrsArray);
            _columnWidth = a.getDimensionPixelSize(0, -1);
            numHeaders = a.getInt(1, 0);

            a.recycle();
        }

        if (getLayoutManager() == null)
        {
            setLayoutManager(new GridLayoutManager(context, 1));
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        super.onMeasure(widthSpec, heightSpec);

        RecyclerView.LayoutManager lm = getLayoutManager();

        if (_columnWidth > 0 && lm instanceof GridLayoutManager)
        {
            // Width divided by column width, floored and at least 1: a 1080 px width with 300 px
            // columns gives 3 spans, and a 200 px width gives 1. The second super.onMeasure
            // measures again with the new span count.
            int spanCount = Math.max(1, getMeasuredWidth() / _columnWidth);
            ((GridLayoutManager) lm).setSpanCount(spanCount);
            ((GridLayoutManager) lm).setSpanSizeLookup(spanSizeLookup);
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup()
    {
        @Override
        public int getSpanSize(final int position)
        {
            final RecyclerView.LayoutManager lm = getLayoutManager();

            // Positions below numHeaders take every span: with 2 headers and 3 spans, items 0 and
            // 1 each fill a row and later items take one cell.
            if (position < numHeaders && lm instanceof GridLayoutManager)
            {
                return ((GridLayoutManager) lm).getSpanCount();
            }

            return 1;
        }
    };

}
