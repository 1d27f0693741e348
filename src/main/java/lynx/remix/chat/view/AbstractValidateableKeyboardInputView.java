/*
 * Extends the validateable input view with a status image on the right, an animated clear-text
 * button and an underline whose drawable follows state and focus. Drawables for four states come
 * from styled attributes in init or from the setters. Each change runs updateDrawables, which
 * rebuilds the looping progress animation and reapplies the current state through setState.
 * setState picks the status image and then refreshes the underline. Rx subscriptions made in
 * registerForTextChangeEvents show or hide the clear button on focus and text changes. Both
 * clear-button animators must already exist, built in setupAnimations, before those handlers call
 * showClearButton or hideClearButton.
 */
package lynx.remix.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.fenterex.sdkutils.DeviceVersion;

import lynx.remix.R;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ViewUtils;

/**
 * Like {@link AbstractValidateableInputView} but with a keyboard as well!
 *
 */

public abstract class AbstractValidateableKeyboardInputView extends AbstractValidateableInputView {
    /**
     * Set by AbstractValidateableKeyboardInputView_ViewBinding and cleared back to null by its
     * unbind.
     */
    @BindView(R.id.validateable_text_view_clear_button) View _clearTextButton;
    @BindView(R.id.validateable_text_view_right_image) ImageView _rightImage;
    @BindView(R.id.validateable_text_view_underline) View _underline;

    /**
     * Status images for each state; any may be null, and setState then shows nothing, or the
     * neutral drawable when defaultToNeutralDrawable is set.
     */
    private Drawable neutralDrawable;
    private Drawable successDrawable;
    private Drawable errorDrawable;
    private Drawable progressDrawable;
    private boolean defaultToNeutralDrawable;

    /**
     * Underline backgrounds chosen by updateUnderline; init can replace each default from styled
     * attributes. Both focused variants start as the same drawable, so filled and empty look alike
     * unless one is overridden.
     */
    private int errorUnderlineRes = R.drawable.edit_text_underline_error;
    private int focusedFilledUnderlineRes = R.drawable.edit_text_underline_focused;
    private int focusedEmptyUnderlineRes = R.drawable.edit_text_underline_focused;
    private int restingUnderlineRes = R.drawable.edit_text_underline_resting;


    /**
     * Built in setupClearButtonAnimators; each fades _clearTextButton over 150 ms, and
     * showClearButton and hideClearButton cancel one before running the other.
     */
    private ObjectAnimator clearButtonHideAnimator;
    private ObjectAnimator clearButtonShowAnimator;

    /**
     * Loops the progress drawable's level; recreated by every updateDrawables call, cancelled on
     * detach and restarted on attach.
     */
    private ObjectAnimator progressAnimator;

    public AbstractValidateableKeyboardInputView(Context context) {
        super(context);
    }

    public AbstractValidateableKeyboardInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractValidateableKeyboardInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractValidateableKeyboardInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @OnClick(R.id.validateable_text_view_clear_button)
    void onClearButtonClicked() {
        // Setting empty text fires the after-text-change handler below, which hides the clear
        // button.
        _inputView.setText("");
    }

    @Override
    protected void registerForTextChangeEvents() {
        super.registerForTextChangeEvents();

        // Passes taps on the status image on with the current state; taps are dropped while no
        // listener is set.
        _subscribeBag.add(RxView.clicks(_rightImage).subscribe(c -> {
            if(_onStatusImageClickListener != null)
                _onStatusImageClickListener.onStatusImageClicked(getCurrentState());
        }));

        // Gaining focus with existing text shows the clear button; losing focus, or focusing an
        // empty field, hides it. The underline is refreshed in both cases because its drawable
        // depends on focus.
        _subscribeBag.add(RxView.focusChanges(_inputView).subscribe(hasFocus -> {
            if(hasFocus && _inputView.getText().length() > 0) {
                showClearButton();
            } else {
                hideClearButton();
            }
            updateUnderline();
        }));

        // Empty text always hides the button, but non-empty text shows it only while the field is
        // focused, so text set on an unfocused field leaves it hidden.
        _subscribeBag.add(RxTextView.afterTextChangeEvents(_inputView).map(e -> e.editable().toString()).subscribe(text -> {
            if(StringUtils.isNullOrEmpty(text)) {
                hideClearButton();

            } else if(_inputView.hasFocus()) {
                showClearButton();
            }
        }));
    }

