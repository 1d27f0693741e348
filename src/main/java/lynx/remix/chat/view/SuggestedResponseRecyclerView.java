/*
 * A RecyclerView that implements SuggestedResponseView by passing the clicked item view and its
 * position straight to its adapter.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import lynx.remix.chat.fragment.SuggestedResponseAdapter;

public class SuggestedResponseRecyclerView extends RecyclerView implements SuggestedResponseView {

    public SuggestedResponseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must be a SuggestedResponseAdapter, or the cast throws ClassCastException. If no
     * adapter is set, the call fails on null.
     */
    @Override
    public void updateViewForClick(View view, int position) {
       ((SuggestedResponseAdapter) getAdapter()).updateViewsForClick(view, position);
    }
}
