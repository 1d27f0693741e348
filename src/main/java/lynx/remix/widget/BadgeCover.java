package lynx.remix.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import lynx.remix.R;
import lynx.remix.util.KikAnimationUtil;

/**
 * Draws a badge that tracks another view, found by id from the root view, and pins itself to one
 * of that view's corners. It plays scale or slide animations when it appears and disappears.
 * onAttachedToWindow finds the anchor and listens for its layout changes; that listener and
 * onLayout both call updatePosition. The first positioned layout builds the animations and plays
 * the show animation. setVisibility plays the show or hide animation only when visibility actually
 * changes, and a configuration change drops the animations so the next layout rebuilds them.
 */
public class BadgeCover extends AppCompatImageView implements View.OnLayoutChangeListener {

    /**
     * Stays null when no anchor id is set, and then updatePosition does nothing.
     */
    private View anchorView = null;
    private @IdRes int anchorId = View.NO_ID;

    private boolean anchorRight;
    private boolean anchorBottom;
    private boolean animateScale;
    private boolean animateSlide;
    private int maxCount;

    private AnimatorSet scaleInAnimator;
    private Animation slideInAnimation;
    private AnimationSet scaleOutAnimation;
    private Animation slideOutAnimation;

    private float pivotX;
    private float pivotY;

    /**
     * Starts as INVISIBLE, which setVisibility never stores, so the first call with VISIBLE or
     * GONE counts as a change.
     */
    private int lastVisibility = INVISIBLE;

    public BadgeCover(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public BadgeCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BadgeCover(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BadgeCover);

        try {
            // A missing anchor attribute gives -1, which equals View.NO_ID, so the badge hides
            // itself on attach.
            anchorId = attributes.getResourceId(3, -1);
            maxCount = attributes.getInt(0, 9);
            // bit 2 anchors to the right edge, bit 4 to the bottom edge
            anchorRight = hasFlag(maxCount, 2);
            // hasFlag tests the same maxCount value as the line above. With the default 9 (bits 1
            // and 8), neither 2 nor 4 is fully set, so the badge sits at the anchor's top-left
            // corner.
            anchorBottom = hasFlag(maxCount, 4);
            animateScale = attributes.getBoolean(1, false);
            animateSlide = attributes.getBoolean(2, false);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The anchor is looked up from the root view, so it need not share this view's parent.
        if (anchorId != NO_ID) {
            anchorView = getRootView().findViewById(anchorId);
            anchorView.addOnLayoutChangeListener(this);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the listener added on attach, so the anchor stops calling updatePosition on a
        // detached badge.
        if (anchorView != null) {
            anchorView.removeOnLayoutChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        updatePosition();
        super.onLayout(changed, l, t, r, b);
    }

    private void updatePosition() {
        if (anchorView != null) {
            ViewGroup.MarginLayoutParams thisParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // Starts from the anchor's position shifted by this view's margins. With the anchor at
            // x 100, leftMargin 10, a 50 px anchor, a 20 px badge and anchorRight set, the badge
            // lands at 110 + 30 = 140, so the right edges align.
            float anchoredX = anchorView.getX() + thisParams.leftMargin - thisParams.rightMargin;
            setX(anchorRight ? anchoredX + (anchorView.getMeasuredWidth() - getMeasuredWidth()) : anchoredX);
            float anchoredY = anchorView.getY() + thisParams.topMargin - thisParams.bottomMargin;
            setY(anchorBottom ? anchoredY + (anchorView.getMeasuredHeight() - getMeasuredHeight()) : anchoredY);
            // The pivot is the badge's centre in parent coordinates, with the vertical margins
            // backed out. The scale-out animation captures it when it is built.
            pivotX = getX() + getWidth() / 2;
            pivotY = getY() + getHeight() / 2 - thisParams.topMargin + thisParams.bottomMargin;

            // A null slideInAnimation marks the animations as not yet built. The first positioned
            // layout, and the first one after a configuration change, builds them and plays the
            // show animation.
            if (slideInAnimation == null) {
                createAnimations();
                startShowAnimations();
            }
        }
    }

    private void createAnimations() {
        if (scaleInAnimator == null) {
            scaleInAnimator = new AnimatorSet();
            // Scales X and Y from 0 to 1 together over 200 ms, overshooting with tension 4.
            OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, SCALE_X, 0, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, SCALE_Y, 0, 1);
            scaleInAnimator.setDuration(200);
            scaleInAnimator.playTogether(scaleX, scaleY);
            scaleInAnimator.setInterpolator(overshootInterpolator);
        }

        if (scaleOutAnimation == null) {
            // Shrinks to zero around the stored pivot over 150 ms while fading out over 100 ms.
            // Passing false lets each child keep its own interpolator.
            scaleOutAnimation = new AnimationSet(false);
            ScaleAnimation shrinkAnimSet = new ScaleAnimation(1, 0, 1, 0, pivotX, pivotY);
            shrinkAnimSet.setDuration(150);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(100);
            scaleOutAnimation.addAnimation(shrinkAnimSet);
            scaleOutAnimation.addAnimation(alphaAnimation);
        }

        if (slideInAnimation == null) {
            slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.tooltip_in_from_right);
        }

        if (slideOutAnimation == null) {
            slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.tooltip_out_to_right);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing all four makes updatePosition rebuild them, so the scale-out pivot follows the
        // new layout.
        scaleInAnimator = null;
        scaleOutAnimation = null;
        slideInAnimation = null;
        slideOutAnimation = null;
    }

    private void startShowAnimations() {
        KikAnimationUtil.cancelAnimations(this);

        // Each animation plays only if its attribute flag is set and it has already been built;
        // before the first layout, none has been.
        if (animateScale && scaleInAnimator != null) {
            scaleInAnimator.start();
        }

        if (animateSlide && slideInAnimation != null) {
            startAnimation(slideInAnimation);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE is treated as GONE, so only VISIBLE and GONE are ever passed on or stored in
        // lastVisibility.
        if (visibility == INVISIBLE) visibility = GONE;
        super.setVisibility(visibility);

        // Animations play only on a change: setting GONE twice plays the hide animation once.
        if (visibility != lastVisibility) {
            if (visibility == GONE) {
                startHideAnimations();
            }
            if (visibility == VISIBLE) {
                startShowAnimations();
            }
        }
        lastVisibility = visibility;
    }

    private void startHideAnimations() {
         KikAnimationUtil.cancelAnimations(this);

        if (animateScale && scaleOutAnimation != null) {
            startAnimation(scaleOutAnimation);
        }

        if (animateSlide && slideOutAnimation != null) {
            startAnimation(slideOutAnimation);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updatePosition();
    }

    private boolean hasFlag(int flags, int flag) {
        // True when every bit of flag is also set in flags. For flags 6, flag 2 gives 6 and
        // passes; for flags 9, it gives 11 and fails.
        return (flag | flags) == flags;
    }
}
