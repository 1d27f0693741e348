/*
 * Paints a mask drawable over the frame's children after they have drawn, stretched to the
 * measured size. The mask comes from the layout attribute at construction or from either setMask
 * overload, and a change of mask schedules a redraw.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import lynx.remix.R;

public class MaskedFramelayout extends FrameLayout {
    private Drawable mask;

    public MaskedFramelayout(Context context) {
        // Calls super directly, so no attributes are read and the mask starts as null.
        super(context, null, 0);
    }

    public MaskedFramelayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskedFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedFramelayout);
        // Reads the first attribute of the styleable as the mask; a missing attribute gives null,
        // meaning no mask.
        setMask(a.getDrawable(0));
        a.recycle();

        setWillNotDraw(false);
    }

    /**
     * Redraws only when a different drawable object is set; setting the same one again skips
     * invalidate.
     */
    public void setMask(Drawable maskDrawable) {
        boolean shouldInvalidate = mask != maskDrawable;
        mask = maskDrawable;

        if (shouldInvalidate) invalidate();
    }

    public void setMask(int maskDrawableId) {
        setMask(getContext().getResources().getDrawable(maskDrawableId));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the mask ends up on top of them.
        super.dispatchDraw(canvas);
        if (mask != null) {
            mask.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            mask.draw(canvas);
        }
    }
}
