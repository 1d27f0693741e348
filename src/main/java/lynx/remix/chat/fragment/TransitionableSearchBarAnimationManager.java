/*
 * Animates a search bar into and out of a transitioned state. In that state the background image
 * scales to a placeholder's size, the bar and image slide up, the icon swaps to ic_back, and the
 * fading views disappear. getAnimation plays three parts together under an accelerate-decelerate
 * interpolator: the bar animation, the fade of fadingViews, and a content animation. The content
 * animation either changes the container's height or fades a view in and resizes the container.
 * Every size is read from the views' measured sizes when getAnimation runs, so the views must
 * already be measured then. The manager starts nothing itself; the caller starts the returned set.
 */
package lynx.remix.chat.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenterex.sdkutils.DeviceVersion;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.TransitionableSearchBarViewImpl;
import lynx.remix.util.ViewUtils;

/**
 * Builds the animations that move the search bar
 * into and out of its transitioned state.
 */
public class TransitionableSearchBarAnimationManager {

    /**
     * Base length in ms. The icon fades use a half and a quarter of it, and the image fade uses
     * its last 60 ms.
     */
    private static int ANIMATION_DURATION = 200;

    private ImageView imageView;
    private View searchBarView;
    private TransitionableSearchBarViewImpl searchBar;
    private View placeholderView;
    private List<View> fadingViews;
    private ListView listView;
    private View containerView;

    /**
     * Creates a new transitionable search bar animation manager.
     *
     * @param imageView       The image view behind the search bar.
     * @param searchBarView   The view faded in when transitioning without fill.
     * @param searchBar       The search bar to get layout params off of.
     * @param placeholderView The view whose size the background is scaled to.
     * @param fadingViews     Views that fade out during the transition.
     * @param listView        The list view faded in when transitioning back without fill.
     * @param containerView   The view whose height is animated.
     */
    public TransitionableSearchBarAnimationManager(ImageView imageView, View searchBarView,
                                                   TransitionableSearchBarViewImpl searchBar,
                                                   View placeholderView,
                                                   List<View> fadingViews,
                                                   ListView listView,
                                                   View containerView) {
        this.imageView = imageView;
        this.searchBarView = searchBarView;
        this.searchBar = searchBar;
        this.placeholderView = placeholderView;
        this.fadingViews = fadingViews;
        this.listView = listView;
        this.containerView = containerView;
        // The background image is made visible once here; after that, only the animations change
        // its alpha, scale and position.
        ViewUtils.setVisible(this.imageView);
        clearLegacyBackgroundAlpha();
    }

    /**
     * Creates a new animation to be performed on the bar.
     *
     * @param black if true, will create the animation into the transitioned state,
     *              otherwise will create the animation back out of it.
     * @return A new animation set to perform.
     */
    public AnimatorSet getAnimation(boolean black) {
        return getAnimation(black, true);
    }

    /**
     * Creates a new animation to be performed on the bar.
     *
     * @param black if true, will create the animation into the transitioned state,
     *              otherwise will create the animation back out of it.
     * @param fill  If true, will animate the container height instead of fading content.
     * @return A new animation set to perform.
     */
    public AnimatorSet getAnimation(boolean black, boolean fill) {
        AnimatorSet searchBarAnimation = createSearchBarAnimation(black);
        AnimatorSet fadeListAnimation = createFadeListAnimation(black);
        AnimatorSet contentAnimation = createContentAnimation(black, fill);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // All three parts start at once, and the interpolator set on the outer set applies to
        // every child animator.
        animationSet.playTogether(searchBarAnimation, fadeListAnimation, contentAnimation);
        return animationSet;
    }

