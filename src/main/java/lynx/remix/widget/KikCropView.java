/*
 * Keeps the picture's placement as a uniform scale plus a top-left offset in view pixels, and
 * drawing, panning, zooming and cropping all map through these. ensureLayout recomputes the frame
 * and refits the picture whenever needsReset is set, and it runs before drawing, touch handling
 * and cropping. Zoom stays between the covering scale and MAX_ZOOM times it, and every pan or zoom
 * is clamped so the frame stays covered.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;

/**
 * Shows a picture under a fixed crop frame. The user drags the picture to move it and pinches to
 * zoom; the picture always covers the frame. The frame's shape is ratioWidth : 1 (width to
 * height); a ratio of 0 or less gives a square. getCroppedBitmap returns the part of the picture
 * inside the frame, at the picture's own resolution.
 */
public class KikCropView extends View {

    /** The longest side a loaded picture keeps; larger pictures are sampled down. */
    private static final int MAX_IMAGE_SIDE = 2048;
    /**
     * The zoom limit is relative: four times the smallest scale that covers the frame.
     */
    private static final float MAX_ZOOM = 4f;
    /**
     * Share of the view's width and height kept clear on each side, so the frame spans at most 90%
     * of either.
     */
    private static final float FRAME_MARGIN_FRACTION = 0.05f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Path dimPath = new Path();
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    /**
     * Kept at 1 or more, so the frame height in ensureLayout never divides by zero.
     */
    private int ratioWidth = 1;
    /** Scale from picture pixels to view pixels, and the picture's top-left in view pixels. */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    /**
     * Set by a new picture, a rotation, a ratio change or a size change; cleared only in
     * ensureLayout.
     */
    private boolean needsReset = true;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Id of the finger that drives panning; INVALID_POINTER_ID when no finger is down.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    @BindingAdapter("ratioWidth")
    public static void bindRatioWidth(KikCropView view, int ratioWidth) {
        view.setRatioWidth(ratioWidth);
    }

    public KikCropView(Context context) {
        this(context, null);
    }

    public KikCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KikCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(0x99000000);
        dimPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setRatioWidth(int ratioWidth) {
        // Zero or negative falls back to a square frame; an unchanged value does nothing, so the
        // user's pan and zoom survive.
        int value = ratioWidth <= 0 ? 1 : ratioWidth;
        if (value != this.ratioWidth) {
            this.ratioWidth = value;
            needsReset = true;
            invalidate();
        }
    }

