/*
 * Draws a tinted overlay above its children with a circular hole and a thin translucent white ring
 * marking the scan area. onDraw fills the view with the overlay color, erases a circle with a
 * CLEAR-mode paint, then strokes the same circle. The erase relies on the software layer set in
 * the constructor. The circle is centered horizontally and vertically within the space left above
 * a bottom band finderHeight tall. getFinderCenter returns that center from the measured size.
 */
package lynx.remix.scan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

public class ScannerViewFinder extends FrameLayout
{

    private final Paint strokePaint;
    private final Paint clearPaint;

    private int overlayColor;

    private int leftInset;
    private int rightInset;
    private int finderHeight;

    public ScannerViewFinder(final Context context)
    {
        this(context, null);
    }

    public ScannerViewFinder(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ScannerViewFinder(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.argb(81, 255, 255, 255));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4f);

        overlayColor = KikApplication.getColorFromResource(R.color.banner_overlay_color);
        leftInset = KikApplication.dipToPixels(40);
        rightInset = KikApplication.dipToPixels(40);
        finderHeight = KikApplication.dipToPixels(200);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // FrameLayout skips onDraw by default; this makes onDraw run so the overlay is painted.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public Point getFinderCenter()
    {
        return new Point(getMeasuredWidth() / 2, (getMeasuredHeight() - finderHeight) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
        // Example at a density of 1: a 400 by 800 view gives min(320, 600) = 320, so a radius of
        // 160 centered at (200, 300).
        final int width = Math.min(getWidth() - leftInset - rightInset, getHeight() - finderHeight);
        canvas.drawCircle(getWidth() / 2, (getHeight() - finderHeight) / 2, width / 2, clearPaint);
        canvas.drawCircle(getWidth() / 2, (getHeight() - finderHeight) / 2, width / 2, strokePaint);
    }
}
