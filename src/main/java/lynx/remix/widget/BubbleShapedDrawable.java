/*
 * Draws a bitmap drawable as a chat bubble: a rounded rectangle plus an optional triangular arrow
 * at the upper left or lower right, both painted with the paint it is given. When the bounds after
 * insets differ from the intrinsic size, the paint's shader (if any) is center-cropped into them.
 * Selected, focused or pressed states darken the image through a colour filter, and an optional
 * overlay colour is drawn on top. When the parent class has no bitmap, the same shape is drawn
 * with a gray paint, and a predicted size stands in for intrinsic dimensions of 0.
 */
package lynx.remix.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.StateSet;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

/**
 * Allows for round corners and triangle arrow.
 */
public class BubbleShapedDrawable extends CircleFadeBitmapDrawable {

    /**
     * Arrow geometry, converted to pixels once at class load. The tip sits ARROW_OFFSET from the
     * top or bottom edge, and its base sits ARROW_DEPTH in from the side edge.
     */
    private static final int ARROW_OFFSET = KikApplication.dipToPixels(18);
    private static final int ARROW_DEPTH = KikApplication.dipToPixels(6);
    /**
     * Split by integer division into halves above and below the tip.
     */
    private static final int ARROW_HEIGHT = KikApplication.dipToPixels(6 + 7);

    public enum ArrowLocation {
        ARROW_UPPER_LEFT, ARROW_LOWER_RIGHT, ARROW_NONE,
    }

    /**
     * Set by the constructor; setArrowLocation ignores null.
     */
    private ArrowLocation arrowLocation;

    /**
     * Reused on every draw instead of being allocated per frame.
     */
    private Point arrowTip = new Point();
    private Point arrowLowerPoint = new Point();
    private Point arrowUpperPoint = new Point();
    private Path arrowPath = new Path();

    private int[] selectedState = new int[]{android.R.attr.state_selected};
    private int[] focusedState = new int[]{android.R.attr.state_focused};
    private int[] pressedState = new int[]{android.R.attr.state_pressed};

    private final Matrix shaderMatrix = new Matrix();

    /**
     * Transparent means no overlay. setOverlayColor does not invalidate, so a new colour shows on
     * the next redraw.
     */
    private int overlayColor = 0;

    private int insetRight;
    private Point predictedSize;

    /**
     * No shader is set here, so the fallback shape is solid gray.
     */
    private final Paint fallbackPaint = new Paint ()
    {{
        setAntiAlias(true);
        setColor(Color.GRAY);
    }};

    private int insetLeft;
    /**
     * Multiplies each colour channel by 0xBB/0xFF (about 73%) and adds nothing, which darkens the
     * image.
     */
    private ColorFilter stateColorFilter = new LightingColorFilter(0xFFBBBBBB, 0x00000000);


    /**
     * Equals the amount the rounded rectangle is pulled in on the arrow side.
     */
    public static int getInsetFromArrow() {
        return ARROW_DEPTH - 1;
    }

    private int cornerRadius = KikApplication.getPixelSizeFromDimen(R.dimen.full_bleed_corder_radius);

    public BubbleShapedDrawable(Bitmap bitmap, ArrowLocation location) {
        super(bitmap);
        arrowLocation = location;
    }

    public void setArrowLocation(ArrowLocation arrowLocation) {
        // A null or unchanged location returns early without invalidating.
        if (arrowLocation == null || arrowLocation == this.arrowLocation) {
            return;
        }

        this.arrowLocation = arrowLocation;
        invalidateSelf();
    }

