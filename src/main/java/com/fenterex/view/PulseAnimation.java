package com.fenterex.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * A view that pulses: it grows to PULSE_SCALE while it fades out, then starts again, until
 * stopped (or for the given number of extra pulses).
 */
public class PulseAnimation {
    /** Pulses until stopped. */
    public static final int REPEAT = Animation.INFINITE;

    static final float PULSE_SCALE = 1.6f;
    static final long PULSE_MS = 1000L;

    private final View view;
    private AnimationSet animation;

    public PulseAnimation(View view) {
        this.view = view;
    }

    /**
     * @param repeatCount extra pulses after the first, or REPEAT
     */
    public void start(int repeatCount) {
        stop();
        final ScaleAnimation scale = new ScaleAnimation(1f, PULSE_SCALE, 1f, PULSE_SCALE,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        final AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        for (Animation a : new Animation[] {scale, fade}) {
            a.setDuration(PULSE_MS);
            a.setRepeatCount(repeatCount);
            a.setRepeatMode(Animation.RESTART);
        }
        animation = new AnimationSet(true);
        animation.addAnimation(scale);
        animation.addAnimation(fade);
        view.startAnimation(animation);
    }

    public void stop() {
        if (animation != null) {
            animation.cancel();
            view.clearAnimation();
            animation = null;
        }
    }
}
