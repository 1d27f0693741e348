/*
 * A list view that reports each over-scroll to a PullToRevealView when that view is its direct
 * parent, then lets the normal over-scroll handling run.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

public final class PullListView extends TransparentListView
{
    public PullListView(final Context context)
    {
        super(context);
    }

    public PullListView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PullListView(final Context context,
                        final AttributeSet attrs,
                        final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onOverScrolled(final int scrollX,
                                  final int scrollY,
                                  final boolean clampedX,
                                  final boolean clampedY)
    {
        // Only the immediate parent is checked, so a PullToRevealView higher up the hierarchy gets
        // no report.
        final ViewParent parent = getParent();
        if (parent != null && parent instanceof PullToRevealView)
        {
            ((PullToRevealView)parent).listViewOverscrolled(scrollX, scrollY);
        }
        // The parent is told first, and the list's own over-scroll handling runs after.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
