/*
 * Frame layout that sizes its width from the screen. After inflation, the next setLayoutParams
 * call gets the display width once. While attached, a global layout listener resets the width to
 * the root view's measured width plus widthOffset and the height to MATCH_PARENT. It reassigns the
 * layout params only when that width changes.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import lynx.remix.R;

public class ScreenWidthContainer extends FrameLayout {

    /**
     * Set by onFinishInflate and cleared by the next setLayoutParams, so only the first params
     * assigned after inflation get the display width.
     */
    private boolean widthPending = false;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateWidth();
        }
    };
    private final int widthOffset;

    public ScreenWidthContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScreenWidthContainer);
        // Reads the first attribute of R.styleable.ScreenWidthContainer as a pixel offset,
        // defaulting to 0; a negative value makes the container narrower than the root.
        widthOffset = a.getDimensionPixelOffset(0, 0);
        a.recycle();
    }

    public ScreenWidthContainer(Context context) {
        this(context, null);
    }

    public ScreenWidthContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (widthPending) {
            widthPending = false;
            applyScreenWidth(params);
        }

        super.setLayoutParams(params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        widthPending = true;
    }

    private void applyScreenWidth(ViewGroup.LayoutParams params) {
        if (params == null) {
            return; // bail out!
        }

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int screenWidthPixels = metrics.widthPixels;
        // A non-positive display width leaves params.width as it was.
        if (screenWidthPixels > 0) {
            params.width = screenWidthPixels;
        }
    }

    private void updateWidth() {
        View rootView = getRootView();
        if (rootView == null) {
            return; // bail out!
        }

        int rootViewWidth = rootView.getMeasuredWidth();
        // With a root 1080 px wide and an offset of -48, the width is 1032; with an offset of
        // -2000 the sum is negative and is clamped to 0.
        int newWidth = Math.max(0, rootViewWidth + widthOffset);
        ViewGroup.LayoutParams currentParams = getLayoutParams();
        // Returning on an equal width stops a loop, because setLayoutParams asks for layout, and
        // the next layout pass calls this listener again.
        if (currentParams.width == newWidth) {
            return; // bail out!
        }

        currentParams.width = newWidth;
        currentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(currentParams);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        registerLayoutListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        unregisterLayoutListener();
    }

    private void registerLayoutListener() {
        // Removing first keeps the same listener from being registered twice if the view is
        // attached again.
        unregisterLayoutListener();

        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(layoutListener);
    }

    private void unregisterLayoutListener() {
        ViewTreeObserver observer = getViewTreeObserver();
        observer.removeGlobalOnLayoutListener(layoutListener);
    }
}
