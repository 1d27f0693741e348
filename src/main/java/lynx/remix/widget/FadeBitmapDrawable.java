/*
 * Cross-fades between two bitmaps, driven from draw. setBitmapToFade stores both bitmaps, sets
 * fading and marks the start time as pending. The first draw records the clock, and each later
 * draw computes a linear progress from the elapsed time and the duration. The old bitmap is drawn
 * opaque with the new one over it at that fraction of full alpha, and the drawable invalidates
 * itself to get the next frame. Once progress reaches one, the fade ends, the old bitmap is
 * released and only the new one is drawn.
 */
package lynx.remix.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.SystemClock;

/**
 * Bitmap drawable that cross-fades from one bitmap to another over a set duration (linear). The
 * fade starts on the first draw after setBitmapToFade, and the drawable redraws itself until the
 * fade is over.
 */
public class FadeBitmapDrawable extends FadingBitmapDrawable {

    /**
     * One Paint is shared by both bitmaps, so the alpha is set again before every draw. The color
     * filter also lives here.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final String key;
    private Bitmap fromBitmap;
    private Bitmap toBitmap;
    /**
     * In milliseconds. The default of 300 with 150 ms elapsed gives progress 0.5, so the new
     * bitmap is drawn at alpha 127.
     */
    private int fadeDuration = 300;
    /** -1 while no fade is pending; 0 when a fade waits for its first draw. */
    private long fadeStartTime = -1;
    private boolean fading;

    public FadeBitmapDrawable(Bitmap bitmap, String key) {
        this.toBitmap = bitmap;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setFadeDuration(int millis) {
        // Negative values become 0, and a zero duration ends the fade on its first draw.
        fadeDuration = Math.max(0, millis);
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public Bitmap getFromBitmap() {
        return fromBitmap;
    }

    public Bitmap getToBitmap() {
        return toBitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return toBitmap;
    }

    @Override
    public void setBitmapToFade(Bitmap fromBmp, Bitmap toBmp) {
        fromBitmap = fromBmp;
        toBitmap = toBmp;
        fading = true;
        // Resetting to pending restarts the timing even if another fade is still running.
        fadeStartTime = 0;
        invalidateSelf();
    }

    public boolean isFading() {
        return fading;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!fading) {
            drawBitmap(canvas, toBitmap, 255);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (fadeStartTime == 0) {
            // The clock starts at the first draw rather than at setBitmapToFade, so any time
            // before the drawable is shown does not shorten the fade.
            fadeStartTime = now;
        }
        // A zero duration skips the division and counts as already finished.
        float progress = fadeDuration == 0 ? 1f : (now - fadeStartTime) / (float) fadeDuration;
        if (progress >= 1f) {
            fading = false;
            fromBitmap = null;
            drawBitmap(canvas, toBitmap, 255);
            return;
        }
        drawBitmap(canvas, fromBitmap, 255);
        drawBitmap(canvas, toBitmap, (int) (progress * 255));
        // Requests another frame. Without it the fade would stop at whatever alpha the last draw
        // used.
        invalidateSelf();
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap, int alpha) {
        // Null or recycled bitmaps are skipped, so a fade from null shows the new bitmap rising
        // from transparent.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        paint.setAlpha(alpha);
        // A null source rect scales the whole bitmap into the drawable's bounds.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because partly transparent pixels are drawn during a fade.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The size comes from the target bitmap, and is 0 when there is none.
        return toBitmap == null ? 0 : toBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return toBitmap == null ? 0 : toBitmap.getHeight();
    }
}
