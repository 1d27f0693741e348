/*
 * Animates visibility changes. targetVisibility holds the last requested visibility rather than
 * the view's current state, because a hiding view stays VISIBLE until its animation ends. Showing
 * puts the view at zero alpha half its height lower, then animates it up and in. Hiding animates
 * the reverse and applies the real visibility in an end action, but only if no newer request has
 * come in. Views that are detached or not yet laid out change at once, with no animation.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view whose visibility changes animate: it fades in while rising into place, and fades out
 * while sinking before it is hidden.
 */
public class FadeInUpAndOutDownTextView extends RobotoTextView {

    private static final long DURATION_MS = 250;

    /**
     * Starts as the inflated visibility so the first call can be compared against it.
     */
    private int targetVisibility;

    public FadeInUpAndOutDownTextView(Context context) {
        super(context);
        targetVisibility = getVisibility();
    }

    public FadeInUpAndOutDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        targetVisibility = getVisibility();
    }

    public FadeInUpAndOutDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        targetVisibility = getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == targetVisibility) {
            // A repeated request is ignored, so setting the same state twice does not restart the
            // animation.
            return;
        }
        targetVisibility = visibility;
        // Stops any fade that is still running before the new one starts from the current alpha
        // and offset.
        animate().cancel();
        // Before the first layout (or when not attached) there is nothing to animate.
        if (!isAttachedToWindow() || getHeight() == 0) {
            setAlpha(1f);
            setTranslationY(0f);
            super.setVisibility(visibility);
            return;
        }
        // Half the view's height: a 40 px tall view rises or sinks 20 px.
        float distance = getHeight() / 2f;
        if (visibility == VISIBLE) {
            setAlpha(0f);
            setTranslationY(distance);
            super.setVisibility(VISIBLE);
            animate().alpha(1f).translationY(0f).setDuration(DURATION_MS);
        } else {
            final int hiddenVisibility = visibility;
            animate().alpha(0f).translationY(distance).setDuration(DURATION_MS).withEndAction(() -> {
                // A show requested during the fade-out changes targetVisibility, so a stale end
                // action leaves the view visible.
                if (targetVisibility == hiddenVisibility) {
                    FadeInUpAndOutDownTextView.super.setVisibility(hiddenVisibility);
                    // The alpha and offset are reset after hiding so that a later show without
                    // animation appears normally.
                    setAlpha(1f);
                    setTranslationY(0f);
                }
            });
        }
    }
}
