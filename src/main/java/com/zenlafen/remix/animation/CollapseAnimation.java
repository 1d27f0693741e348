/*
 * Animates a view's layout height, and optionally its width, from a start to a target value by
 * writing into its LayoutParams each frame and requesting a new layout. A negative start or target
 * turns off animation of that dimension, and the three-argument constructor passes NO_ANIMATION
 * for width. The start height is applied at construction, and cancel drops the view so later
 * frames do nothing.
 */
package com.zenlafen.remix.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {
    /**
     * Negative marker meaning this dimension is left unchanged.
     */
    public static final int NO_ANIMATION = -1;
    private View view;
    private ViewGroup.LayoutParams layoutParams;
    private final int startHeight;
    private final int targetHeight;
    private final int startWidth;
    private final int targetWidth;

    public CollapseAnimation(final View view, final int startHeight, final int targetHeight) {
        this(view, startHeight, targetHeight, NO_ANIMATION, NO_ANIMATION);
    }

    public CollapseAnimation(final View view, final int startHeight, final int targetHeight, int startWidth, int targetWidth) {
        this.view = view;

        // Cancels any animation already on the view so two animations do not write the same
        // LayoutParams.
        if (this.view != null && this.view.getAnimation() != null) {
            this.view.getAnimation().cancel();
        }

        this.layoutParams = view.getLayoutParams();
        this.startHeight = startHeight;
        this.targetHeight = targetHeight;
        this.startWidth = startWidth;
        this.targetWidth = targetWidth;


        // The view jumps to startHeight right away, before the first frame runs.
        applyStartHeight();
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    /**
     * Reports the view's current laid-out height, not the target; 0 after cancel.
     */
    public int getHeight() {
        if (null == view) {
            return 0;
        }
        return view.getHeight();
    }

    public int getWidth() {
        if (null == view) {
            return 0;
        }
        return view.getWidth();
    }

    @Override
    public void cancel() {
        super.cancel();
        view = null;
        layoutParams = null;
    }

    private void applyStartHeight() {
        if (null == layoutParams || view == null || startHeight < 0 || targetHeight < 0) {
            return;
        }

        layoutParams.height = startHeight;
        view.requestLayout();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, final Transformation t) {
        if (null == layoutParams || view == null) {
            return;
        }

        super.applyTransformation(interpolatedTime, t);
        applyHeight(interpolatedTime);
        applyWidth(interpolatedTime);
        // One layout request covers both the height and width changes of this frame.
        view.requestLayout();


    }

    private void applyHeight(float interpolatedTime) {
        if (this.startHeight < 0 || this.targetHeight < 0) {
            return;
        }

        final int diff = targetHeight - startHeight;
        if (interpolatedTime < 1.0f) {
            // The cast truncates toward zero: from 200 to 0 at time 0.25, 200 + (int) (-50) gives
            // 150.
            final int newHeight = startHeight + (int) (diff * interpolatedTime);
            layoutParams.height = newHeight;
        } else {
            layoutParams.height = targetHeight;
        }
    }

    private void applyWidth(float interpolatedTime) {
        if (this.startWidth < 0 || this.targetWidth < 0) {
            return;
        }
        final int diff = targetWidth - startWidth;
        if (interpolatedTime < 1.0f) {
            final int newWidth = startWidth + (int) (diff * interpolatedTime);
            layoutParams.width = newWidth;
        } else {
            layoutParams.width = targetWidth;
        }
    }

}
