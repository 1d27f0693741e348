/*
 * A URLSpan that dims its text while touched and makes underlining optional. replaceURLSpans swaps
 * every URLSpan in a Spannable for one of these over the same range.
 */
package lynx.remix.chat.view.text;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;

public class HighLightURLSpan extends URLSpan implements HighlightSpan {
    /**
     * Alpha used while touched; 255 (opaque) otherwise.
     */
    private int touchedAlpha = 150;
    private boolean touched;
    private boolean underline;

    public HighLightURLSpan(String url, boolean underline) {
        super(url);
        this.underline = underline;
    }

    public HighLightURLSpan(String url)
    {
        this(url, true);
    }

    @Override
    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    @Override
    public void updateDrawState(TextPaint drawState)
    {
        super.updateDrawState(drawState);
        // Runs after super, which sets the link color, so this alpha replaces that color's own.
        drawState.setAlpha(touched ? touchedAlpha : 255);
        drawState.setUnderlineText(underline);
    }

    public static void replaceURLSpans(Spannable text, boolean underlined) {
        if (text == null) {
            return;
        }
        // getSpans returns an array, so removing spans inside the loop does not disturb iteration.
        // Existing HighLightURLSpans also match URLSpan.class and are replaced too.
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            if (span != null) {
                URLSpan newSpan = new HighLightURLSpan(span.getURL(), underlined);
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(newSpan, start, end, 0);
            }
        }
    }
}
