/*
 * Popup list that picks each item's layout and holder from the view model's id. An item whose id
 * equals PopupItemID.SMILEY.getId() gets smiley_widget_item_layout with
 * SmileyRecyclerView.SmileyViewHolder. Every other item gets smiley_shop_item_layout with
 * SmileyShopViewHolder. createItemLayout decides by layout id, so it must agree with
 * getItemLayoutType.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ISmileyPopupItemViewModel;

public class SmileyPopupRecyclerView extends MaximumDimensionRecyclerView
        implements ViewModelRecyclerAdapter.ItemViewCreator<ISmileyPopupItemViewModel, ViewModelRecyclerAdapter.ViewHolder> {

    public SmileyPopupRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getItemLayoutType(ISmileyPopupItemViewModel iSmileyPopupItemViewModel) {
        // Compares ids rather than objects, so any item whose id matches the smiley entry gets the
        // widget layout.
        return iSmileyPopupItemViewModel.getId() == ISmileyPopupItemViewModel.PopupItemID.SMILEY.getId() ?
                R.layout.smiley_widget_item_layout :
                R.layout.smiley_shop_item_layout;
    }

    @Override
    public ViewModelRecyclerAdapter.ViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup parent, int layoutId) {
        // Inflates to a generic binding without a cast, so both item layouts pass through here.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
        if (layoutId == R.layout.smiley_widget_item_layout) {
            return new SmileyRecyclerView.SmileyViewHolder(binding);
        } else {
            return new SmileyShopViewHolder(binding);
        }
    }

    /**
     * A non-static inner class, so each holder also refers to this recycler view; it keeps only
     * the binding's root.
     */
    private class SmileyShopViewHolder extends ViewModelRecyclerAdapter.ViewHolder<ISmileyPopupItemViewModel> {

        /**
         * Creates a new ViewHolder for a given item binding.
         *
         * @param itemView the binding of the item in the list.
         */
        public SmileyShopViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
        }
    }
}
