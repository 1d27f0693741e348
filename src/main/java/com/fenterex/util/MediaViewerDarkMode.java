/*
 * Animates a status bar color between its current value and black, with subclasses supplying how
 * that color is read and written. setDarkMode reads the current color once, then on each animation
 * frame blends the two colors and passes the result to setStatusBar.
 */
package com.fenterex.util;

import android.animation.ValueAnimator;
import android.graphics.Color;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.interfaces.DarkModeCallback;

public abstract class MediaViewerDarkMode implements DarkModeCallback
{
    public abstract void setStatusBar(int color);
    public abstract int getStatusBarColor();

    @Override
    public void setDarkMode(final boolean darkMode, int duration)
    {
        final int blackColor = KikApplication.getColorFromResource(R.color.black);
        // Captured before the animation starts, so every frame blends from this fixed start rather
        // than from a color already written.
        final int statusBarColor = getStatusBarColor();

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = animation.getAnimatedFraction();
                int blendedColor = darkMode
                        ? blendColor(statusBarColor, blackColor, animatorValue)
                        : blendColor(blackColor, statusBarColor, animatorValue);
                setStatusBar(blendedColor);
            }
        });
        animator.setDuration(duration).start();
    }

    /**
     * Blends each ARGB channel linearly and truncates the result: at ratio 0.25, a red channel
     * going from 200 to 0 becomes 150.
     */
    private int blendColor(int fromColor, int toColor, float ratio)
    {
        final float inverseRatio = 1f - ratio;
        float a = Color.alpha(toColor) * ratio + Color.alpha(fromColor) * inverseRatio;
        float r = Color.red(toColor) * ratio + Color.red(fromColor) * inverseRatio;
        float g = Color.green(toColor) * ratio + Color.green(fromColor) * inverseRatio;
        float b = Color.blue(toColor) * ratio + Color.blue(fromColor) * inverseRatio;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
