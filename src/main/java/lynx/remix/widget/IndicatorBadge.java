/*
 * Styles a text view as a badge entirely in code. init builds a plain rectangular GradientDrawable
 * background, and onSizeChanged then rounds its corners by half the height, so the ends are
 * semicircles whatever the width. onMeasure widens a narrow badge to a square, so a single
 * character yields a circle.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import lynx.remix.chat.KikApplication;

/**
 * A small pill-shaped badge with short white text on red (a count or "NEW"). It is at least as
 * wide as it is tall, so one character shows as a circle.
 */
public class IndicatorBadge extends RobotoTextView {

    /**
     * Opaque red in ARGB form; setBadgeColor recolours the same drawable instead of replacing it.
     */
    private static final int BADGE_COLOR = 0xFFF44336;

    public IndicatorBadge(Context context) {
        super(context);
        init();
    }

    public IndicatorBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(BADGE_COLOR);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // Only side padding is set: the 18dp minimum height, not padding, sets the vertical size.
        int horizontalPadding = KikApplication.dipToPixels(5);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        setMinHeight(KikApplication.dipToPixels(18));
    }

    public void setBadgeColor(int color) {
        // If setBackground later replaced the drawable, the colour is left alone.
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // A width fixed exactly by the parent is kept; otherwise a badge measured 12px wide and
        // 18px tall becomes 18x18.
        if (getMeasuredWidth() < height && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(height, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(h / 2f);
        }
    }
}
