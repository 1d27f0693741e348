/*
 * Draws a faint full rim and a bar arc in a square centred inside the padding. setProgress
 * normalises its input: null and negatives become -1 (spin), and values above 1 become 1. In spin
 * mode, onDraw records a start time on its first spinning frame. While visible, it then schedules
 * itself every animation frame, rotating a fixed arc. A known progress resets that start time, so
 * a later spin begins again at twelve o'clock.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

import rx.Observable;

/**
 * A circular progress indicator. A progress from 0 to 1 draws that fraction of the circle,
 * clockwise from twelve o'clock; a negative progress (unknown) spins a fixed arc instead.
 */
public class ProgressWheel extends View {

    /**
     * One full turn takes 360 / 270 ≈ 1.33 s.
     */
    private static final float SPIN_DEGREES_PER_SECOND = 270f;
    private static final float SPIN_ARC_DEGREES = 90f;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    /**
     * -1 means spinning, so a new wheel spins until a progress is set.
     */
    private float progress = -1f;
    /**
     * -1 marks that no spinning frame has been drawn yet.
     */
    private long spinStartTime = -1;

    @BindingAdapter("progress")
    public static void bindProgress(ProgressWheel view, Observable<Float> progress) {
        BindingHelpers.bindViewProperty(R.attr.progress, view::setProgress, view, progress, -1f);
    }

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share a 3dp stroke, so the bar lies exactly over the rim.
        float stroke = KikApplication.dipToPixels(3);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        // Alpha 0x33 is about 20% opaque white.
        rimPaint.setColor(0x33FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.WHITE);
    }

    /**
     * @param progress 0 to 1 for a known amount (values above 1 count as 1), below 0 to spin
     */
    public void setProgress(Float progress) {
        float value = progress == null ? -1f : progress;
        // For example, -0.3 becomes -1, 1.5 becomes 1, and 0.4 stays 0.4.
        this.progress = value < 0f ? -1f : Math.min(1f, value);
        if (this.progress >= 0f) {
            spinStartTime = -1;
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public boolean isSpinning() {
        return progress < 0f;
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = KikApplication.dipToPixels(DEFAULT_SIZE_DP);
        // resolveSize honours exact and at-most specs. Unconstrained, the view asks for 40dp plus
        // its padding.
        int width = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset is half the stroke width, so the stroke is not clipped at the square's edges.
        float inset = barPaint.getStrokeWidth() / 2f;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Content 120x80 with a 6px stroke gives diameter 80 - 6 = 74, centred horizontally by
        // (120 - 74) / 2 = 23.
        float diameter = Math.min(contentWidth, contentHeight) - 2 * inset;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f;
        bounds.set(left, top, left + diameter, top + diameter);

        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (isSpinning()) {
            long now = SystemClock.uptimeMillis();
            if (spinStartTime < 0) {
                spinStartTime = now;
            }
            // For example, 2000 ms elapsed gives 540 % 360 = 180. Canvas angles start at three
            // o'clock, so the -90 below shifts 0 to twelve o'clock.
            float start = ((now - spinStartTime) / 1000f * SPIN_DEGREES_PER_SECOND) % 360f;
            canvas.drawArc(bounds, start - 90f, SPIN_ARC_DEGREES, false, barPaint);
            // Frames are only requested while visible. Becoming visible again invalidates the view
            // and restarts the loop.
            if (getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else if (progress > 0f) {
            // Progress 0.25 sweeps 90°, from twelve to three o'clock.
            canvas.drawArc(bounds, -90f, 360f * progress, false, barPaint);
        }
    }
}
