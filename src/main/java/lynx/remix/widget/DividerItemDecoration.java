/*
 * Draws a divider drawable after each child of a RecyclerView and reserves room for it: below each
 * child in a vertical list, to the right of each child in a horizontal one. getItemOffsets and
 * onDraw both ask shouldDrawItem, so an item skipped by the ignore list or by the last-item flag
 * gets neither space nor a divider. The drawable comes from the theme's listDivider attribute
 * unless replaced, and its intrinsic height or width sets the divider thickness. The span across
 * the list comes from the overridable getDrawing* methods, which default to the padded bounds of
 * the RecyclerView.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Orientation values; setOrientation throws IllegalArgumentException for any other value,
	 * including from the constructor.
	 */
	public static final int HORIZONTAL_LIST = 0;
	public static final int VERTICAL_LIST = 1;

	private static final int[] listDividerAttrs = new int[] { android.R.attr.listDivider };

	private int orientation;
	/**
	 * Adapter positions that get no divider and no offset; they are checked by a linear scan, so
	 * duplicates are harmless.
	 */
	private int[] ignoredViewIndices;
	/**
	 * When false, the item at adapter position itemCount - 1 gets no divider and no offset.
	 */
	private boolean shouldDrawForLastItem;

	private Drawable divider;

	public DividerItemDecoration(Context context, int orientation) {
		this(context, orientation, new int[0]);
	}

    public DividerItemDecoration(Context context, int orientation, int[] ignoredViewIndices) {
        this(context, orientation, ignoredViewIndices, true);
    }

	public DividerItemDecoration(Context context, int orientation, int[] ignoredViewIndices, boolean shouldDrawForLastItem) {
		this.ignoredViewIndices = ignoredViewIndices;
        this.shouldDrawForLastItem = shouldDrawForLastItem;

		// Index 0 of the TypedArray is the only requested attribute, listDivider; the array is
		// recycled as soon as the drawable is read.
		final TypedArray typedArray = context.obtainStyledAttributes(listDividerAttrs);
		divider = typedArray.getDrawable(0);
		typedArray.recycle();
		setOrientation(orientation);
	}

	public void setDivider(Drawable divider) {
		this.divider = divider;
	}

	public void setOrientation(int orientation) {
		if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
			throw new IllegalArgumentException("invalid orientation");
		}
		this.orientation = orientation;
	}

	public int getOrientation() {
		return orientation;
	}

    public void setShouldDrawForLastItem(boolean shouldDrawForLastItem) {
        this.shouldDrawForLastItem = shouldDrawForLastItem;
    }

	public void setIgnoredViewIndices(int[] ignoredViewIndices) {
		this.ignoredViewIndices = ignoredViewIndices;
	}


	/**
	 * These four edges bound the dividers: left and right for vertical lists, top and bottom for
	 * horizontal ones; subclasses can override them to inset the divider.
	 */
	protected int getDrawingLeft(RecyclerView parent) {
		return parent.getPaddingLeft();
	}

	protected int getDrawingRight(RecyclerView parent) {
		return parent.getWidth() - parent.getPaddingRight();
	}

	protected int getDrawingTop(RecyclerView parent) {
		return parent.getPaddingTop();
	}

	protected int getDrawingBottom(RecyclerView parent) {
		return parent.getHeight() - parent.getPaddingBottom();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		if (orientation == VERTICAL_LIST) {
			drawVertical(c, parent, state);
		} else {
			drawHorizontal(c, parent, state);
		}
	}

	/**
	 * Each divider starts just below the child's bottom margin and follows the child's
	 * translationY, so it moves with items during animations; its alpha copies the child's, e.g.
	 * child alpha 0.5 gives (int) 127.5 = 127.
	 */
	public void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
		final int left = getDrawingLeft(parent);
		final int right = getDrawingRight(parent);

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);

			final int position = parent.getChildAdapterPosition(child);
			if (!shouldDrawItem(position, state)) {
				continue;
			}

			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.setAlpha((int) (child.getAlpha() * 255));
			divider.draw(c);
		}
	}

	/**
	 * Mirror of drawVertical: each divider starts past the child's right margin, shifted by
	 * translationX, and spans the padded height; the child's alpha is not copied here.
	 */
	public void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
		final int top = getDrawingTop(parent);
		final int bottom = getDrawingBottom(parent);

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);

			final int position = parent.getChildAdapterPosition(child);
			if (!shouldDrawItem(position, state)) {
				continue;
			}

			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
			final int right = left + divider.getIntrinsicWidth();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	/**
	 * Reserves exactly the divider's intrinsic thickness after the item, at the bottom for
	 * vertical lists and at the right for horizontal ones, matching where the draw methods paint;
	 * skipped items get an empty rect.
	 */
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int position = parent.getChildAdapterPosition(view);
		if (shouldDrawItem(position, state)) {
			if (orientation == VERTICAL_LIST) {
				outRect.set(0, 0, 0, divider.getIntrinsicHeight());
			} else {
				outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
			}
		} else {
			outRect.set(0, 0, 0, 0);
		}
	}

	/**
	 * The last-item rule compares with state.getItemCount() for the current pass; e.g. 10 items
	 * with the flag false skip position 9.
	 */
	private boolean shouldDrawItem(int position, RecyclerView.State state) {
        if (!shouldDrawForLastItem && position == state.getItemCount() - 1) {
            return false;
        }
        for (int index : ignoredViewIndices) {
			if (index == position) {
				return false;
			}
		}

		return true;
	}
}
