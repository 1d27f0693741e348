/*
 * Overlays an animated diagonal band of a theme tint colour on this layout's children, visible
 * only where the children themselves are opaque. startAnimation builds and starts an endlessly
 * repeating integer animator, or, before the first layout, defers to a pre-draw listener. Each
 * animator tick stores a horizontal offset and invalidates the view, and while started is set
 * dispatchDraw routes to drawShimmer. drawShimmer paints the children normally, renders them
 * again, shifted, into an alpha-only bitmap, and draws a gradient masked by that bitmap.
 * stopAnimation clears the flag, animator, paint and canvas so a later start rebuilds them, while
 * shimmerRect is kept.
 */
package jalbetro.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import jalbetro.theme.Theme;

public class Shimmer extends FrameLayout {

    /**
     * Theme key produced once by the static block below and passed to Theme.getColor for
     * tintColor.
     */
    private static final String tintKey;

    /**
     * One full sweep takes two seconds, and the animator repeats it without end.
     */
    private static final long DEFAULT_ANIMATION_DURATION = 2000;

    static {
        // Decodes the tint key.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        if (length <= 1 || length > i) {
            do {
                char c = chars[i];
                int key;
                switch (i % 7) {
                    case 0:
                        key = 19;
                        break;
                    case 1:
                        key = 10;
                        break;
                    case 2:
                        key = 35;
                        break;
                    case 3:
                        key = 89;
                        break;
                    case 4:
                        key = 76;
                        break;
                    case 5:
                        key = 98;
                        break;
                    default:
                        key = 84;
                        break;
                }
                // Each character is XORed with 0x35 and a key chosen by its position from the
                // seven cases above, so the key sequence repeats every seven characters.
                chars[i] = (char) (0x35 ^ key ^ c);
            } while (length > ++i);
        }
        tintKey = new String(chars).intern();
    }

    /**
     * Set only once the animator actually starts; dispatchDraw checks it, and startAnimation uses
     * it to ignore repeated calls.
     */
    private boolean started;

    private int tintColor = Theme.getColor(tintKey);
    /**
     * Band tilt in degrees; its sign picks the gradient's starting edge in initPaint, and its
     * absolute value widens the band in getShimmerWidth.
     */
    private int angle = 20;
    /**
     * Fraction of half the view width used as the band's base width.
     */
    private float widthFactor = 0.5F;

    /**
     * Built lazily from the view size at the first animation set-up and kept across stop and
     * start.
     */
    private Rect shimmerRect;
    /**
     * Current horizontal shift of the band in pixels, written by the animator listener and read by
     * drawShimmer.
     */
    private int offset;

    private Paint paint;
    private ValueAnimator animator;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public Shimmer(Context context) {
        this(context, null);
    }

    public Shimmer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Shimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Required to call onDraw
        setWillNotDraw(false);
    }

    @Override
    protected void onDetachedFromWindow() {

        // Stopping here ends the infinite animator so it no longer invalidates a view that has
        // left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Stopped shimmers and zero-sized views draw only the children.
        if (!started || getWidth() <= 0 || getHeight() <= 0) {
            super.dispatchDraw(canvas);
        } else {
            // Start drawing
            drawShimmer(canvas);
        }
    }

    /**
     * Stop the shimmer animation.
     */
    public void stopAnimation() {
        // Cleared first so any frame drawn during teardown falls back to plain child drawing.
        started = false;

        // Make sure that the pre-draw listener is removed
        if (preDrawListener != null) {
            ViewTreeObserver observer = getViewTreeObserver();
            observer.removeOnPreDrawListener(preDrawListener);
        }

        if (animator != null) {
            animator.end();
            animator.removeAllUpdateListeners();
        }

        // Nulling these makes getShimmerAnimation and initPaint rebuild them on the next start,
        // while shimmerRect and offset keep their values.
        animator = null;
        paint = null;
        bitmapCanvas = null;
    }

    /**
     * Start shimmer animation.
     */
    public void startAnimation() {
        if(started) {
            return;
        }

        // Width stays zero until the first layout pass, and the band geometry and animator range
        // depend on it.
        if (getWidth() == 0) {
            // Not laid out yet, start once the view is about to be drawn
            preDrawListener = new ShimmerPreDrawListener(this);
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            return;
        }
        started = true;

        // The local shadows the field; getShimmerAnimation has already stored this same animator
        // in the field.
        Animator animator = getShimmerAnimation();
        animator.start();
    }

    /*
     * Draw shimmer. First, draws the children. Second, draws the children again into an alpha
     * mask bitmap, then draws the shifted tint gradient on top, masked by that bitmap using
     * DST_IN.
     */
    private void drawShimmer(Canvas canvas) {

        //Draws child into the canvas.
        super.dispatchDraw(canvas);

        //Add bitmap to contain masking layer.
        bitmap = createBitmap(shimmerRect.width(), getHeight());
        // The children are already drawn at this point, so a failed allocation only leaves this
        // frame without the shimmer.
        if (bitmap == null) {
            return;
        }

        if (bitmapCanvas == null) {
            bitmapCanvas = new Canvas(bitmap);
        }

        //Clear drawing.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Draw the masking layer.
        bitmapCanvas.save();
        // Shifting left by offset brings the children lying under the band, from x = offset
        // onward, to the bitmap's origin, so the mask lines up with the rectangle drawn at offset
        // below.
        bitmapCanvas.translate(-offset, 0);
        super.dispatchDraw(bitmapCanvas);
        bitmapCanvas.restore();

        // Init paint
        initPaint();

        //Draw
        canvas.save();
        canvas.translate(offset, 0);
        // In the shifted space the rectangle covers view x from offset to offset + band width, and
        // DST_IN keeps gradient pixels only where the mask has alpha; with offset 100 and a
        // 142-pixel band, columns 100 to 242 get the tint.
        canvas.drawRect(shimmerRect.left, 0, shimmerRect.width(), shimmerRect.height(), paint);
        canvas.restore();


        bitmap = null;
    }

    private void initPaint() {
        if (paint != null) {
            return;
        }

        // Same RGB with zero alpha, so the gradient's ends fade the tint itself out instead of
        // blending toward transparent black.
        int transparentColor = getTransparentColor(tintColor);

        // Integer division: a 401-pixel-wide view gives 200, and with widthFactor 0.5 shimmerWidth
        // becomes 100.
        int parentWidth = getWidth() / 2;
        float shimmerWidth = parentWidth * widthFactor;

        // The gradient starts at the bottom edge for non-negative angles, else at the top edge
        float gradientBitmapHeight;
        if (angle >= 0) {
            gradientBitmapHeight = getHeight();
        } else {
            gradientBitmapHeight = 0;
        }

        // The gradient runs from x 0 along the angle for shimmerWidth pixels; with angle 20 and
        // shimmerWidth 100 it ends about 94 px right of and 34 px below its start, and CLAMP
        // extends the transparent end colours beyond both ends.
        LinearGradient gradient = new LinearGradient(0, gradientBitmapHeight,
                (float) Math.cos(Math.toRadians(angle)) * shimmerWidth,
                gradientBitmapHeight + (float) Math.sin(Math.toRadians(angle)) * shimmerWidth,
                new int[]{transparentColor, tintColor, tintColor, transparentColor},
                Theme.getGradientPositions(),
                Shader.TileMode.CLAMP);

        BitmapShader maskBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader(gradient, maskBitmapShader,
                PorterDuff.Mode.DST_IN);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setShader(composeShader);
    }

    private Animator getShimmerAnimation() {
        if (animator != null) {
            return animator;
        }

        if (shimmerRect == null) {
            shimmerRect = createShimmerRect();
        }

        final int width = getWidth();
        int dx;
        // The start is the larger of the view width and the band width, negated, so the band
        // begins fully left of the view; width 400 with a 142-pixel band gives dx = -400.
        if (getWidth() > shimmerRect.width()) {
            dx = -width;
        } else {
            dx = -shimmerRect.width();
        }
        final int finalDx = dx;

        int shimmerRectWidth = shimmerRect.width();

        // Each tick maps the animated value into offset: with dx -400 the values 0 to 800 move
        // offset from -400 to 400. Redraws are skipped until the band's right edge reaches x 0, so
        // for a 142-pixel band ticks below offset -142 do not invalidate.
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener =
                animation -> {
                    // Update the current offset of the gradient drawable depending on the shimmer direction.
                    offset = finalDx + (int) animation.getAnimatedValue();

                    // Invalidate the whole view
                    if ((offset + shimmerRectWidth >= 0)) {
                        invalidate();
                    }
                };

        // The range width - dx carries the band from its start until its left edge reaches the
        // view's right edge.
        animator = ValueAnimator.ofInt(0, width - finalDx);
        animator.setDuration(DEFAULT_ANIMATION_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animatorUpdateListener);
        return animator;
    }

    private Bitmap createBitmap(int width, int height) {
        try {
            // ALPHA_8 keeps only alpha, which is all the DST_IN mask reads.
            return Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        } catch (OutOfMemoryError e) {
            // Return null to abort drawing until a bitmap can be created.
            System.gc();
            return null;
        }
    }

    private int getTransparentColor(int color) {
        return Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
    }

    private Rect createShimmerRect() {
        return new Rect(0, 0, getShimmerWidth(), getHeight());
    }

    /**
     * Base width divided by cos(angle) plus the horizontal run of the slanted edge, height *
     * tan(angle); width 400, height 100, angle 20 give 100 / 0.940 ≈ 106.4 plus 100 * 0.364 ≈
     * 36.4, truncated to 142.
     */
    private int getShimmerWidth() {
        return (int) (getWidth() / 2 *
                widthFactor / Math.cos(Math.toRadians(Math.abs(angle))) + getHeight() *
                Math.tan(Math.toRadians(Math.abs(angle))));
    }
}
