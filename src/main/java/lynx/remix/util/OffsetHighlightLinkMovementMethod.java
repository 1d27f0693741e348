/*
 * Stops link handling for touches that fall past the end of the text and passes every other touch
 * to HighlightLinkMovementMethod. Getting one shared instance comes from getInstance.
 */
package lynx.remix.util;

import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

public class OffsetHighlightLinkMovementMethod extends HighlightLinkMovementMethod {

    private static OffsetHighlightLinkMovementMethod instance;

    @Override public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates into layout coordinates by removing padding and adding scroll,
        // so the offset lookup matches the drawn text.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // An offset equal to the text length means the touch landed beyond the last character. The
        // event is consumed without any link action.
        if ( off >= widget.getText().length())
        {
            return true;
        }
        else
        {
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * Created on first call and reused afterwards.
     */
    public static OffsetHighlightLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new OffsetHighlightLinkMovementMethod();
        }

        return instance;
    }
}
