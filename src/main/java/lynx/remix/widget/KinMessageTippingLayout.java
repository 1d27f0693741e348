/*
 * Drives the bar from a stream of animation states. showHeightAnimated subscribes on the main
 * thread and hands each state to apply. apply cancels any running animator, then either jumps
 * straight to fully open or closed, or animates an open fraction from the bar's current height
 * ratio. setOpenFraction scales the height, the top and bottom margins and the padding by that
 * fraction. setHeightParameters has to be called before opening: otherwise openHeight stays 0 and
 * the bar opens with zero height.
 */
package lynx.remix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The tipping bar under a message bubble: it opens (to the height, margins and padding the layout
 * gives) when the message can be tipped, animated or at once, and closes again.
 */
public class KinMessageTippingLayout extends FrameLayout {

    public enum KinMessageAnimationState {
        ANIMATE_IN,
        ANIMATE_OUT,
        NO_ANIMATION_IN,
        NO_ANIMATION_OUT
    }

    private int openHeight;
    private int marginTop;
    private int marginBottom;
    private int paddingTop;
    private int paddingBottom;
    private boolean tipButtonEnabled = true;
    private Subscription animationSubscription;
    private ValueAnimator animator;

    public KinMessageTippingLayout(Context context) {
        super(context);
    }

    public KinMessageTippingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void showHeightAnimated(KinMessageTippingLayout view, Observable<KinMessageAnimationState> states, int durationMs) {
        if (view.animationSubscription != null) {
            view.animationSubscription.unsubscribe();
        }
        // Any earlier subscription was dropped above, so only the newest stream drives the bar. A
        // null stream leaves none. Errors are swallowed, so a failing stream just stops updating
        // the bar.
        view.animationSubscription = states == null ? null : states.observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> view.apply(state, durationMs), error -> { });
    }

    public void setHeightParameters(int height, int marginTop, int marginBottom, int paddingTop, int paddingBottom) {
        this.openHeight = height;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    /** Null (the binding's value while the bubble has no model, or once unbound) leaves the button enabled. */
    public void setTipButtonEnabled(Boolean enabled) {
        tipButtonEnabled = enabled == null || enabled;
        // The layout's own enabled state mirrors the flag.
        setEnabled(tipButtonEnabled);
    }

    public boolean isTipButtonEnabled() {
        return tipButtonEnabled;
    }

    void apply(KinMessageAnimationState state, int durationMs) {
        if (state == null) {
            return;
        }
        // Both IN states open the bar; both OUT states close it.
        boolean open = state == KinMessageAnimationState.ANIMATE_IN || state == KinMessageAnimationState.NO_ANIMATION_IN;
        boolean animate = state == KinMessageAnimationState.ANIMATE_IN || state == KinMessageAnimationState.ANIMATE_OUT;
        // The old animator is cancelled first so its updates cannot overwrite the new target.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        float target = open ? 1f : 0f;
        // A duration of zero or less makes an animated state act like its NO_ANIMATION
        // counterpart.
        if (!animate || durationMs <= 0) {
            setOpenFraction(target);
            return;
        }
        // Starting from the current fraction lets a reversal continue from where the bar is. For
        // example, height 30 of openHeight 120 gives 0.25, which animates to 1.
        animator = ValueAnimator.ofFloat(currentFraction(), target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> setOpenFraction((Float) a.getAnimatedValue()));
        animator.start();
    }

    private float currentFraction() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The ratio is clamped to 0..1. A WRAP_CONTENT height (-2) therefore reads as 0, closed.
        return params == null || openHeight <= 0 ? 0f : Math.max(0f, Math.min(1f, params.height / (float) openHeight));
    }

    private void setOpenFraction(float fraction) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // GONE only at exactly 0, so a closed bar takes no layout space.
        setVisibility(fraction > 0f ? VISIBLE : GONE);
        // The casts truncate: paddingTop 10 at fraction 0.55 gives 5.
        setPadding(getPaddingLeft(), (int) (paddingTop * fraction), getPaddingRight(), (int) (paddingBottom * fraction));
        if (params != null) {
            params.height = (int) (openHeight * fraction);
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).topMargin = (int) (marginTop * fraction);
                ((MarginLayoutParams) params).bottomMargin = (int) (marginBottom * fraction);
            }
            // Setting the params back is what triggers a new layout with the changed height and
            // margins.
            setLayoutParams(params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detaching, no further states or animation frames reach the view.
        if (animationSubscription != null) {
            animationSubscription.unsubscribe();
            animationSubscription = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
