package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Texture view that previews the camera and keeps the preview's aspect ratio: the measured height
 * follows the width (the preview may run past the bottom of its container, which clips it). A
 * value of -1 means the size is not set yet.
 */
public class ICSCameraPreviewView extends TextureView implements AspectRatioView {

    private int previewWidth = -1;
    private int previewHeight = -1;

    public ICSCameraPreviewView(Context context) {
        this(context, null);
    }

    public ICSCameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ICSCameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAspectRatioDimensions(int width, int height) {
        boolean dimensionsChanged = previewHeight != height || previewWidth != width;
        previewHeight = height;
        previewWidth = width;
        if (dimensionsChanged) {
            requestLayout();
        }
    }

    @Override
    public boolean areDimensionsSet() {
        return previewHeight > 0 && previewWidth > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!areDimensionsSet()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The dimensions given are the on-screen size of the preview; they are scaled to the
        // width offered, e.g. 1080x1440 in a 540-wide spec measures 540x720.
        int heightSize = (int) Math.floor(widthSize * (float) previewHeight / previewWidth);
        setMeasuredDimension(widthSize, heightSize);
    }
}
