/*
 * Recycler view that lays out interest pills in wrapping, centered rows and creates its own item
 * views. getItemLayoutType gives every item selectable_interests_list_pill_item. createItemLayout
 * inflates that layout with data binding and wraps the binding's root in
 * SelectableInterestsViewHolder. Spacing and the chips layout manager are set up in the
 * two-argument constructor.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import lynx.remix.R;
import lynx.remix.chat.vm.IInterestsListItemViewModel;
import lynx.remix.databinding.SelectableInterestsListPillItemBinding;
import lynx.remix.util.ViewUtils;

public class SelecteableInterestsRecyclerView extends RecyclerView implements
        ViewModelRecyclerAdapter.ItemViewCreator<IInterestsListItemViewModel, SelecteableInterestsRecyclerView
                .SelectableInterestsViewHolder> {

    /**
     * The holder keeps only the binding's root view; the binding object itself is not stored.
     */
    protected static class SelectableInterestsViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IInterestsListItemViewModel> {

        public SelectableInterestsViewHolder(SelectableInterestsListPillItemBinding binding) {
            super(binding.getRoot());
        }
    }

    public SelecteableInterestsRecyclerView(Context context) {
        this(context, null);
    }

    public SelecteableInterestsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // Only this constructor, and the one-argument one that delegates to it, adds spacing and
        // the layout manager; calling the three-argument constructor directly leaves both unset.
        this(context, attrs, 0);

        // 8 dp converted to pixels, used for both the horizontal and the vertical gap between
        // pills.
        int itemSpacing = ViewUtils.dipToPixels(8, getResources());
        addItemDecoration(new SpacingItemDecoration(itemSpacing, itemSpacing));

        // Pills flow horizontally into rows and the center-dense strategy also applies to the last
        // row; scrolling is turned off in the layout manager.
        setLayoutManager(ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(false)
                .setGravityResolver(pos -> Gravity.CENTER)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_CENTER_DENSE)
                .withLastRow(true)
                .build());
    }

    public SelecteableInterestsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SelectableInterestsViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup parent, int layoutId) {
        // The cast holds only for a layout whose binding class is
        // SelectableInterestsListPillItemBinding; any other layoutId would throw
        // ClassCastException here.
        SelectableInterestsListPillItemBinding binding = (SelectableInterestsListPillItemBinding) DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
        return new SelectableInterestsViewHolder(binding);
    }

    @Override
    public int getItemLayoutType(IInterestsListItemViewModel IInterestsListItemViewModel) {
        // Every item gets the same layout, whatever its view model holds.
        return R.layout.selectable_interests_list_pill_item;
    }
}
