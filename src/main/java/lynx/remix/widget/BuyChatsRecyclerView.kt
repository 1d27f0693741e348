/*
 * A horizontal RecyclerView that also supplies the item views for a ViewModelRecyclerAdapter.
 * Every view model maps to the same cell layout id. createItemLayout inflates that id through data
 * binding and wraps the binding's root view in a BuyChatsViewHolder.
 */
package lynx.remix.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import lynx.remix.R
import lynx.remix.chat.vm.IListItemViewModel
import lynx.remix.databinding.AnonMatchingBuyChatsCellBinding

class BuyChatsRecyclerView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
		RecyclerView(context, attrs, defStyleAttr),
		ViewModelRecyclerAdapter.ItemViewCreator<IListItemViewModel, BuyChatsRecyclerView.Companion.BuyChatsViewHolder> {

		init {
			// Horizontal and not reversed, so cells run from start to end in one scrolling row.
			setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
		}

		override fun createItemLayout(inflater: LayoutInflater?, parent: ViewGroup?, layoutType: Int): BuyChatsViewHolder {
			// layoutType is the id returned by getItemLayoutType. A null inflater makes !! throw,
			// and attach is false because the RecyclerView adds the view itself.
			val binding = DataBindingUtil.inflate<AnonMatchingBuyChatsCellBinding>(inflater!!, layoutType, parent, false)
			return BuyChatsViewHolder(binding)
		}

		/**
		 * One layout for all items, whatever the view model, so only one view type exists.
		 */
		override fun getItemLayoutType(viewModel: IListItemViewModel?) = R.layout.anon_matching_buy_chats_cell

		companion object {
			/**
			 * Passes only the root view to the base holder, and the binding is not kept.
			 */
			class BuyChatsViewHolder(buyChatsCellViewBinding: AnonMatchingBuyChatsCellBinding):
					ViewModelRecyclerAdapter.ViewHolder<IListItemViewModel>(buyChatsCellViewBinding.root)
	}
}
