package lynx.remix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that draws a progress arc over its image, around its edge. The arc starts at
 * arcStartDegree (0 is three o'clock, angles grow clockwise) and spans sweepAngle degrees; a
 * sweep of 0 draws nothing.
 */
public class ArcImageView extends AppCompatImageView
{
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float arcStartDegree = 0f;
    private float sweepAngle = 0f;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setColor(Color.RED);
        // Converts 4dp to pixels, so a display density of 3.0 gives a 12px stroke.
        arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setArcStartDegree(float degree) {
        arcStartDegree = degree;
        invalidate();
    }

    public float getArcStartDegree() {
        return arcStartDegree;
    }

    /** Degrees of the arc; clamped to 0..360. */
    public void setSweepAngle(float angle) {
        // Clamping means 400 is stored as 360 and -10 as 0, so drawArc never gets more than a full
        // circle and never a negative sweep.
        sweepAngle = Math.max(0f, Math.min(360f, angle));
        invalidate();
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero sweep skips the bounds work entirely.
        if (sweepAngle <= 0f) {
            return;
        }
        // drawArc centres the stroke on the oval's edge. Insetting by half the width keeps the
        // whole stroke inside the padding box, so a 12px stroke puts the oval 6px in from each
        // padded edge.
        float inset = arcPaint.getStrokeWidth() / 2f;
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // useCenter is false, so only the curve is stroked, with no lines to the centre.
        canvas.drawArc(arcBounds, arcStartDegree, sweepAngle, false, arcPaint);
    }
}
