/*
 * Decorates each bound row of a vertical RecyclerView with a divider drawn just under it.
 * getItemOffsets reserves the divider's intrinsic height below each row, and onDraw paints into
 * that gap. The view model's isLastPositionInSection decides, per adapter position, whether the
 * divider starts at the list's left padding or is pushed in by the inset.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ISectionedDividerViewModel;

/**
 * Draws a divider below every row of a vertical list. Rows inside a section get a divider
 * indented by list_divider_inset; the last row of a section (as the view model tells) gets a
 * full-width one.
 */
public class IndentedSectionDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int indentPx;
    private final ISectionedDividerViewModel viewModel;

    /**
     * The drawable and the inset are read once here, so a later change to either needs a new
     * decoration.
     */
    public IndentedSectionDividerItemDecoration(Context context, int dividerResId, ISectionedDividerViewModel viewModel) {
        this.divider = ContextCompat.getDrawable(context, dividerResId);
        this.indentPx = context.getResources().getDimensionPixelSize(R.dimen.list_divider_inset);
        this.viewModel = viewModel;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Rows with no adapter position, such as ones being removed, get no divider, matching the
        // zero offset getItemOffsets gives them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margin and translation are added so the divider moves with a row while it animates.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + divider.getIntrinsicHeight();
            final int start = viewModel.isLastPositionInSection(position) ? left : left + indentPx;
            divider.setBounds(start, top, right, bottom);
            // The divider fades with its row, e.g. a row alpha of 0.5 gives a drawable alpha of
            // 127.
            divider.setAlpha((int) (child.getAlpha() * 255));
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }
}
