/*
 * A drawable that cross-fades from one bitmap to another over 300 ms and then shows the target
 * bitmap alone. setBitmapToFade stores both bitmaps and arms the fade. draw then drives a state
 * machine from FADE_START to FADE_RUNNING to FADE_NONE, calling invalidateSelf on each animated
 * frame so another draw follows. The intrinsic size comes from the target bitmap set by the
 * constructor, setBitmap or setBitmapToFade. A recycled target is replaced on screen by the source
 * bitmap when one exists.
 */
package lynx.remix.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;

public class NewFadeBitmapDrawable extends FadingBitmapDrawable {

    public static final int FADE_START = 1;
    public static final int FADE_RUNNING = 2;
    public static final int FADE_NONE = 3;
    protected Bitmap _bmp;
    protected Bitmap _fromBmp;

    private final int fadeDuration = 300;
    /**
     * Holds one of FADE_START, FADE_RUNNING or FADE_NONE; draw reads it and moves it forward.
     */
    private int fadeState;
    private Paint paint;
    /**
     * Set on the first draw after a fade is armed, not when setBitmapToFade is called, so the 300
     * ms count starts when the drawable is first drawn.
     */
    private long fadeStartTime;
    private double fadeProgress;
    private int bitmapWidth;
    private int bitmapHeight;
    private final String key;

    private Paint createPaint() {
        Paint p = new Paint();
        p.setDither(true);
        p.setFilterBitmap(true);
        p.setAntiAlias(true);
        return p;
    }


    public NewFadeBitmapDrawable(Bitmap bitmap, String mediaId) {
        paint = createPaint();
        fadeProgress = 0f;
        fadeState = FADE_NONE;
        bitmapWidth = 0;
        bitmapHeight = 0;
        key = mediaId;

        _bmp = bitmap;

        fadeState =  FADE_NONE;
        updateBitmapSize(bitmap);
        invalidateSelf();
    }

    public void setBitmap(Bitmap set) {
        _bmp = set;
        fadeState = FADE_NONE;
        updateBitmapSize(_bmp);
        invalidateSelf();
    }

    @Override
    public Bitmap getBitmap() {
        return _bmp;
    }

    @Override
    public void setBitmapToFade(Bitmap fromBmp, Bitmap toBmp)
    {
        _bmp = toBmp;
        _fromBmp = fromBmp;
        fadeState = FADE_START;
        updateBitmapSize(toBmp);
        invalidateSelf();
    }


    /**
     * Swaps in the source and target without touching fadeState or the cached size, and without
     * invalidating. Whatever state is current decides how the new pair is drawn on the next draw.
     */
    public void setResumeFade(Bitmap fromBmp, Bitmap toBmp)
    {
        _bmp = toBmp;
        _fromBmp = fromBmp;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getFadeState()
    {
        return fadeState;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no target bitmap, nothing is drawn and fadeState is left as it is, even in the
        // middle of a fade.
        if (_bmp == null) {
            return;
        }

        switch (fadeState) {

            case FADE_NONE:
                paint.setAlpha(255);
                // A recycled target cannot be drawn, so the source bitmap is shown in its place if
                // there is one.
                if (!_bmp.isRecycled())
                    canvas.drawBitmap(_bmp, null, getBounds(), paint);
                else if (_fromBmp != null)
                    canvas.drawBitmap(_fromBmp, null, getBounds(), paint);
                break;

            // The first frame only shows the source at full alpha and starts the clock. The target
            // begins fading in on the following frame.
            case FADE_START:
                fadeStartTime = System.currentTimeMillis();
                fadeState = FADE_RUNNING;

                if (_fromBmp != null) {
                    paint.setAlpha(255);
                    canvas.drawBitmap(_fromBmp, null, getBounds(), paint);
                }
                invalidateSelf();
                break;

            case FADE_RUNNING:
                // Milliseconds left in the fade; once more than 300 ms have passed this is zero or
                // less and the fade ends.
                long remaining = (fadeStartTime + fadeDuration) - System.currentTimeMillis();
                if (remaining <= 0) {
                    fadeState = FADE_NONE;
                    paint.setAlpha(255);
                    if (!_bmp.isRecycled())
                        canvas.drawBitmap(_bmp, null, getBounds(), paint);
                    else if (_fromBmp != null) {
                        paint.setAlpha(255);
                        canvas.drawBitmap(_fromBmp, null, getBounds(), paint);
                    }
                    // One more invalidate after finishing, so the next draw takes the FADE_NONE
                    // branch.
                    invalidateSelf();
                } else {
                    // Linear progress from 0 to 1. For example, 75 ms elapsed leaves 225
                    // remaining, giving 1 - 225/300 = 0.25.
                    fadeProgress = 1 - ( remaining / (double)fadeDuration);
                    if (_fromBmp != null) {
                        paint.setAlpha(255);
                        canvas.drawBitmap(_fromBmp, null, getBounds(), paint);
                    }

                    // fade in currently using square root evaluator
                    // This curve will fade in faster in comparison to linear
                    fadeProgress = Math.sqrt(fadeProgress);
                    // Continuing the example, sqrt(0.25) = 0.5, and 0.5 * 255 truncates to alpha
                    // 127, drawn over the opaque source.
                    int alpha = (int)(fadeProgress * 255);
                    paint.setAlpha(alpha);
                    if (!_bmp.isRecycled())
                        canvas.drawBitmap(_bmp, null, getBounds(), paint);
                    else if (_fromBmp != null) {
                        paint.setAlpha(255);
                        canvas.drawBitmap(_fromBmp, null, getBounds(), paint);
                    }
                    invalidateSelf();
                }
                break;

        }
    }

    public boolean isNullBitmap() {
        return _bmp == null;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    private void updateBitmapSize(Bitmap bitmap) {
        // A null bitmap reports an intrinsic size of 0 by 0.
        if (bitmap == null) {
            bitmapHeight = 0;
            bitmapWidth = 0;
        } else {
            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmapWidth;
    }
}
