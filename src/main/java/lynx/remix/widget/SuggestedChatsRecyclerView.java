/*
 * A recycler view that lays out suggested chats in a vertical grid of four columns and tells a
 * ViewModelRecyclerAdapter how to build their rows. Every item maps to the same layout resource
 * id. That id then comes back as the view type when createItemLayout is asked to inflate a row.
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
import lynx.remix.chat.vm.chats.ISuggestedChatViewModel;
import lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel;

public class SuggestedChatsRecyclerView extends RecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<ISuggestedChatViewModel, SuggestedChatsRecyclerView.SuggestedChatViewHolder>{

    protected static class SuggestedChatViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IChatsSearchResultViewModel>{

        public SuggestedChatViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    public SuggestedChatsRecyclerView(Context context) {
        // The shorter constructors chain down to the three-argument one, so the grid layout
        // manager is set whichever constructor inflation uses.
        this(context, null);
    }

    public SuggestedChatsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestedChatsRecyclerView(Context context, @Nullable AttributeSet attrs, int t) {
        super(context, attrs, t);
        setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public SuggestedChatViewHolder createItemLayout(final LayoutInflater layoutInflater, final ViewGroup parent, final int viewType) {
        // viewType is the layout id returned by getItemLayoutType, so it is inflated directly;
        // passing false leaves attaching the row to the recycler.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        return new SuggestedChatViewHolder(binding);
    }

    @Override
    public int getItemLayoutType(final ISuggestedChatViewModel obj) {
        return R.layout.suggested_chat_view;
    }
}
