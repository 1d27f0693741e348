package lynx.remix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/** Decoding, blurring and orienting pictures without running out of memory. */
public class BitmapUtils {
    static final int DEFAULT_BLUR_SAMPLE_SIZE = 8;
    static final int BLUR_RADIUS = 2;

    /** The picture in the bytes, or null when they are not one or it does not fit in memory. */
    public static Bitmap safeDecodeByteArray(byte[] bytes) {
        return safeDecodeByteArray(bytes, null);
    }

    public static Bitmap safeDecodeByteArray(byte[] bytes, BitmapFactory.Options options) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap createBlurredBitmap(Bitmap source) {
        return createBlurredBitmap(source, DEFAULT_BLUR_SAMPLE_SIZE);
    }

    /**
     * A blurred copy: the picture shrunk by the sample size, box-blurred, and scaled back to its size.
     * Null for no picture or when memory runs out.
     */
    public static Bitmap createBlurredBitmap(Bitmap source, int sampleSize) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        try {
            int step = Math.max(1, sampleSize);
            int w = Math.max(1, source.getWidth() / step);
            int h = Math.max(1, source.getHeight() / step);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] out = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -BLUR_RADIUS; dy <= BLUR_RADIUS; dy++) {
                        for (int dx = -BLUR_RADIUS; dx <= BLUR_RADIUS; dx++) {
                            int xx = Math.min(w - 1, Math.max(0, x + dx));
                            int yy = Math.min(h - 1, Math.max(0, y + dy));
                            int p = pixels[yy * w + xx];
                            a += p >>> 24;
                            r += (p >> 16) & 0xff;
                            g += (p >> 8) & 0xff;
                            b += p & 0xff;
                            n++;
                        }
                    }
                    out[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            Bitmap blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
            return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** How far the picture file says it is turned (0, 90, 180 or 270 degrees). */
    public static int getRotationDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
