/*
 * Draws its range of text in a fixed color in place of normal rendering. It reports a width equal
 * to the measured text, so the highlighted text takes the same space as before.
 */
package lynx.remix.chat.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A replacement span that highlights inline mention text.
 */
public class InlineMentionHighlightSpan extends ReplacementSpan {

    /**
     * Color applied to the paint just before the spanned text is drawn.
     */
    private final int color;

    public InlineMentionHighlightSpan(int color) {
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text.subSequence(start, end).toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The supplied paint's color is changed before drawing the span's characters at the given
        // baseline.
        paint.setColor(color);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
