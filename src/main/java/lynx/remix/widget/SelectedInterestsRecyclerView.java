/*
 * Recycler view that shows interest pills in wrapping, centered rows and acts as its own item view
 * creator. getItemLayoutType gives every item interests_list_pill_item. createItemLayout inflates
 * it with data binding and wraps the root in SelectedInterestsViewHolder. Unlike the selectable
 * list, its layout manager scrolls and its gap is 6 dp.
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
import lynx.remix.databinding.InterestsListPillItemBinding;
import lynx.remix.util.ViewUtils;

public class SelectedInterestsRecyclerView extends RecyclerView implements
        ViewModelRecyclerAdapter.ItemViewCreator<IInterestsListItemViewModel, SelectedInterestsRecyclerView.SelectedInterestsViewHolder> {

    /**
     * Keeps only the binding's root; the binding is not stored for later use.
     */
    protected static class SelectedInterestsViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IInterestsListItemViewModel> {

        public SelectedInterestsViewHolder(InterestsListPillItemBinding binding) {
            super(binding.getRoot());
        }
    }

    public SelectedInterestsRecyclerView(Context context) {
        this(context, null);
    }

    public SelectedInterestsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // Spacing and layout manager are added only on this path; the three-argument constructor
        // called on its own sets neither.
        this(context, attrs, 0);

        // 6 dp in pixels, applied as both the horizontal and the vertical gap.
        int itemSpacing = ViewUtils.dipToPixels(6, getResources());
        addItemDecoration(new SpacingItemDecoration(itemSpacing, itemSpacing));

        // Scrolling stays enabled here, so pills beyond the view's bounds can be scrolled into
        // view.
        setLayoutManager(ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(pos -> Gravity.CENTER)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_CENTER_DENSE)
                .withLastRow(true)
                .build());
    }

    public SelectedInterestsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SelectedInterestsViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup parent, int layoutId) {
        // Throws ClassCastException if layoutId inflates to a binding other than
        // InterestsListPillItemBinding.
        InterestsListPillItemBinding binding = (InterestsListPillItemBinding) DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
        return new SelectedInterestsViewHolder(binding);
    }

    @Override
    public int getItemLayoutType(IInterestsListItemViewModel iInterestsListItemViewModel) {
        // The view model is ignored; every item uses the same pill layout.
        return R.layout.interests_list_pill_item;
    }
}
