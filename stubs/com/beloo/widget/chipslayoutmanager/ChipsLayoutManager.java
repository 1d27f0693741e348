// Stand-in for com.beloo.widget.chipslayoutmanager.ChipsLayoutManager of the ChipsLayoutManager library, which no
// registry serves: a RecyclerView layout manager that lays chips out in rows, left to right, starting a new row
// when one is full; rows are aligned by the row strategy, each chip placed in its row by its gravity, and the rows
// scroll vertically when scrolling is enabled.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures every item, starts a new row wherever the next chip would overflow the width, and fixes
 * each item's frame for the whole content in one pass; fill then attaches only the items whose
 * frames meet the viewport at the scroll offset, which scrolling keeps between zero and the
 * content height less the viewport.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    public static final int STRATEGY_DEFAULT = 1;
    public static final int STRATEGY_FILL_VIEW = 2;
    public static final int STRATEGY_FILL_SPACE = 4;
    public static final int STRATEGY_CENTER = 5;
    public static final int STRATEGY_CENTER_DENSE = 6;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private boolean scrollingEnabled = true;
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean strategyOnLastRow;

    /** Each item's place in the content, from the last layout pass. */
    private final List<Rect> frames = new ArrayList<>();
    private int contentHeight;
    private int scrollOffset;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        Builder() {
        }

        /** The gravity of a chip within its row, unless a gravity resolver is set. */
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        /** HORIZONTAL: chips fill rows; rows stack downwards. */
        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        /** How a row's free space is spread: STRATEGY_DEFAULT (none), _CENTER/_CENTER_DENSE, _FILL_SPACE. */
        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        /** Whether the row strategy applies to the last row too. */
        public Builder withLastRow(boolean withLastRow) {
            strategyOnLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        frames.clear();
        contentHeight = 0;
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            return;
        }
        int width = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingLeft() - getPaddingRight();

        // measure every chip and break them into rows
        List<Integer> rowStarts = new ArrayList<>();
        int x = 0;
        for (int position = 0; position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view) + margins(view, true);
            int h = getDecoratedMeasuredHeight(view) + margins(view, false);
            if (position == 0 || (x > 0 && x + w > width)) {
                rowStarts.add(position);
                x = 0;
            }
            frames.add(new Rect(x, 0, x + w, h));
            x += w;
        }
        detachAndScrapAttachedViews(recycler);
        rowStarts.add(count);

        // place each row below the last, spreading its free space and aligning its chips
        int top = 0;
        for (int row = 0; row + 1 < rowStarts.size(); row++) {
            int first = rowStarts.get(row);
            int end = rowStarts.get(row + 1);
            int rowHeight = 0;
            int used = 0;
            for (int i = first; i < end; i++) {
                rowHeight = Math.max(rowHeight, frames.get(i).height());
                used += frames.get(i).width();
            }
            boolean last = end == count;
            int free = width == Integer.MAX_VALUE ? 0 : Math.max(0, width - used);
            int lead = 0;
            int gap = 0;
            if (!last || strategyOnLastRow) {
                // STRATEGY_FILL_VIEW leaves a row's free space unused in this stub, whereas the
                // library stretches the chips to fill the row.
                if (rowStrategy == STRATEGY_CENTER || rowStrategy == STRATEGY_CENTER_DENSE) {
                    lead = free / 2;
                } else if (rowStrategy == STRATEGY_FILL_SPACE && end - first > 1) {
                    gap = free / (end - first - 1);
                }
            }
            int left = lead;
            for (int i = first; i < end; i++) {
                Rect frame = frames.get(i);
                int w = frame.width();
                int h = frame.height();
                int gravity = gravityResolver != null ? gravityResolver.getItemGravity(i) : childGravity;
                int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int y = top;
                if (vertical == Gravity.BOTTOM) {
                    y = top + rowHeight - h;
                } else if (vertical == Gravity.CENTER_VERTICAL) {
                    y = top + (rowHeight - h) / 2;
                }
                frame.set(left, y, left + w, y + h);
                left += w + gap;
            }
            top += rowHeight;
        }
        contentHeight = top;
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        fill(recycler);
    }

    private int margins(View view, boolean horizontal) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return horizontal ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
    }

    /** Attaches the chips that show in the viewport at the current scroll offset. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        boolean unbounded = getHeightMode() == View.MeasureSpec.UNSPECIFIED || getHeight() == 0;
        int viewportTop = scrollOffset;
        int viewportBottom = scrollOffset + getHeight() - getPaddingTop() - getPaddingBottom();
        for (int position = 0; position < frames.size(); position++) {
            Rect frame = frames.get(position);
            if (!unbounded && (frame.bottom <= viewportTop || frame.top >= viewportBottom)) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = getPaddingLeft() + frame.left;
            int top = getPaddingTop() + frame.top - scrollOffset;
            layoutDecoratedWithMargins(view, left, top, left + frame.width(), top + frame.height());
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        // VERTICAL orientation lays out the same rows here and only turns scrolling off, unlike
        // the library, whose vertical orientation fills columns and scrolls horizontally.
        return scrollingEnabled && orientation == HORIZONTAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            scrollOffset = target;
            fill(recycler);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < frames.size()) {
            scrollOffset = Math.min(frames.get(position).top, maxScroll());
            requestLayout();
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
