/*
 * Draws an HSV color picker: a square on the left where saturation runs left to right and value
 * bottom to top for the current hue, and a vertical hue bar on the right. A touch edits whichever
 * area the gesture started in, updates the HSV fields and reports the resulting ARGB color to the
 * listener. Both areas are rendered into cached bitmaps: the square's is redrawn when the hue
 * changes, the bar's once per size. onSizeChanged computes the bounds and both rectangles and
 * drops the caches, and it must run before onDraw, which reads those rectangles.
 */
package jalbetro.ui.view.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import jalbetro.common.util.Dimens;

public class LynxColorPicker extends View {
    private Paint gradientPaint;
    private Paint circlePaint;
    private Paint indicatorPaint;
    private Paint backgroundPaint;

    private OnColorChangedListener colorChangedListener;

    private Shader valueShader;
    private Shader saturationShader;
    private BitmapCache svCache;
    private BitmapCache hueCache;
    private int thumbRadius;
    private int indicatorOverhang;
    private int valueBarWidth;
    private int gap;
    private int indicatorHeight;
    private Rect bounds;
    private Rect svRect;
    private Rect hueRect;

    private int minPadding;
    /**
     * Current color as alpha plus HSV; the defaults give opaque black with the hue indicator at
     * the top of the bar.
     */
    private int alpha = 255;
    private float hue = 360;
    private float saturation = 0;
    private float value = 0;
    private int backgroundColor = 0xFF6E6E6E;
    /**
     * Where the current gesture went down; it picks which area the gesture edits and is null
     * between gestures.
     */
    private Point touchDown = null;


    public LynxColorPicker(Context context) {
        this(context, null);
    }

    public LynxColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LynxColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        valueBarWidth = Dimens.dpToPx(30);
        gap = Dimens.dpToPx(10);
        thumbRadius = Dimens.dpToPx(5);
        indicatorHeight = Dimens.dpToPx(4);
        indicatorOverhang = Dimens.dpToPx(2);

        // Raw pixels, not dp, unlike the sizes above; it is the floor for every padding getter.
        minPadding = 6;

        initPaints();

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void initPaints()
    {
        gradientPaint = new Paint();
        circlePaint = new Paint();
        indicatorPaint = new Paint();
        backgroundPaint = new Paint();

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(Dimens.dpToPx(2));;
        circlePaint.setAntiAlias(true);

        indicatorPaint.setColor(0xFFBDBDBD);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(Dimens.dpToPx(2));;
        indicatorPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        if (bounds.width() <= 0 || bounds.height() <= 0) return;

        drawSvSquare(canvas);
        drawHueBar(canvas);
    }

