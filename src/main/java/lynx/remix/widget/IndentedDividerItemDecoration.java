package lynx.remix.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A divider decoration whose dividers start indentPx in from the list's left padding (for a
 * vertical list) or from its top padding (for a horizontal one).
 */
public class IndentedDividerItemDecoration extends DividerItemDecoration {

    private final int indentPx;

    public IndentedDividerItemDecoration(Context context, int orientation, int[] ignoredViewIndices,
                                         boolean shouldDrawForLastItem, int indentPx) {
        super(context, orientation, ignoredViewIndices, shouldDrawForLastItem);
        this.indentPx = indentPx;
    }

    @Override
    protected int getDrawingLeft(RecyclerView parent) {
        return super.getDrawingLeft(parent) + indentPx;
    }

    @Override
    protected int getDrawingTop(RecyclerView parent) {
        return super.getDrawingTop(parent) + indentPx;
    }
}
