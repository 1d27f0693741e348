/*
 * Holds one ImageView filling the layout, and gives it a foreground built from the shown bitmap's
 * opaque pixels. Bitmaps arrive through setImageBitmap, as a BitmapDrawable through
 * setImageDrawable, or from the android:src binding adapter; each path calls applyMask.
 * setForeground wraps the mask. Below Lollipop it goes in a state list that shows it only when
 * pressed, selected or focused. Otherwise it goes in the theme's layer drawable as the
 * android.R.id.mask layer.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.util.AndroidImmediateScheduler;
import com.fenterex.util.BindingHelpers;

import kik.core.interfaces.IImageRequester;

import lynx.remix.R;
import lynx.remix.util.ThemeUtils;

import rx.Observable;

/**
 * A layout that displays a foreground clickable mask based on the image's transparent pixels.
 */
public class SelfMaskingImageLayout extends FrameLayout {

    /**
     * Created in the constructor with MATCH_PARENT on both axes; it is the only child this layout
     * adds itself.
     */
    private final ImageView imageView;

    /**
     * Turns each emitted requester into a bitmap fetch delivered on the main thread, and hands
     * BindingHelpers setImageBitmap plus a callback that clears the image.
     */
    @BindingAdapter(value = {"android:src"})
    public static void bindAndroidSrcBitmapRequest(final SelfMaskingImageLayout layout, final Observable<IImageRequester<Bitmap>> imageRequester) {
        // The measured size is read when a requester is emitted, so an unmeasured layout asks for
        // a 0 by 0 bitmap; a null requester observable gives a null bitmap observable.
        final Observable<Bitmap> bitmapObservable = imageRequester == null ? null :
                imageRequester.flatMap(requester -> requester.fetch(layout.getMeasuredWidth(), layout.getMeasuredHeight())
                        .observeOn(AndroidImmediateScheduler.mainThread()));

        BindingHelpers.bindViewProperty(
                android.R.attr.src,
                layout::setImageBitmap,
                layout,
                bitmapObservable,
                null,
                () -> layout.setImageBitmap(null)
        );
    }

    public SelfMaskingImageLayout(Context context) {
        this(context, null);
    }

    public SelfMaskingImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfMaskingImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(imageView);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelfMaskingImageLayout);
            try {
                // Index 0 is the first attribute of R.styleable.SelfMaskingImageLayout; when it is
                // absent, no image or mask is set.
                Drawable src = a.getDrawable(0);
                if (src != null) {
                    setImageDrawable(src);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if setImageDrawable throws.
                a.recycle();
            }
        }
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        // Only a BitmapDrawable yields a mask; any other drawable is shown, but the earlier
        // foreground stays in place.
        if (drawable instanceof BitmapDrawable) {
            applyMask(((BitmapDrawable) drawable).getBitmap());
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        applyMask(bitmap);
    }

    private void applyMask(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap removes the foreground entirely, so no stale mask stays over an empty
            // image.
            setForeground(null);
            return;
        }

        BitmapDrawable newMask;

        if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP)) {
            // Below 21, paint every non-transparent pixel with the down-state color.
            Bitmap diMask = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int downStateColor = getResources().getColor(R.color.downstate_overlay);
            // Holds one int per pixel, so a 100 by 50 bitmap needs 5000 ints.
            int[] allPixels = new int[diMask.getHeight() * diMask.getWidth()];
            diMask.getPixels(allPixels, 0, diMask.getWidth(), 0, 0, diMask.getWidth(), diMask.getHeight());

            for (int i = 0; i < allPixels.length; i++) {
                // Shifting by 24 and masking with 0xff yields the alpha byte: 0x80FF0000 gives
                // 0x80 and is recolored, while 0x00FFFFFF gives 0 and stays transparent.
                if ((allPixels[i] >> 24 & 0xff) != 0) {
                    allPixels[i] = downStateColor;
                }
            }

            diMask.setPixels(allPixels, 0, diMask.getWidth(), 0, 0, diMask.getWidth(), diMask.getHeight());
            newMask = new BitmapDrawable(getResources(), diMask);
        } else {
            // An ALPHA_8 bitmap stores only alpha, so drawing the source into it copies just its
            // shape, not its colors.
            Bitmap alphaDi = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas c = new Canvas(alphaDi);
            c.drawBitmap(bitmap, 0, 0, null);
            newMask = new BitmapDrawable(getResources(), alphaDi);
        }

        setForeground(newMask);
    }

    @Override
    public void setForeground(Drawable newForegroundMask) {
        // Null clears the foreground without building any wrapper.
        if (newForegroundMask == null) {
            super.setForeground(null);
            return;
        }

        if (DeviceVersion.lessThan(Build.VERSION_CODES.LOLLIPOP)) {
            StateListDrawable pressedMask = new StateListDrawable();
            pressedMask.addState(new int[] {android.R.attr.state_pressed}, newForegroundMask);
            pressedMask.addState(new int[] {android.R.attr.state_selected}, newForegroundMask);
            pressedMask.addState(new int[] {android.R.attr.state_focused}, newForegroundMask);
            // The empty state set matches every state, and a state list uses the first matching
            // entry, so this transparent fallback must come after the three mask states.
            pressedMask.addState(new int[] {}, new ColorDrawable(getResources().getColor(R.color.transparent)));
            super.setForeground(pressedMask);
        } else {
            // Throws ClassCastException if the themed attribute does not resolve to a
            // LayerDrawable.
            LayerDrawable wrapper = (LayerDrawable) getResources().getDrawable(ThemeUtils.getThemedValue(getContext(), R.attr.self_masking_image_layout_foreground));
            // Puts the new mask into the layer with id android.R.id.mask, replacing whatever
            // drawable that layer held.
            wrapper.setDrawableByLayerId(android.R.id.mask, newForegroundMask);
            super.setForeground(wrapper);
        }
    }

}
