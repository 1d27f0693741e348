/*
 * A RecyclerView that is its own item view creator for radio-option dialogs. Every view model gets
 * the same dialog_radio_option layout, and each holder keeps its data binding so that bind can
 * push a new view model into it.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.IDialogRadioOptionViewModel;

public class RadioButtonDialogRecycler extends RecyclerView implements ViewModelRecyclerAdapter.ItemViewCreator<IDialogRadioOptionViewModel, RadioButtonDialogRecycler.DialogRadioOptionViewHolder> {
	public RadioButtonDialogRecycler(Context context) {
		super(context);
	}

	public RadioButtonDialogRecycler(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public RadioButtonDialogRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getItemLayoutType(IDialogRadioOptionViewModel viewModel) {
		// One layout for all items, so there is a single view type.
		return R.layout.dialog_radio_option;
	}

	@Override
	public DialogRadioOptionViewHolder createItemLayout(LayoutInflater layoutInflater, ViewGroup parent, int resId) {
		// Inflates dialog_radio_option without attaching it to the parent; the holder keeps the
		// binding for later rebinds.
		ViewDataBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_radio_option, parent, false);
		return new DialogRadioOptionViewHolder(dataBinding);
	}

	public static class DialogRadioOptionViewHolder extends ViewModelRecyclerAdapter.ViewHolder<IDialogRadioOptionViewModel> {
		private final ViewDataBinding binding;

		DialogRadioOptionViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public View bind(IDialogRadioOptionViewModel viewModel) {
			if (binding != null) {
				// The view model goes into binding variable 20, and executePendingBindings applies
				// it at once so the row shows the new option before it is drawn.
				binding.setVariable(20, viewModel);
				binding.executePendingBindings();
			}
			return itemView;
		}
	}
}
