package jalbetro.view;

import android.view.ViewTreeObserver;

/**
 * Starts a shimmer that was asked to start before it was laid out, once it is about to be drawn.
 */
class ShimmerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final Shimmer shimmer;

    ShimmerPreDrawListener(Shimmer shimmer) {
        this.shimmer = shimmer;
    }

    @Override
    public boolean onPreDraw() {
        shimmer.getViewTreeObserver().removeOnPreDrawListener(this);
        shimmer.startAnimation();
        return true;
    }
}
