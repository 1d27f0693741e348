/*
 * Minimal RecyclerView view holder that just wraps the given item view, with no binding of its
 * own.
 */
package lynx.remix.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StaticViewHolder extends RecyclerView.ViewHolder {

    public StaticViewHolder(View itemView) {
        super(itemView);
    }
}
