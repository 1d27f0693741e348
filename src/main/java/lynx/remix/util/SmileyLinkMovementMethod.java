package lynx.remix.util;

import android.text.Spannable;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlafen.remix.smileys.ClickableSmileySpan;

/**
 * The movement method of texts with links and clickable smileys: a tap on a link or a smiley
 * runs its click.
 */
public class SmileyLinkMovementMethod extends TextMessageLinkMovementMethod {
    private static SmileyLinkMovementMethod instance;

    /** Takes only the touches on a smiley; the rest go on to the view (a bubble's tap and long press). */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return onSpanTouched(widget, buffer, event, ClickableSmileySpan.class);
    }

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SmileyLinkMovementMethod();
        }
        return instance;
    }
}
