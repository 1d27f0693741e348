package lynx.remix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import lynx.remix.chat.theming.AccentColourManager;

/**
 * Image view that draws a filled circle behind its content, centred and as large as the shorter
 * side allows, in the accent colour in use (AccentColourManager) unless a colour is set.
 */
public class KikCodeBackgroundImageView extends AppCompatImageView {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer circleColor;

    public KikCodeBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /** A fixed circle colour; null goes back to the accent colour in use. */
    public void setCircleColor(Integer color) {
        circleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = circleColor != null ? circleColor
                : AccentColourManager.AccentColours.values()[AccentColourManager.getCurrentAccentColorIndex()].getColor();
        backgroundPaint.setColor(color);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, backgroundPaint);
        super.onDraw(canvas);
    }
}
