/*
 * Stacks a button and a hidden indeterminate progress bar, both centered in one frame, and
 * cross-fades between them. Each swap fades the shown view out over TRANSITION_MS, then hides it,
 * shows the other and fades that one in over the same time, so a full turn takes about 500 ms.
 * Only the turn into loading calls the OnGetStartedListener, at the moment the fade-out ends.
 */
package com.selrenix.ecosystem.splash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.selrenix.ecosystem.R;

/**
 * The welcome screen's "get started" button, which turns into a loading indicator (and back). The
 * listener hears when the turn into the indicator is over.
 */
public class SplashScreenButton extends FrameLayout {

    public interface OnGetStartedListener {
        void onTransitionEnd();
    }

    /**
     * The length of each half of a swap, so the listener hears about 250 ms after
     * animateToLoading.
     */
    static final long TRANSITION_MS = 250L;

    private final Button button;
    private final ProgressBar progress;
    private OnGetStartedListener listener;

    public SplashScreenButton(Context context) {
        this(context, null);
    }

    public SplashScreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText(R.string.kinecosystem_lets_get_started);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        // Starts hidden, and only a swap makes it visible.
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setGetStartedClickListener(OnClickListener clickListener) {
        button.setOnClickListener(clickListener);
    }

    public void setOnGetStartedListener(OnGetStartedListener listener) {
        this.listener = listener;
    }

    public void animateToLoading() {
        // Disabled before the fade so a second tap cannot reach the click listener while the
        // button is fading.
        button.setEnabled(false);
        swap(button, progress, true);
    }

    public void animateToButton() {
        button.setEnabled(true);
        swap(progress, button, false);
    }

    private void swap(final View from, final View to, final boolean notifyEnd) {
        final Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(TRANSITION_MS);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swapping visibility here, once the fade-out has ended, keeps the two views from
                // showing at the same time.
                from.setVisibility(GONE);
                to.setVisibility(VISIBLE);
                final Animation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(TRANSITION_MS);
                to.startAnimation(fadeIn);
                // The listener is called as the fade-in starts, not when it ends. With no listener
                // set, nothing is told.
                if (notifyEnd && listener != null) {
                    listener.onTransitionEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        from.startAnimation(fadeOut);
    }
}
