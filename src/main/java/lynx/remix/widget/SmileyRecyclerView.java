/*
 * Grid recycler for the smiley tray. It fixes its column width from a dimension resource and acts
 * as the item view creator for the view-model adapter, inflating every item from one data-bound
 * layout.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ISmileyItemViewModel;

public class SmileyRecyclerView extends AutoResizeRecyclerGridView implements ViewModelRecyclerAdapter.ItemViewCreator<ISmileyItemViewModel, SmileyRecyclerView.SmileyViewHolder> {

    public SmileyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super so the base grid holds the width of a smiley tray cell.
        _columnWidth = getResources().getDimensionPixelSize(R.dimen.smiley_tray_cell_width);
    }

    @Override
    public SmileyViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup parent, int resId) {
        // attachToParent is false, so the inflater doesn't add the root to parent.
        return new SmileyViewHolder(DataBindingUtil.inflate(layoutInflater, resId, parent, false));
    }

    @Override
    public int getItemLayoutType(ISmileyItemViewModel model) {
        // Every smiley shares one layout, so the model isn't inspected.
        return R.layout.smiley_widget_item_layout;
    }

    public static class SmileyViewHolder extends ViewModelRecyclerAdapter.ViewHolder<ISmileyItemViewModel> {

        /**
         * Only the binding's root view is kept; the binding object isn't stored.
         */
        SmileyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
