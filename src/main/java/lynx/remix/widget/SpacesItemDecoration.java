/*
 * Item decoration that pads every side of each item by half the given spacing, so two neighbouring
 * items end up a full spacing apart.
 */
package lynx.remix.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses integer division: a spacing of 5 gives 2 per side, so neighbours are 4 apart rather
        // than 5.
        outRect.top = spacing / 2;
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
