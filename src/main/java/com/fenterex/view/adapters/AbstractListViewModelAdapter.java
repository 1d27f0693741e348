package com.fenterex.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenterex.components.CoreComponent;

import lynx.remix.BR;
import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Subscription;

/**
 * List adapter over a list view model: the adapter attaches the model (so its items are attached
 * as they are made), inflates each row from getLayout() and binds the row's item view model as the
 * layout's "model" variable. Any change of the model redraws the list.
 */
public abstract class AbstractListViewModelAdapter<ItemViewModel extends IListItemViewModel> extends BaseAdapter {

    private final Context context;
    private final CoreComponent coreComponent;
    private final INavigator navigator;
    private IListViewModel<ItemViewModel> viewModel;
    private Subscription changesSubscription;

    public AbstractListViewModelAdapter(Context context, IListViewModel<ItemViewModel> viewModel, CoreComponent coreComponent, INavigator navigator) {
        this.context = context;
        this.coreComponent = coreComponent;
        this.navigator = navigator;
        setViewModel(viewModel);
    }

    /**
     * Replaces the list: the previous model is detached, the new one attached.
     */
    public void setViewModel(IListViewModel<ItemViewModel> viewModel) {
        if (changesSubscription != null) {
            changesSubscription.unsubscribe();
            changesSubscription = null;
        }
        if (this.viewModel != null && this.viewModel != viewModel) {
            this.viewModel.detach();
        }
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.attach(coreComponent, navigator);
            changesSubscription = viewModel.changes().subscribe(change -> notifyDataSetChanged(), error -> notifyDataSetChanged());
        }
        notifyDataSetChanged();
    }

    public IListViewModel<ItemViewModel> getViewModel() {
        return viewModel;
    }

    public Context getContext() {
        return context;
    }

    protected CoreComponent getCoreComponent() {
        return coreComponent;
    }

    protected INavigator getNavigator() {
        return navigator;
    }

    @Override
    public int getCount() {
        return viewModel == null ? 0 : viewModel.size();
    }

    @Override
    public ItemViewModel getItem(int position) {
        return viewModel == null ? null : viewModel.getItemViewModel(position);
    }

    @Override
    public long getItemId(int position) {
        final ItemViewModel item = getItem(position);
        return item == null ? position : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = onViewCreated(position, null, parent);
        }
        bindView(position, row, parent, DataBindingUtil.getBinding(row));
        return row;
    }

    /**
     * Inflates a new row. Subclasses that keep view holders make them here.
     */
    protected View onViewCreated(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayout(), parent, false);
        return binding != null ? binding.getRoot() : inflater.inflate(getLayout(), parent, false);
    }

    /**
     * Binds the row's item view model to the row's layout, if the layout is a binding layout.
     */
    protected void bindView(int position, View row, ViewGroup parent, ViewDataBinding binding) {
        if (binding != null) {
            binding.setVariable(BR.model, getItem(position));
            binding.executePendingBindings();
        }
    }

    protected abstract int getLayout();
}