    /**
     * Loads the picture at path, turned upright by its EXIF orientation. hasValidImage tells
     * whether it could be read.
     */
    public void setImageFromFile(String path) {
        // The old picture is recycled first, so a failed load leaves the view empty.
        cleanup();
        if (path == null) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits, e.g. a 5000x3000 picture gets 4 and
        // decodes at about 1250x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            decoded = null;
        }
        if (decoded == null) {
            return;
        }
        int degrees = exifRotation(path);
        // rotated recycles the decoded bitmap when it makes a new one.
        bitmap = degrees == 0 ? decoded : rotated(decoded, degrees);
        needsReset = true;
        invalidate();
    }

    public boolean hasValidImage() {
        return bitmap != null && !bitmap.isRecycled();
    }

    public void rotateLeft() {
        rotate(-90);
    }

    public void rotateRight() {
        rotate(90);
    }

    private void rotate(int degrees) {
        if (!hasValidImage()) {
            return;
        }
        // A quarter turn swaps width and height, so the fit is redone and the user's pan and zoom
        // are lost.
        bitmap = rotated(bitmap, degrees);
        needsReset = true;
        invalidate();
    }

    /**
     * @return a new bitmap of the picture inside the crop frame, or null without a picture
     */
    public Bitmap getCroppedBitmap() {
        if (!hasValidImage()) {
            return null;
        }
        // Sets scale and offsets even if the view has not been drawn yet.
        ensureLayout();
        // Maps the frame back into picture pixels, e.g. frame left 54, offsetX 0 and scale 0.5
        // give column 108; clamping keeps the rectangle inside the bitmap and at least one pixel
        // each way.
        int left = clamp(Math.round((frame.left - offsetX) / scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((frame.top - offsetY) / scale), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(frame.width() / scale), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(frame.height() / scale), 1, bitmap.getHeight() - top);
        try {
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Frees the picture; the view shows nothing afterwards. */
    public void cleanup() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame depends on the view size; the refit also resets the user's pan and zoom.
        needsReset = true;
    }

    /** Places the frame in the middle of the view and fits the picture to cover it. */
    private void ensureLayout() {
        if (!needsReset) {
            return;
        }
        // With no view size yet the bitmap's own size is used, so a crop taken before layout still
        // gets a frame.
        float viewWidth = getWidth() > 0 ? getWidth() : (bitmap != null ? bitmap.getWidth() : 0);
        float viewHeight = getHeight() > 0 ? getHeight() : (bitmap != null ? bitmap.getHeight() : 0);
        float availableWidth = viewWidth * (1 - 2 * FRAME_MARGIN_FRACTION);
        float availableHeight = viewHeight * (1 - 2 * FRAME_MARGIN_FRACTION);
        // The frame takes the full available width unless its height would not fit: a 1000x600
        // view with ratio 2 gives 900x450, while ratio 4 in a 1000x200 view caps the height at 180
        // and gives 720x180.
        float frameWidth = availableWidth;
        float frameHeight = frameWidth / ratioWidth;
        if (frameHeight > availableHeight) {
            frameHeight = availableHeight;
            frameWidth = frameHeight * ratioWidth;
        }
        float left = (viewWidth - frameWidth) / 2f;
        float top = (viewHeight - frameHeight) / 2f;
        frame.set(left, top, left + frameWidth, top + frameHeight);
        if (bitmap != null) {
            // Starts at the covering scale with the picture centred on the frame.
            scale = minScale();
            offsetX = frame.centerX() - bitmap.getWidth() * scale / 2f;
            offsetY = frame.centerY() - bitmap.getHeight() * scale / 2f;
        }
        needsReset = false;
    }

    private float minScale() {
        // The larger ratio covers both sides, e.g. a 450x450 frame over a 2000x1000 picture gives
        // max(0.225, 0.45) = 0.45.
        return Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (!hasValidImage()) {
            return;
        }
        // The scale is clamped first, and applied is the change actually used, so the offsets move
        // only as far as the scale did.
        float newScale = Math.max(minScale(), Math.min(minScale() * MAX_ZOOM, scale * factor));
        float applied = newScale / scale;
        // Keeps the picture point under the focus in place, e.g. focus 100, offset 0 and applied 2
        // give offset -100.
        offsetX = focusX - (focusX - offsetX) * applied;
        offsetY = focusY - (focusY - offsetY) * applied;
        scale = newScale;
        keepFrameCovered();
        invalidate();
    }

    private void panBy(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        keepFrameCovered();
        invalidate();
    }

    private void keepFrameCovered() {
        float imageWidth = bitmap.getWidth() * scale;
        float imageHeight = bitmap.getHeight() * scale;
        // Neither picture edge may pass inside the frame; the bounds never cross because the scale
        // never drops below the covering scale.
        offsetX = Math.min(frame.left, Math.max(frame.right - imageWidth, offsetX));
        offsetY = Math.min(frame.top, Math.max(frame.bottom - imageHeight, offsetY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasValidImage()) {
            return false;
        }
        ensureLayout();
        // The detector needs the full event stream to track pinches.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // A pointer's index can change as fingers come and go, so the active id is looked
                // up again on each move.
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // During a pinch the drag is skipped but the last position still updates, so
                // panning resumes without a jump.
                if (!scaleDetector.isInProgress()) {
                    panBy(x - lastTouchX, y - lastTouchY);
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // When the driving finger lifts, a finger still down takes over and its
                    // position becomes the new reference.
                    int newIndex = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastTouchX = event.getX(newIndex);
                    lastTouchY = event.getY(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        // Events are consumed while a picture is shown, so the gesture stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasValidImage()) {
            return;
        }
        ensureLayout();
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);

        dimPath.reset();
        // Even-odd filling of the view rectangle plus the frame dims only the area outside the
        // frame.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    private static Bitmap rotated(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The source is recycled only when a new bitmap was made, so callers must not use it
        // afterwards.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    private static int exifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF header counts as upright.
            return 0;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
