/*
 * Shows conversation theme items in a fixed three-column grid that does not scroll vertically by
 * itself. It also acts as the item view creator for ViewModelRecyclerAdapter, inflating each item
 * through data binding with a single layout and wrapping it in a holder.
 */
package lynx.remix.chat.vm.widget;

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
import lynx.remix.chat.vm.IConvoThemePickerListItemViewModel;
import lynx.remix.databinding.ConvoThemePickerListItemBinding;
import lynx.remix.widget.ViewModelRecyclerAdapter;

public class ConvoThemePickerRecyclerView extends RecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<IConvoThemePickerListItemViewModel, ConvoThemePickerRecyclerView.ThemeItemViewHolder>{

    /**
     * Number of columns in the grid; for example, seven themes take three rows.
     */
    public static final int ITEMS_IN_ROW = 3;

    private GridLayoutManager layoutManager;

    public ConvoThemePickerRecyclerView(final Context context) {
        super(context);
        initLayoutManager();
    }

    public ConvoThemePickerRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager();
    }

    public ConvoThemePickerRecyclerView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initLayoutManager();
    }

    /**
     * Every constructor calls this, so the grid layout manager is in place however the view is
     * built.
     */
    private void initLayoutManager() {
        this.layoutManager = new GridLayoutManager(getContext(), ITEMS_IN_ROW, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off in the layout manager, so the grid itself never
                // scrolls vertically.
                return false;
            }
        };
        setLayoutManager(layoutManager);
    }

    @Override
    public ThemeItemViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup container, int itemLayoutType) {
        // The layout type doubles as the layout resource id, which getItemLayoutType supplies.
        ConvoThemePickerListItemBinding binding = DataBindingUtil.inflate(layoutInflater, itemLayoutType, container, false);
        return new ThemeItemViewHolder(binding);
    }

    @Override
    public int getItemLayoutType(IConvoThemePickerListItemViewModel viewModel) {
        // Every item uses the same layout, whatever view model it holds.
        return R.layout.convo_theme_picker_list_item;
    }

    protected static class ThemeItemViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IConvoThemePickerListItemViewModel> {

        public ThemeItemViewHolder(final ViewDataBinding binding) {
            // Only the binding's root view is handed to the base holder.
            super(binding.getRoot());
        }
    }
}
