package com.fenterex.view.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.components.CoreComponent;

import kik.core.datatypes.KikContact;

import lynx.remix.R;
import lynx.remix.chat.presentation.BotSearchPresenter;
import lynx.remix.chat.vm.INavigator;

/**
 * The bots section of the contacts search: the bots that match the search text, or one cell for
 * the search's state. Where bots can be selected, the selected ones show as activated rows. The
 * presenter gets the search text from the host; a tap on the error cell searches again, one on the
 * no-results cell opens the bot shop.
 */
public class BotSearchAdapter extends AbstractBotsAdapter {
    private final BotSearchPresenter presenter;
    private final BotsSelectionHelper selectionHelper;

    public BotSearchAdapter(Context context, CoreComponent component, INavigator navigator, BotSearchPresenter presenter, BotsSelectionHelper selectionHelper) {
        super(context, component, navigator);
        this.presenter = presenter;
        this.selectionHelper = selectionHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (displayState != null) {
            return getStateView(parent);
        }
        return super.getView(position, convertView, parent);
    }

    @Override
    protected void bindView(int position, View row, ViewGroup parent, ViewDataBinding binding) {
        super.bindView(position, row, parent, binding);
        final KikContact bot = getItem(position).getContact();
        row.setActivated(selectionHelper != null && selectionHelper.isSelectionEnabled() && selectionHelper.isBotSelected(bot));
    }

    @Override
    protected View getLoadingView(ViewGroup parent) {
        return inflateStateView(parent, R.layout.list_entry_inline_bot_loading, null);
    }

    @Override
    protected View getErrorView(ViewGroup parent) {
        return inflateStateView(parent, R.layout.list_entry_inline_bot_error, listEntryView -> presenter.errorCellTapped());
    }

    @Override
    protected View getNoResultsView(ViewGroup parent) {
        return inflateStateView(parent, R.layout.list_entry_bot_shop, listEntryView -> presenter.botShopCellTapped());
    }
}
