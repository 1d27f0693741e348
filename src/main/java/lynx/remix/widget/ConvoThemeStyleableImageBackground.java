/*
 * Background image for themed conversations that always uses matrix scaling. The image is scaled
 * up so its shorter side covers the larger of the screen width and the height left after the
 * status bar, top bar and bottom tray. It is then anchored to the top in portrait and centred in
 * landscape. The matrix is rebuilt on every new image, frame change and layout, since it depends
 * on the view size and the tray's measured height. Images are loaded from an optional URL through
 * ThemesHelper.
 */
package lynx.remix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.fenterex.content.themes.ThemesHelper;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;

public class ConvoThemeStyleableImageBackground extends AppCompatImageView
{
    public void setBackgroundImage(Optional<String> url){
        ThemesHelper.setBackgroundImage(url, this);
    }

    public ConvoThemeStyleableImageBackground(@NonNull Context context)
    {
        super(context);
        configureScaleType();
    }

    public ConvoThemeStyleableImageBackground(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        configureScaleType();
    }

    public ConvoThemeStyleableImageBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        configureScaleType();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Rebuilt after layout because the bottom tray's measured height may have changed.
        super.onLayout(changed, left, top, right, bottom);
        updateImageMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b)
    {
        updateImageMatrix();
        return super.setFrame(l, t, r, b);
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        super.setImageBitmap(bm);
        configureScaleType();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable)
    {
        super.setImageDrawable(drawable);
        configureScaleType();
    }

    @Override
    public void setImageResource(int resId)
    {
        super.setImageResource(resId);
        configureScaleType();
    }

    private void configureScaleType()
    {
        // Every image setter calls this, so MATRIX mode is reapplied and the matrix is computed
        // from the new drawable's intrinsic size.
        setScaleType(ScaleType.MATRIX);
        updateImageMatrix();
    }

    private void updateImageMatrix()
    {
        Drawable drawable = getDrawable();
        if (drawable == null)
            return;

        Matrix matrix = new Matrix();
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();

        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();

        int statusHeight = this.getContext() instanceof Activity ? KikApplication.getStatusBarHeight((Activity) this
                .getContext()) : 0;
        int actionsHeight = KikApplication.getPixelSizeFromDimen(R.dimen.native_topbar_height);
        ViewGroup bottomTray = (ViewGroup) getRootView().findViewById(R.id.bottom_tray);
        // A missing tray counts as 0 height.
        int trayHeight = bottomTray != null ? bottomTray.getMeasuredHeight() : 0;

        Point screenSize = KikApplication.getScreenSize();
        int inHeight = screenSize.y - statusHeight - actionsHeight - trayHeight;

        float scale;

        // For example, screen 1080x1920, status bar 60, top bar 150 and tray 200 give inHeight
        // 1510; a 500x800 drawable gets scale 1510/500=3.02, so 1510x2416. Scales below 1 are
        // raised to 1, so the image is never shrunk.
        scale = Math.max(screenSize.x, inHeight) / (float) Math.min(drawableWidth, drawableHeight);
        scale = scale < 1 ? 1 : scale;

        int scaledWidth = (int) (drawableWidth * scale);
        int scaledHeight = (int) (drawableHeight * scale);

        matrix.setScale(scale, scale);

        if (KikApplication.inPortraitOrientation())
        {
            // in portrait you want the top of the image
            int xTranslate = (width - scaledWidth) / 2;
            int yTranslate = 0;
            matrix.postTranslate(xTranslate, yTranslate);
        }
        else
        {
            // in landscape you want it centered
            matrix.postTranslate((width - scaledWidth) / 2, (height - scaledHeight) / 2);
        }

        setImageMatrix(matrix);
    }
}
