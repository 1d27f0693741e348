/*
 * Draws a solid color that changes through expanding circles. Each animateColorChange queues a 300
 * ms wipe from a center point. draw paints the current base color, then each active wipe as a
 * circle growing from radius 0 toward the larger bounds dimension. When a wipe ends, draw removes
 * it and its color becomes the new base. The wipe list and base color are only touched inside the
 * lock, and draw keeps invalidating itself while any wipe remains.
 */
package lynx.remix.scan.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class RadialWipeColorDrawable extends Drawable
{
    private final Paint backgroundPaint = new Paint();
    private final Paint wipePaint = new Paint();
    private final ArrayList<WipeAnimation> wipes = new ArrayList<>();
    private final Object lock = new Object();
    private int color;
    private int diameter;

    public RadialWipeColorDrawable(int color)
    {
        wipePaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
        this.color = color;
    }

    @Override
    protected void onBoundsChange(final Rect bounds)
    {
        super.onBoundsChange(bounds);
        // Example: bounds of 1080 by 1920 give a diameter of 1920, the radius a wipe reaches at
        // progress 1.
        diameter = Math.max(bounds.width(), bounds.height());
    }

    /**
     * Alpha and color filter requests are ignored and have no effect on drawing.
     */
    @Override
    public void setAlpha(final int i)
    {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter)
    {

    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.OPAQUE;
    }

    public void animateColorChange(int color, Point center)
    {
        // The start time is taken here, so the wipe's progress counts from this call, not from the
        // next draw.
        WipeAnimation wipe = new WipeAnimation(System.currentTimeMillis(), 300, color, center);
        synchronized (lock)
        {
            wipes.add(wipe);
        }
        invalidateSelf();
    }

    @Override
    public void draw(final Canvas canvas)
    {
        synchronized (lock)
        {
            // Stepping i back after a removal keeps the loop from skipping the wipe that shifts
            // into slot i; if several finish in one frame, the last finished one in list order
            // sets the base color.
            for (int i = 0; i < wipes.size(); i++)
            {
                if (wipes.get(i).isFinished())
                {
                    WipeAnimation wipe = wipes.remove(i);
                    i--;
                    color = wipe.color;
                }
            }

            backgroundPaint.setColor(color);
            canvas.drawRect(getBounds(), backgroundPaint);

            for (int i = 0; i < wipes.size(); i++)
            {
                final WipeAnimation wipe = wipes.get(i);
                wipePaint.setColor(wipe.color);
                // Example: 150 ms into a 300 ms wipe with diameter 1920 gives radius 960.
                final float radius = diameter * wipe.getProgress();
                // A wipe with a null center is never drawn, but it still finishes and sets the
                // base color.
                if (wipe.center != null)
                {
                    canvas.drawCircle(wipe.center.x, wipe.center.y, radius, wipePaint);
                }
            }

            // Frames are requested only while wipes remain; with none left, redrawing stops until
            // the next animateColorChange.
            if (wipes.size() > 0)
            {
                invalidateSelf();
            }
        }
    }

    private static class WipeAnimation
    {
        private static final Interpolator interpolator = new LinearInterpolator();
        private final long startTime;
        private final int durationMillis;
        private final int color;
        private final Point center;

        public WipeAnimation(long startTime, int durationMillis, int color, Point center)
        {
            this.startTime = startTime;
            this.durationMillis = durationMillis;
            this.color = color;
            this.center = center;
        }

        float getProgress()
        {
            long elapsed = System.currentTimeMillis() - startTime;
            float f = elapsed / (float) durationMillis;
            return interpolator.getInterpolation(f);
        }

        boolean isFinished()
        {
            long now = System.currentTimeMillis();
            long endTime = startTime + durationMillis;
            // A start time of 0 counts as finished at once; otherwise a wipe is finished only when
            // now is strictly past start plus duration.
            return startTime == 0 || now > endTime;
        }
    }
}
