/*
 * A recycler view that lays out suggested public groups in a vertical grid of four columns and
 * acts as the row factory for a ViewModelRecyclerAdapter. getItemLayoutType gives one layout id
 * for every item, and createItemLayout receives that id back as the view type and inflates it into
 * a data binding whose root becomes the holder's view.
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
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupQuickSearchItemViewModel;

public class SuggestedPublicGroupsRecyclerView extends RecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<IPublicGroupQuickSearchItemViewModel, SuggestedPublicGroupsRecyclerView.SuggestedPublicGroupViewHolder>{

    protected static class SuggestedPublicGroupViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IPublicGroupQuickSearchItemViewModel>{

        public SuggestedPublicGroupViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    public SuggestedPublicGroupsRecyclerView(Context context) {
        // The constructors chain down to the three-argument form, so the four-column grid is set
        // up however the view is created.
        this(context, null);
    }

    public SuggestedPublicGroupsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestedPublicGroupsRecyclerView(Context context, @Nullable AttributeSet attrs, int t) {
        super(context, attrs, t);
        setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public SuggestedPublicGroupViewHolder createItemLayout(final LayoutInflater layoutInflater, final ViewGroup parent, final int viewType) {
        // viewType is the layout id returned by getItemLayoutType, so it is inflated directly;
        // passing false leaves attaching the row to the recycler.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        return new SuggestedPublicGroupViewHolder(binding);
    }

    @Override
    public int getItemLayoutType(final IPublicGroupQuickSearchItemViewModel obj) {
        return R.layout.suggested_public_group_view;
    }
}