    /**
     * Scales map the bar's inner size (its measured size minus padding on both sides) onto the
     * placeholder, and the width also adds four border widths. Example: a 400×100 placeholder, a
     * 420×60 bar, 10 px padding and a 2 px border give an inner size of 400×40, so scaleY = 100/40
     * = 2.5 and scaleX = (400+8)/400 = 1.02.
     */
    private AnimatorSet createSearchBarAnimation(boolean black) {
        float placeholderHeight = placeholderView.getMeasuredHeight();
        float searchBarHeight = searchBar.getMeasuredHeight() - getDoublePadding();
        float placeholderWidth = placeholderView.getMeasuredWidth();
        float searchBarWidth = searchBar.getMeasuredWidth() - getDoublePadding();

        float scaleY = placeholderHeight / searchBarHeight;
        float scaleX = (placeholderWidth + KikApplication.getPixelSizeFromDimen(R.dimen.search_bar_border_width) * 4) / searchBarWidth;

        // Going back, both scales return to 1, so the image resumes its normal size.
        if (!black) {
            scaleX = scaleY = 1.0f;
        }

        // With only an end value, each animator starts from the view's current value, so a run
        // that begins mid-transition continues from where the view is.
        Animator scaleXAnimation = ObjectAnimator.ofFloat(imageView, View.SCALE_X, scaleX);
        scaleXAnimation.setDuration(ANIMATION_DURATION);

        Animator scaleYAnimation = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, scaleY);
        scaleYAnimation.setDuration(ANIMATION_DURATION);

        // The icon dims to 0.2 over 100 ms, swaps its drawable when that fade ends, then brightens
        // back over 50 ms.
        Animator iconFadeOutAnimator = ObjectAnimator.ofFloat(searchBar.getSearchIconView(), View.ALPHA, 1.0f, 0.2f);
        iconFadeOutAnimator.setDuration(ANIMATION_DURATION / 2);

        Animator iconFadeInAnimator = ObjectAnimator.ofFloat(searchBar.getSearchIconView(), View.ALPHA, 0.2f, 1.0f);
        iconFadeInAnimator.setDuration(ANIMATION_DURATION / 4);

        AnimatorSet iconFadeSet = new AnimatorSet();
        iconFadeOutAnimator.addListener(createIconSwapListener(black));
        iconFadeSet.play(iconFadeOutAnimator).before(iconFadeInAnimator);

        AnimatorSet translateAnimation = new AnimatorSet();
        translateAnimation.playTogether(createTranslateAnimation(black), createImageFadeAnimator(black));

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(scaleXAnimation, scaleYAnimation, iconFadeSet, translateAnimation);

