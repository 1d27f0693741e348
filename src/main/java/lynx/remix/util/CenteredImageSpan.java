/*
 * Image span that draws its drawable centred on the text's vertical middle rather than on the
 * baseline, with an optional upward nudge. setHeight sizes the drawable, getSize widens the line
 * metrics to fit it, and draw positions it. The drawable's bounds must be set before layout,
 * because both overrides read them.
 */
package lynx.remix.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import lynx.remix.chat.KikApplication;

public class CenteredImageSpan extends ImageSpan {
	private int _offset = 0;

    public CenteredImageSpan(Drawable b) {
        super(b);
    }
    
    /**
     * Height is in dp. Width keeps the drawable's intrinsic aspect ratio, and both values go
     * through KikApplication.dipToPixels before becoming the bounds.
     */
    public void setHeight(Float height){   		
    	//height in dp
    	Float width = height * getDrawable().getIntrinsicWidth() / getDrawable().getIntrinsicHeight();
    	getDrawable().setBounds(0, 0, KikApplication.dipToPixels(width), KikApplication.dipToPixels(height));
    }

	/**
	 * A positive value moves the image up by that many pixels in draw; getSize ignores it.
	 */
	public void setOffset(Integer offset) {
			_offset = offset;
	}

    /**
     * Reports the drawable's right bound as the span width and rewrites the line metrics so the
     * drawable fits centred on the text's middle. For example, ascent -20 and descent 6 give a
     * centre of -7, so a 40 px drawable sets ascent and top to -27 and descent and bottom to 13.
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            // center the drawable vertically on the text's center line
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int fontHeight = paintFm.descent - paintFm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            int centerY = paintFm.ascent + fontHeight / 2;
            int halfHeight = drawableHeight / 2;
            fm.ascent = centerY - halfHeight;
            fm.top = fm.ascent;
            fm.bottom = centerY + halfHeight;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    /**
     * Translates the canvas to the text's vertical centre relative to baseline y, then up by half
     * the drawable height so the two middles line up. With ascent -20 and descent 6 the centre is
     * y-7. The save and restore stop the translation from affecting later drawing.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, 
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int textHeight = fm.descent - fm.ascent;
        int transY = y + fm.descent - textHeight / 2;
        //we want to align the center of the image to baseline center
        transY -= (b.getBounds().bottom - b.getBounds().top) / 2;
		//move up to adjust to net result we need
        transY -= _offset;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
