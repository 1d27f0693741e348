package lynx.remix.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** A drawable showing a bitmap that fades in over the one shown before it. */
public abstract class FadingBitmapDrawable extends Drawable {

    /** The bitmap shown once the fade has ended. */
    public abstract Bitmap getBitmap();

    /** Shows toBmp, fading it in over fromBmp (which may be null). */
    public abstract void setBitmapToFade(Bitmap fromBmp, Bitmap toBmp);
}
