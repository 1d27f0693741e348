/*
 * Image view that sizes itself from its drawable's intrinsic aspect ratio, clamped into a
 * configurable range, while honouring the platform min/max width/height limits that it reads by
 * reflection. Data binding adapters feed it bitmaps or drawables from Rx observables, and a new
 * bitmap cross-fades from the one already showing through a FadeBitmapDrawable. A content type
 * other than DEFAULT makes measuring use fixed bubble dimensions for stickers and the media tray.
 * A stateful tint is applied as a colour filter only while the view is pressed, and it is
 * re-evaluated on each drawable state change and each new drawable.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenterex.util.BindingHelpers;

import java.lang.reflect.Field;

import lynx.remix.R;

import rx.Observable;

/**
 * Extends the AppCompatImageView to make the view display within a range of aspect ratios, as well as being aware of the
 * presence of the Android min/max width/height properties
 */
public class ContentPreviewImageView extends AppCompatImageView
{
    public enum ContentType
    {
        DEFAULT, MEDIA_TRAY, STICKER
    }

    /**
     * Lower bound on the width/height ratio; Float.MIN_VALUE is the smallest positive float, so by
     * default no positive ratio is raised.
     */
    private float minAspectRatio = Float.MIN_VALUE;
    /**
     * Upper bound on the width/height ratio; the default leaves every ratio unclamped.
     */
    private float maxAspectRatio = Float.MAX_VALUE;

    private ColorStateList tint;
    private ContentType contentType = ContentType.DEFAULT;

    /**
     * Reflected framework fields holding the size limits. They stay null if the lookup fails; then
     * the reads in onMeasure throw, the exception is caught, and the limits stay at 0.
     */
    private Field maxWidthField, maxHeightField, minWidthField, minHeightField;

    /**
     * Each emitted bitmap replaces the image. If a bitmap is already showing, the view cross-fades
     * from it over 300 ms instead of swapping abruptly; otherwise the new bitmap is set directly.
     * The last callback given to the helper clears the image.
     */
    @BindingAdapter("android:src")
    public static void bindAndroidSrcBitmap(final ContentPreviewImageView display, Observable<Bitmap> obs) {
        BindingHelpers.bindViewProperty(android.R.attr
                .src, bitmap -> {
            Drawable oldDrawable = display.getDrawable();

            Bitmap oldBitmap = null;
            if (oldDrawable instanceof BitmapDrawable) {
                oldBitmap = ((BitmapDrawable) oldDrawable).getBitmap();
            } else if (oldDrawable instanceof FadeBitmapDrawable) {
                // The bitmap being faded to is preferred, because it is the one becoming visible;
                // its fade source is the fallback.
                oldBitmap = ((FadeBitmapDrawable) oldDrawable).getToBitmap();

                if (oldBitmap == null) {
                    oldBitmap = ((FadeBitmapDrawable) oldDrawable).getFromBitmap();
                }
            }

            if (oldBitmap == null) {
                display.setImageBitmap(bitmap);
            } else {
                FadeBitmapDrawable fadingDrawable = new FadeBitmapDrawable(bitmap, null);
                fadingDrawable.setFadeDuration(300);
                // Using the view as callback lets the drawable's invalidations redraw the view
                // while the fade runs.
                fadingDrawable.setCallback(display);
                fadingDrawable.setBitmapToFade(oldBitmap, bitmap);
                display.setImageDrawable(fadingDrawable);
            }
        }, display, obs, null, () -> {
            display.setImageBitmap(null);
        });
    }

    /**
     * Drawable counterpart of the bitmap adapter: each emission is set as is, with no fade, and
     * the clear callback sets null.
     */
    @BindingAdapter("android:src")
    public static void bindAndroidSrcDrawable(final ContentPreviewImageView display, Observable<Drawable> obs) {
        BindingHelpers.bindViewProperty(android.R.attr
                .src, display::setImageDrawable, display, obs, null, () -> {
            display.setImageDrawable(null);
        });
    }

    /**
     * The type is only read in onMeasure, so it takes effect at the next measure pass; nothing
     * here requests one.
     */
    @BindingAdapter("content_type")
    public static void setContentType(ContentPreviewImageView view, ContentType type) {
        view.contentType = type;
    }

