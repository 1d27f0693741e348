/*
 * Draws the image through one matrix built from two parts: baseMatrix fits the drawable into the
 * view, zoomMatrix holds the user's pinch scale and drag offset, and drawMatrix is the two
 * combined and handed to the view. A touch goes to the scale detector, then the gesture detector,
 * then each added listener, and the view's default handling runs only if none of them used it. A
 * new drawable or a new view size refits the base, and a new drawable also clears the zoom.
 * applyMatrix is the one place drawMatrix is rebuilt.
 */
package com.fenterex.cache;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.widget.RectNetworkedImageView;

/**
 * The full-screen image of a content message. Pinch zooms in (up to MAX_SCALE times the fitted
 * size), a drag pans the zoomed image inside the view, a double tap goes back to the fitted size.
 * Touch listeners added with addTouchListener see every touch as well (for example a fling that
 * closes the viewer, which only acts while the image is zoomed out).
 */
public class ContentImageView extends RectNetworkedImageView
{
    static final float MAX_SCALE = 4f;

    /**
     * baseMatrix maps drawable pixels onto the fitted rect, zoomMatrix is applied after it in view
     * coordinates, and drawMatrix (base then zoom) is recomputed in applyMatrix on every change.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final List<OnTouchListener> touchListeners = new ArrayList<>();
    /**
     * The total scale folded into zoomMatrix, kept between 1 and MAX_SCALE by onScale; isZoomedOut
     * reads this value rather than the matrix.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ContentImageView(Context context) {
        super(context);
        init(context);
    }

    public ContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContentImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Without MATRIX the view ignores setImageMatrix and lays the image out by its scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The clamp works on the total, not the step: zoom 3 and a detector factor of 2
                // give 6, clamped to 4, so the factor becomes 4/3 and the matrix scales only as
                // far as 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
                factor = target / zoom;
                zoom = target;
                // Scaling about the focus point keeps the spot between the fingers still.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size the drag is left unused here, so the added listeners decide what
                // it does.
                if (isZoomedOut()) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    public void addTouchListener(OnTouchListener listener) {
        // Null and a listener already added are ignored, so each listener sees an event once.
        if (listener != null && !touchListeners.contains(listener)) {
            touchListeners.add(listener);
        }
    }

    public boolean isZoomedOut() {
        return zoom <= 1f;
    }

    public void resetZoom() {
        zoom = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // |= rather than || so the gesture detector gets every event even when the scale detector
        // used it.
        handled |= gestureDetector.onTouchEvent(event);
        // Iterating a copy lets a listener add listeners while an event is dispatched.
        for (OnTouchListener listener : new ArrayList<>(touchListeners)) {
            handled |= listener.onTouch(this, event);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // called by the image view's own constructor, before this class is set up
            return;
        }
        // A new image starts at the fitted size with no pan.
        zoom = 1f;
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** The image is fitted in the view and centred, as FIT_CENTER would draw it. */
    private void fitImage() {
        final Drawable drawable = getDrawable();
        baseMatrix.reset();
        // With no size yet or a drawable without intrinsic size, the base stays identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // A 200x100 drawable in a 400x400 view is scaled by 2 to 400x200 and moved down 100 to
            // sit centred.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps a zoomed image covering the view where it can: it is not dragged off an edge. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        final Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float dx = 0, dy = 0;
            // A side no wider than the view is centred; a wider one is shifted so no gap shows.
            // View width 400, image spanning 100 to 900: left > 0, so dx = -100 and it spans 0 to
            // 800.
            if (bounds.width() <= getWidth()) {
                dx = (getWidth() - bounds.width()) / 2f - bounds.left;
            } else if (bounds.left > 0) {
                dx = -bounds.left;
            } else if (bounds.right < getWidth()) {
                dx = getWidth() - bounds.right;
            }
            if (bounds.height() <= getHeight()) {
                dy = (getHeight() - bounds.height()) / 2f - bounds.top;
            } else if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < getHeight()) {
                dy = getHeight() - bounds.bottom;
            }
            // The correction also goes into zoomMatrix so the next pan or pinch starts from the
            // clamped position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
