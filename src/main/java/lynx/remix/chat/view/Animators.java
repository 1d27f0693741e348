/*
 * Builds the animators that the search bar layout plays together. Float property animators on a
 * view all get a fixed 200 ms duration. An icon swap runs as two 100 ms steps. An integer animator
 * drives a RecyclerView's top padding. The layout combines the results in AnimatorSets and starts
 * them through runAnimatorIfNotRunning.
 */
package lynx.remix.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Convenience methods for view animations
 */
public class Animators {

    private Animators() {}

    /**
     * Passing one value animates from the property's current value to it; passing two fixes the
     * start value as well, as ObjectAnimator does.
     */
    public static Animator animateFloat(View view, Property<View, Float> property, float... valueTo) {
        return ObjectAnimator.ofFloat(view, property, valueTo).setDuration(200);
    }

    public static Animator alpha(View view, float... valueTo) {
        return animateFloat(view, View.ALPHA, valueTo);
    }

    public static Animator translateX(View view, float... valueTo) {
        return animateFloat(view, View.TRANSLATION_X, valueTo);
    }

    public static Animator translateY(View view, float... valueTo) {
        return animateFloat(view, View.TRANSLATION_Y, valueTo);
    }

    public static Animator scaleX(View view, float... valueTo) {
        return animateFloat(view, View.SCALE_X, valueTo);
    }

    public static Animator scaleY(View view, float... valueTo) {
        return animateFloat(view, View.SCALE_Y, valueTo);
    }

    public static Animator animateDrawable(ImageView imageView, @DrawableRes int nextImageResource) {
        // The image resource is swapped in the fade-out's end listener, so the new image appears
        // only once the view is fully transparent.
        Animator out = alpha(imageView, 1, 0);
        out.setDuration(100);
        out.setInterpolator(new LinearInterpolator());
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setImageResource(nextImageResource);
            }
        });

        Animator in = alpha(imageView, 0, 1);
        in.setDuration(100);
        in.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // The fade-out runs before the fade-in, so the total is 100 + 100 = 200 ms, matching the
        // other animators.
        animatorSet.play(out).before(in);
        return animatorSet;
    }

    public static Animator animateRecyclerTopPadding(RecyclerView recyclerView, int startPadding, int endPadding) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startPadding, endPadding);
        valueAnimator.setDuration(200);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Tracks the last applied padding, so each frame scrolls by only the change since the
            // previous frame.
            private int previousValue = startPadding;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int paddingEnd = (int) valueAnimator.getAnimatedValue();
                recyclerView.setPadding(0, paddingEnd, 0, 0);

                // Example: going from 0 to 48 px, a frame at 12 scrolls by -12 and the next at 30
                // scrolls by -18, keeping items still while the padding grows. Shrinking padding
                // is applied with no scroll.
                if (endPadding > startPadding) { // List padding is growing.
                    int scrollBy = paddingEnd - previousValue;
                    recyclerView.scrollBy(0, -scrollBy);
                    previousValue = paddingEnd;
                }
            }
        });

        return valueAnimator;
    }

    public static void runAnimatorIfNotRunning(Animator animator) {
        // Checks isStarted rather than isRunning, so an animator already started, even one still
        // in its start delay, is not restarted.
        if (!animator.isStarted()) {
            animator.start();
        }
    }
}
