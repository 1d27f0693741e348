/*
 * Frame layout that fades itself in when its target RecyclerView cannot scroll or is at the end of
 * its vertical scroll, and fades out otherwise, or the reverse when inverted. On attach it finds
 * the target by id in the root view and registers one scroll listener. It runs that listener once
 * with zero deltas so the initial visibility matches the current position; detach unregisters it.
 * isFadedIn and isFadedOut make repeated requests for the same state do nothing, and isAttached
 * chooses between an animated fade and an instant visibility change.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lynx.remix.R;
import lynx.remix.util.KikAnimationUtil;

/**
 * This layout hides and shows itself based on the scrolling activity of a RecyclerView
 * identified by a resource id attribute.
 */
public class DisappearOnScrollLayout extends FrameLayout
{
    /**
     * 0 means no target; the id is resolved against the root view on each attach.
     */
    private int    scrollTargetId;
    private View   scrollTarget;
    private boolean invertVisibility;

    /**
     * Both flags start false, so the first request in either direction takes effect.
     */
    private boolean isFadedIn  = false;
    private boolean isFadedOut = false;
    private boolean isAttached = false;

	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			int x = recyclerView.computeHorizontalScrollOffset();
			int y = recyclerView.computeVerticalScrollOffset();
			// range is the largest vertical offset; 0 means the content fits without scrolling.
			int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
			updateScroll(x, y, dx, dy, range);
		}
	};

    public DisappearOnScrollLayout(Context context)
    {
        this(context, null);
    }

    public DisappearOnScrollLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DisappearOnScrollLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        if (attrs != null)
        {
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.DisappearOnScrollLayout);
            // Index 1 is read as the target id and index 0 as the invert flag.
            this.scrollTargetId = styledAttrs.getResourceId(1, 0);
            invertVisibility = styledAttrs.getBoolean(0, false);

            styledAttrs.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // The previous target's listener is removed first, so a reattach neither registers twice
        // nor leaves a listener on an old view.
        removeScrollListeners(scrollTarget);
        if(scrollTargetId != 0) {
			scrollTarget = getRootView().findViewById(scrollTargetId);
			addScrollListeners(scrollTarget);
		}
        isAttached = true;
    }
    
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	removeScrollListeners(scrollTarget);
    	isAttached = false;
    }
    
    protected void fadeIn()
    {
        if (!isFadedIn){
            isFadedIn = true;
            isFadedOut = false;
            clearAnimation();
            // A detached view gets its visibility set directly instead of animated.
            if (isAttached)
            {
                KikAnimationUtil.fadeViewIntoVisible(this, 300);
            }
            else
            {
                setVisibility(View.VISIBLE);
            }
        }
    }

    protected void fadeOut()
    {
        if (!isFadedOut){
            isFadedIn = false;
            isFadedOut = true;

            clearAnimation();
            if (isAttached)
            {
                KikAnimationUtil.fadeViewAway(this, 300);
            }
            else
            {
                setVisibility(View.GONE);
            }
        }
    }

    protected void animate(boolean isVisible)
    {
        if (isVisible)
            fadeIn();
        else
            fadeOut();
    }

    protected void updateScroll(int x, int y, int dx, int dy, int range)
    {
        // The end counts from one pixel before the limit. For example, range 1000 and y 999 show
        // the layout; y 0 with a nonzero range hides it, so the top never counts as the end.
        if (range == 0 || (y != 0 && y >= range - 1))
            animate(invertVisibility ? false : true);
        else
            animate(invertVisibility ? true : false);
    }

	protected void addScrollListeners(View view)
	{
		if (view == null)
			return;
		
		if (view instanceof RecyclerView)
		{
			RecyclerView recycler = (RecyclerView) view;
			recycler.addOnScrollListener(scrollListener);
			// Running the listener once with zero deltas applies the current state immediately,
			// without waiting for a scroll.
			scrollListener.onScrolled(recycler, 0, 0);
		}
	}

	protected void removeScrollListeners(View view)
	{
		if (view == null)
			return;

		if (view instanceof RecyclerView) {
			RecyclerView recycler = (RecyclerView) view;
			recycler.removeOnScrollListener(scrollListener);
		}
	}
}
