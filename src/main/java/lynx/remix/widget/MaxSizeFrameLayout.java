/*
 * Clamps the frame's size to optional maximum width and height read from its attributes, forcing
 * an exact size when the offered size is larger. When both limits are equal and positive it keeps
 * a square, sizing both sides to the smallest of the limit and any bounded offered size.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import lynx.remix.R;

public class MaxSizeFrameLayout extends FrameLayout
{
	/**
	 * A limit of 0, the default when the attribute or the whole attribute set is absent, means
	 * that side is not capped.
	 */
	private final int maxWidth;
	private final int maxHeight;
	/**
	 * Square mode holds only when both limits are equal and above zero.
	 */
	private final boolean isSquare;
	
	public MaxSizeFrameLayout(final Context context)
	{
		this(context, null);
	}
	
	public MaxSizeFrameLayout(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public MaxSizeFrameLayout(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		if (attrs != null)
		{
            int maxWidth = 0;
            int maxHeight = 0;

			final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeFrameLayout);
			try
			{
                maxWidth = a.getDimensionPixelSize(0, 0);
                maxHeight = a.getDimensionPixelSize(1, 0);
			}
			finally
			{
				a.recycle();
			}
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            isSquare = (maxWidth == maxHeight && maxHeight > 0);
		} else {
            maxWidth = 0;
            maxHeight = 0;
            isSquare = false;
        }
    }
	
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		int widthWillBe = MeasureSpec.getSize(widthMeasureSpec);
		int heightWillBe = MeasureSpec.getSize(heightMeasureSpec);
        // Smallest of the bounded offered sizes and both limits. With limits 200 by 200 and an offer of
        // 400 by 300, this is 200.
        int maxDim = Math.min(maxHeight, maxWidth);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) maxDim = Math.min(maxDim, heightWillBe);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) maxDim = Math.min(maxDim, widthWillBe);
        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        // Height is checked first, then width.
        if (maxHeight > 0 && heightWillBe > maxHeight) {
            if (isSquare) {
                widthSpec = MeasureSpec.makeMeasureSpec(maxDim, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(maxDim, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            }
        }
        // An offered size at or below the limit keeps the parent's spec unchanged.
        if (maxWidth > 0 && widthWillBe > maxWidth) {
            if (isSquare) {
                widthSpec = MeasureSpec.makeMeasureSpec(maxDim, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(maxDim, MeasureSpec.EXACTLY);
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
	}
}
