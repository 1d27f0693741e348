package lynx.remix.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that keeps its picture's aspect ratio: it is as large as fits in the space offered
 * while having the same width-to-height ratio as the picture. Without a picture of known size it
 * measures as a plain image view.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int drawableWidth = drawable == null ? -1 : drawable.getIntrinsicWidth();
        int drawableHeight = drawable == null ? -1 : drawable.getIntrinsicHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (drawableWidth <= 0 || drawableHeight <= 0
                || (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float aspect = (float) drawableWidth / drawableHeight;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = (int) Math.floor(height * aspect);
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = (int) Math.floor(width / aspect);
        } else if ((float) width / height > aspect) {
            // The space is wider than the picture: narrow the view.
            width = (int) Math.floor(height * aspect);
        } else {
            height = (int) Math.floor(width / aspect);
        }
        setMeasuredDimension(width, height);
    }
}