    public @Nullable Drawable getNeutralDrawable() {
        return neutralDrawable;
    }

    public void setNeutralDrawable(@DrawableRes int neutralDrawableResId) {
        setNeutralDrawable(getResources().getDrawable(neutralDrawableResId));
    }

    /**
     * Every drawable setter, not just the progress one, ends in updateDrawables, which recreates
     * the progress animator and reapplies the current state so the new image shows at once.
     */
    public void setNeutralDrawable(Drawable neutralDrawable) {
        this.neutralDrawable = neutralDrawable;
        updateDrawables();
    }

    public @Nullable Drawable getSuccessDrawable() {
        return successDrawable;
    }

    public void setSuccessDrawable(@DrawableRes int successDrawableResId) {
        setSuccessDrawable(getResources().getDrawable(successDrawableResId));
    }

    public void setSuccessDrawable(Drawable successDrawable) {
        this.successDrawable = successDrawable;
        updateDrawables();
    }

    public @Nullable Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public void setErrorDrawable(@DrawableRes int errorDrawableResId) {
        setErrorDrawable(getResources().getDrawable(errorDrawableResId));
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
        updateDrawables();
    }

    public @Nullable Drawable getProgressDrawable() {
        return progressDrawable;
    }

    public void setProgressDrawable(@DrawableRes int progressDrawableResId) {
        setProgressDrawable(getResources().getDrawable(progressDrawableResId));
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        this.progressDrawable = progressDrawable;
        updateDrawables();
    }

    public boolean isDefaultToNeutralDrawable() {
        return defaultToNeutralDrawable;
    }

