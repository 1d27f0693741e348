/*
 * Image view that draws its bitmap in a circle and fades from the previous bitmap, or shows it as
 * a plain bitmap when circular is off. Two data-binding adapters feed it from Observables. Bitmaps
 * go through setImageBitmap, and the circular flag goes through updateCircular, which redraws the
 * last bitmap in the new shape. That last bitmap is kept in a field for both the fade and the
 * redraw.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;

import rx.Observable;

/**
 * An image view that shows a circular cropped image.
 */
public class CircleCroppedImageView extends AppCompatImageView {
    /**
     * The last bitmap passed to setImageBitmap, the source for both the fade and a redraw in the
     * new shape.
     */
    private Bitmap bitmap;
    private boolean circular = true;

    @BindingAdapter("android:src")
    public static void bindAndroidSrcBitmap(CircleCroppedImageView chatsAvatarImageView, Observable<Bitmap> src) {
        // The last argument clears both the cached bitmap and the drawable, so the next bitmap
        // after it runs is shown without a fade.
        BindingHelpers.bindViewProperty(android.R.attr.src, chatsAvatarImageView::setImageBitmap, chatsAvatarImageView, src, null, () -> {
            chatsAvatarImageView.bitmap = null;
            chatsAvatarImageView.setImageDrawable(null);
        });
    }

    @BindingAdapter("isCircular")
    public static void bindCircularImage(CircleCroppedImageView view, Observable<Boolean> circular) {
        BindingHelpers.bindBooleanViewProperty(R.attr.isCircular, view::updateCircular, view, circular);
    }


    public CircleCroppedImageView(Context context) {
        super(context);
    }

    public CircleCroppedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCroppedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        // When a previous bitmap exists the drawable fades from it to the new one; the callback
        // lets the drawable invalidate this view while it animates.
        if(circular) {
            CircleFadeBitmapDrawable drawable = new CircleFadeBitmapDrawable(bitmap, null);
            drawable.setCallback(this);
            if(this.bitmap != null) {
                drawable.setBitmapToFade(this.bitmap, bitmap);
            }
            setImageDrawable(drawable);
        } else {
            super.setImageBitmap(bitmap);
        }
        // The bitmap is stored in both modes so setCircular can redraw it.
        this.bitmap = bitmap;
    }

    final void updateCircular(final boolean circular) {
        setCircular(circular);
    }

    /**
     * Redraws with the stored bitmap; if none has been set yet, setImageBitmap receives null.
     */
    private void setCircular(boolean circular) {
        this.circular = circular;
        setImageBitmap(bitmap);
    }
}