    public ContentPreviewImageView(Context context) {
        this(context, null);
    }

    public ContentPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null)
        {
            // Index 1 is read as the maximum ratio, index 2 as the minimum and index 0 as the tint
            // list. Missing attributes fall back to the unclamped defaults and a null tint.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ContentPreviewImageView);
            setMaximumAspectRatio(styledAttrs.getFloat(1, Float.MAX_VALUE));
            setMinimumAspectRatio(styledAttrs.getFloat(2, Float.MIN_VALUE));

            setColorFilter(styledAttrs.getColorStateList(0));
            styledAttrs.recycle();
        }

        try
        {
            // Reads the private limit fields of the framework so that onMeasure can honour limits
            // such as maxWidth and minHeight set in XML.
            maxWidthField = ImageView.class.getDeclaredField("mMaxWidth");
            maxHeightField = ImageView.class.getDeclaredField("mMaxHeight");
            minWidthField = View.class.getDeclaredField("mMinWidth");
            minHeightField = View.class.getDeclaredField("mMinHeight");

            maxWidthField.setAccessible(true);
            maxHeightField.setAccessible(true);
            minWidthField.setAccessible(true);
            minHeightField.setAccessible(true);
        }
        catch (Exception e)
        {
            // size limits are then left unread when measuring
        }
    }

    public float getMinimumAspectRatio()
    {
        return minAspectRatio;
    }

    public void setMinimumAspectRatio(float minimumAspectRatio)
    {
        this.minAspectRatio = minimumAspectRatio;
    }

    public float getMaximumAspectRatio()
    {
        return maxAspectRatio;
    }

    public void setMaximumAspectRatio(float maximumAspectRatio)
    {
        this.maxAspectRatio = maximumAspectRatio;
    }

    /**
     * The tint is stored either way, but updateTint is only called when the list is stateful, so a
     * non-stateful list is never applied.
     */
    public void setColorFilter(ColorStateList color)
    {
        this.tint = color;
        if (tint != null && tint.isStateful())
            updateTint();
    }

    @Override
    protected void drawableStateChanged()
    {
        super.drawableStateChanged();
        if (this.tint != null && tint.isStateful())
            updateTint();
    }

    /**
     * The filter shows only while pressed. The colour for the current state is applied with
     * SRC_ATOP, which colours opaque pixels and keeps alpha; in any other state the filter is
     * cleared. For example, pressing applies the filter, and on release drawableStateChanged
     * clears it.
     */
    private void updateTint()
    {
        if (this.tint == null)
            return;

        // 0 is the fallback colour when no state in the list matches.
        int colorForState = this.tint.getColorForState(getDrawableState(), 0);
        Drawable drawable = getDrawable();

        boolean pressed = false;
        for (int state : getDrawableState())
        {
            if (state == android.R.attr.state_pressed)
            {
                pressed = true;
                break;
            }
        }

        if (drawable != null)
        {
            if (!pressed)
                drawable.clearColorFilter();
            else
                drawable.setColorFilter(colorForState, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        // Zeroing the measured size defeats the early return in onMeasure that reuses the previous
        // size when the width is unchanged, so a new image's ratio is measured afresh.
        if (getDrawable() != drawable)
            setMeasuredDimension(0, 0);

        super.setImageDrawable(drawable);

        if (drawable != null && drawable instanceof Animatable) {
            final Animatable animatable = (Animatable) drawable;
            // The animation is stopped, then started again on a later loop pass. The handler is
            // used when the view is attached; otherwise View.post queues the start.
            animatable.stop();
            Handler h = getHandler();
            if (h != null)
                h.post(() -> animatable.start());
            else
                post(() -> animatable.start());
        }

        // A new drawable carries no filter, so the tint for the current state is applied again.
        if (this.tint != null && tint.isStateful())
            updateTint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        Drawable drawable = getDrawable();

        // Without a drawable there is no ratio to keep, so the default measuring is used.
        if (drawable == null)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int drawableHeight = drawable.getIntrinsicHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        
        // Non-default types ignore the measure specs, the ratio bounds and the size limits
        // entirely.
        if(contentType != ContentType.DEFAULT) {
        	int width, height;
        	switch(contentType) {
	        	case STICKER:
	        		// The longer side gets the maximum bubble size and the other side is scaled,
	        		// rounded up. For example, a 200x400 drawable with a 120 px maximum gets
	        		// height 120 and width ceil(120*0.5)=60.
	        		if(drawableHeight > drawableWidth) {
	        			height = (int) getResources().getDimension(R.dimen.preview_sticker_bubble_max_size);
	        			width = (int) Math.ceil(height * ((double)drawableWidth / drawableHeight));
	        		} else {
		        		width = (int) getResources().getDimension(R.dimen.preview_sticker_bubble_max_size);
		        		height = (int) Math.ceil(width * ((double)drawableHeight / drawableWidth));
	        		}
	        		break;
	        	case MEDIA_TRAY:
	        		width = (int) getResources().getDimension(R.dimen.media_tray_bubble_width);
	        		height = (int) getResources().getDimension(R.dimen.media_tray_bubble_height);
	        		break;
	        	default:
	        		width = height = 0;
        	}
        	
        	setMeasuredDimension(width, height);
        	return;
        }

        // 0 means "no limit" in the clamping below.
        int maxHeight = 0;
        int maxWidth = 0;
        int minHeight = 0;
        int minWidth = 0;

        try
        {
            maxWidth = (int) maxWidthField.get(this);
            maxHeight = (int) maxHeightField.get(this);
            minWidth = (int) minWidthField.get(this);
            minHeight = (int) minHeightField.get(this);
        }
        catch (Exception e)
        {
            // limits that could not be read stay at 0
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int minScreenSize = Math.min(size.x, size.y);
        // 80% of the shorter screen side is used for a dimension whose spec is UNSPECIFIED; for
        // example, a 1080x1920 screen gives 864.
        int unboundedSize = (int) (0.8 * minScreenSize);

        int inWidth = MeasureSpec.getSize(widthMeasureSpec);
        int inHeight = MeasureSpec.getSize(heightMeasureSpec);
        
        // The spec size is first capped by the maximum, then raised to the minimum, so the minimum
        // wins when the two conflict.
        inWidth = maxWidth > 0 ? Math.min(maxWidth, inWidth) : inWidth;
        inWidth = minWidth > 0 ? Math.max(minWidth, inWidth) : inWidth;
        
        inHeight = maxHeight > 0 ? Math.min(maxHeight, inHeight) : inHeight;
        inHeight = minHeight > 0 ? Math.max(minHeight, inHeight) : inHeight;

        double inAspectRatio = (double) drawableWidth / (double) drawableHeight;

        double aspectRatio = inAspectRatio;

        // The ratio is clamped into the bounds; for example, 3.0 with a maximum of 2.0 becomes
        // 2.0.
        if (aspectRatio > getMaximumAspectRatio())
            aspectRatio = getMaximumAspectRatio();
        else if (aspectRatio < getMinimumAspectRatio())
            aspectRatio = getMinimumAspectRatio();

        // When the width equals the previous measurement, the previous size is reused;
        // setMeasuredDimension must still be called before onMeasure returns.
        if (getMeasuredWidth() == inWidth && inWidth != 0)
        {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
        else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
        {
            // The exact width is used as given, and the height is derived from it with the
            // clamped ratio.
            setMeasuredDimension(inWidth, (int) Math.ceil(((double) inWidth) / aspectRatio));
        }
        else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
        {
            // The height is used as given; the width is carried over from the previous
            // measurement.
            setMeasuredDimension(getMeasuredWidth(), inHeight);
        }
        else
        {
            // An AT_MOST spec keeps its size as the bound, and an UNSPECIFIED spec uses the 80%
            // screen size.
            inWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? unboundedSize : inWidth;
            inHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? unboundedSize : inHeight;
            // The shorter available side goes to the image's longer side. For example, with
            // 864x600 available, ratio 1.5 gives 600x400, and ratio 0.5 gives height 600 and width
            // 300.
            int basisSize = Math.min(inWidth, inHeight);
            int height, width;
            if (aspectRatio > 1)
            {
                width = basisSize;
                height = (int) Math.ceil(((double) width) / aspectRatio);
            }
            else
            {
                height = basisSize;
                width = (int) Math.ceil(height * aspectRatio);
            }

            setMeasuredDimension(width, height);
        }
    }
}
