/*
 * Smiley span that draws its image only when the character at the span's start is not U+FEFF
 * (zero-width no-break space), U+2026 (horizontal ellipsis) or U+2025 (two-dot leader); otherwise
 * the smiley is left out where such a character now stands.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.GetChars;

import com.zenlafen.remix.smileys.ClickableSmileySpan;

import lynx.remix.interfaces.SmileyClickHandler;

public class EllipsisRespectingSmileySpan extends ClickableSmileySpan {
    public EllipsisRespectingSmileySpan(Drawable d, String source, String packId, SmileyClickHandler handler, int streamPosition, boolean isOutbound) {
        super(d, source, packId, handler, streamPosition, isOutbound, false);
    }

    public EllipsisRespectingSmileySpan(Context context, int soundResource, String byteId, String contentPackageId, SmileyClickHandler clickHandler, int streamPosition, boolean isOutbound) {
        super(context, soundResource, byteId, contentPackageId, clickHandler, streamPosition, isOutbound);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Text that does not implement GetChars draws nothing at all; any other start character
        // draws the smiley through the parent span.
        if (text instanceof GetChars) {
            char c = ((GetChars) text).charAt(start);
            if (c != 0xFEFF && c != 0x2026 && c != 0x2025) {
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            }
        }
    }
}
