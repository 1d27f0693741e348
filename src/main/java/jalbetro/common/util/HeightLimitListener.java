/*
 * Caps a view at 320 pixels tall: after each global layout pass, a taller view gets its layout
 * params height set to the limit.
 */
package jalbetro.common.util;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Limits height of a view in a layout
 */
class HeightLimitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Compared with getHeight(), so the limit is in raw pixels, not dp.
     */
    final static int HEIGHT_LIMIT = 320;

    private View view;

    HeightLimitListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getHeight() > HEIGHT_LIMIT) {
            view.getLayoutParams().height = HEIGHT_LIMIT;
        }
    }
}