    /**
     * Whether this input view should display its neutral state when it has no other drawable set for the
     * current state
     */
    public void setDefaultToNeutralDrawable(boolean defaultToNeutralDrawable) {
        this.defaultToNeutralDrawable = defaultToNeutralDrawable;
        updateDrawables();
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Reads fixed indices of the AbstractValidateableInputView styleable; a missing attribute
        // keeps the field's default resource id, or yields null for a drawable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AbstractValidateableInputView);
        try {
            focusedFilledUnderlineRes = ta.getResourceId(10, focusedFilledUnderlineRes);
            focusedEmptyUnderlineRes = ta.getResourceId(11, focusedEmptyUnderlineRes);
            errorUnderlineRes = ta.getResourceId(9, errorUnderlineRes);
            restingUnderlineRes = ta.getResourceId(17, restingUnderlineRes);

            // mutate() gives this view its own drawable state, so changes such as the level
            // animation do not carry over to other users of the same resource.
            neutralDrawable = ta.getDrawable(12);
            if(neutralDrawable != null)
                neutralDrawable = neutralDrawable.mutate();

            successDrawable = ta.getDrawable(19);
            if(successDrawable != null)
                successDrawable = successDrawable.mutate();

            errorDrawable = ta.getDrawable(7);
            if(errorDrawable != null)
                errorDrawable.mutate();

            progressDrawable = ta.getDrawable(14);
            if(progressDrawable != null)
                progressDrawable.mutate();

            // Falls back to false, so by default a state without a drawable clears the status
            // image.
            defaultToNeutralDrawable = ta.getBoolean(6, false);

            // Applies the parsed drawables and starts the progress animation at once; the finally
            // block recycles the TypedArray even if this throws.
            updateDrawables();
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void setState(int state) {
        super.setState(state);

        // Stays null for any state other than 0 to 3, which clears the image unless the neutral
        // fallback applies.
        Drawable rightDrawable = null;

        switch(state) {
            case 2:
                rightDrawable = errorDrawable;
                break;
            case 1:
                rightDrawable = successDrawable;
                break;
            case 3:
                rightDrawable = progressDrawable;
                break;
            case 0:
                rightDrawable = neutralDrawable;
                break;
        }

        // Example: state 1 with no success drawable shows the neutral drawable when
        // defaultToNeutralDrawable is true, and an empty image when it is false.
        if(rightDrawable == null && defaultToNeutralDrawable)
            rightDrawable = neutralDrawable;

        setRightDrawable(rightDrawable);

        updateUnderline();
    }

    private void setRightDrawable(Drawable rightDrawable) {
        _rightImage.setImageDrawable(rightDrawable);
    }

    /**
     * Set/Updates the appropriate underline based on current state/focus
     */
    private void updateUnderline() {
        // State 2 takes priority over focus, so the error underline shows even while the field is
        // focused.
        if (_currentState == 2) {
            _underline.setBackgroundResource(errorUnderlineRes);

        } else if (_inputView.hasFocus()) {
            // Example: focused with text "ab" gives focusedFilledUnderlineRes; focused and empty
            // gives focusedEmptyUnderlineRes.
            if (_inputView.getText() != null && _inputView.length() > 0) {
                _underline.setBackgroundResource(focusedFilledUnderlineRes);

            } else {
                _underline.setBackgroundResource(focusedEmptyUnderlineRes);
            }

        } else {
            _underline.setBackgroundResource(restingUnderlineRes);
        }

        _underline.invalidate();
    }


    @Override
    protected void setupAnimations() {
        super.setupAnimations();

        // Must run before any focus or text event reaches the handlers, since showClearButton and
        // hideClearButton dereference both animators.
        setupClearButtonAnimators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animator that onDetachedFromWindow cancelled; the isStarted check avoids
        // starting one that is already running.
        if (progressAnimator != null && !progressAnimator.isStarted())
            progressAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before super's detach so the endless animation does not keep running while the
        // view is off screen.
        if (progressAnimator != null)
            progressAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Starts the progress drawable spinning and reapplies the drawable for the current state
     */
    private void updateDrawables() {
        // Only one progress animator exists at a time; the old one is cancelled so a replaced
        // drawable stops animating.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        Drawable progressDrawable = getProgressDrawable();
        if (progressDrawable != null) {
            // Level runs from 0 to 10000, the full Drawable level range, once per second with a
            // linear interpolator and endless repeats, giving a steady loop.
            ObjectAnimator prog = ObjectAnimator.ofInt(progressDrawable, "level", 0, 10000);
            prog.setRepeatCount(ValueAnimator.INFINITE);
            prog.setDuration(1000);
            prog.setInterpolator(new LinearInterpolator());
            progressAnimator = prog;
            prog.start();
        }

        // Reapplies the current state so a changed drawable shows without waiting for the next
        // state change.
        setState(_currentState);
    }

    private void setupClearButtonAnimators() {
        clearButtonHideAnimator = ObjectAnimator.ofFloat(_clearTextButton, "alpha", 1f, 0f);
        clearButtonHideAnimator.setDuration(150);
        clearButtonHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd when a running animator is cancelled, so this
                // runs when showClearButton cancels the fade-out; the show animator's start
                // listener then makes the button visible again.
                ViewUtils.setInvisibleAndCancelClicks(_clearTextButton);

                if(DeviceVersion.atLeast(android.os.Build.VERSION_CODES.LOLLIPOP))
                    _clearTextButton.getParent().requestLayout();
            }
        });

        clearButtonShowAnimator = ObjectAnimator.ofFloat(_clearTextButton, "alpha", 0f, 1f);
        clearButtonShowAnimator.setDuration(150);
        clearButtonShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is set as the fade-in begins, so the button can be tapped during the
                // whole 150 ms fade.
                ViewUtils.setVisible(_clearTextButton);
            }
        });
    }

    private void showClearButton() {
        // Acts only when focused and the button is hidden or fading out; the fade-out is cancelled
        // first so it cannot hide the button partway through the fade-in.
        if(_inputView.hasFocus() && (ViewUtils.isGoneOrInvisible(_clearTextButton) || clearButtonHideAnimator.isRunning())) {
            clearButtonHideAnimator.cancel();
            runAnimatorIfNotRunning(clearButtonShowAnimator);
        }
    }

    private void hideClearButton() {
        // Mirrors showClearButton without the focus check: a visible or fading-in button is faded
        // out.
        if(ViewUtils.isVisible(_clearTextButton) || clearButtonShowAnimator.isRunning()) {
            clearButtonShowAnimator.cancel();
            runAnimatorIfNotRunning(clearButtonHideAnimator);
        }
    }
}
