/*
 * Clickable text span that reports its own text to a listener when tapped and draws at half
 * opacity while marked active.
 */
package lynx.remix.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ListenableSpan extends ClickableSpan {

    /**
     * 128 of the 255 alpha levels, about half opacity.
     */
    public static final int FIFTY_PERCENT_OPACITY = 128;
    private final String text;
    private LinkClickListener listener;
    private boolean active;

    public ListenableSpan(String text, LinkClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            // Passes the text given at construction, not the text the span covers.
            listener.onLinkClicked(widget, text);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base ClickableSpan styling is applied first, so the active state only lowers the
        // alpha on top of it.
        super.updateDrawState(ds);
        if (active) {
            ds.setAlpha(FIFTY_PERCENT_OPACITY);
        }
    }

    public interface LinkClickListener {
        void onLinkClicked(View widget, String text);
    }

}