    private void drawSvSquare(Canvas canvas)
    {
        Rect svRect = this.svRect;
        backgroundPaint.setColor(backgroundColor);
        // Covers from the bounds' top-left to one pixel past the square, filling the one-pixel
        // inset left around it.
        canvas.drawRect(bounds.left, bounds.top, svRect.right+1, svRect.bottom+1, backgroundPaint);

        if (valueShader == null)
        {
            // Vertical white-to-black gradient; multiplied below with a white-to-pure-hue
            // horizontal gradient it gives white at top left, the pure hue at top right and black
            // along the bottom.
            valueShader = new LinearGradient(svRect.left, svRect.top, svRect.left, svRect.bottom, 0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
        }

        // The square's bitmap depends only on size and hue, so it is repainted only when the hue
        // differs from the one it was last drawn with; size changes null the cache.
        if (svCache == null || svCache.hue != hue)
        {
            if (svCache == null)
            {
                svCache = new BitmapCache(this, null);
            }

            if (svCache.bitmap == null)
            {
                svCache.bitmap = Bitmap.createBitmap(svRect.width(), svRect.height(), Bitmap.Config.ARGB_8888);
            }
            if (svCache.canvas == null)
            {
                svCache.canvas = new Canvas(svCache.bitmap);
            }

            int rgb = Color.HSVToColor(new float[]{hue, 1, 1});
            saturationShader = new LinearGradient(svRect.left, svRect.top, svRect.right, svRect.top, 0xFFFFFFFF, rgb, Shader.TileMode.CLAMP);
            ComposeShader shader = new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(shader);
            svCache.canvas.drawRect(0, 0, svCache.bitmap.getWidth(), svCache.bitmap.getHeight(), gradientPaint);
            svCache.hue = hue;
        }

        canvas.drawBitmap(svCache.bitmap, null, svRect, null);
        Point p = svToPoint(saturation, value);
        circlePaint.setColor(0xFF000000);
        // Two rings, a dark inner one 1dp smaller and a light outer one, keep the thumb visible on
        // both light and dark parts of the square.
        canvas.drawCircle(p.x, p.y, thumbRadius - Dimens.dpToPx(1), circlePaint);
        circlePaint.setColor(0xFFDDDDDD);
        canvas.drawCircle(p.x, p.y, thumbRadius, circlePaint);
    }

    private void drawHueBar(Canvas canvas)
    {
        Rect hueRect = this.hueRect;
        backgroundPaint.setColor(backgroundColor);
        // Fills a one-pixel margin around the bar.
        canvas.drawRect(hueRect.left-1, hueRect.top-1, hueRect.right+1, hueRect.bottom+1, backgroundPaint);

        if (hueCache == null)
        {
            hueCache = new BitmapCache(this, null);
            hueCache.bitmap = Bitmap.createBitmap(hueRect.width(), hueRect.height(), Bitmap.Config.ARGB_8888);
            hueCache.canvas = new Canvas(hueCache.bitmap);
            // One color per pixel row, starting at hue 360 at the top and falling by 360 divided
            // by the row count; for a 200-pixel bar the step is 1.8, so row 100 gets hue 180
            // (cyan).
            int[] hue = new int[(int) (hueRect.height() + 0.5f)];
            float h = 360f;

            for (int i = 0; i < hue.length; i++)
            {
                hue[i] = Color.HSVToColor(new float[]{h, 1, 1});
                h -= 360f / hue.length;
            }
            Paint paint = new Paint();
            paint.setStrokeWidth(0f);

            for (int i = 0; i < hue.length; i++)
            {
                paint.setColor(hue[i]);
                hueCache.canvas.drawLine(0, i, hueCache.bitmap.getWidth(), i, paint);
            }
        }

        canvas.drawBitmap(hueCache.bitmap, null, hueRect, null);
        Point p = pointForHue(hue);
        RectF r = new RectF();
        r.left = hueRect.left - indicatorOverhang;
        r.right = hueRect.right + indicatorOverhang;
        // A rounded bar, indicatorHeight tall and centred on the hue's row, sticking out by
        // indicatorOverhang on both sides of the hue bar.
        r.top = p.y - indicatorHeight / 2;
        r.bottom = p.y + indicatorHeight / 2;
        canvas.drawRoundRect(r, 2f, 2f, indicatorPaint);
    }

    private Point pointForHue(float hue)
    {
        Rect hueRect = this.hueRect;
        float height = hueRect.height();

        Point p = new Point();
        // Hue 360 maps to the top and 0 to the bottom; with height 200 and top 7, hue 90 gives 200
        // - 50 + 7 = 157.
        p.y = (int) (height - (hue * height / 360f) + hueRect.top);
        p.x = hueRect.left;
        return p;
    }

    private Point svToPoint(float saturation, float value)
    {
        Rect rect = this.svRect;
        float height = rect.height();
        float width = rect.width();
        Point p = new Point();
        // Saturation grows to the right and value grows upward; with width 100 and left 7,
        // saturation 0.5 gives x 57.
        p.x = (int) (saturation * width + rect.left);
        p.y = (int) ((1 - value) * height + rect.top);
        return p;
    }

    private float[] pointToSv(float x, float y)
    {
        Rect rect = this.svRect;
        float[] result = new float[2];
        float width = rect.width();
        float height = rect.height();

        // Points outside the square are clamped to its edges, so both results stay between 0 and
        // 1; a touch above the square gives value 1.
        if (x < rect.left) x = 0f;
        else if (x > rect.right) x = width;
        else x = x - rect.left;
        if (y < rect.top) y = 0f;
        else if (y > rect.bottom) y = height;
        else y = y - rect.top;
        result[0] = 1.f / width * x;
        result[1] = 1.f - (1.f / height * y);
        return result;
    }

    private float pointToHue(float y)
    {
        Rect rect = this.hueRect;
        float height = rect.height();

        if (y < rect.top) y = 0f;
        else if (y > rect.bottom) y = height;
        else y = y - rect.top;
        // Inverse of pointForHue, clamped the same way, so a touch above the bar gives 360 and one
        // below it gives 0.
        return 360f - (y * 360f / height);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean update = false;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                performClick();
                touchDown = new Point((int) event.getX(), (int) event.getY());
                update = handleTouch(event);;
                break;

            case MotionEvent.ACTION_MOVE:
                update = handleTouch(event);
                break;

            case MotionEvent.ACTION_UP:
                // Cleared before handleTouch, so the lift event itself changes nothing and the
                // color stays where the last move left it.
                touchDown = null;
                update = handleTouch(event);
                break;
        }

        if (update)
        {
            if (colorChangedListener != null)
            {
                // The listener hears about every down and move that changed the color, not only
                // the final one.
                colorChangedListener.onColorChanged(Color.HSVToColor(alpha, new float[]{hue, saturation, value}));
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean handleTouch(MotionEvent event)
    {
        // The area is chosen by the down point, not the current one, so a drag that starts in the
        // hue bar keeps changing hue even after the finger leaves it, with the position clamped to
        // the bar.
        if (touchDown == null) return false;
        int x = touchDown.x;
        int y = touchDown.y;

        boolean update = false;
        if (hueRect.contains(x, y))
        {
            hue = pointToHue(event.getY());
            update = true;
        }
        else if (svRect.contains(x, y))
        {
            float[] result = pointToSv(event.getX(), event.getY());
            saturation = result[0];
            value = result[1];
            update = true;
        }

        return update;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Sizes here are content sizes with padding removed; padding is added back when the result
        // is set.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();

        // Neither side fixed: hueViewWidth is the width that gives a square picker area at the
        // full height, sbHeight the height that gives one at the full width. With width 300,
        // height 400, gap 10 and bar 30, hueViewWidth 440 does not fit but sbHeight 260 does, so
        // the height becomes 260. If neither fits, both sizes stay as offered.
        if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            int hueViewWidth = height + gap + valueBarWidth;
            int sbHeight = width - gap - valueBarWidth;
            boolean widthAllowed = hueViewWidth <= width;
            boolean heightAllowed = sbHeight <= height;

            if (widthAllowed && heightAllowed) {
                height = sbHeight;
            } else if (!heightAllowed && widthAllowed) {
                width = hueViewWidth;
            } else if (heightAllowed) {
                height = sbHeight;
            }
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            int sbHeight = width - gap - valueBarWidth;
            if (sbHeight <= height) {
                height = sbHeight;
            }
        } else if (widthMode != MeasureSpec.EXACTLY) {
            int hueViewWidth = height + gap + valueBarWidth;
            if (hueViewWidth <= width) {
                width = hueViewWidth;
            }
        }


        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public int getPaddingTop() {
        // Every padding getter enforces minPadding, and both onMeasure and onSizeChanged go
        // through these getters.
        return Math.max(super.getPaddingTop(), minPadding);
    }

    @Override
    public int getPaddingBottom() {
        return Math.max(super.getPaddingBottom(), minPadding);
    }

    @Override
    public int getPaddingLeft() {
        return Math.max(super.getPaddingLeft(), minPadding);
    }

    @Override
    public int getPaddingRight() {
        return Math.max(super.getPaddingRight(), minPadding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds = new Rect();
        bounds.left = getPaddingLeft();
        bounds.right = w - getPaddingRight();
        bounds.top = getPaddingTop();
        bounds.bottom = h - getPaddingBottom();
        // The shaders and bitmaps are sized from the old rectangles, so all are dropped and
        // rebuilt on the next draw.
        valueShader = null;
        saturationShader = null;
        svCache = null;
        hueCache = null;
        computeSvRect();
        computeHueRect();
    }



    private void computeSvRect() {
        Rect bounds = this.bounds;
        int left = bounds.left + 1;
        int top = bounds.top + 1;
        int bottom = bounds.bottom - 1;
        // The square takes everything left of the gap and hue bar, inset one pixel from the
        // bounds; with bounds right 306, gap 10 and bar 30, its right edge is 265.
        int right = bounds.right - 1 - gap - valueBarWidth;
        svRect = new Rect(left, top, right, bottom);
    }

    private void computeHueRect() {
        Rect bounds = this.bounds;
        // With bounds right 306 and bar 30 the bar spans 277 to 305, leaving 12 pixels between it
        // and the square.
        int left = bounds.right - valueBarWidth + 1;
        int top = bounds.top + 1;
        int bottom = bounds.bottom - 1;
        int right = bounds.right - 1;
        hueRect = new Rect(left, top, right, bottom);
    }


    public void setOnColorChangedListener(OnColorChangedListener listener)
    {
        colorChangedListener = listener;
    }
    public int getColor()
    {
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value});
    }
    public void setColor(int color) { setColor(color, false); }
    /**
     * Converts the ARGB color to HSV and keeps its alpha; the new hue makes the square's cache
     * stale, so it is repainted on the next draw. The listener is called only when callback is
     * true.
     */
    public void setColor(int color, boolean callback)
    {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        float[] hsv = new float[3];
        Color.RGBToHSV(red, green, blue, hsv);
        this.alpha = alpha;
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
        if (callback && colorChangedListener != null) {
            colorChangedListener.onColorChanged(Color.HSVToColor(this.alpha, new float[]{hue, saturation, value}));
        }
        invalidate();
    }
}