    public void setImageInsets(int left, int right) {
        insetLeft = left;
        insetRight = right;
        invalidateSelf();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void setBitmapToFade(Bitmap olderBitmap, Bitmap newerBitmap) {
        super.setBitmapToFade(olderBitmap, newerBitmap);
    }

    /**
     * @param size the predicted display size
     */
    public void setPredictedSize(Point size) {
        // Does not invalidate; the value is only consulted by the intrinsic-size getters.
        predictedSize = size;
    }
    
    /**
     * Draws the bitmap into a rounded rectangle, with an arrow unless the arrow location is ARROW_NONE.
     * 
     * @param canvas              the canvas to draw onto
     * @param paint               the paint used for drawing it
     */
    @Override
    @SuppressWarnings("NumericCastThatLosesPrecision")
    protected void drawTargetBitmap(Canvas canvas, Paint paint) {
        // A copy, so applyInsets does not change the drawable's own bounds. roundedBounds is taken
        // before the insets, so insets move only the shader and the arrow.
        Rect fullBounds = new Rect(getBounds());
        RectF roundedBounds = new RectF(fullBounds);

        applyInsets(fullBounds);

        // When the sizes match, the shader keeps whatever local matrix it already has.
        if (fullBounds.width() != getIntrinsicWidth() || fullBounds.height() != getIntrinsicHeight()) {
            // Center-Crop the shader.
            final int bitmapWidth = getIntrinsicWidth();
            final int bitmapHeight = getIntrinsicHeight();

            Shader shader = paint.getShader();
            if (shader != null) {
                float scale;
                float dx = 0;
                float dy = 0;


                shaderMatrix.reset();

                // Scales by the tighter side and centres the overflow. Example: bounds 200×100
                // with a 100×100 bitmap takes the else branch, giving scale 2 and dy = (100 − 200)
                // × 0.5 = −50.
                if (fullBounds.height() * bitmapWidth > fullBounds.width() * bitmapHeight) {
                    scale = (float) fullBounds.height() / (float) bitmapHeight;
                    dx = (fullBounds.width() - bitmapWidth * scale) * 0.5f;
                } else {
                    scale = (float) fullBounds.width() / (float) bitmapWidth;
                    dy = (fullBounds.height() - bitmapHeight * scale) * 0.5f;
                }


                shaderMatrix.setScale(scale, scale);
                // Adding 0.5 and casting rounds positive offsets to the nearest pixel (a negative
                // one like −50 becomes −49). insetLeft then shifts the image right.
                shaderMatrix.postTranslate((int) (dx + 0.5f) + insetLeft, (int) (dy + 0.5f));

                shader.setLocalMatrix(shaderMatrix);
            }
        }

        // The darkening filter also applies to the fallback paint when a state is active.
        if (hasSelectedState() || hasFocusedState() || hasPressedState()) {
            paint.setColorFilter(stateColorFilter);
        } else {
            paint.setColorFilter(null);
        }

        switch (arrowLocation) {
            case ARROW_UPPER_LEFT:
                // Example with zero insets and ARROW_OFFSET 18, ARROW_DEPTH 6, ARROW_HEIGHT 13:
                // the tip is at (0,18), the lower point at (6,24) and the upper point at (6,12).
                int y = fullBounds.top + ARROW_OFFSET;
                arrowTip.set(fullBounds.left, y);
                arrowLowerPoint.set(fullBounds.left + ARROW_DEPTH, ARROW_HEIGHT / 2 + y);
                arrowUpperPoint.set(fullBounds.left + ARROW_DEPTH, y - ARROW_HEIGHT / 2);
                // With zero insets the rectangle's edge lies one pixel inside the arrow's base, so
                // the two shapes overlap without a seam.
                roundedBounds.left += ARROW_DEPTH - 1;
                break;
            case ARROW_LOWER_RIGHT:
                y = fullBounds.bottom - ARROW_OFFSET;
                arrowTip.set(fullBounds.right, y);
                arrowLowerPoint.set(fullBounds.right - ARROW_DEPTH, ARROW_HEIGHT / 2 + y);
                arrowUpperPoint.set(fullBounds.right - ARROW_DEPTH, y - ARROW_HEIGHT / 2);
                roundedBounds.right -= (ARROW_DEPTH - 1);
                break;
            case ARROW_NONE:
                break;
        }

        // Built on the reused path, which is reset first, so no stale segments carry over.
        if (arrowLocation != ArrowLocation.ARROW_NONE) {
            arrowPath.reset();
            arrowPath.setFillType(Path.FillType.EVEN_ODD);
            arrowPath.moveTo(arrowTip.x, arrowTip.y);
            arrowPath.lineTo(arrowLowerPoint.x, arrowLowerPoint.y);
            arrowPath.lineTo(arrowUpperPoint.x, arrowUpperPoint.y);
            arrowPath.close();
            canvas.drawPath(arrowPath, paint);
        }
        canvas.drawRoundRect(roundedBounds, cornerRadius, cornerRadius, paint);

        // drawColor fills the whole clip, not just the bubble shape.
        if (overlayColor != Color.TRANSPARENT) {
            canvas.drawColor(overlayColor);
        }
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }

    private void applyInsets(Rect bounds) {
        // Guard only; drawTargetBitmap always passes a new Rect.
        if (bounds == null) return;


        bounds.left += insetLeft;
        bounds.right -= insetRight;
    }

    private boolean hasSelectedState () {
        // True when the current state array contains the single state listed.
        return StateSet.stateSetMatches(selectedState, getState());
    }

    private boolean hasFocusedState () {
        return StateSet.stateSetMatches(focusedState, getState());
    }

    private boolean hasPressedState() {
        return StateSet.stateSetMatches(pressedState, getState());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Redraws on every state change so the darkening filter follows the pressed, focused and
        // selected states.
        invalidateSelf();
        return super.onStateChange(state);
    }

    @Override
    public int getIntrinsicHeight() {
        // When the bitmap has height == 0, use the predicted size instead
        int intrinsicHeight = super.getIntrinsicHeight();
        // Only a predicted height above 0 replaces a reported height of 0; otherwise the reported
        // value stands.
        return (intrinsicHeight == 0 && predictedSize != null && predictedSize.y > 0)
                ? predictedSize.y : intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        // When the bitmap has width == 0, use the predicted size instead
        int intrinsicWidth = super.getIntrinsicWidth();
        return (intrinsicWidth == 0 && predictedSize != null && predictedSize.x > 0)
                ? predictedSize.x : intrinsicWidth;
    }

    // Defines what gets drawn if a Bitmap isn't loaded before CircleFadeBitmapDrawable#draw()
    @Override
    protected void drawForNullBitmap(Canvas mCanvas, Paint mPaint) {
        // Draws the bubble shape with the gray paint instead of the bitmap's paint.
        drawTargetBitmap(mCanvas, fallbackPaint);
    }

    /* Gets called on a drawable for the first draw, when
     *  one or both images are null
     */
    @Override
    protected void drawFirstForNull(Canvas mCanvas, Paint mPaint) {
        drawTargetBitmap(mCanvas, fallbackPaint);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return super.setState(stateSet);
    }

    @Override
    public boolean isStateful() {
        // Always stateful, so views pass their state changes on and onStateChange runs.
        return true;
    }
}
