/*
 * A GifView whose size never depends on its content: it measures to the full width and height of
 * the parent's specs, and predicts a bitmap's display size as that bitmap's own dimensions.
 */
package lynx.remix.gifs.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

public class AbsoluteSizeGifView extends GifView {

    public AbsoluteSizeGifView(Context context) {
        super(context);
    }

    public AbsoluteSizeGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Take exactly the size offered by the parent
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected Point getPredictedSizeForBitmapDimensions(int width, int height) {
        // No scaling is applied, so a 320x240 bitmap is predicted to show at 320x240.
        return new Point(width, height);
    }
}
