/*
 * Switches an input field and its error label between an error look and a success or neutral look.
 * moveToErrorState sets and fades in the message, gives the field a red underline background and
 * adds an optional right-hand drawable. moveToSuccessState fades the label out, clears its text
 * when the fade ends and restores the normal background. The animating flag is shared with the
 * fade callbacks so that a second fade-out is not started while one is running.
 */
package lynx.remix.widget;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.fenterex.util.AnimationListenerTerse;

import lynx.remix.R;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.ViewUtils;

/**
 * A utility class to keep the field error states in sync.  If the provided editText is null,
 * will show the appropriate textView strings regardless.
 */
public class ErrorFieldBinder {
    private final EditText editText;
    private final TextView errorText;
    /**
     * Set by the fade-out listener when the animation starts and cleared when it ends. The check
     * in moveToSuccessState uses it to skip a new fade while one is still running.
     */
    private boolean animating = false;

    public ErrorFieldBinder(EditText editText, TextView errorText) {
        this.editText = editText;
        this.errorText = errorText;
    }

    public void moveToNeutralState() {
        // Passing null removes any right-hand drawable from the field.
        moveToSuccessState(null);
    }

    public void moveToSuccessState(@Nullable Drawable drawable) {
        if (!animating && ViewUtils.isVisible(errorText)) {
            KikAnimationUtil.fadeViewInvisible(errorText, 300, new AnimationListenerTerse() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The text is cleared only after the fade ends, so the message stays readable
                    // while it fades.
                    ViewUtils.setText("", errorText);
                    animating = false;
                }
            });
        }
        if(editText == null) {
            return;
        }
        setRightDrawable(drawable);
        ViewUtils.setBackground9PatchResourceKeepPadding(editText, R.drawable.content_bg_headerline_full_registration);
    }

    public void moveToErrorState(@Nullable Drawable drawable, @Nullable CharSequence errorMessage) {
        // The text is set and faded in before the null check, so with no editText the message
        // still shows.
        ViewUtils.setText(errorMessage, errorText);
        // Fades in over 100 ms, faster than the 300 ms fade-out used by the success state.
        KikAnimationUtil.fadeViewIntoVisible(errorText, 100);
        if(editText == null) {
            return;
        }
        setRightDrawable(drawable);
        ViewUtils.setBackground9PatchResourceKeepPadding(editText, R.drawable.content_bg_headerline_full_registration_red);
    }

    private void setRightDrawable(Drawable drawable) {
        if (drawable == null) {
            ViewUtils.setEditTextRightSquareDrawable(editText, null);
        } else {
            ViewUtils.setEditTextRightSquareDrawable(editText, drawable);
            // Fades the new drawable in by animating its alpha from 0 to 255 over 100 ms.
            final ObjectAnimator rightDrawableAnimator =  ObjectAnimator.ofInt(drawable, "alpha", 0, 255);
            rightDrawableAnimator.setDuration(100);
            rightDrawableAnimator.start();
        }
    }

}
