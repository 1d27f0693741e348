/*
 * A vertical list of public-group entries that is its own item view creator for a
 * ViewModelRecyclerAdapter. getItemLayoutType picks a layout resource from each view model's
 * layout type, and createItemLayout inflates the resource it is given through data binding and
 * wraps the root in a plain view holder.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.chats.publicgroups.IPublicGroupItemViewModel;

public class PublicGroupSearchRecyclerView extends AutoScrollingRecyclerView
		implements ViewModelRecyclerAdapter.ItemViewCreator<IPublicGroupItemViewModel, PublicGroupSearchRecyclerView.SearchItemViewHolder> {

	public PublicGroupSearchRecyclerView(Context context) {
		this(context, null);
	}

	public PublicGroupSearchRecyclerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PublicGroupSearchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		// A null item animator turns off the default add, remove and change animations, so changes
		// to the entries are applied without animation.
		setItemAnimator(null);
	}

	@Override
	public int getItemLayoutType(IPublicGroupItemViewModel viewModel) {
		// Each of the four layout types has its own layout resource; for example a Header entry
		// inflates list_entry_public_group_header.
		switch (viewModel.layoutType()) {
			case Suggested:
				return R.layout.list_entry_public_group_suggested;
			case Related:
				return R.layout.list_entry_public_group_related;
			case Search:
				return R.layout.list_entry_public_group_search;
			case Header:
				return R.layout.list_entry_public_group_header;
		}

		// Reached only for a layout type outside the four cases above, so a type added without a
		// layout fails here instead of inflating the wrong row.
		throw new IllegalArgumentException("Unexpected layout type has no associated layout file: " + viewModel.layoutType());
	}

	@Override
	public SearchItemViewHolder createItemLayout(LayoutInflater inflater, ViewGroup parent, int resId) {
		// The binding is inflated without attaching to the parent, because the RecyclerView
		// attaches item views itself; the holder keeps only the root view.
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, resId, parent, false);
		//noinspection unchecked
		return new SearchItemViewHolder(binding.getRoot());
	}

	static class SearchItemViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IPublicGroupItemViewModel> {

		public SearchItemViewHolder(View itemView) {
			super(itemView);
		}

	}
}
