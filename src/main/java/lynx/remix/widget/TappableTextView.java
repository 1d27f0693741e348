package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view that acts as a button (for example a message's reply link): it is clickable and
 * dims while pressed.
 */
public class TappableTextView extends RobotoTextView {

    private static final float PRESSED_ALPHA = 0.5f;

    public TappableTextView(Context context) {
        super(context);
        setClickable(true);
    }

    public TappableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public TappableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
