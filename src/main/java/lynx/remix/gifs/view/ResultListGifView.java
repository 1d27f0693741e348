/*
 * A GifView for result lists. Once a ratio is set through the aspectRatio binding or
 * setAspectRatioDimensions, it fills the offered width and derives its height from that ratio;
 * otherwise it measures like GifView.
 */
package lynx.remix.gifs.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Point;
import android.util.AttributeSet;

public class ResultListGifView extends GifView {
    @BindingAdapter("aspectRatio")
    public static void bindAspectRatio(final ResultListGifView gifView, final Point aspectPoint){
        if(aspectPoint != null){
            gifView.setAspectRatioDimensions(aspectPoint.x, aspectPoint.y);
        }
    }

    private int aspectWidth = -1;
    private int aspectHeight = -1;

    public ResultListGifView(Context context) {
        super(context);
    }

    public ResultListGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatioDimensions(int width, int height) {
        this.aspectHeight = height;
        this.aspectWidth = width;

        // requestLayout makes the new ratio take effect right away instead of waiting for another
        // layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fill the offered width and scale the height to keep the gif's aspect ratio
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if(aspectWidth >= 0 && aspectHeight >= 0) {
            float ratio = (float) width / aspectWidth;

            // Example: a 200x100 gif in 400 px of width gives a ratio of 2.0 and a height of 200;
            // the cast drops any fraction.
            int scaledHeight = (int) (aspectHeight * ratio);

            setMeasuredDimension(width, scaledHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
