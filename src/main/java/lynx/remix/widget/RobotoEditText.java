/*
 * An edit text that applies a Roboto typeface from XML attributes, exposes focus and selection as
 * data-binding properties fed by Observables, and routes back and key-down events to a
 * KeyboardBackPressedCallback before the input method sees them. When its keyboard attribute is
 * set, it also consumes editor actions from GO to DONE and shows the soft keyboard whenever its
 * window gains focus.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.fenterex.util.BindingHelpers;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.util.RobotoFontUtils;

import rx.Observable;

public class RobotoEditText extends AppCompatEditText implements BackPressSurfacingEditText {

    @BindingAdapter("focus")
    public static void bindRobotoEditTextFocus(RobotoEditText editText, Observable<Boolean> isFocused) {
        // Each true from the Observable requests focus and each false clears it.
        BindingHelpers.bindBooleanViewProperty(R.attr.focus, focused -> {
            if (focused) {
                editText.requestFocus();
            } else {
                editText.clearFocus();
            }
        }, editText, isFocused);
    }

    @BindingAdapter("selection")
    public static void bindRobotoEditTextSelection(RobotoEditText editText, Observable<Integer> selection) {
        // Each emitted integer becomes the cursor position through setSelection.
        BindingHelpers.bindIntegerViewProperty(R.attr.selection, editText::setSelection, editText, selection);
    }

    private KeyboardBackPressedCallback backCallback;
    /**
     * The true default lasts only until init runs, which replaces it with the XML attribute, or
     * false when the attribute is absent.
     */
    private boolean keyboardEnabled = true;

    public RobotoEditText(final Context context) {
        // With null attributes, init falls back to the attribute defaults: style -1 and the
        // keyboard off.
        this(context, null);
    }

    public RobotoEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RobotoEditText(final Context context,
                          final AttributeSet attrs,
                          final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        final TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        // Index 0 of the RobotoTextView styleable is the font style; -1 when absent, which maps to
        // Type.NONE.
        final int style = attr.getInt(0, -1);
        attr.recycle();

        final TypedArray attr2 = context.obtainStyledAttributes(attrs, R.styleable.RobotoEditText);
        keyboardEnabled = attr2.getBoolean(0, false);
        attr2.recycle();

        final Typeface t = getTypeface();
        // The current typeface's style, such as bold, is kept; with no typeface it counts as 0.
        RobotoFontUtils.setTypeFaceForTextView(this, toRobotoType(style), t != null ? t.getStyle() : 0);

        setupEditorAction();
    }

    @Override
    public void setBackListener(final KeyboardBackPressedCallback callback) {
        backCallback = callback;
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // Back is caught on both its down and up events, and when keyboardEnabled is set any other
        // key's down event also goes to the callback. Without a callback nothing is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK || isDownEnabled(event)) {
            if (backCallback != null) {
                backCallback.backPressed();
                return true;
            }
        }

        return false;
    }

    private boolean isDownEnabled(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyboardEnabled;
    }

    private void setupEditorAction() {
        // Returning true marks the action as handled. With the keyboard enabled, action ids from
        // GO to DONE get no default handling; otherwise false lets the default run.
        setOnEditorActionListener((view, actionId, event) ->
                keyboardEnabled &&
                        actionId >= EditorInfo.IME_ACTION_GO &&
                        actionId <= EditorInfo.IME_ACTION_DONE);
    }

    private RobotoFontUtils.Type toRobotoType(final int style) {
        // Codes 0 to 4 pick a Roboto variant; any other code, including the -1 default, gives
        // NONE.
        switch (style) {
            case 0:
                return RobotoFontUtils.Type.BLACK;
            case 1:
                return RobotoFontUtils.Type.CONDENSED;
            case 2:
                return RobotoFontUtils.Type.LIGHT;
            case 3:
                return RobotoFontUtils.Type.MEDIUM;
            case 4:
                return RobotoFontUtils.Type.THIN;
        }

        return RobotoFontUtils.Type.NONE;
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // SHOW_IMPLICIT makes this an implicit request for the keyboard rather than a forced one.
        if (hasFocus && keyboardEnabled) {
            final InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
