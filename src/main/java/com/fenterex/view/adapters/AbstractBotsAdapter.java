package com.fenterex.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.components.CoreComponent;

import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.contacts.ContactListViewModel;

/**
 * A list of bots that can show, instead of the bots, one cell for its state: loading, an error, no
 * results, or bots that cannot be selected here. Setting a new list of bots clears the state.
 */
public abstract class AbstractBotsAdapter extends ContactsArrayAdapter {

    public enum State {
        LOADING,
        ERROR,
        NO_RESULTS,
        NOT_SELECTABLE
    }

    /** The state shown instead of the bots; null while the bots are shown. */
    protected State displayState;

    public AbstractBotsAdapter(Context context, CoreComponent component, INavigator navigator) {
        super(context, ContactListViewModel.emptyList(), component, navigator);
    }

    public void setState(State state) {
        displayState = state;
        notifyDataSetChanged();
    }

    public State getState() {
        return displayState;
    }

    @Override
    public void setViewModel(lynx.remix.chat.vm.IListViewModel<lynx.remix.chat.vm.contacts.IContactListItemViewModel> viewModel) {
        displayState = null;
        super.setViewModel(viewModel);
    }

    @Override
    public int getCount() {
        return displayState != null ? 1 : super.getCount();
    }

    /** The state cell (loading, error, no results) stands for no bot. */
    @Override
    public lynx.remix.chat.vm.contacts.IContactListItemViewModel getItem(int position) {
        return displayState != null ? null : super.getItem(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return displayState != null ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return displayState == null;
    }

    @Override
    public boolean isEmpty() {
        return displayState == null && super.getCount() == 0;
    }

    /** The cell of the current state. */
    protected View getStateView(ViewGroup parent) {
        switch (displayState) {
            case LOADING:
                return getLoadingView(parent);
            case ERROR:
                return getErrorView(parent);
            case NOT_SELECTABLE:
                return getNotSelectableView(parent);
            case NO_RESULTS:
            default:
                return getNoResultsView(parent);
        }
    }

    protected View inflateStateView(ViewGroup parent, int layout, View.OnClickListener onClick) {
        final View view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        return view;
    }

    protected abstract View getLoadingView(ViewGroup parent);

    protected abstract View getErrorView(ViewGroup parent);

    protected abstract View getNoResultsView(ViewGroup parent);

    /** By default bots that cannot be selected show as no results. */
    protected View getNotSelectableView(ViewGroup parent) {
        return getNoResultsView(parent);
    }
}
