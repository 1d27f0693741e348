package jalbetro.common.views;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps an edit row from growing past a height limit as its text grows (same rule as the module's
 * HeightLimitListener).
 */
class EditRowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Pixels, compared with getHeight(). */
    static final int HEIGHT_LIMIT = 320;

    private final View view;

    EditRowLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getHeight() > HEIGHT_LIMIT) {
            view.getLayoutParams().height = HEIGHT_LIMIT;
            view.requestLayout();
        }
    }
}
