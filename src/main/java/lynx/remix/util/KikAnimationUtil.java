package lynx.remix.util;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.zenlafen.remix.animation.ColorFade;

/**
 * The view animations of the app's screens: fades, slides and colour flashes. A view that is faded
 * or slid away ends GONE (or INVISIBLE where the name says so); one that is shown ends VISIBLE.
 */
public class KikAnimationUtil {

    /** Blends two ARGB colours linearly by a fraction from 0 to 1. */
    public static final ArgbEvaluator linearColorInterpolator = new ArgbEvaluator();

    public static void cancelAnimations(View view) {
        if (view != null) {
            view.clearAnimation();
            view.animate().cancel();
        }
    }

    public static void fadeVisibility(View view, boolean visible, long duration) {
        if (visible) {
            fadeViewIntoVisible(view, duration);
        } else {
            fadeViewAway(view, duration);
        }
    }

    public static void fadeViewIntoVisible(View view, long duration) {
        fadeViewIntoVisible(view, duration, 0, null);
    }

    public static void fadeViewIntoVisible(View view, long duration, long delay, Animation.AnimationListener listener) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(duration);
        fade.setStartOffset(delay);
        startAnimation(view, fade, View.VISIBLE, true, listener);
    }

    public static void fadeViewAway(View view, long duration) {
        fadeViewAway(view, duration, null);
    }

    public static void fadeViewAway(View view, long duration, Animation.AnimationListener listener) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(duration);
        startAnimation(view, fade, View.GONE, false, listener);
    }

    public static void fadeViewInvisible(View view, long duration, Animation.AnimationListener listener) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(duration);
        startAnimation(view, fade, View.INVISIBLE, false, listener);
    }

    /** Fades the colour over the view in (TO) or out (FROM). */
    public static void fadeViewBackgroundColor(View view, int color, ColorFade.FadeDirection direction, long duration) {
        ColorFade fade = new ColorFade(view, color, direction, 0);
        fade.setDuration(duration);
        view.startAnimation(fade);
    }

    /** A short flash of the colour over the view, as of a camera shutter. */
    public static void flashViewBackground(View view, int color) {
        view.setVisibility(View.VISIBLE);
        fadeViewBackgroundColor(view, color, ColorFade.FadeDirection.FROM, 300);
    }

    /**
     * Slides the view up from below its place by height when shown, and down out of it when
     * hidden; a negative height slides from and to above.
     */
    public static void verticalTranslation(View view, int duration, int height, boolean visible) {
        TranslateAnimation slide = visible ? new TranslateAnimation(0, 0, height, 0) : new TranslateAnimation(0, 0, 0, height);
        slide.setDuration(duration);
        startAnimation(view, slide, visible ? View.VISIBLE : View.GONE, visible, null);
    }

    /** As verticalTranslation, with the view fading in or out as it slides. */
    public static void verticalFadeAndTranslation(View view, int duration, int height, boolean visible) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(visible ? new TranslateAnimation(0, 0, height, 0) : new TranslateAnimation(0, 0, 0, height));
        set.addAnimation(visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f));
        set.setDuration(duration);
        startAnimation(view, set, visible ? View.VISIBLE : View.GONE, visible, null);
    }

    /** Slides the view in from its right edge. */
    public static void rightToLeftViewTranslation(View view, long duration) {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        showViewTranslation(view, width, 0f, 0f, 0f, duration);
    }

    public static void showViewTranslation(View view, float fromX, float toX, float fromY, float toY, long duration) {
        TranslateAnimation slide = new TranslateAnimation(fromX, toX, fromY, toY);
        slide.setDuration(duration);
        startAnimation(view, slide, View.VISIBLE, true, null);
    }

    public static void hideViewTranslation(View view, float fromX, float toX, float fromY, float toY, long duration) {
        TranslateAnimation slide = new TranslateAnimation(fromX, toX, fromY, toY);
        slide.setDuration(duration);
        startAnimation(view, slide, View.GONE, false, null);
    }

    /** Grows the smiley by the factor about its centre and keeps it so. */
    public static void scaleAnonChatRatingSmiley(View view, long duration, float scaleAmount) {
        view.animate().scaleX(scaleAmount).scaleY(scaleAmount).setDuration(duration).start();
    }

    /** Fades the smiley to the given opacity and keeps it so. */
    public static void fadeAnonChatRatingSmiley(View view, long duration, float fadeAmount) {
        view.animate().alpha(fadeAmount).setDuration(duration).start();
    }

    /**
     * Runs the animation; a showing animation makes the view visible at once, a hiding one sets
     * the final visibility when it ends.
     */
    private static void startAnimation(final View view, Animation animation, final int endVisibility,
                                       boolean showing, final Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        if (showing) {
            view.setVisibility(endVisibility);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(endVisibility);
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        view.startAnimation(animation);
    }
}
