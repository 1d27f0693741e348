package lynx.remix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lynx.remix.R;

/**
 * Frame layout that clips its children to a mask shape and draws a tinted outline; subclasses
 * supply the content through inflateLayout.
 */
public abstract class RoundedEdgesOutlineLayout extends FrameLayout {

    public RoundedEdgesOutlineLayout(@NonNull Context context) {
        super(context);
        initialize();
    }

    public RoundedEdgesOutlineLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RoundedEdgesOutlineLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Inflate the layout of the derived class
     */
    public abstract void inflateLayout();

    private void initialize() {
        // Called from the constructor, before a subclass's field initializers run, so overrides
        // must not rely on the subclass's own fields.
        inflateLayout();
        // The Porter-Duff layers below are composited in this hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        paint.setAntiAlias(true);

        mask = defaultMask();
    }

    private DrawingMask defaultMask() {
        return new DrawingMask(R.drawable.theme_picker_outline_mask_default, R.drawable.theme_picker_outline_mask_thin);
    }

    protected class DrawingMask {
        private final Drawable shapeDrawable;
        private final Drawable outlineDrawable;

        DrawingMask(@DrawableRes int shapeRes, @DrawableRes int outlineDrawableRes) {
            // A resource id of 0 gives no drawable, and a mask missing either drawable draws
            // nothing.
            shapeDrawable   = (shapeRes != 0) ? ContextCompat.getDrawable(getContext(), shapeRes) : null;
            outlineDrawable = (outlineDrawableRes != 0) ? ContextCompat.getDrawable(getContext(), outlineDrawableRes) : null;
        }

        boolean isMissingDrawable() {
            return shapeDrawable == null || outlineDrawable == null;
        }

        public void drawShape(Canvas canvas) {
            if (isMissingDrawable()) {
                return; // bail out
            }

            // prepare drawing rect
            shapeDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());

            // draw shape
            shapeDrawable.draw(canvas);

            // save a new layer over the shape's bounds, composited with SRC_IN
            Rect shapeBounds = shapeDrawable.getBounds();
            // SRC_IN: when the layer is restored, its content shows only where the shape has
            // already put pixels.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.saveLayer(shapeBounds.left, shapeBounds.top, shapeBounds.right, shapeBounds.bottom, paint, Canvas.ALL_SAVE_FLAG);
        }

        public void drawOutlineColor(Canvas canvas) {
            // A transparent outline color skips both the outline and its layer.
            if (isMissingDrawable() || outlineColor == Color.TRANSPARENT) {
                return; // bail out
            }

            // set desired outline color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                outlineDrawable.setAlpha(255); // full opacity before tinting
                outlineDrawable.setTint(outlineColor);
            } else {
                // Before API 21 the tint is applied as a color filter; mutate() keeps the filter
                // off other drawables that share the same state.
                outlineDrawable.mutate().setColorFilter(outlineColor, PorterDuff.Mode.SRC_IN);
            }

            // prepare drawing rect
            outlineDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());

            // draw outline
            outlineDrawable.draw(canvas);

            // save a new layer over the outline's bounds, composited with DST_ATOP
            Rect shapeBounds = outlineDrawable.getBounds();
            // When this layer is restored, it is composited with DST_ATOP against the outline
            // drawn just before it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            canvas.saveLayer(shapeBounds.left, shapeBounds.top, shapeBounds.right, shapeBounds.bottom, paint, Canvas.ALL_SAVE_FLAG);
        }
    }

    private Paint paint   = new Paint();
    private DrawingMask mask;

    /**
     * Defaults to white until setOutlineColor is called.
     */
    private int outlineColor = Color.WHITE;

    public void setMask(DrawingMask mask) {
        this.mask = mask;
    }

    /**
     * @return Current drawing mask to draw at the top of the layout.
     */
    public DrawingMask getMask() {
        return mask;
    }

    /**
     * Set new outline color.
     * @param newColor Color for outline shape.
     */
    public void setOutlineColor(int newColor) {
        outlineColor = newColor;
        invalidateMask();
    }

    protected void invalidateMask() {
        mask = null;
        postInvalidate();
    }

    /**
     * Order matters: shape, then outline, then children, so the children are drawn inside the
     * saved layers and get clipped and outlined when those layers are restored.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A mask that invalidateMask dropped and no subclass replaced is rebuilt as the default one.
        if (mask == null) {
            mask = defaultMask();
        }

        // draw shape
        getMask().drawShape(canvas);

        // draw outline color
        getMask().drawOutlineColor(canvas);

        // draw children in the current drawing area
        super.dispatchDraw(canvas);

        // restore the last saved layer
        canvas.restore();
    }

}
