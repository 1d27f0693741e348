/*
 * Lets zoomable images keep drag gestures while zoomed in. For a ContentImageView it reports the
 * view as scrollable exactly when the image is not zoomed out, so the pager leaves the drag to the
 * image instead of turning the page; other views keep the default check.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.cache.ContentImageView;

public class MediaViewPager extends ViewPager
{
    public MediaViewPager(Context context) {
        super(context);
    }

    public MediaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if ( v instanceof ContentImageView) {
            return !((ContentImageView)v).isZoomedOut();
        }

        return super.canScroll(v, checkV, dx, x, y);
    }
}
