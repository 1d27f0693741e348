/*
 * Shows text limited to a default number of lines, with a clickable suffix after the ellipsis;
 * tapping the suffix expands the view to the line count of the full text. Line changes are either
 * instant or animated. When animated, the view's height, alpha and vertical offset change together
 * after a fresh measure. Every path shares the expanded flag: expandToMaxLines and
 * contractToDefaultMaxLines each return early when the flag says they are already done. After a
 * configuration change, the current state is reapplied on the next measure, once the new width is
 * known, and a listener hears each expansion and contraction.
 */
package lynx.remix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Locale;

import lynx.remix.R;
import lynx.remix.chat.view.Animators;

import rx.functions.Action0;

public class ExpandingTextView extends EllipsizingTextView {

    private AnimatorSet expandAnimatorSet;
    /**
     * The line count that contractToDefaultMaxLines returns to, set through setDefaultMaxLines.
     */
    protected int _defaultMaxLines;
    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body, so this string is ready when initSuffix runs.
     */
    private final String suffixText = getResources().getString(R.string.more).toUpperCase();
    private boolean expanded = false;
    private ExpandingTextViewListener listener;

    public interface ExpandingTextViewListener {
        void onExpanded();
        void onContracted();
    }

    public void setExpandingTextViewListener(ExpandingTextViewListener listener) {
        this.listener = listener;
    }

    public String getSuffixText() { return suffixText; }

    public ExpandingTextView(Context context) {
        super(context);
        initSuffix();
    }

    public ExpandingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSuffix();
    }

    public ExpandingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSuffix();
    }

    private void initSuffix() {
        // The suffix is an ellipsis, a space and the uppercased string from R.string.more.
        String prefix = String.format(Locale.getDefault(), "\u2026 %s", getSuffixText());
        setCustomSuffix(createSuffixSpan(prefix, getSuffixText(), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Cleared first so the guard at the top of expandToMaxLines lets the expansion
                // run.
                expanded  = false;
                expandToMaxLines(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour set by createSuffixSpan but drops the default underline.
                ds.setUnderlineText(false);
            }
        }));
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // hides the press highlight on the link.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setDefaultMaxLines(int defaultLines) {
        _defaultMaxLines = defaultLines;
        setMaxLines(defaultLines);
    }

    private Spanned createSuffixSpan(String prefix, String linkText, @Nullable ClickableSpan span) {
        final SpannableString spannedText = new SpannableString(prefix);
        final ForegroundColorSpan linkColor = new ForegroundColorSpan(getResources().getColor(R.color.blue_text_button_selector));
        // Only the link text is spanned, not the ellipsis before it. For example, with a prefix of
        // an ellipsis, a space and ABC, and link text ABC, linkStart is 2 and linkEnd is 5.
        final int linkStart = prefix.indexOf(linkText);
        final int linkEnd = linkStart + linkText.length();

        if (span != null) {
            spannedText.setSpan(span, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        spannedText.setSpan(linkColor, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannedText;
    }

    protected void expandToMaxLines(boolean animate) {
        if(expanded) return;

        // The flag is set before anything else, so further calls made while the animation runs
        // return at once.
        expanded = true;
        if(!animate) {
            //no animation. Just set it.
            setMaxLines(getMaxLineForFullText());
            if (listener != null) {
                listener.onExpanded();
            }
            return;
        }

        animateToLines(getMaxLineForFullText(), () -> {
            if(listener != null) {
                listener.onExpanded();
            }
        });
    }

    private void animateToLines(int lines, Action0 callback) {
        // The view starts transparent and shifted up 10 px before the posted animators run.
        setAlpha(0f);
        setTranslationY(-10f);

        //Get the measured height before the final lines is set.
        final int beforeHeight = getMeasuredHeight();

        //Set the final lines
        setMaxLines(lines);

        //Invalidate and post to UI queue so the we can future measure the view
        invalidate();
        // Inside the posted block, the view is measured with its current width as an exact size
        // and an unbounded height. That gives the natural height for the new line count, and the
        // animator runs from the earlier height to it.
        post(() -> {
            //Measure the view to get the resulting height
            int wSpecification = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int hSpecification = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(wSpecification, hSpecification);

            //Get the resulting height and create an animator to animate it
            ValueAnimator heightAnimator = ValueAnimator.ofInt(beforeHeight, getMeasuredHeight());
            // Each step is written into the layout params, so after the animation the height stays
            // fixed at the measured pixel value.
            heightAnimator.addUpdateListener(animation -> {
                int height = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = height;
                setLayoutParams(layoutParams);
            });

            //Create a fade and translate animation to animate in the data setting
            final Animator alphaAnimator = Animators.alpha(ExpandingTextView.this, 1f);
            final Animator translateAnimator = Animators.translateY(ExpandingTextView.this, 10f);

            //Combine all animations in a set
            expandAnimatorSet = new AnimatorSet();
            expandAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            expandAnimatorSet.setDuration(250L);
            expandAnimatorSet.playTogether(heightAnimator, alphaAnimator, translateAnimator);
            expandAnimatorSet.addListener(new AnimatorListenerAdapter() {
                // The end handler calls the cancel handler, so the callback runs both when the set
                // ends and when it is cancelled.
                @Override
                public void onAnimationEnd(final Animator animation) {
                    onAnimationCancel(animation);
                }

                @Override
                public void onAnimationCancel(final Animator animation) {
                    callback.call();
                }
            });

            //Play the set
            expandAnimatorSet.start();
        });
    }

    /**
     * Set by onConfigurationChanged and consumed by the next onMeasure, where the new size is
     * known.
     */
    private boolean pendingConfigChange;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        pendingConfigChange = true;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(pendingConfigChange) {
            pendingConfigChange = false;
            if(expanded) {
                // Reset so that the guard in expandToMaxLines recomputes lines for the new width.
                expanded = false;
                expandToMaxLines(true);
            }
            else {
                contractToDefaultMaxLines();
            }
        }
    }

    /**
     * Both paths report onContracted to the listener, whatever the line count.
     */
    protected void setToLines(boolean shouldAnimate, int lines) {
        if(!shouldAnimate) {
            setMaxLines(lines);
            if(listener != null) {
                listener.onContracted();
            }
            return;
        }
        animateToLines(lines, () -> {
            if(listener != null) {
                listener.onContracted();
            }
        });
    }

    protected void contractToDefaultMaxLines() {
        if(!expanded) return;
        // expanded is cleared right after the animation is posted, before it runs.
        setToLines(true, _defaultMaxLines);
        expanded = false;
    }

    /**
     * Toggles the state: an expanded view contracts to the default lines, and a contracted one
     * expands with animation.
     */
    public void setToCorrectLines() {
        if(expanded) {
            contractToDefaultMaxLines();
        }
        else {
            expandToMaxLines(true);
        }
    }
}
