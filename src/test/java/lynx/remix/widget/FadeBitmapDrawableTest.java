/*
 * Checks FadeBitmapDrawable on real native graphics under Robolectric's controllable clock: each
 * check draws the drawable into a 4x4 bitmap and reads its centre pixel, so the colour seen after
 * each clock step shows how far the cross-fade has run.
 */
package lynx.remix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A new preview picture cross-fades over the one shown before it (ContentPreviewImageView): the
 * fade runs from the first draw for the set duration, then only the new picture is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FadeBitmapDrawableTest {

    /**
     * Builds a 4x4 ARGB bitmap filled with one colour, so any drawn pixel differs from it only
     * through blending.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Sets bounds to match the 4x4 target before drawing. With solid inputs every pixel is the
     * same, so one sample at (2,2) gives the whole blend.
     */
    private static int drawnColor(FadeBitmapDrawable drawable) {
        Bitmap target = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(target));
        return target.getPixel(2, 2);
    }

    @Test
    public void fadeRunsFromTheFirstDrawForItsDurationThenShowsOnlyTheNewPicture() {
        FadeBitmapDrawable drawable = new FadeBitmapDrawable(solid(Color.BLUE), null);
        drawable.setFadeDuration(300);
        // Red is the picture the fade starts from, since the first draw shows it, and blue is
        // where the fade ends.
        drawable.setBitmapToFade(solid(Color.RED), solid(Color.BLUE));

        // Time spent before the first draw does not count.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertEquals(Color.RED, drawnColor(drawable));
        assertTrue(drawable.isFading());

        // 150 ms of a 300 ms fade is halfway, so red and blue should each be near 255 / 2 ≈ 128.
        // The 100..155 window leaves room around that.
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        int halfway = drawnColor(drawable);
        assertTrue(Color.red(halfway) > 100 && Color.red(halfway) < 155);
        assertTrue(Color.blue(halfway) > 100 && Color.blue(halfway) < 155);

        // At 300 ms after the first draw the fade is over: only blue shows, isFading turns false
        // and the from-picture is dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        assertEquals(Color.BLUE, drawnColor(drawable));
        assertFalse(drawable.isFading());
        assertEquals(null, drawable.getFromBitmap());
    }

    @Test
    public void withoutAFadeOnlyTheCurrentPictureIsDrawn() {
        FadeBitmapDrawable drawable = new FadeBitmapDrawable(solid(Color.GREEN), "key");

        assertEquals(Color.GREEN, drawnColor(drawable));
        assertFalse(drawable.isFading());
    }
}
