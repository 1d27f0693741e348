package lynx.remix.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Networked preview image that sizes itself to its picture: the picture's aspect ratio, clamped
 * to [minAspectRatio, maxAspectRatio] (width / height), is fitted into the size the parent offers.
 * Without a picture of known size the view measures as a plain image view.
 */
public class ClampedContentPreviewView extends KikNetworkedImageView {

    private float minAspectRatio = 0.5f;
    private float maxAspectRatio = 2f;

    private int availableWidth;
    private int availableHeight;

    public ClampedContentPreviewView(Context context) {
        super(context);
    }

    public ClampedContentPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClampedContentPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspectRatioRange(float minAspectRatio, float maxAspectRatio) {
        this.minAspectRatio = Math.min(minAspectRatio, maxAspectRatio);
        this.maxAspectRatio = Math.max(minAspectRatio, maxAspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        availableWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        availableHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec);

        Drawable drawable = getDrawable();
        int bitmapWidth = drawable == null ? -1 : drawable.getIntrinsicWidth();
        int bitmapHeight = drawable == null ? -1 : drawable.getIntrinsicHeight();
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Point size = getPredictedSizeForBitmapDimensions(bitmapWidth, bitmapHeight);
        setMeasuredDimension(resolveSize(size.x, widthMeasureSpec), resolveSize(size.y, heightMeasureSpec));
    }

    /**
     * The size this view takes for a picture of the given size, in the space offered by the last
     * measure pass. For example, a 100x400 picture (ratio 0.25, clamped to 0.5) offered 300x300
     * gives 150x300.
     */
    protected Point getPredictedSizeForBitmapDimensions(int width, int height) {
        if (width <= 0 || height <= 0) {
            return new Point(0, 0);
        }
        float ratio = Math.max(minAspectRatio, Math.min(maxAspectRatio, (float) width / height));
        int maxWidth = availableWidth > 0 ? availableWidth : width;
        int maxHeight = availableHeight > 0 ? availableHeight : height;
        if (maxWidth == Integer.MAX_VALUE && maxHeight == Integer.MAX_VALUE) {
            maxWidth = width;
            maxHeight = Math.round(width / ratio);
        }
        int resultWidth = maxWidth;
        int resultHeight = Math.round(resultWidth / ratio);
        if (resultHeight > maxHeight) {
            resultHeight = maxHeight;
            resultWidth = Math.round(resultHeight * ratio);
        }
        return new Point(resultWidth, resultHeight);
    }
}
