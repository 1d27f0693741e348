/*
 * A GifView that matches a supplied aspect ratio by shrinking one side of the space its parent
 * offers. The ratio arrives through the aspectRatio binding, which forwards each non-null Point
 * from an Observable, or through setAspectRatioDimensions. Until a ratio is set, it measures like
 * GifView.
 */
package lynx.remix.gifs.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Point;
import android.util.AttributeSet;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;

import rx.Observable;

public class AspectRatioGifView extends GifView {
    @BindingAdapter("aspectRatio")
    public static void bindAspectRatio(final AspectRatioGifView gifView, final Observable<Point> aspectPoint){
        BindingHelpers.bindViewProperty(R.attr.aspectRatio, aspectPointValue -> {
            if(aspectPointValue != null){
                gifView.setAspectRatioDimensions(aspectPointValue.x, aspectPointValue.y);
            }
        }, gifView, aspectPoint);
    }

    /**
     * -1 means no ratio has been set; onMeasure applies the ratio only when both values are zero
     * or more.
     */
    private int aspectWidth = -1;
    private int aspectHeight = -1;

    public AspectRatioGifView(Context context) {
        super(context);
    }

    public AspectRatioGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No layout is requested here, so the new ratio is used on the next measure pass.
     */
    public void setAspectRatioDimensions(int width, int height) {
        this.aspectHeight = height;
        this.aspectWidth = width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if(aspectWidth >= 0 && aspectHeight >= 0) {
            float aspect = (float) aspectWidth / aspectHeight;

            float availableAspect = (float) width / height;

            // Example with a 2:1 ratio: 300x100 of space has an available aspect of 3 > 2, so
            // width becomes floor(100*2)=200. 400x400 has 1 <= 2, so height becomes
            // floor(400/2)=200.
            if (availableAspect > aspect) {
                // Our available space is wider than our gif, reduce the width
                width = (int) Math.floor(height * aspect);
            } else {
                // Our gif is wider than our available space, reduce height
                height = (int) Math.floor(width / aspect);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
