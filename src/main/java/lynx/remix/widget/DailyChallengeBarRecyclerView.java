/*
 * Lays out a step bar as a single row. A vertical GridLayoutManager's span count is kept equal to
 * the adapter's item count, so each item takes one span and all of them share one row. An observer
 * on the adapter redoes that count whenever items are reset, inserted or removed, and setAdapter
 * moves the observer from the old adapter to the new one. Every step view is inflated through data
 * binding from one cell layout.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IAnonMatchingRewardsItemViewModel;

/**
 * The daily challenge's progress bar: its steps share one row, each as wide as the others, so
 * the bar always spans the view's width whatever the number of steps.
 */
public class DailyChallengeBarRecyclerView extends RecyclerView
        implements ViewModelRecyclerAdapter.ItemViewCreator<IAnonMatchingRewardsItemViewModel, ViewModelRecyclerAdapter.ViewHolder<IAnonMatchingRewardsItemViewModel>> {

    /**
     * The view's only layout manager, built in the constructor. Only its span count changes
     * afterwards.
     */
    private final GridLayoutManager layoutManager;

    /**
     * Only the callbacks that can change the item count are overridden. Item changes and moves
     * keep the count, so the span count stays right without them.
     */
    private final AdapterDataObserver stepCountObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateSpanCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSpanCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSpanCount();
        }
    };

    public DailyChallengeBarRecyclerView(Context context) {
        this(context, null);
    }

    public DailyChallengeBarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyChallengeBarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts at one span. The real count comes with the adapter, and a vertical grid puts up
        // to spanCount items on each row.
        layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        // The bar never scrolls on its own, so it takes no part in nested scrolling with its
        // parent.
        setNestedScrollingEnabled(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Unregistered first so that changes in a replaced adapter no longer reset this bar's
            // span count.
            old.unregisterAdapterDataObserver(stepCountObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(stepCountObserver);
        }
        // Runs after super.setAdapter so getAdapter already returns the new adapter. A null
        // adapter gives one span.
        updateSpanCount();
    }

    private void updateSpanCount() {
        Adapter adapter = getAdapter();
        int steps = adapter == null ? 0 : adapter.getItemCount();
        // GridLayoutManager rejects a span count below one, so an empty or missing adapter is
        // clamped to one. Five steps give five spans, each a fifth of the width.
        layoutManager.setSpanCount(Math.max(1, steps));
    }

    @Override
    public int getItemLayoutType(IAnonMatchingRewardsItemViewModel viewModel) {
        // Every step uses the same cell layout whatever its view model.
        return R.layout.daily_challenge_progress_bar_cell;
    }

    @Override
    public ViewModelRecyclerAdapter.ViewHolder<IAnonMatchingRewardsItemViewModel> createItemLayout(LayoutInflater inflater, ViewGroup parent, int itemLayoutType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayoutType, parent, false);
        // The holder wraps only the binding's root view.
        return new ViewModelRecyclerAdapter.ViewHolder<>(binding.getRoot());
    }
}
