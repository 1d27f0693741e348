/*
 * Clips its child views to a chat-bubble shape and draws a tinted fill and an outline around them.
 * From its flags (outgoing, top and bottom rounding, no bubble, bottom clipped, hidden) it lazily
 * picks a pair of fill and outline mask drawables and caches them until invalidateMask drops the
 * cache. On each draw it paints the fill and opens a layer with an SRC_ATOP paint, so children
 * drawn into that layer show only where the fill is opaque. It then draws the outline and restores
 * every layer it opened. Data-binding adapters and setters feed the flags, while a context-menu
 * wrapper turns the touch that follows a menu into a cancel.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenterex.content.themes.IStyleableView;
import com.fenterex.util.BindingHelpers;

import jalbetro.config.flags.FeatureFlags;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import kik.core.themes.items.IStyle;

import lynx.remix.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class BubbleFramelayout extends FrameLayout implements IStyleableView {

    private static final Logger LOGGER = LoggerFactory.getLogger(BubbleFramelayout.class.getSimpleName());
    /**
     * Computed once, when the class is first loaded, by querying EGL; updateLayerType compares the
     * measured size against it.
     */
    private static final int MAX_TEXTURE_SIZE = queryMaxTextureSize();

    /**
     * Cached mask for the current flags; null means dispatchDraw builds a new one on its next
     * pass.
     */
    private BubbleMask mask;
    /**
     * Set when a context menu is built; the next touch event is rewritten to ACTION_CANCEL and the
     * flag is cleared. It is also cleared on detach.
     */
    private boolean contextMenuPending = false;
    /**
     * Antialiased SRC_ATOP paint (set up in initPaint), used both as the layer paint of the view
     * and to composite each mask layer.
     */
    private final Paint maskPaint = new Paint();
    @ColorInt private int outlineColor = 0;
    /**
     * 0 means no style colour, so drawFill falls back to a colour resource for outgoing bubbles
     * and white for incoming ones.
     */
    @ColorInt private int fillColor = 0;

    /**
     * The caller's listener is kept here because the framework is given the wrapper below instead.
     */
    private View.OnCreateContextMenuListener contextMenuListener = null;
    /**
     * Forwards to the caller's listener, if any, then marks a menu as pending so the ongoing
     * gesture gets cancelled.
     */
    private View.OnCreateContextMenuListener internalContextMenuListener =  (menu, v, menuInfo) -> {
        if(contextMenuListener != null) {
            contextMenuListener.onCreateContextMenu(menu, v, menuInfo);
        }
        contextMenuPending = true;
    };
    /**
     * ORed into every setPressed call, so while it is true, touch handling cannot clear the
     * pressed state.
     */
    private boolean forcedPressed;

    /**
     * The default handed to the binding helper, true, matches the constructor's default for this
     * flag.
     */
    @BindingAdapter("isBottomRounded")
    public static void bindBottomRounding(BubbleFramelayout view, Observable<Boolean> observable) {
        BindingHelpers.bindViewProperty(R.attr.isBottomRounded,
                view::setIsBottomRounded,
                view,
                observable,
                true
        );
    }

    @BindingAdapter("isTopRounded")
    public static void bindTopRounding(BubbleFramelayout view, Observable<Boolean> observable) {
        BindingHelpers.bindViewProperty(R.attr.isTopRounded,
                view::setIsTopRounded,
                view,
                observable,
                true
        );
    }

    @BindingAdapter("isBigSmiley")
    public static void bindIsBigSmiley(BubbleFramelayout view, Observable<Boolean> observable) {
        BindingHelpers.bindViewProperty(R.attr.isBigSmiley,
                view::setIsBigSmiley,
                view,
                observable,
                false
        );
    }

    @BindingAdapter("isHidden")
    public static void bindIsHidden(BubbleFramelayout view, Observable<Boolean> observable) {
        BindingHelpers.bindViewProperty(R.attr.isHidden,
                view::setIsHidden,
                view,
                observable,
                false
        );
    }
    /**
     * Goes through setPressedState, so a bound pressed value is forced rather than overwritten by
     * touches.
     */
    @BindingAdapter("pressed")
    public static void bindPressed(BubbleFramelayout view, Observable<Boolean> observable) {
        BindingHelpers.bindViewProperty(R.attr.pressed,
                view::setPressedState,
                view,
                observable,
                false
        );
    }

    @BindingAdapter("outlineColor")
    public static void bindOutlineColor(BubbleFramelayout view, Observable<Integer> observable) {
        BindingHelpers.bindViewProperty(R.attr.outlineColor,
                view::setOutlineBubbleColor,
                view,
                observable,
                0
        );
    }

    /**
     * Overload for a plain colour value instead of an observable, sharing the same attribute name.
     */
    @BindingAdapter("outlineColor")
    public static void bindOutlineColor(BubbleFramelayout view, int color) {

        view.setOutlineBubbleColor(color);
    }

    private void setForcedPressed(boolean forcedPressed) {

        this.forcedPressed = forcedPressed;
        // Applies the new value at once; with forcedPressed false this passes false through to the
        // view.
        setPressed(forcedPressed);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Example: with forcedPressed true, the release of a touch calls setPressed(false), but
        // super still receives true. Each call also drops the mask, so it is rebuilt with fresh
        // drawables on the next draw.
        super.setPressed(forcedPressed || pressed);
        invalidateMask();
    }

    private boolean isOutgoing;
    private boolean isTopRounded;
    private boolean isBottomRounded;
    private boolean hasNoBubble;
    private boolean isBottomClipped;
    private boolean isHidden;
    private boolean isBigSmiley;

    public BubbleFramelayout(Context context) {
        this(context, null);
    }

    public BubbleFramelayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Flags are read by index into this styleable array, so the indices below depend on the
        // order of its attributes; isTopRounded and isBottomRounded default to true, the rest to
        // false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleFramelayout);
        isOutgoing = a.getBoolean(4, false);
        isTopRounded = a.getBoolean(6, true);
        isBottomRounded = a.getBoolean(2, true);
        hasNoBubble = a.getBoolean(5, false);
        isBottomClipped =  a.getBoolean(1, false);
        isHidden = a.getBoolean(3, false);
        // Only clears the mask and posts a redraw; the mask itself is not built until the first
        // dispatchDraw.
        invalidateMask();

        a.recycle();

        // ViewGroups set the no-draw flag by default; clearing it keeps the full draw pass running
        // for this view.
        setWillNotDraw(false);
        // Sets a hardware layer and configures maskPaint before any drawing happens.
        initPaint();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped so that a view reattached later does not cancel its first touch.
        contextMenuPending = false;
    }

    @Override
    public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
        this.contextMenuListener = l;
        // The wrapper is registered even when l is null, so the pending flag is still set whenever
        // a menu is created.
        super.setOnCreateContextMenuListener(internalContextMenuListener);
    }

    @Override
    public void setBackground(Drawable background) {
        if (background != null && !isBigSmiley) {
            super.setBackground(background);
        } else {
            super.setBackground(background);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // After a long press opens a context menu, the next event of the same gesture is turned
        // into a cancel, so the press is not also handled as a tap.
        if (contextMenuPending) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
            contextMenuPending = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contextMenuPending) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
            contextMenuPending = false;
        }
        return super.onTouchEvent(ev);
    }

    protected void invalidateMask() {
        mask = null;
        // postInvalidate can be called from any thread; the actual rebuild happens in
        // dispatchDraw.
        postInvalidate();
    }

    public void setIsOutgoing(boolean isOutgoing) {
        // Equal values are ignored, so a repeated binding does not rebuild the mask; the hidden
        // and big-smiley setters below invalidate unconditionally.
        if(isOutgoing != this.isOutgoing) {
            this.isOutgoing = isOutgoing;
            invalidateMask();
        }
    }

    public void setIsTopRounded(boolean isTopRounded) {
        if(isTopRounded != this.isTopRounded) {
            this.isTopRounded = isTopRounded;
            invalidateMask();
        }
    }

    public void setIsBottomRounded(boolean isBottomRounded) {
        if(this.isBottomRounded != isBottomRounded) {
            this.isBottomRounded = isBottomRounded;
            invalidateMask();
        }
    }

    public void setIsBottomClipped(boolean isBottomClipped) {
        if(isBottomClipped != this.isBottomClipped) {
            this.isBottomClipped = isBottomClipped;
            invalidateMask();
        }
    }

    public void setOutlineBubbleColor(@ColorInt int color) {
        if(this.outlineColor != color) {
            this.outlineColor = color;
            invalidateMask();
        }
    }

    /**
     * Entry point for the pressed binding adapter; routes through the forced-pressed path.
     */
    final void setPressedState(boolean pressed) {

        setForcedPressed(pressed);
    }

    private BubbleMask createMask() {
        // A hidden bubble gets an empty mask: nothing is filled or outlined and no layer is
        // opened, so children draw unclipped.
        if(isHidden) {
            return new BubbleMask();
        } else if(isOutgoing) {
            // Only outgoing bubbles without a bubble background look at isBottomClipped, and it
            // takes precedence over isBottomRounded.
            if(hasNoBubble) {
                if(isTopRounded) {
                    if(isBottomClipped) { return new BubbleMask(R.drawable.outgoing_top_round_bubble_mask, R.drawable.outline_outgoing_top_round_bubble_mask); }
                    else if(isBottomRounded) { return  new BubbleMask(R.drawable.single_outgoing_image_bubble_mask, R.drawable.outline_single_outgoing_image_bubble_mask); }
                    else                     { return new BubbleMask(R.drawable.top_outgoing_image_bubble_mask, R.drawable.outline_top_outgoing_image_bubble_mask); }
                } else {
                    if(isBottomClipped) { return new BubbleMask(R.drawable.outgoing_top_square_bubble_mask, R.drawable.outline_outgoing_top_square_bubble_mask); }
                    else if(isBottomRounded) { return new BubbleMask(R.drawable.bottom_outgoing_image_bubble_mask, R.drawable.outline_bottom_outgoing_image_bubble_mask); }
                    else                     { return new BubbleMask(R.drawable.middle_outgoing_image_bubble_mask, R.drawable.outline_middle_outgoing_image_bubble_mask); }
                }
            } else { // Bubble masks
                // Example: outgoing, top rounded, bottom not rounded gives the top_outgoing bubble
                // fill paired with the top outgoing image outline. The outlines in this branch are
                // the same ones the no-bubble branch uses.
                if(isTopRounded) {
                    if(isBottomRounded) { return new BubbleMask(R.drawable.single_outgoing_bubble_mask, R.drawable.outline_single_outgoing_image_bubble_mask); }
                    else                { return new BubbleMask(R.drawable.top_outgoing_bubble_mask, R.drawable.outline_top_outgoing_image_bubble_mask); }
                } else {
                    if(isBottomRounded) { return new BubbleMask(R.drawable.bottom_outgoing_bubble_mask, R.drawable.outline_bottom_outgoing_image_bubble_mask);}
                    else                { return new BubbleMask(R.drawable.middle_outgoing_bubble_mask, R.drawable.outline_middle_outgoing_image_bubble_mask); }
                }
            }
        } else { // incoming
            if(hasNoBubble) {
                // Incoming items without a bubble get an empty mask, so children draw without
                // clipping or outline.
                return new BubbleMask();
            } else {
                if(isTopRounded) {
                    if(isBottomRounded) { return new BubbleMask(R.drawable.single_incoming_bubble_mask, R.drawable.outline_single_incoming_bubble_mask); }
                    else                { return new BubbleMask(R.drawable.top_incoming_bubble_mask, R.drawable.outline_top_incoming_bubble_mask); }
                } else {
                    if(isBottomRounded) { return new BubbleMask(R.drawable.bottom_incoming_bubble_mask, R.drawable.outline_bottom_incoming_bubble_mask); }
                    else                { return new BubbleMask(R.drawable.middle_incoming_bubble_mask, R.drawable.outline_middle_incoming_bubble_mask); }
                }
            }
        }
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
        invalidateMask();
    }

    /**
     * createMask never reads isBigSmiley; it only takes effect in dispatchDraw, where the
     * background is removed.
     */
    public void setIsBigSmiley(boolean isBigSmiley) {
        this.isBigSmiley = isBigSmiley;
        invalidateMask();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        if(mask == null) {
            mask = createMask();
        }

        // Calls super directly to bypass the override, and does so on every draw while the flag is
        // set.
        if (isBigSmiley) {
            super.setBackground(null);
        }
        // Re-checked each frame because the measured size, and with it the usable layer type, can
        // change.
        updateLayerType();
        // Recorded before the mask opens its layers, so the restore below closes all of them and
        // nothing else.
        final int saveCount = canvas.getSaveCount();
        // The order matters: fill and layer first, then children inside the layer, then the
        // outline, then restore, which composites the layer onto the fill.
        mask.drawFill(canvas);
        super.dispatchDraw(canvas);
        mask.drawOutline(canvas);
        // Every layer opened by the mask during this draw is restored here.
        canvas.restoreToCount(saveCount);
    }

    @SuppressWarnings("deprecation")
    private void updateLayerType() {
        int layerType;
        // On KitKat and earlier the layer is always hardware, with no layer paint.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            layerType = LAYER_TYPE_HARDWARE;
            setLayerType(layerType, null);
        } else {
            final int width = getMeasuredWidth();
            final int height = getMeasuredHeight();

            LOGGER.debug(String.format("width = %d; height = %d; max = %d", width, height, MAX_TEXTURE_SIZE));

            // Layers larger than the GPU's maximum texture size have to be drawn in software
            if (width <= MAX_TEXTURE_SIZE && height <= MAX_TEXTURE_SIZE) {
                layerType = LAYER_TYPE_HARDWARE;
            } else {
                LOGGER.warn("canvas dimension might exceed GPU layers - setting layer to LAYER_TYPE_SOFTWARE");
                layerType = LAYER_TYPE_SOFTWARE;
            }

            // setLayerType is only called on an actual change, so an unchanged size leaves the
            // layer alone.
            if (layerType != getLayerType()) {
                LOGGER.info(String.format("change layer type detected - changing to %d (was %d)", layerType, getLayerType()));
                setLayerType(layerType, maskPaint);
            }
        }
    }

    /**
     * Initialises the default EGL display, lists every config, and keeps the largest
     * EGL_MAX_PBUFFER_WIDTH among them. With no configs it returns 0, so on newer devices any view
     * wider or taller than 0 gets a software layer.
     */
    private static int queryMaxTextureSize() {
        int maximumTextureSize = 0;

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(display, version);

        int[] totalConfigurations = new int[1];
        // A first call with a null array only reports how many configs exist.
        egl.eglGetConfigs(display, null, 0, totalConfigurations);

        EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];
        // The second call fills an array sized by that count.
        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations);

        int[] textureSize = new int[1];
        for (int i = 0; i < totalConfigurations[0]; i++) {
            egl.eglGetConfigAttrib(display, configurationsList[i], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);

            if (maximumTextureSize < textureSize[0]) {
                maximumTextureSize = textureSize[0];
            }

            LOGGER.trace("EGL10 - texture size is = " + textureSize[0]);
        }

        egl.eglTerminate(display);

        LOGGER.trace("EGL10 - Maximum GL texture size: " + maximumTextureSize);

        return maximumTextureSize;
    }

    private void initPaint() {

        // Newer platforms get maskPaint as the layer paint; KitKat and earlier use none, matching
        // updateLayerType.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            setLayerType(LAYER_TYPE_HARDWARE, maskPaint);
        } else {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        maskPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_ATOP));
        maskPaint.setAntiAlias(true);
    }

    @Override
    public void addStyleToView(@NonNull IStyle style) {

        // Style colours apply only while FeatureFlags.isDisabled() returns false; otherwise the
        // current colours stay.
        if(!FeatureFlags.isDisabled()) {
            // Colour strings go through Color.parseColor, which throws on text it can't parse. An
            // absent background gives 0 (the side's default fill), and an absent outline falls
            // back to the fill colour. Setting fillColor triggers no redraw by itself; only an
            // outline change does.
            fillColor = style.getBackgroundColor().isPresent() ? Color.parseColor(style.getBackgroundColor().get()) : 0;
            setOutlineBubbleColor(style.getOutlineColor().isPresent() ?
                    Color.parseColor(style.getOutlineColor().get()) : fillColor);
        }
    }

    /**
     * An inner class, so it reads the view's context, colours, measured size and maskPaint at draw
     * time. The empty constructor yields a mask that draws nothing.
     */
    private class BubbleMask {

        private final Drawable fillDrawable;
        private final Drawable outlineDrawable;

        BubbleMask() {
            this.fillDrawable = null;
            this.outlineDrawable = null;
        }

        BubbleMask(@DrawableRes int fill, @DrawableRes int outline) {
            // A resource id of 0 gives no drawable. Each new mask fetches fresh drawables from the
            // context; the fill is mutated so that its tint is this bubble's alone.
            this.fillDrawable = fill != 0 ? ContextCompat.getDrawable(getContext(), fill).mutate() : null;
            this.outlineDrawable = outline != 0 ? ContextCompat.getDrawable(getContext(), outline) : null;
        }

        private boolean hasFillDrawable() {
            return fillDrawable != null;
        }

        private boolean hasOutlineDrawable() {
            return outlineDrawable != null;
        }

        @SuppressWarnings("deprecation")
        void drawFill(Canvas canvas) {
            if(hasFillDrawable()) {
                // The fill is the bubble in its style's background colour (without one, its side's default).
                fillDrawable.setTint(fillColor != 0 ? fillColor : isOutgoing ? ContextCompat.getColor(getContext(), R.color.kik_green) : Color.WHITE);
                drawMaskLayer(canvas, fillDrawable);
            }
        }

        @SuppressWarnings("deprecation")
        void drawOutline(Canvas canvas) {
            if(hasOutlineDrawable()) {
                // Drawable.setTint needs Lollipop; older platforms get a mutated copy with an
                // SRC_ATOP colour filter instead.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    outlineDrawable.setTint(outlineColor);
                } else {
                    outlineDrawable.mutate().setColorFilter(outlineColor, PorterDuff.Mode.SRC_ATOP);
                }

                drawMaskLayer(canvas, outlineDrawable);
            }
        }

        /**
         * Sizes the drawable to the view (negative sizes clamped to 0), draws it, then opens a
         * layer over the same area with maskPaint. Each call leaves one more layer open, which
         * dispatchDraw's restoreToCount closes; it serves both fill and outline despite the
         * parameter name.
         */
        private void drawMaskLayer(Canvas canvas, Drawable outline) {
            outline.setBounds(0, 0, Math.max(0, getMeasuredWidth()), Math.max(0, getMeasuredHeight()));
            outline.draw(canvas);

            Rect bounds = outline.getBounds();

            canvas.saveLayer(
                    Math.max(0, bounds.left), Math.max(0, bounds.top),
                    Math.max(0, bounds.right), Math.max(0, bounds.bottom),
                    maskPaint,
                    Canvas.MATRIX_SAVE_FLAG |
                            Canvas.CLIP_SAVE_FLAG |
                            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                            Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                            Canvas.CLIP_TO_LAYER_SAVE_FLAG
            );
        }
    }
}