        return animationSet;
    }

    /**
     * Into the transitioned state, fadingViews go from alpha 1 to 0; back out, they go from 0 to
     * 1. An empty list gives an empty set.
     */
    private AnimatorSet createFadeListAnimation(boolean black) {
        float alphaTarget = 1.0f;
        float alphaStart = 0.0f;

        if (black) {
            float temp = alphaStart;
            alphaStart = alphaTarget;
            alphaTarget = temp;
        }

        List<Animator> animators = new ArrayList<>();
        for (View view : fadingViews) {
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, alphaStart, alphaTarget));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(ANIMATION_DURATION);

        return animatorSet;
    }

    /**
     * Into the transitioned state, the icon shifts by half the width gap, and the bar and image
     * move up by (placeholderHeight − innerBarHeight)/2 − (placeholderHeight + padding). Back out,
     * every translation returns to 0. With the numbers above: x = −(400−400)/2 = 0, and y = 30 −
     * 110 = −80.
     */
    private AnimatorSet createTranslateAnimation(boolean black) {

        float yVal = 0;
        float xVal = 0;

        if (black) {
            float placeholderHeight = placeholderView.getMeasuredHeight();
            float searchBarHeight = searchBar.getMeasuredHeight() - getDoublePadding();
            float placeholderWidth = placeholderView.getMeasuredWidth();
            float searchBarWidth = searchBar.getMeasuredWidth() - getDoublePadding();

            xVal = -(placeholderWidth - searchBarWidth) / 2.0f;

            yVal = (placeholderHeight - searchBarHeight) / 2.0f;
            yVal -= (placeholderHeight + KikApplication.getPixelSizeFromDimen(R.dimen.search_bar_padding));
        }

        Animator searchBarTranslateAnimation = ObjectAnimator.ofFloat(searchBar, View.TRANSLATION_Y, yVal);
        Animator backgroundTranslateAnimation = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, yVal);
        Animator iconTranslateAnimation = ObjectAnimator.ofFloat(searchBar.getSearchIconView(), View.TRANSLATION_X, xVal);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(searchBarTranslateAnimation, backgroundTranslateAnimation, iconTranslateAnimation);
        return animatorSet;
    }

    /**
     * With fill, only the container height is animated. Without fill, entering fades searchBarView
     * in and shrinks the container afterwards, while leaving resets the container height first and
     * then fades listView in.
     */
    private AnimatorSet createContentAnimation(boolean black, boolean fill) {
        AnimatorSet animatorSet = new AnimatorSet();

        if (fill) {
            animatorSet.play(createHeightAnimation(black));
        } else {

            Animator animator;
            if (black) {
                // The listener shows searchBarView as the fade starts and, when it ends, sets the
                // container to its height minus the bar's height.
                animator = ObjectAnimator.ofFloat(searchBarView, View.ALPHA, 0, 1);
                animator.addListener(createLayoutHeightListener());
                animatorSet.play(animator);

                animatorSet.addListener(createLayoutHeightListener());
            } else {
                // The container height is reset to the placeholder's at the start, then listView
                // fades from 0 to 1.
                animator = ObjectAnimator.ofFloat(listView, View.ALPHA, 0, 1);
                animator.addListener(createRestoreHeightListener());
                animatorSet.playTogether(animator);
            }
        }
        // A duration set on the AnimatorSet overrides each child's duration, including the height
        // animator's.
        animatorSet.setDuration(ANIMATION_DURATION);
        return animatorSet;
    }

    /**
     * Entering, the image holds for 140 ms and then fades out over the last 60 ms of the 200 ms;
     * leaving, it fades back in over the first 60 ms.
     */
    private Animator createImageFadeAnimator(boolean black) {
        float alphaEnd = black ? 0f : 1f;
        Animator imageFadeOutAnimator = ObjectAnimator.ofFloat(imageView, View.ALPHA, alphaEnd);
        imageFadeOutAnimator.setDuration(60);
        if (black) {
            imageFadeOutAnimator.setStartDelay(ANIMATION_DURATION - 60);
        }
        return imageFadeOutAnimator;
    }

    /**
     * Entering, the container shrinks by the bar's height, for example from 800 to 740 with a 60
     * px bar; leaving, it goes from its current height to the placeholder's height. Each frame
     * writes the new height into the container's layout.
     */
    private AnimatorSet createHeightAnimation(boolean black) {
        int beginContainerHeight;
        int endContainerHeight;

        if (black) {
            beginContainerHeight = containerView.getMeasuredHeight();
            endContainerHeight = containerView.getMeasuredHeight() - searchBar.getMeasuredHeight();
        } else {
            beginContainerHeight = containerView.getMeasuredHeight();
            endContainerHeight = placeholderView.getMeasuredHeight();
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(beginContainerHeight, endContainerHeight);
        valueAnimator.addUpdateListener((value) ->
                ViewUtils.setLayoutHeight(containerView, (Integer) value.getAnimatedValue()));
        valueAnimator.setDuration(ANIMATION_DURATION);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator);
        return animatorSet;
    }

    private Animator.AnimatorListener createLayoutHeightListener() {
        // The end height is captured when the listener is built, which is when getAnimation runs,
        // not when the animation ends.
        final int height = containerView.getMeasuredHeight() - searchBar.getMeasuredHeight();
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ViewUtils.setVisible(searchBarView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtils.setLayoutHeight(containerView, height);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    /**
     * Restores the container to the placeholder's height as the fade starts, so listView fades in
     * at its resting size.
     */
    private Animator.AnimatorListener createRestoreHeightListener() {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                ViewUtils.setLayoutHeight(containerView, placeholderView.getMeasuredHeight());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    /**
     * The swap happens when the icon's fade-out ends, at its dimmest point: true selects ic_back
     * and false selects ic_search_searchbar.
     */
    private Animator.AnimatorListener createIconSwapListener(final boolean val) {
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (val) {
                    searchBar.getSearchIconView().setImageResource(R.drawable.ic_back);
                } else {
                    searchBar.getSearchIconView().setImageResource(R.drawable.ic_search_searchbar);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        };
    }

    // Before API 21 the first background layer is made fully transparent
    private void clearLegacyBackgroundAlpha() {
        if (DeviceVersion.lessThan(21)) {
            Drawable background = imageView.getBackground();
            // Only a LayerDrawable background is changed; any other background is left as it is.
            if (background != null && background instanceof LayerDrawable) {
                ((LayerDrawable) background).getDrawable(0).setAlpha(0);
            }
        }
    }

    /**
     * Padding on both sides of the bar, in pixels; subtracted from measured sizes to get the bar's
     * inner size.
     */
    private float getDoublePadding() {
        return KikApplication.getPixelSizeFromDimen(R.dimen.search_bar_padding) * 2;
    }
}
