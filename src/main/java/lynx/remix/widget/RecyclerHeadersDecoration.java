/*
 * An item decoration that draws a header above the first item of each section of a RecyclerView.
 * getItemOffsets reserves the header's measured height above each item whose section differs from
 * that of the previous position. onDraw draws the header into that gap for each visible section
 * start. Header views come from a SectionHeaderProvider and are measured once, then cached by
 * section id until notifyDataSetChanged clears the cache.
 */
package lynx.remix.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class RecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private SectionHeaderProvider adapter;
    /**
     * Maps section id to its measured header. A null from the provider is cached too, so a section
     * without a header is not asked for again.
     */
    private Map<Long, View> headerCache;

    public RecyclerHeadersDecoration(@NonNull SectionHeaderProvider adapter) {
        this.adapter = adapter;
        headerCache = new HashMap<>();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Holds the section of the last child handled, so that only the first child in each run of
        // same-section children gets a header.
        long previousSectionId = -1;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (position != RecyclerView.NO_POSITION) {
                long sectionId = adapter.getSectionId(position);
                // A first visible child whose previous position is in the same section sits
                // mid-section; its header has scrolled off and is not drawn.
                if ((i == 0 && position != 0 && adapter.getSectionId(position - 1) == sectionId) ||
                        sectionId == previousSectionId) {
                    previousSectionId = sectionId;
                    continue;
                }
                previousSectionId = sectionId;

                View header = getHeaderView(sectionId, parent);
                if (header == null) {
                    continue;
                }
                // The decorated top includes the offset from getItemOffsets, so the header fills
                // the gap reserved above the child.
                int top = parent.getLayoutManager().getDecoratedTop(child);
                View previousChild = parent.getChildAt(i == 0 ? 0 : i - 1);

                // Move the header along with a translated child.
                if (header.getTop() != top) {
                    // A positive translation on the child above takes priority over the child's
                    // own translation.
                    top += previousChild.getTranslationY() > 0 ? previousChild.getTranslationY() : child.getTranslationY();
                }

                header.layout(left, top, right, top + header.getMeasuredHeight());
                // Copying the child's alpha lets the header fade along with item animations.
                header.setAlpha(child.getAlpha());

                c.save();
                // draw paints at the view's own origin, so the canvas is moved to the header's
                // place and then restored.
                c.translate(left, top);
                header.draw(c);
                c.restore();
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            long sectionId = adapter.getSectionId(position);
            // Only the first position of a section gets space; for example, if positions 3 and 4
            // share a section, position 4 gets no offset.
            if (position != 0 && sectionId == adapter.getSectionId(position - 1)) {
                return;
            }
            View header = getHeaderView(sectionId, parent);
            if (header != null) {
                outRect.set(0, header.getMeasuredHeight(), 0, 0);
            }
        }
    }

    /**
     * Call this when sections or headers change; otherwise cached headers and their heights are
     * reused.
     */
    public void notifyDataSetChanged() {
        headerCache.clear();
    }

    private View getHeaderView(long sectionId, RecyclerView parent) {
        View header;
        if (headerCache.containsKey(sectionId)) {
            header = headerCache.get(sectionId);
        } else {
            header = adapter.getHeaderViewForSection(sectionId, parent);
            if (header != null) {
                // The width spec matches the parent minus its padding as far as the header's
                // layout params allow, and the height is unbounded, so the header takes its own
                // height. The header needs layout params for this.
                int widthSpec = ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
                int heightSpec = ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        0, header.getLayoutParams().height);
                header.measure(widthSpec, heightSpec);
            }
            headerCache.put(sectionId, header);
        }
        return header;
    }

    interface SectionHeaderProvider {
        long getSectionId(int pos);

        @Nullable
        View getHeaderViewForSection(long sectionId, RecyclerView parent);
    }
}
