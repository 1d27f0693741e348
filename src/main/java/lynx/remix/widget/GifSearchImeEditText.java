/*
 * Forwards the search field's events to a search bar view model. setModel first removes the
 * watcher of any earlier model. It then adds a TextWatcher that relays the three text callbacks
 * and replaces the pre-IME key listener and the focus listener with ones that call the model. A
 * null model only clears those listeners.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import lynx.remix.gifs.vm.IGifSearchBarViewModel;

/**
 * The GIF search field. Its text changes, focus changes and pre-IME key events go to the search
 * bar view model.
 */
public class GifSearchImeEditText extends ImeAwareEditText {

    /**
     * Kept so the watcher can be removed later, since an EditText can hold several TextWatchers at
     * once.
     */
    private TextWatcher modelWatcher;

    @BindingAdapter("model")
    public static void bindImeAwareEditText(GifSearchImeEditText editText, IGifSearchBarViewModel model) {
        // Data binding calls this whenever the bound model changes, including to null.
        editText.setModel(model);
    }

    public GifSearchImeEditText(Context context) {
        super(context);
    }

    public GifSearchImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifSearchImeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Binds the field to model; null unbinds it. A new model replaces the old one. */
    public void setModel(final IGifSearchBarViewModel model) {
        if (modelWatcher != null) {
            // Removed before anything else so text edits never reach both the old and the new
            // model.
            removeTextChangedListener(modelWatcher);
            modelWatcher = null;
        }
        if (model == null) {
            // The set-style listeners are replaced rather than added, so clearing them here is
            // enough to unbind.
            setOnPreImeKeyListener(null);
            setOnFocusChangeListener(null);
            return;
        }
        modelWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                model.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                model.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                model.afterTextChanged(s);
            }
        };
        addTextChangedListener(modelWatcher);
        // The model's return value decides whether the key event is consumed before the keyboard
        // sees it.
        setOnPreImeKeyListener(model::onPreImeKeyEvent);
        // Only the new focus state is passed on, not the view.
        setOnFocusChangeListener((v, hasFocus) -> model.onFocusChanged(hasFocus));
    }
}
