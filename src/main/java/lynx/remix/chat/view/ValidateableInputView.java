/*
 * An input field with a floating hint label. The label sits over the text while the field is empty
 * and rises above it, shrunk to its own size, once there is text. The hint text, input view and
 * error text come from the base class. This class moves _floatingHint between two states: inline
 * and invisible with the input's own hint shown, or visible at normal scale with the input hint
 * removed. updateHint animates between the states over 150 ms, while setText jumps straight to the
 * end state. The latest show and hide animators are kept so each transition can cancel the
 * opposite one first.
 */
package lynx.remix.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import kik.core.util.StringUtils;

import lynx.remix.R;

public class ValidateableInputView extends AbstractValidateableKeyboardInputView {

    @BindView(R.id.validateable_text_view_hint)
    TextView _floatingHint;

    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    public ValidateableInputView(Context context) {
        super(context);
    }

    public ValidateableInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The base init must run first so that _floatingHint is bound and _hint is available. The
     * label starts out invisible.
     */
    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        _floatingHint.setText(_hint);
        _floatingHint.setVisibility(INVISIBLE);
        _floatingHint.setTextColor(ContextCompat.getColor(context, R.color.text_hint));
    }

    /**
     * Non-empty input floats the label up with animation; empty input sends it back into the
     * field.
     */
    @Override
    protected void updateHint() {
        _floatingHint.setText(_hint);
        if (_inputView.getText().length() > 0) {
            showErrorSubtext();
        } else {
            showNeutralSubtext();
        }
    }

    /**
     * Only a non-empty error text, after the base class has stored it, moves the view into the
     * error state.
     */
    @Override
    public void setErrorText(CharSequence errorText) {
        super.setErrorText(errorText);
        if (!StringUtils.isNullOrEmpty(_errorText)) {
            moveToErrorState();
        }
    }

    /**
     * Unlike updateHint, this sets the hint state without animation. Text of length one or more
     * shows the floated label at once; null or empty text restores the inline hint.
     */
    @Override
    public void setText(CharSequence text) {
        super.setText(text);

        boolean userTypes = text != null && text.length() > 0;
        if (userTypes) {
            showSuccessSubtext();
        } else {
            showProgressSubtext();
        }
    }

    /**
     * lock and unlock work as a pair. setFocusable(false) stops the field taking focus and greys
     * its text. setFocusableInTouchMode(true) in unlock makes it focusable again, including by
     * touch.
     */
    public void lock() {
        _inputView.setFocusable(false);
        _inputView.setTextColor(getResources().getColor(R.color.hashtags_divider));
    }

    public void unlock() {
        _inputView.setFocusableInTouchMode(true);
        _inputView.setTextColor(getResources().getColor(R.color.text_primary));
    }

    /**
     * A pending hide is cancelled first. Cancelling a running animator also fires its end
     * listener, which resets the label to the inline state before the visibility check. The
     * float-up starts at the ratio of input text size to label text size, e.g. 48 px over 24 px
     * gives scale 2, and one label height plus margin lower down. It runs to scale 1 at offset 0
     * around the top-left pivot. showSuccessSubtext then makes the label visible and sets the
     * resting values.
     */
    private void showErrorSubtext() {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        if (_floatingHint.getVisibility() != View.VISIBLE) {
            _floatingHint.setPivotX(0f);
            _floatingHint.setPivotY(0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(_floatingHint, View.SCALE_X, _inputView.getTextSize() / _floatingHint.getTextSize(), 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(_floatingHint, View.SCALE_Y, _inputView.getTextSize() / _floatingHint.getTextSize(), 1f);
            ObjectAnimator translateY = ObjectAnimator.ofFloat(_floatingHint, View.TRANSLATION_Y, _floatingHint.getHeight() + getResources().getDimensionPixelSize(R.dimen.floating_hint_margin), 0f);

            showAnimator = new AnimatorSet();
            showAnimator.playTogether(scaleX, scaleY, translateY);
            showAnimator.setDuration(150);
            showAnimator.setInterpolator(new LinearInterpolator());
            runAnimatorIfNotRunning(showAnimator);
        }
        showSuccessSubtext();
    }

    /**
     * Floated resting state. The label shows at full size in place, and the input's own hint is
     * removed so the hint text does not appear twice.
     */
    private void showSuccessSubtext() {
        _floatingHint.setVisibility(VISIBLE);
        _floatingHint.setScaleX(1);
        _floatingHint.setScaleY(1);
        _floatingHint.setTranslationY(0);
        _inputView.setHint(null);
    }

    /**
     * Mirror of showErrorSubtext. It cancels a running show, then animates a visible label from
     * scale 1 at offset 0 back to the text-size ratio and one label height plus margin down, and
     * the end listener hides it. A label that is already hidden goes straight to the inline state.
     */
    private void showNeutralSubtext() {
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (_floatingHint.getVisibility() == View.VISIBLE) {
            _floatingHint.setPivotY(0f);
            _floatingHint.setPivotX(0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(_floatingHint, View.SCALE_X, 1f, _inputView.getTextSize() / _floatingHint.getTextSize());
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(_floatingHint, View.SCALE_Y, 1f, _inputView.getTextSize() / _floatingHint.getTextSize());
            ObjectAnimator translateY = ObjectAnimator.ofFloat(_floatingHint, View.TRANSLATION_Y, 0f, _floatingHint.getHeight() + getResources().getDimensionPixelSize(R.dimen.floating_hint_margin));

            hideAnimator = new AnimatorSet();
            hideAnimator.playTogether(scaleX, scaleY, translateY);
            hideAnimator.setDuration(150);
            hideAnimator.setInterpolator(new LinearInterpolator());
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    showProgressSubtext();
                }
            });
            runAnimatorIfNotRunning(hideAnimator);
        } else {
            showProgressSubtext();
        }
    }

    /**
     * Inline resting state. The label is hidden but kept at the scale and offset where the
     * float-up animation starts, and the input shows _hint itself.
     */
    private void showProgressSubtext() {
        _floatingHint.setVisibility(INVISIBLE);
        _floatingHint.setScaleX(_inputView.getTextSize() / _floatingHint.getTextSize());
        _floatingHint.setScaleY(_inputView.getTextSize() / _floatingHint.getTextSize());
        _floatingHint.setTranslationY(_floatingHint.getHeight() + getResources().getDimensionPixelSize(R.dimen.floating_hint_margin));
        _inputView.setHint(_hint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.validateable_input_inner_view;
    }

    public final void setTextColor_LYNX(int inputText) {
        _inputView.setTextColor(inputText);
    }
}
