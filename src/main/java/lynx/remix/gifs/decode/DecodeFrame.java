package lynx.remix.gifs.decode;

import android.graphics.Bitmap;

/** One picture of an animation and how long it shows. */
public class DecodeFrame {
    public final Bitmap bitmap;
    public final int durationMs;

    public DecodeFrame(Bitmap bitmap, int durationMs) {
        this.bitmap = bitmap;
        this.durationMs = durationMs;
    }
}
