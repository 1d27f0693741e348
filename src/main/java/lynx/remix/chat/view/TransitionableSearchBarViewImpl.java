/*
 * A search bar that switches at runtime between a transparent style and a floating-background
 * style. While the transparent flag is set, only a request for zero elevation reaches the base
 * implementation, so scrolling cannot raise a transparent bar.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

public class TransitionableSearchBarViewImpl extends SearchBarViewImpl {

    boolean transparent = false;

    public TransitionableSearchBarViewImpl(Context context) {
        super(context);
    }

    public TransitionableSearchBarViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitionableSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransitionableSearchBarViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Drops the background, applies search_bar_padding equally on all four sides, and flattens the
     * elevation. The zero request passes the elevation gate even after the flag is set.
     */
    public void switchToTransparentSearchBar() {
        transparent = true;
        setBackground(null);
        int paddingResource = getContext().getResources().getDimensionPixelSize(R.dimen.search_bar_padding);
        setPadding(paddingResource, paddingResource, paddingResource, paddingResource);
        setElevationPercent(0);
    }

    /**
     * Only the flag and the background change here. Padding stays as it was, and elevation comes
     * back on the next nonzero setElevationPercent call.
     */
    public void switchToOriginalSearchBar() {
        transparent = false;
        this.setBackground(KikApplication.getDrawableFromResource(R.drawable.floating_search_background));
    }

    public boolean isTransparentSearchBar() {
        return transparent;
    }

    @Override
    public void setElevationPercent(float percent) {
        if (!transparent || (percent == 0f)) {
            super.setElevationPercent(percent);
        }
    }
}
