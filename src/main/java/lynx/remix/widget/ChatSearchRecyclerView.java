/*
 * Vertical list of chat search results that is also its own item view factory for
 * ViewModelRecyclerAdapter. Each result's layout type selects a layout resource, and that resource
 * id then serves as the view type used to inflate a data-binding layout into a view holder.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.search.IChatsSearchResultViewModel;

public class ChatSearchRecyclerView extends AutoScrollingRecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<IChatsSearchResultViewModel, ChatSearchRecyclerView.ChatSearchResultViewHolder> {
    public ChatSearchRecyclerView(Context context) {
        this(context, null);
    }

    public ChatSearchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSearchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // items are added and removed without animation
        setItemAnimator(null);
    }

    @Override
    public int getItemLayoutType(IChatsSearchResultViewModel itemViewModel) {
        // The returned layout id doubles as the layoutType passed back to createItemLayout.
        // One-to-one chats and roster matches share one layout, and a layout type with no case
        // here throws.
        switch (itemViewModel.layoutType()) {
            case PrivateGroup:
                return R.layout.chats_search_private_group;
            case PublicGroup:
                return R.layout.chats_search_public_group;
            case UsernameSearch:
                return R.layout.chats_search_username;
            case OneToOneChat:
            case RosterMatch:
                return R.layout.chats_search_one_to_one;
            default:
                throw new IllegalArgumentException("Unexpected layout type has no associated layout file: " + itemViewModel.layoutType());
        }
    }

    @Override
    public ChatSearchResultViewHolder createItemLayout(LayoutInflater inflater, ViewGroup parent, int layoutType) {
        // attachToParent is false because the RecyclerView attaches row views itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutType, parent, false);
        return new ChatSearchResultViewHolder(binding);
    }

    /**
     * Holds only the binding's root view; the binding object itself is not kept here.
     */
    protected static class ChatSearchResultViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IChatsSearchResultViewModel> {

        public ChatSearchResultViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
