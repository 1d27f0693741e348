package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * Edit text that lets a listener see key events before the IME does (for example the back key
 * that closes the soft keyboard). A listener that returns true consumes the event; otherwise the
 * usual handling of RobotoEditText follows.
 */
public class ImeAwareEditText extends RobotoEditText {

    public interface OnPreImeKeyListener {
        boolean onPreImeKeyEvent(KeyEvent event);
    }

    private OnPreImeKeyListener preImeKeyListener;

    public ImeAwareEditText(Context context) {
        super(context);
    }

    public ImeAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeAwareEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPreImeKeyListener(OnPreImeKeyListener listener) {
        preImeKeyListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (preImeKeyListener != null && preImeKeyListener.onPreImeKeyEvent(event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
