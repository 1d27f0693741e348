/*
 * Maps view-model classes to data-binding layouts for a RecyclerView adapter: subclasses register
 * pairs with addLayout, getItemLayoutType picks the layout id for an item, and that id is then
 * used directly as the view type that createItemLayout inflates.
 */
package lynx.remix.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import lynx.remix.IDontObfuscateMeBro;
import lynx.remix.chat.vm.IListItemViewModel;

/**
 * Represents a collection of view layouts tied to types of {@link lynx.remix.chat.vm.IListItemViewModel} that will
 * be used to display them within a {@link android.support.v7.widget.RecyclerView}
 */
public abstract class ViewModelItemCreator implements IDontObfuscateMeBro, ViewModelRecyclerAdapter.ItemViewCreator<IListItemViewModel, ViewModelItemCreator.ItemViewHolder> {

    protected static class ItemViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IListItemViewModel> {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Registration order matters: the first registered class the item is an instance of wins, so a
     * subclass must be added before its superclass.
     */
    private final Map<Class<?>, Integer> viewTypeLayouts = new LinkedHashMap<>();

    @Override
    public int getItemLayoutType(IListItemViewModel itemViewModel) {
        for (final Map.Entry<Class<?>, Integer> typeEntry : viewTypeLayouts.entrySet()) {
            if (typeEntry.getKey().isInstance(itemViewModel)) {
                return typeEntry.getValue();
            }
        }
        // Returned when no registered class matches the item.
        return 0;
    }

    @Override
    public ItemViewHolder createItemLayout(final LayoutInflater inflater, final ViewGroup parent, final int viewType) {
        // viewType is the layout resource id that getItemLayoutType returned.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new ItemViewHolder(binding.getRoot());
    }

    protected void addLayout(final Class<?> viewModelType, @LayoutRes int layoutId) {
        // Re-adding a class replaces its layout but keeps its original place in the lookup order.
        viewTypeLayouts.put(viewModelType, layoutId);
    }
}
