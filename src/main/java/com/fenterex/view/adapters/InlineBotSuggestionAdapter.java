package com.fenterex.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.components.CoreComponent;

import kik.core.datatypes.KikContact;

import lynx.remix.R;
import lynx.remix.chat.presentation.InlineBotPresenter;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

/**
 * Shows bot suggestions for inline bot use and sends taps to an InlineBotPresenter. While a
 * display state is set, position 0 is replaced by a loading, error or no-results view, each with
 * its own layout. The error and no-results views also forward taps to the presenter. A row's
 * second line can show the bot's byline instead of the default text.
 */
public class InlineBotSuggestionAdapter extends AbstractBotsAdapter{
    private final InlineBotPresenter presenter;

    public InlineBotSuggestionAdapter(Context context, CoreComponent component, INavigator navigator, InlineBotPresenter presenter) {
        super(context, component, navigator);
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Example: with displayState null, every position is a bot row; once it is set, only
        // positions 1 and up are.
        if(displayState == null || position != 0) {
            View listEntry = super.getView(position, convertView, parent);
            // The listener is set again on every getView, so a recycled row reports its current
            // position.
            listEntry.setOnClickListener(listEntryView ->
                    presenter.inlineBotTapped(getItem(position).getContact(), position));
            return listEntry;
        }
        return getStateView(parent);
    }

    @Override
    protected View getLoadingView(ViewGroup parent) {
        // The loading view gets no click listener.
        return inflateStateView(parent, R.layout.list_entry_inline_bot_loading, null);
    }

    @Override
    protected View getErrorView(ViewGroup parent) {
        return inflateStateView(parent, R.layout.list_entry_inline_bot_error, listEntryView -> presenter.menuErrorCellTapped());
    }

    @Override
    protected View getNoResultsView(ViewGroup parent) {
        return inflateStateView(parent, R.layout.list_entry_bot_shop, listEntryView -> presenter.botShopCellTapped());
    }

    @Override
    protected int getLayout() {
        return R.layout.list_entry_touch_state_contacts;
    }

    @Override
    protected void setSecondaryText(ContactViewHolder holder, KikContact contact) {
        if(presenter.showByline() && !StringUtils.isNullOrEmpty(contact.getByline()))
        {
            holder.username.setText(contact.getByline());
        }
        else
        {
            super.setSecondaryText(holder, contact);
        }
    }
}
