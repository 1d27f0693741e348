/*
 * Flashes a view's background with a solid colour that fades out, by putting its own ColorDrawable
 * in as the background and lowering that drawable's alpha each frame.
 */
package com.zenlafen.remix.animation;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BackgroundColorFlash extends Animation {
    private View target;
    private final int color;
    private ColorDrawable colorDrawable;

    public BackgroundColorFlash(final View target, final int color) {
        this.target = target;
        // Cancels any animation already attached to the target, so two animations do not drive the
        // same background.
        if (this.target != null && this.target.getAnimation() != null) {
            this.target.getAnimation().cancel();
        }
        this.color = color;
        this.colorDrawable = new ColorDrawable(this.color);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the target makes every later frame return early.
        this.target = null;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, final Transformation t) {
        if (null == this.target) {
            return;
        }

        // Alpha starts at 0.8 of full and falls linearly to zero: at time 0.5, (0.8 - 0.4) * 255
        // gives 102.
        final float alphaF = (0.8f - (0.8f * interpolatedTime)) * 255;
        int alpha = (int) alphaF;
        // The clamps keep the value within 0..255 if an interpolator returns times outside 0..1.
        if (alpha > 255) {
            alpha = 255;
        }
        if (alpha < 0) {
            alpha = 0;
        }

        if (this.target.getBackground() != this.colorDrawable) {
            this.target.setBackgroundDrawable(this.colorDrawable);
        }
        // mutate keeps the alpha change from reaching other drawables that share this drawable's
        // state.
        this.target.getBackground().mutate().setAlpha(alpha);

        super.applyTransformation(interpolatedTime, t);
    }

}
