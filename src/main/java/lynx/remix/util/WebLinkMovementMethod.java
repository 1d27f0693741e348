/*
 * Shared singleton movement method that hands every touch on a text view to onSpanTouched, limited
 * to ClickableSpan spans.
 */
package lynx.remix.util;

import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class WebLinkMovementMethod extends TextMessageLinkMovementMethod {
	
	/**
	 * Created once, eagerly, and returned to every caller of getInstance.
	 */
	private static WebLinkMovementMethod instance = new WebLinkMovementMethod();
	
	public static MovementMethod getInstance() {
		return instance;
	}
	
	private WebLinkMovementMethod() {}

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

    	return onSpanTouched(widget, buffer, event, ClickableSpan.class);
    }
}
