package lynx.remix.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.util.AndroidImmediateScheduler;

import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import rx.Subscription;

/**
 * Shows a list view model in a RecyclerView: one item view per item view model, laid out as the
 * creator says, and kept in step with the list's changes while attached.
 */
public class ViewModelRecyclerAdapter<ItemViewModel extends IListItemViewModel, Holder extends ViewModelRecyclerAdapter.ViewHolder>
        extends RecyclerView.Adapter<Holder> {

    /** Makes the item views of a list. */
    public interface ItemViewCreator<ItemViewModel extends IListItemViewModel, Holder extends ViewHolder> {
        /** The layout (and view type) of the item. */
        int getItemLayoutType(ItemViewModel viewModel);

        Holder createItemLayout(LayoutInflater inflater, ViewGroup parent, int itemLayoutType);
    }

    /** Holds one item view; by default the item view model is set as the layout's "model" binding variable. */
    public static class ViewHolder<ItemViewModel extends IListItemViewModel> extends RecyclerView.ViewHolder {
        static final int MODEL_VARIABLE_ID = 20;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View bind(ItemViewModel item) {
            ViewDataBinding binding = DataBindingUtil.getBinding(itemView);
            if (binding != null) {
                binding.setVariable(MODEL_VARIABLE_ID, item);
                binding.executePendingBindings();
            }
            return itemView;
        }
    }

    private final ItemViewCreator<ItemViewModel, Holder> creator;
    private final IListViewModel<? extends ItemViewModel> listViewModel;
    private Subscription changes;
    private OnChangeListener onChangeListener;

    /** Told of each change of the list, after the adapter has passed it on to the list view. */
    public interface OnChangeListener {
        void onChange(IListViewModel.Change change);
    }

    public ViewModelRecyclerAdapter(ItemViewCreator<ItemViewModel, Holder> creator, IListViewModel<? extends ItemViewModel> listViewModel) {
        this.creator = creator;
        this.listViewModel = listViewModel;
        setHasStableIds(true);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (changes == null && listViewModel != null) {
            // changes reach the list view on the main thread, whatever thread made them
            changes = listViewModel.changes().onBackpressureBuffer().observeOn(AndroidImmediateScheduler.mainThread())
                    .subscribe(this::applyChange, error -> notifyDataSetChanged());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (changes != null) {
            changes.unsubscribe();
            changes = null;
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    void applyChange(IListViewModel.Change change) {
        switch (change.type) {
            case Inserted:
                notifyItemRangeInserted(change.from, change.to - change.from + 1);
                break;
            case Removed:
                notifyItemRangeRemoved(change.from, change.to - change.from + 1);
                break;
            case Moved:
                notifyItemMoved(change.from, change.to);
                break;
            case Modified:
                notifyItemRangeChanged(change.from, change.to - change.from + 1);
                break;
            case Reloaded:
            default:
                notifyDataSetChanged();
                break;
        }
        OnChangeListener listener = onChangeListener;
        if (listener != null) {
            listener.onChange(change);
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public void removeOnChangeListener() {
        onChangeListener = null;
    }

    @Override
    public int getItemViewType(int position) {
        return creator.getItemLayoutType(listViewModel.getItemViewModel(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return creator.createItemLayout(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        @SuppressWarnings("unchecked") ViewHolder<ItemViewModel> itemHolder = holder;
        ItemViewModel item = listViewModel.getItemViewModel(position);
        View menuView = itemHolder.bind(item);
        // a long press on a message's bubble opens its menu; never the list's own
        if (item instanceof IMessageViewModel && menuView != null && !(menuView instanceof RecyclerView)) {
            menuView.setOnLongClickListener(v -> {
                ((IMessageViewModel) item).longTapped();
                return true;
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return listViewModel.getItemViewModel(position).getId();
    }

    @Override
    public int getItemCount() {
        return listViewModel == null ? 0 : listViewModel.size();
    }
}
