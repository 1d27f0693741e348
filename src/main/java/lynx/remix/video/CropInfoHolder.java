package lynx.remix.video;

import android.graphics.Point;

/** Where a captured frame is cropped: the frame's size, the size kept and the origin of the kept part. */
public class CropInfoHolder {

    private final Point cropSize;
    private final Point cropOrigin;

    public CropInfoHolder(Point actualSize, Point cropSize, Point cropOrigin) {
        this.cropSize = cropSize;
        this.cropOrigin = cropOrigin;
    }

    public Point getCropSize() {
        return cropSize;
    }

    public Point getCropOrigin() {
        return cropOrigin;
    }
}
