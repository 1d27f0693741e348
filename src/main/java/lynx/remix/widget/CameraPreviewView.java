/*
 * Surface view for a camera preview. Once preview dimensions are set, it measures itself to the
 * largest size that fits the space offered by the parent at the preview's aspect ratio; until then
 * it measures normally.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreviewView extends SurfaceView implements AspectRatioView {

    /**
     * -1 marks a dimension as unset; areDimensionsSet and onMeasure both test for values of 0 or
     * more.
     */
    private int previewWidth = -1;
    private int previewHeight = -1;

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder holder = getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void setAspectRatioDimensions(int width, int height) {
        // A layout pass is requested only when a value actually changes, so repeated calls with
        // the same size do nothing more.
        boolean dimensionsChanged = previewHeight != height || previewWidth != width;
        previewHeight = height;
        previewWidth = width;
        if (dimensionsChanged) {
            requestLayout();
        }
    }

    @Override
    public boolean areDimensionsSet() {
        return previewHeight >= 0 && previewWidth >= 0;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a 1280x720 preview (ratio 1.778) offered 1080x1920 has a container ratio of
        // 0.5625. That ratio is smaller, so the height becomes floor(1080 / 1.778) = 607 and the
        // width stays 1080.
        if (previewWidth >= 0 && previewHeight >= 0) {
            float videoAspectRatio = (float)previewWidth / previewHeight;
            float containingRatio = (float)widthSize / heightSize;
            if (containingRatio > videoAspectRatio) { // container too wide, add left/right
                widthSize = (int) Math.floor(videoAspectRatio * heightSize);
            } else {
                heightSize = (int) Math.floor(widthSize / videoAspectRatio);
            }
            setMeasuredDimension(widthSize, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
