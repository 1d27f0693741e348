/*
 * A vertical LinearLayout pairs an EditText with a subtext TextView and turns what the user types
 * into one of four display states, shown through the subtext and the text colors. Construction
 * inflates the subclass layout, binds both child views, applies styled attributes, builds the
 * subtext animators and sets the initial subtext visibility. Attaching to a window subscribes to
 * focus and text-change streams. Each edit passes through the input modifier, a debounce, an
 * optional asynchronous InputValidator and a stale-result check before evaluateValidityState picks
 * a state. Detaching unsubscribes everything, and the state-moving methods re-post themselves to
 * the main thread when called from any other thread.
 */
package lynx.remix.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.fenterex.util.BindingHelpers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.OverridingMethodsMustInvokeSuper;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.BackPressSurfacingEditText;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of an input and subtext display field. The subtext will be used as a bidirectional point of communication
 * to let the user know things like why the input is wrong, or other helpful things. The input view will emit text change
 * events, and attach the result of a {@link InputValidator#inputIsValid(CharSequence)} method to the original
 * observable and reduce that action against the original string. The order of these actions is important because of how
 * we are using the <code>withLatestFrom()</code> method. This means that we will throw all results away whose input
 * is no longer the latest input.
 */
public abstract class AbstractValidateableInputView extends LinearLayout {

    /**
     * Duration of both subtext fades, unless a subclass's declareSubtextAnimations returns another
     * value.
     */
    protected static final long DEFAULT_ANIMATION_TIME_MILLIS = 150;

    /**
     * Display states stored in _currentState by setState; they differ from TextValidityState,
     * which holds the validation result that evaluateValidityState maps onto these (Empty to
     * neutral, Invalid to error, Valid to success).
     */
    protected static final int STATE_NEUTRAL = 0;
    protected static final int STATE_SUCCESS = 1;
    protected static final int STATE_ERROR = 2;
    protected static final int STATE_PROGRESS = 3;

    /**
     * Returns its argument unchanged; it stands in whenever no modifier or a null modifier is set,
     * so the modify stage always has a modifier to call.
     */
    private final static InputModifier identityModifier = input -> input;

    /**
     * Filled in by ButterKnife.bind in init, and set back to null by the binding's unbind.
     */
    @BindView(R.id.validateable_text_view) EditText _inputView;
    @BindView(R.id.validateable_subtext_view) TextView _subtextView;

    /**
     * Subtext messages per state; a null or empty message makes that state fade the subtext out
     * instead of showing blank text.
     */
    protected CharSequence _hint;
    protected CharSequence _errorText;
    protected CharSequence _successText;
    protected CharSequence _neutralText;
    protected CharSequence _progressText;

    /**
     * Recreated on every attach and unsubscribed on detach; null before the first attach.
     */
    protected CompositeSubscription _subscribeBag;
    /**
     * Written by the validation stream: Validating while a check is in flight, then the result.
     */
    protected TextValidityState _validityState = TextValidityState.Empty;
    protected int _currentState = STATE_NEUTRAL;

    /**
     * Built once in createSubtextAnimators from the holder lists below; showSubtext and
     * hideSubtext cancel one before starting the other so the two never drive the subtext at once.
     */
    protected ObjectAnimator _hideSubtextAnimator;
    protected ObjectAnimator _showSubtextAnimator;
    /**
     * Filled by declareSubtextAnimations just before the animators are built; holders added after
     * setupAnimations are never used.
     */
    protected List<PropertyValuesHolder> _hidePvhList = new ArrayList<>();
    protected List<PropertyValuesHolder> _showPvhList = new ArrayList<>();

    protected OnStatusImageClickListener _onStatusImageClickListener;

    private InputValidator validator;
    /**
     * Never null, because setInputModifier swaps null for identityModifier.
     */
    private InputModifier inputModifier = identityModifier;
    /**
     * Kept here instead of on the layout; the focus subscription calls it for focus changes of the
     * inner EditText, passing this view as the source, and only while attached.
     */
    private OnFocusChangeListener onFocusChangeListener;

    // Stores the default text color of the editText field for the layout
    private int defaultTextColor = Color.WHITE;
    /**
     * When false, validation skips the progress state, and hideSubtextIfChanged may fade the
     * subtext out before its text is replaced.
     */
    private boolean progressStateEnabled = true;

    /**
     * Read when the text stream is built on attach, so a later change takes effect only after the
     * view is detached and attached again.
     */
    private long debounceTimeMillis;
    /**
     * Receives each debounced input just as its validation starts; withLatestFrom compares every
     * result against its latest value to drop stale ones.
     */
    private PublishSubject<String> subjectFocus;

    /**
     * Used when both attributes are bound; as in init, the single-line setting is applied only to
     * non-password input types.
     */
    @BindingAdapter({"android:inputType", "android:singleLine"})
    public static void bindTextInputType(final AbstractValidateableInputView view,
                                         final Observable<Integer> inputTypeObservable,
                                         final boolean isSingleLine) {
        BindingHelpers.bindIntegerViewProperty(android.R.attr.inputType, new Action1<Integer>() {
            @Override
            public void call(Integer inputType) {
                final EditText editText = view._inputView;
                // setInputType can switch a password variation to a monospace typeface, so the
                // typeface read before the change is put back.
                final Typeface tf = editText.getTypeface();
                editText.setInputType(inputType);
                if (isPasswordInputType(inputType)) {
                    editText.setTypeface(tf);
                } else {
                    editText.setSingleLine(isSingleLine);
                }
                // Phone auto-formatting is skipped in the layout editor preview.
                if (isPhoneNumberInputType(inputType) && !view.isInEditMode()) {
                    ViewUtils.setupAutoFormattingPhoneTextField(editText);
                }
            }
        }, view._inputView, inputTypeObservable);
    }

    /**
     * Same as the adapter above but leaves the single-line setting as it already is.
     */
    @BindingAdapter("android:inputType")
    public static void bindTextInputType(final AbstractValidateableInputView view,
                                         final Observable<Integer> inputTypeObservable) {
        BindingHelpers.bindIntegerViewProperty(android.R.attr.inputType, new Action1<Integer>() {
            @Override
            public void call(Integer inputType) {
                final EditText editText = view._inputView;
                final Typeface tf = editText.getTypeface();
                editText.setInputType(inputType);
                if (isPasswordInputType(inputType)) {
                    editText.setTypeface(tf);
                }
                if (isPhoneNumberInputType(inputType) && !view.isInEditMode()) {
                    ViewUtils.setupAutoFormattingPhoneTextField(editText);
                }
            }
        }, view._inputView, inputTypeObservable);
    }

    /**
     * Only a true value acts; false leaves the current state in place until the next validation
     * result replaces it.
     */
    @BindingAdapter("onErrorStateChanged")
    public static void bindErrorState(final AbstractValidateableInputView view, Observable<Boolean> errorState) {
        BindingHelpers.bindViewProperty(0, new Action1<Boolean>() {
            @Override
            public void call(Boolean isActive) {
                if (isActive) {
                    view.moveToErrorState();
                }
            }
        }, view, errorState);
    }

    /**
     * These adapters only store the text; the subtext changes at the next state move.
     */
    @BindingAdapter("onSuccessTextUpdated")
    public static void bindSuccessTextUpdate(AbstractValidateableInputView view, Observable<String> textObservable) {
        BindingHelpers.bindViewProperty(R.attr.successText, view::setSuccessText, view, textObservable);
    }

    @BindingAdapter("onNeutralTextUpdated")
    public static void bindNeutralTextUpdate(AbstractValidateableInputView view, Observable<String> textObservable) {
        BindingHelpers.bindViewProperty(R.attr.neutralText, view::setNeutralText, view, textObservable);
    }

    @BindingAdapter("onErrorTextUpdated")
    public static void bindErrorUpdate(AbstractValidateableInputView view, Observable<String> textObservable) {
        BindingHelpers.bindViewProperty(R.attr.errorText, view::setErrorText, view, textObservable);
    }

    @BindingAdapter("onProgressTextUpdated")
    public static void bindProgressTextUpdate(AbstractValidateableInputView view, Observable<String> textObservable) {
        BindingHelpers.bindViewProperty(R.attr.progressText, view::setProgressText, view, textObservable);
    }

    public AbstractValidateableInputView(Context context) {
        super(context);
        init(context, null);
    }

    public AbstractValidateableInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbstractValidateableInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public AbstractValidateableInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor calls this. Inflation and ButterKnife.bind must come first because each
     * later step touches the bound views, and setupAnimations must run before any show or hide,
     * which use the animators. It runs during construction, so subclass overrides of getLayoutId
     * and setupAnimations execute before the subclass's own field initializers.
     */
    protected void init(Context context, @Nullable AttributeSet attrs) {
        this.setOrientation(LinearLayout.VERTICAL);
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);

        // Attributes are read by index from this styleable; with a null attrs each read falls back
        // to its default.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractValidateableInputView);

        try {
            // IME options are changed only when the attribute is present, otherwise the layout's
            // value stays.
            if (a.hasValue(4)) {
                _inputView.setImeOptions(a.getInt(4, 0));
            }
            // Plain text is the input type when the attribute is absent.
            final int inputType = a.getInt(3, EditorInfo.TYPE_CLASS_TEXT);
            final Typeface tf = _inputView.getTypeface();
            _inputView.setInputType(inputType);
            if (isPasswordInputType(inputType)) {
                _inputView.setTypeface(tf);
            } else {
                _inputView.setSingleLine(a.getBoolean(1, true));
            }
            if (isPhoneNumberInputType(inputType) && !isInEditMode()) {
                ViewUtils.setupAutoFormattingPhoneTextField(_inputView);
            }
            _hint = a.getString(0);
            _inputView.setHint(_hint);
            _inputView.setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));

            // Save the default text color value to be used when resetting the state of the input field
            defaultTextColor = _inputView.getCurrentTextColor();
            // The progress state is enabled unless the attribute says otherwise.
            progressStateEnabled = a.getBoolean(16, true);

            // -1 means no limit. Otherwise a LengthFilter is appended after the filters the
            // EditText already has, e.g. one existing filter gives a two-element array with the
            // length filter last. A later setFilters call replaces the whole array, this filter
            // included.
            int maxLength = a.getInt(2, -1);
            if (maxLength > -1) {
                InputFilter filters[] = _inputView.getFilters();
                InputFilter[] newFilters;

                if (filters != null && filters.length > 0) {
                    newFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, newFilters, 0, filters.length);
                    newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxLength);
                } else {
                    newFilters = new InputFilter[] {new InputFilter.LengthFilter(maxLength)};
                }
                _inputView.setFilters(newFilters);
            }
            // The visibility checks in expandSubtext and collapseSubtext keep the 8dp bottom
            // padding from being added or removed twice.
            if (a.getBoolean(18, true)) {
                expandSubtext();
            } else {
                collapseSubtext();
            }
            // The debounce is 500 ms when the attribute is absent.
            setDebounceTimeMillis(a.getInteger(5, 500));
            setupAnimations();

            // Only error and neutral text come from attributes; success and progress text must
            // come from the setters or binding adapters.
            setErrorText(a.getString(8));
            setNeutralText(a.getString(13));

        } finally {
            a.recycle();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Subscriptions are made here rather than in init so they exist only while the view is
     * attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Password fields are right-aligned when KikApplication reports a supported right-to-left
        // locale.
        if (isPasswordInputType(_inputView.getInputType()) && KikApplication.isSupportedRTLLocale()) {
            _inputView.setGravity(Gravity.RIGHT);
        }
        // A new bag is needed because an unsubscribed CompositeSubscription immediately
        // unsubscribes anything added to it later.
        _subscribeBag = new CompositeSubscription();
        registerForTextChangeEvents();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the focus, text and validation streams, so results of validations still in flight
        // are never applied.
        _subscribeBag.unsubscribe();
    }
    
    @Nullable
    public CharSequence getErrorText() {
        return _errorText;
    }

    /**
     * Each setter only stores the message; the subtext shows it at the next move into the matching
     * state.
     */
    public void setErrorText(@StringRes int text) {
        setErrorText(getResources().getString(text));
    }

    public void setErrorText(CharSequence text) {
        _errorText = text;
    }

    @Nullable
    public CharSequence getSuccessText() {
        return _successText;
    }

    public void setSuccessText(@StringRes int text) {
        setSuccessText(getResources().getString(text));
    }

    public void setSuccessText(CharSequence text) {
        _successText = text;
    }

    @Nullable
    public CharSequence getNeutralText() {
        return _neutralText;
    }

    public void setNeutralText(@StringRes int text) {
        setNeutralText(getResources().getString(text));
    }

    public void setNeutralText(CharSequence text) {
        _neutralText = text;
    }

    @Nullable
    public CharSequence getProgressText() {
        return _progressText;
    }

    public void setProgressText(@StringRes int progressText) {
        setProgressText(getResources().getString(progressText));
    }

    public void setProgressText(CharSequence progressText) {
        _progressText = progressText;
    }

    /**
     * Toggles GONE and the bottom padding without animation, unlike the alpha fades used by state
     * changes.
     */
    public void setSubtextVisible(boolean visible) {
        if (visible) {
            expandSubtext();
        } else {
            collapseSubtext();
        }
    }

    @Nullable
    public InputValidator getValidator() {
        return validator;
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    public void setInputModifier(InputModifier modifier) {
        if (modifier == null) {
            this.inputModifier = identityModifier;
        } else {
            this.inputModifier = modifier;
        }
    }

    public long getDebounceTimeMillis() {
        return debounceTimeMillis;
    }

    public void setDebounceTimeMillis(long debounceTimeMillis) {
        this.debounceTimeMillis = debounceTimeMillis;
    }

    public Editable getText() {
        return _inputView.getText();
    }

    public void setText(CharSequence text) {
        _inputView.setText(text);
    }

    public void setHint(CharSequence hint) {
        _hint = hint;
        updateHint();
    }

    /**
     * Replaces every filter, including the length filter that init may have added.
     */
    public void setFilters(InputFilter[] filters) {
        _inputView.setFilters(filters);
    }

    public void setSelection(int start, int stop) {
        _inputView.setSelection(start, stop);
    }

    public void setSelection(int index) {
        _inputView.setSelection(index);
    }

    public int getCurrentState() {
        return _currentState;
    }

    /**
     * Takes effect only when the layout's EditText is a BackPressSurfacingEditText; otherwise the
     * listener is ignored.
     */
    public void setBackPressedListener(KeyboardBackPressedCallback backPressedListener) {
        if (_inputView instanceof BackPressSurfacingEditText) {
            ((BackPressSurfacingEditText) _inputView).setBackListener(backPressedListener);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        _inputView.setOnEditorActionListener(listener);
    }

    public void setOnStatusImageClickListener(OnStatusImageClickListener onImageClickListener) {
        this._onStatusImageClickListener = onImageClickListener;
    }

    /**
     * Not passed to super, so the layout itself never gets this listener; the focus subscription
     * forwards the inner EditText's focus changes to it instead.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    public TextValidityState getValidityState() {
        return _validityState;
    }

    public void showKeyboard(KeyboardManipulator keyboardManipulator) {
        showKeyboard(keyboardManipulator, false);
    }

    public void showKeyboard(KeyboardManipulator keyboardManipulator, boolean withDelay) {
        // The caret moves to the end of the text before the keyboard is shown.
        _inputView.setSelection(_inputView.getText().length());
        keyboardManipulator.showKeyBoard(_inputView, withDelay);
    }

    public void hideKeyboard(KeyboardManipulator keyboardManipulator) {
        keyboardManipulator.hideKeyBoard(_inputView);
    }

    /**
     * Overrides must call super, since this builds the stream that sets the validity state.
     */
    @OverridingMethodsMustInvokeSuper
    protected void registerForTextChangeEvents() {
        // In the layout editor preview nothing is subscribed and subjectFocus stays null.
        if (isInEditMode()) {
            return;
        }

        // Created before the text stream because both flatMap and withLatestFrom below use it.
        subjectFocus = PublishSubject.create();
        _subscribeBag.add(RxView.focusChanges(_inputView).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasFocus) {
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(AbstractValidateableInputView.this, hasFocus);
                }
            }
        }));

        // Each edit runs the modifier and hint update at once, but only text left unchanged for
        // debounceTimeMillis, different from the previously emitted text and with null mapped to
        // empty reaches validation; e.g. typing a, ab, abc within 500 ms validates only abc.
        _subscribeBag.add(RxTextView.afterTextChangeEvents(_inputView)
                .map(new Func1<TextViewAfterTextChangeEvent, String>() {
                    @Override
                    public String call(TextViewAfterTextChangeEvent event) {
                        return event.editable().toString();
                    }
                }).map(new Func1<String, String>() {
                    @Override
                    public String call(String string) {
                        // When the text changes, setText fires another after-text event that runs
                        // this again with the modified text, so a modifier must return its own
                        // output unchanged or every pass would rewrite the field again.
                        String modified = inputModifier.modify(string);
                        if (!string.equals(modified)) {
                            _inputView.setText(modified);
                        }
                        // The hint is refreshed on every edit, ahead of the debounce.
                        updateHint();
                        return modified;
                    }
                }).debounce(debounceTimeMillis, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .map(StringUtils::nullToEmpty)
                .flatMap(new Func1<String, Observable<Pair<String, TextValidityState>>>() {
                    @Override
                    public Observable<Pair<String, TextValidityState>> call(final String input) {
                        // Published before validation begins, so a result that returns after newer
                        // input has been published can be recognised as stale.
                        subjectFocus.onNext(input);
                        _validityState = TextValidityState.Validating;

                        // Empty input always becomes Empty, never Valid or Invalid.
                        if (StringUtils.isNullOrEmpty(input)) {
                            if (validator != null) {
                                validator.inputIsValid(input);
                            }
                            return Observable.just(new Pair<>(input, TextValidityState.Empty));
                        }
                        // Without a validator, any non-empty input counts as Valid.
                        if (validator == null) {
                            return Observable.just(new Pair<>(input, TextValidityState.Valid));
                        }
                        // The progress state shows while the asynchronous check runs;
                        // moveToProgressState re-posts itself if this is not the main thread.
                        if (progressStateEnabled) {
                            moveToProgressState();
                        }
                        // A validator error is treated as true; true maps to Valid, false to
                        // Invalid, and the result is paired with the input it was computed for.
                        return validator.inputIsValid(input)
                            .onErrorReturn(new Func1<Throwable, Boolean>() {
                                @Override
                                public Boolean call(Throwable throwable) {
                                    // Be optimistic on error case
                                    return true;
                                }
                            }).map(new Func1<Boolean, TextValidityState>() {
                                @Override
                                public TextValidityState call(Boolean validity) {
                                    return validity ? TextValidityState.Valid : TextValidityState.Invalid;
                                }
                            }).map(new Func1<TextValidityState, Pair<String, TextValidityState>>() {
                                @Override
                                public Pair<String, TextValidityState> call(TextValidityState validityState) {
                                    return new Pair<>(input, validityState);
                                }
                            });
                    }
                }).withLatestFrom(subjectFocus, new Func2<Pair<String, TextValidityState>, String, TextValidityState>() {
                    @Override
                    public TextValidityState call(Pair<String, TextValidityState> pair, String latest) {
                        // Stale results become null: if ab is published, then abc is published
                        // before ab's result returns, the ab pair does not match latest abc and is
                        // dropped, so only abc's result is applied.
                        return pair.first.equals(latest) ? pair.second : null;
                    }
                }).filter(new Func1<TextValidityState, Boolean>() {
                    @Override
                    public Boolean call(TextValidityState s) {
                        return s != null;
                    }
                }).onErrorResumeNext(Observable.just(TextValidityState.Invalid))
                .subscribe(new Action1<TextValidityState>() {
                    @Override
                    public void call(TextValidityState state) {
                        // An error anywhere upstream is replaced by a single Invalid, after which
                        // the stream completes and later edits are not validated until the view is
                        // attached again.
                        _validityState = state;
                        evaluateValidityState();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reached by failures in the result handler, since upstream errors have
                        // already become Invalid.
                        moveToErrorState();
                    }
                })
        );
    }

    /**
     * Empty is also the starting value, before any input has been checked.
     */
    public enum TextValidityState {
        Valid, Invalid, Validating, Empty
    }

    /**
     * Source-only annotation limiting setState and the status-image callback to the four STATE
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ STATE_ERROR,STATE_PROGRESS, STATE_NEUTRAL, STATE_SUCCESS })
    public @interface StateType {}

    /**
     * Validating changes nothing, so the progress display stays until the result arrives.
     */
    protected void evaluateValidityState() {
        switch (_validityState) {
            case Empty:
                moveToNeutralState();
                break;
            case Invalid:
                moveToErrorState();
                break;
            case Valid:
                moveToSuccessState();
                break;
            case Validating:
            default:
                // Nothing to do
                break;
        }
    }

    public void moveToNeutralState() {
        // A posted call re-enters this method on the main thread, so the state changes after this
        // call returns rather than before.
        if (Looper.getMainLooper() != Looper.myLooper()) { // ensure we are on main thread
            post(new Runnable() {
                @Override
                public void run() {
                    moveToNeutralState();
                }
            });
        } else {
            // With no neutral text the subtext fades out instead of showing an empty line.
            if (_neutralText != null && _neutralText.length() != 0) {
                showNeutralSubtext();
            } else {
                hideSubtext();
            }
            setState(STATE_NEUTRAL);
        }
    }

    public void moveToProgressState() {
        if (Looper.getMainLooper() != Looper.myLooper()) { // ensure we are on main thread
            post(new Runnable() {
                @Override
                public void run() {
                    moveToProgressState();
                }
            });
        } else {
            if (_progressText != null && _progressText.length() != 0) {
                showProgressSubtext();
            } else {
                hideSubtext();
            }
            setState(STATE_PROGRESS);
        }
    }

    /**
     * Same pattern as the neutral and progress moves, using success text and STATE_SUCCESS.
     */
    public void moveToSuccessState() {
        if (Looper.getMainLooper() != Looper.myLooper()) { // ensure we are on main thread
            post(new Runnable() {
                @Override
                public void run() {
                    moveToSuccessState();
                }
            });
        } else {
            if (_successText != null && _successText.length() != 0) {
                showSuccessSubtext();
            } else {
                hideSubtext();
            }
            setState(STATE_SUCCESS);
        }
    }

    /**
     * Also reached from bindErrorState and from the text stream's error handler.
     */
    public void moveToErrorState() {
        if (Looper.getMainLooper() != Looper.myLooper()) { // ensure we are on main thread
            post(new Runnable() {
                @Override
                public void run() {
                    moveToErrorState();
                }
            });
        } else {
            if (_errorText != null && _errorText.length() != 0) {
                showErrorSubtext();
            } else {
                hideSubtext();
            }
            setState(STATE_ERROR);
        }
    }

    /**
     * Clicks are forwarded to the inner EditText; the layout itself gets no click listener.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        _inputView.setOnClickListener(l);
    }

    /**
     * Called once per debounced non-empty input; the returned observable should emit a validity
     * value, and an error counts as valid.
     */
    public interface InputValidator {
        Observable<Boolean> inputIsValid(CharSequence query);
    }

    /**
     * Receives the whole text on each change; a different result replaces the field's text.
     */
    public interface InputModifier {
        String modify(String text);
    }

    /**
     * Error and progress text replace the subtext without a prior fade-out, while success and
     * neutral text may fade out first through hideSubtextIfChanged.
     */
    private void showErrorSubtext() {
        if (_errorText != null && _errorText.length() > 0) {
            showSubtext();
            ViewUtils.setText(_errorText, _subtextView);
            _subtextView.setTextColor(getErrorSubtextColor());
        }
    }

    private void showSuccessSubtext() {
        if (_successText != null && _successText.length() > 0) {
            // If this fades the subtext out, showSubtext then cancels that fade-out and restarts
            // the fade-in, so the new text appears from transparent.
            hideSubtextIfChanged(_successText);
            showSubtext();
            ViewUtils.setText(_successText, _subtextView);
            _subtextView.setTextColor(getSuccessSubtextColor());
        }
    }

    private void showNeutralSubtext() {
        if (_neutralText != null && _neutralText.length() > 0) {
            hideSubtextIfChanged(_neutralText);
            showSubtext();
            ViewUtils.setText(_neutralText, _subtextView);
            _subtextView.setTextColor(getNeutralSubtextColor());
        }
    }

    private void showProgressSubtext() {
        if (_progressText != null && _progressText.length() > 0) {
            showSubtext();
            ViewUtils.setText(_progressText, _subtextView);
            _subtextView.setTextColor(getProgressSubtextColor());
        }
    }

    /**
     * Acts only with the progress state disabled and when the visible text differs from the next
     * message.
     */
    private void hideSubtextIfChanged(CharSequence nextText) {
        if (!progressStateEnabled && !nextText.equals(_subtextView.getText())) {
            hideSubtext();
        }
    }

    /**
     * Runs when the subtext is hidden or mid-fade-out. Cancelling the fade-out fires its end
     * listener, which makes the view invisible, so the cancel must come before the fade-in whose
     * start listener makes it visible again.
     */
    private void showSubtext() {
        if (ViewUtils.isGoneOrInvisible(_subtextView) || _hideSubtextAnimator.isRunning()) {
            _hideSubtextAnimator.cancel();
            // A fade-in that has already started is left running rather than restarted.
            runAnimatorIfNotRunning(_showSubtextAnimator);
        }
    }

    /**
     * Mirror of showSubtext; the fade-in has no end listener, so cancelling it has no visibility
     * side effect.
     */
    private void hideSubtext() {
        if (ViewUtils.isVisible(_subtextView) || _showSubtextAnimator.isRunning()) {
            _showSubtextAnimator.cancel();
            runAnimatorIfNotRunning(_hideSubtextAnimator);
        }
    }

    /**
     * GONE removes the subtext from layout entirely, unlike the INVISIBLE left behind by a
     * fade-out.
     */
    private void collapseSubtext() {
        if (_subtextView.getVisibility() != GONE) {
            _subtextView.setVisibility(GONE);
            // Add bottom padding on this view in place of the hidden subtext.
            ViewUtils.addPaddingDip(this, 0, 0, 0, 8);
        }
    }

    private void expandSubtext() {
        if (_subtextView.getVisibility() == GONE) {
            _subtextView.setVisibility(VISIBLE);
            // Remove the bottom padding added while the subtext was collapsed.
            ViewUtils.addPaddingDip(this, 0, 0, 0, -8);
        }
    }

    public interface OnStatusImageClickListener {
        void onStatusImageClicked(@StateType int state);
    }

    /**
     * isStarted is used rather than isRunning, which also covers an animator waiting through a
     * start delay.
     */
    protected void runAnimatorIfNotRunning(Animator animator) {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @OverridingMethodsMustInvokeSuper
    protected void setupAnimations() {
        createSubtextAnimators();
    }

    /**
     * Both animators share the duration returned by declareSubtextAnimations.
     */
    private void createSubtextAnimators() {
        long animationDuration = declareSubtextAnimations();

        _hideSubtextAnimator = ObjectAnimator.ofPropertyValuesHolder(_subtextView, _hidePvhList.toArray(new PropertyValuesHolder[_hidePvhList.size()]));
        _hideSubtextAnimator.setDuration(animationDuration);
        _hideSubtextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also fires when the fade-out is cancelled, not only when it completes.
                ViewUtils.setInvisibleAndCancelClicks(_subtextView);
            }
        });

        _showSubtextAnimator = ObjectAnimator.ofPropertyValuesHolder(_subtextView, _showPvhList.toArray(new PropertyValuesHolder[_showPvhList.size()]));
        _showSubtextAnimator.setDuration(animationDuration);
        _showSubtextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view becomes visible on the first frame, so the fade starts from alpha 0 on
                // a visible view.
                ViewUtils.setVisible(_subtextView);
            }
        });
    }

    /**
     * Subclasses override this to add property holders, calling super to keep the alpha fade; the
     * return value sets both durations.
     */
    protected long declareSubtextAnimations() {
        _hidePvhList.add(PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        _showPvhList.add(PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        return DEFAULT_ANIMATION_TIME_MILLIS;
    }

    /**
     * -1 marks a state that matched no case; the text color is only rewritten when it differs from
     * the current one.
     */
    @OverridingMethodsMustInvokeSuper
    protected void setState(@StateType int state) {
        _currentState = state;
        int newColor = -1;
        switch (state) {
            case STATE_PROGRESS:
                newColor = getProgressTextColor();
                break;
            case STATE_NEUTRAL:
                newColor = getNeutralTextColor();
                break;
            case STATE_SUCCESS:
                newColor = getSuccessTextColor();
                break;
            case STATE_ERROR:
                newColor = getErrorTextColor();
                break;
        }
        if (newColor != -1 && newColor != _inputView.getCurrentTextColor()) {
            _inputView.setTextColor(newColor);
        }
    }

    /**
     * Subtext colors per state; all but the error color use the tertiary text color.
     */
    protected int getErrorSubtextColor() {
        return getResources().getColor(R.color.text_error);
    }

    protected int getSuccessSubtextColor() {
        return getResources().getColor(R.color.text_tertiary);
    }

    protected int getNeutralSubtextColor() {
        return getResources().getColor(R.color.text_tertiary);
    }

    protected int getProgressSubtextColor() {
        return getResources().getColor(R.color.text_tertiary);
    }

    /**
     * Input text colors default to the color captured in init for every state; subclasses override
     * these to tint per state.
     */
    protected int getErrorTextColor() {
        return defaultTextColor;
    }

    protected int getSuccessTextColor() {
        return defaultTextColor;
    }

    protected int getNeutralTextColor() {
        return defaultTextColor;
    }

    protected int getProgressTextColor() {
        return defaultTextColor;
    }

    /**
     * Masking keeps only the class and variation bits, dropping flags: TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS masks to the first two and
     * matches.
     */
    protected static boolean isPasswordInputType(int inputType) {
        final int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * Only the class bits are compared, so TYPE_CLASS_PHONE with any variation or flags matches.
     */
    protected static boolean isPhoneNumberInputType(int inputType) {
        final int klass = inputType & InputType.TYPE_MASK_CLASS;
        return klass == InputType.TYPE_CLASS_PHONE;
    }

    /**
     * Called on every text change and from setHint; subclasses decide how _hint is shown.
     */
    protected abstract void updateHint();
}
