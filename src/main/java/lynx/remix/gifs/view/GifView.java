/*
 * A preview view for GIF content. A bound Observable of GifDrawable sets each non-null drawable as
 * the explicit drawable and starts it, while an android:src binding sets a still drawable
 * directly. Placeholder fades use NewFadeBitmapDrawable, over a gray_2 background.
 */
package lynx.remix.gifs.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.widget.ClampedContentPreviewView;
import lynx.remix.widget.FadingBitmapDrawable;
import lynx.remix.widget.NewFadeBitmapDrawable;

import rx.Observable;

public class GifView extends ClampedContentPreviewView {
    @BindingAdapter("gifDrawable")
    public static void bindGifViewGifDrawable(final GifView view, final Observable<GifDrawable> model) {
        BindingHelpers.bindViewProperty(R.attr.gifDrawable, GifDrawableSetter.forView(view), view, model, null);
    }

    @BindingAdapter("android:src")
    public static void bindGifFirstFrameDrawable(final GifView view, final Drawable drawable) {
            view.setExplicitDrawable(drawable);
    }

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(context.getResources().getColor(R.color.gray_2));
    }

    public void setGifDrawable(final GifDrawable drawable) {
        // A null drawable is ignored, leaving the current drawable in place.
        if (drawable != null) {
            setExplicitDrawable(drawable);
            // The animation starts only after the drawable is in the view, so its frames cycle
            // where they are shown.
            drawable.start();
        }
    }

    @Override
    protected FadingBitmapDrawable makeFadeDrawable(Bitmap placeholderBitmap, String key) {
        return new NewFadeBitmapDrawable(placeholderBitmap, key);
    }
}
