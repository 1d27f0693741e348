/*
 * RecyclerView that adds one VerticalListItemDividerDecoration when built; its only constructor
 * takes an AttributeSet.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SeparatorLineRecyclerView extends RecyclerView {

    public SeparatorLineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addItemDecoration(new VerticalListItemDividerDecoration(context));
    }
}
