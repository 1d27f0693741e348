/*
 * Fades a view's background colour between a floor alpha and full opacity: FROM runs from 255 down
 * to minAlpha, and TO runs from minAlpha up to 255. It puts its own ColorDrawable in as the
 * background and sets that drawable's alpha each frame, and cancel drops the target so later
 * frames do nothing.
 */
package com.zenlafen.remix.animation;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ColorFade extends Animation {
    private View target;
    private final FadeDirection direction;
    private final int color;
    private ColorDrawable colorDrawable;
    private final int minAlpha;

    public enum FadeDirection {
        TO, FROM
    }

    public ColorFade(final View target, final int color, final FadeDirection direction, int minAlpha) {
        this.target = target;
        this.direction = direction;

        // Cancels any animation already attached to the target before this one takes over its
        // background.
        if (this.target != null && this.target.getAnimation() != null) {
            this.target.getAnimation().cancel();
        }
        this.color = color;
        this.colorDrawable = new ColorDrawable(this.color);
        this.minAlpha = minAlpha;
    }

    @Override
    public void cancel() {
        super.cancel();
        this.target = null;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, final Transformation t) {
        if (null == this.target) {
            return;
        }

        // Only the range above minAlpha is scaled: with minAlpha 55 and time 0.5, FROM gives 0.5 *
        // 200 = 100, and adding 55 below gives 155.
        final float alphaF = direction == FadeDirection.FROM ? (1f - (1f * interpolatedTime)) * (255 - minAlpha) : interpolatedTime * (255 - minAlpha);
        int alpha = (int) alphaF + minAlpha;
        if (alpha > 255) {
            alpha = 255;
        }
        // Clamping to minAlpha..255 covers interpolator times outside 0..1.
        if (alpha < minAlpha) {
            alpha = minAlpha;
        }

        // The background is swapped only when it is not already this drawable, so later frames
        // just change alpha.
        if (this.target.getBackground() != this.colorDrawable) {
            this.target.setBackgroundDrawable(this.colorDrawable);
        }

        this.target.getBackground().mutate().setAlpha(alpha);

        super.applyTransformation(interpolatedTime, t);
    }
}
