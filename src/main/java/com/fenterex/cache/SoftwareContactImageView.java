/*
 * Contact image view that renders in a software layer. For verified non-group contacts, it cuts a
 * transparent circle near the bottom-right of the picture before handing it to the parent's fade
 * drawable. Group pictures, null bitmaps and unverified contacts pass through unchanged.
 */
package com.fenterex.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import lynx.remix.util.LogUtils;
import lynx.remix.widget.FadingBitmapDrawable;

public class SoftwareContactImageView extends ContactImageView
{
    public SoftwareContactImageView(Context context)
    {
        super(context);
        useSoftwareLayer();
    }

    public SoftwareContactImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        useSoftwareLayer();
    }

    public SoftwareContactImageView(Context context, AttributeSet attrs,
        int defStyle)
    {
        super(context, attrs, defStyle);
        useSoftwareLayer();
    }

    private void useSoftwareLayer()
    {
        // setLayerType exists only from API level 11, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * These paints are built once per view through instance initializers and reused on each call.
     */
    private Paint antiAliasPaint = new Paint(){{setAntiAlias(true);}};
    private Paint clearPaint = new Paint(){{
        setAntiAlias(true);
        setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }};

    @Override
    protected FadingBitmapDrawable makeFadeDrawable(Bitmap bitmap, String url)
    {
        if(!isGroup() && bitmap != null && isVerified())
        {
            try {
                // ARGB_8888 keeps an alpha channel, so pixels cleared by the CLEAR mode become
                // transparent. The caller's bitmap is only read, not drawn on.
                Bitmap roundMask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(roundMask);
                c.drawBitmap(bitmap, 0, 0, antiAliasPaint);

                //draw a hole in the lower right
                int x = bitmap.getWidth() - bitmap.getWidth() / 8;
                int y = bitmap.getHeight() - bitmap.getHeight() / 8;
                // For a 96x96 bitmap, x and y are both 84 and the radius is 16.
                int rad = bitmap.getWidth() / 6;
                c.drawCircle(x, y, rad, clearPaint);

                return super.makeFadeDrawable(roundMask, url);
            }
            catch (OutOfMemoryError e) {
                // If allocating the copy fails, the original bitmap is used without the hole.
                LogUtils.logException(e);
                return super.makeFadeDrawable(bitmap, url);
            }
        }
        else
        {
            return super.makeFadeDrawable(bitmap, url);
        }
    }
}
