package com.fenterex.util;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener whose callbacks do nothing, so users override only the ones they need.
 */
public abstract class AnimationListenerTerse implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
