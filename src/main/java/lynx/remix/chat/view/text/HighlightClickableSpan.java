/*
 * A ClickableSpan that does nothing on click and only draws touch feedback. It is dimmed to alpha
 * 150 while touched and opaque otherwise, with underline on unless turned off.
 */
package lynx.remix.chat.view.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class HighlightClickableSpan extends ClickableSpan implements HighlightSpan {
    private int touchedAlpha = 150;
    private boolean touched;
    private boolean underline;

    public HighlightClickableSpan(boolean underline) {
        this.underline = underline;
    }

    public HighlightClickableSpan() {
        this(true);
    }

    @Override
    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    @Override
    public void updateDrawState(TextPaint drawState)
    {
        super.updateDrawState(drawState);
        drawState.setAlpha(touched ? touchedAlpha : 255);
        drawState.setUnderlineText(underline);
    }

    /**
     * Empty, so a click has no effect beyond the touched highlight.
     */
    @Override
    public void onClick(View widget) {
    }
}
