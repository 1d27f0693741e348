/*
 * Shows the group tipping button and switches its background and label whenever the bound state
 * stream emits. The static binding maps each state to a drawable resource and a markdown label,
 * then hands the background to applyBackground. That method either swaps the drawable at once or,
 * when leaving the themed circle shown for the clicked state, runs a short transition. The fields
 * hold the drawable that transition mutates, the resource last applied, and the running transition
 * so a newer state can cancel it first.
 */
package lynx.remix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.tipping.IGroupTippingButtonViewModel;
import lynx.remix.util.ThemeUtils;

import rx.Observable;

public class KinTippingButton extends KinRobotoTextView {
    /**
     * Data-binding adapter for the buttonState attribute; each emitted state sets the background
     * first and then the label.
     */
    @BindingAdapter("buttonState")
    public static void bindButtonState(KinTippingButton buttonState, Observable<IGroupTippingButtonViewModel.TipButtonState> obsState) {
        BindingHelpers.bindViewProperty(0,
                state -> {
                    // Null states are ignored, leaving the last background and label in place.
                    if (state != null) {
                        buttonState.applyBackground(getBackgroundRes(buttonState.getContext(), state));
                        buttonState.setMarkdownText(getLabel(state, buttonState.getResources()));
                    }
                }, buttonState, obsState);
    }

    /**
     * CLICKED resolves the circle drawable from the current theme; NO_KIN_ERROR and NO_ERROR share
     * the blue rectangle, and every other state falls to the grey one.
     */
    private static int getBackgroundRes(Context context, IGroupTippingButtonViewModel.TipButtonState state) {
        switch (state) {
            case CLICKED:
                return ThemeUtils.getThemedValue(context, R.attr.circle_white_small);
            case NO_KIN_ERROR:
            case NO_ERROR:
                return R.drawable.rounded_rectangle_blue;
            default:
                return R.drawable.rounded_rectangle_grey;
        }
    }

    /**
     * The clicked state shows no text so the small circle stays empty; every other state shows the
     * same markdown string.
     */
    private static CharSequence getLabel(IGroupTippingButtonViewModel.TipButtonState state, Resources resources) {
        switch (state) {
            case CLICKED:
                return "";
            default:
                return resources.getString(R.string.tipping_button_string_markdown);
        }
    }

    /**
     * Drawable the transition animates; it is only reassigned on the immediate branch of
     * applyBackground, so after a transition it still refers to the drawable shown before it.
     */
    private GradientDrawable backgroundDrawable;
    /**
     * Resource id applied last, compared against the themed circle to decide whether to animate.
     */
    private int currentBackgroundRes = 0;
    /**
     * Most recent transition, kept so the next applyBackground can cancel it.
     */
    private AnimatorSet backgroundAnimator;

    public KinTippingButton(Context context) {
        super(context);
    }

    public KinTippingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KinTippingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyBackground(int backgroundRes) {
        // Cancelling a running set also fires its end listener, which installs that transition's
        // target drawable and resets the size before this call goes on.
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), backgroundRes);

        Context context = getContext();
        // Animates only when moving away from the circle to something else, for example from
        // CLICKED back to NO_ERROR; every other change, including a change into the circle, is
        // swapped instantly.
        if (currentBackgroundRes == ThemeUtils.getThemedValue(context, R.attr.circle_white_small) && backgroundRes != ThemeUtils.getThemedValue(context, R.attr.circle_white_small)) {
            animateToCircle(drawable);
            currentBackgroundRes = backgroundRes;
        } else {
            setBackground(drawable);
            currentBackgroundRes = backgroundRes;
            // Every drawable taken on this branch must be a GradientDrawable, since a later
            // transition animates its corner radius and colour.
            backgroundDrawable = (GradientDrawable) drawable;
        }

    }

    /**
     * Over 100 ms, moves the view from its current size to 72 by 32 dp, takes the old drawable's
     * corners from 1000 down to 2 and fades its colour from white to blue, all on the drawable
     * still shown; only when the set ends is the new drawable installed.
     */
    private void animateToCircle(Drawable drawable) {
        final int startWidth = getWidth();
        final int startHeight = getHeight();

        final int endWidth = KikApplication.dipToPixels(72);
        final int endHeight = KikApplication.dipToPixels(32);
        final int colorWhite = ContextCompat.getColor( getContext(), R.color.white);
        final int colorBlue = ContextCompat.getColor( getContext(), R.color.kik_blue);


        // The property name is resolved against GradientDrawable's setCornerRadius, so
        // backgroundDrawable must be non-null here.
        ObjectAnimator cornerAnimation = ObjectAnimator.ofFloat(backgroundDrawable, "cornerRadius", 1000, 2);


        // Each frame writes the size into the layout params, which makes the parent lay the view
        // out again.
        ValueAnimator widthAnimation = ValueAnimator.ofInt(startWidth, endWidth);
        widthAnimation.addUpdateListener(animation -> {
            int current = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = current;
            setLayoutParams(params);
        });

        ValueAnimator heightAnimation = ValueAnimator.ofInt(startHeight, endHeight);
        heightAnimation.addUpdateListener(animation -> {
            int current = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = current;
            setLayoutParams(params);
        });

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorWhite, colorBlue);
        colorAnimation.addUpdateListener(animation -> {
            backgroundDrawable.setColor((Integer) animation.getAnimatedValue());
        });

        AnimatorSet set = new AnimatorSet();
        set.setDuration(100);
        set.playTogether(cornerAnimation, widthAnimation, heightAnimation, colorAnimation);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the old drawable to its circle look, radius 1000 and white, then swaps
                // in the target drawable and returns the size to wrap-content.
                backgroundDrawable.setCornerRadius(1000);
                backgroundDrawable.setColor(colorWhite);
                setBackground(drawable);
                resetSize();
            }
        });

        backgroundAnimator = set;
        set.start();
    }

    /**
     * Hands sizing back to the content after the fixed per-frame sizes the transition wrote.
     */
    private void resetSize() {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(getLayoutParams());
    }
}
