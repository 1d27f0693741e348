/*
 * Centre-crops a bitmap through a BitmapShader and fills a shape with it, a circle unless a
 * subclass overrides drawTargetBitmap. setBitmapToFade records the previous bitmap. Draw then
 * paints the old bitmap opaque with the new one on top, its alpha rising over FADE_DURATION_MS. It
 * invalidates itself each frame until the fade is over, then drops the old bitmap. The fade clock
 * starts on the first draw after the swap, not at the swap. With no usable bitmap it fills the
 * shape with placeholderPaint, and has a separate hook for the very first draw. The alpha and
 * colour filter set on the drawable are applied through the one shared paint.
 */
package lynx.remix.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.SystemClock;

/**
 * A bitmap drawn as a circle filling the bounds (centre-cropped), fading in over the bitmap shown
 * before it. Subclasses draw other shapes by overriding drawTargetBitmap, and choose what shows
 * while there is no bitmap.
 */
public class CircleFadeBitmapDrawable extends FadingBitmapDrawable {
    static final int FADE_DURATION_MS = 300;

    private final String key;
    private Bitmap bitmap;
    private Bitmap fromBitmap;
    /**
     * -1 means the fade has not started. The first draw that finds fromBitmap sets it to the
     * current uptime.
     */
    private long fadeStart = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorFilter colorFilter;
    private int drawableAlpha = 255;
    /**
     * Whether draw has run yet. It picks between drawFirstForNull and drawForNullBitmap.
     */
    private boolean drawnOnce;

    public CircleFadeBitmapDrawable(Bitmap bitmap) {
        this(bitmap, null);
    }

    public CircleFadeBitmapDrawable(Bitmap bitmap, String key) {
        this.bitmap = bitmap;
        this.key = key;
        placeholderPaint.setColor(Color.LTGRAY);
    }

    public String getKey() {
        return key;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setBitmapToFade(Bitmap fromBmp, Bitmap toBmp) {
        fromBitmap = fromBmp;
        bitmap = toBmp;
        // Reset so the new fade is timed from its own first frame, not from an earlier fade.
        fadeStart = -1;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // A recycled bitmap cannot be drawn, so it is treated as no bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            if (!drawnOnce) {
                drawFirstForNull(canvas, placeholderPaint);
            } else {
                drawForNullBitmap(canvas, placeholderPaint);
            }
            drawnOnce = true;
            return;
        }
        drawnOnce = true;
        int alpha = 255;
        if (fromBitmap != null && !fromBitmap.isRecycled()) {
            long now = SystemClock.uptimeMillis();
            if (fadeStart < 0) {
                fadeStart = now;
            }
            // For example, 150ms after fadeStart the progress is 0.5 and the new bitmap draws at
            // alpha 127 over the old one. From 300ms on the progress is 1, fromBitmap is cleared
            // and later draws skip the fade.
            float progress = Math.min(1f, (now - fadeStart) / (float) FADE_DURATION_MS);
            if (progress < 1f) {
                drawTargetBitmap(canvas, shaderPaint(fromBitmap, 255));
                alpha = (int) (progress * 255);
                // Asks for another frame, since nothing else drives the fade.
                invalidateSelf();
            } else {
                fromBitmap = null;
            }
        }
        drawTargetBitmap(canvas, shaderPaint(bitmap, alpha));
    }

    private Paint shaderPaint(Bitmap source, int alpha) {
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Rect bounds = getBounds();
        // Takes the larger scale factor so the image covers the bounds. A 200x100 bitmap in
        // 100x100 bounds scales by max(0.5, 1.0) = 1.0 and is shifted 50px left, which crops the
        // sides equally.
        float scale = Math.max(bounds.width() / (float) source.getWidth(), bounds.height() / (float) source.getHeight());
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.left + (bounds.width() - source.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - source.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Multiplies the fade alpha by the drawable's alpha. A fade alpha of 127 with
        // setAlpha(128) gives 127*128/255 = 63.
        paint.setAlpha(alpha * drawableAlpha / 255);
        paint.setColorFilter(colorFilter);
        return paint;
    }

    /** Draws the shape filled by the paint (whose shader holds the bitmap): here a circle. */
    protected void drawTargetBitmap(Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    /** What shows while there is no bitmap: a plain grey shape. */
    protected void drawForNullBitmap(Canvas canvas, Paint paint) {
        drawTargetBitmap(canvas, paint);
    }

    /** What shows on the first draw when there is no bitmap yet. */
    protected void drawFirstForNull(Canvas canvas, Paint paint) {
        drawForNullBitmap(canvas, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawableAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        colorFilter = cf;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, because the area outside the circle and the fading
        // frames are see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
