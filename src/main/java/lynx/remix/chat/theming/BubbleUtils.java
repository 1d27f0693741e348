/*
 * Reduces a bubble background to one luminance on a 0..1 scale and compares it with
 * DARK_LUMINANCE. A plain colour is judged by its one value, while a bitmap is judged by the mean
 * of a sparse grid of sampled pixels rather than by every pixel.
 */
package lynx.remix.chat.theming;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Helpers for message bubbles' looks. */
public class BubbleUtils {
    /**
     * A value of exactly 0.5 counts as light, because both checks use a strict less-than.
     */
    static final double DARK_LUMINANCE = 0.5;

    /**
     * Whether text and overlays on the background should be light: a colour or picture whose mean
     * luminance is under one half. Other drawables count as light.
     */
    public static boolean isBackgroundDark(Drawable background, Resources resources) {
        if (background instanceof ColorDrawable) {
            return luminance(((ColorDrawable) background).getColor()) < DARK_LUMINANCE;
        }
        if (background instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
            // A recycled or zero-sized bitmap can't be sampled, so it is treated as light.
            if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                return false;
            }
            double sum = 0;
            int samples = 0;
            // Each step is about an eighth of a side, giving roughly an 8 by 8 grid. For example,
            // a 100x50 bitmap steps by 12 and 6 and samples 9 x-values times 9 y-values, 81
            // pixels. The max(1, …) keeps a bitmap under 8 pixels wide from stepping by 0 and
            // looping forever.
            int stepX = Math.max(1, bitmap.getWidth() / 8);
            int stepY = Math.max(1, bitmap.getHeight() / 8);
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                for (int y = 0; y < bitmap.getHeight(); y += stepY) {
                    sum += luminance(bitmap.getPixel(x, y));
                    samples++;
                }
            }
            return samples > 0 && sum / samples < DARK_LUMINANCE;
        }
        return false;
    }

    /**
     * Weights the 0..255 channels by the ITU-R BT.601 luma factors and divides by 255, so black
     * gives 0 and white gives 1. Alpha is ignored.
     */
    static double luminance(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0;
    }
}
