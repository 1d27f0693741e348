/*
 * A contact list adapter whose secondary text is an alias when one is known. The alias map links
 * contact identifiers to display text. The short constructor starts with an empty list model and
 * an empty alias map.
 */
package com.fenterex.view.adapters;

import android.content.Context;

import com.fenterex.components.CoreComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import kik.core.datatypes.KikContact;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.contacts.ContactListViewModel;

public class SponsoredContactsArrayAdapter extends ContactsArrayAdapter {

    /**
     * Keyed by contact identifier and held as given, so changes the caller makes later show up on
     * the next bind.
     */
    private Map<String, String> aliases;

    public SponsoredContactsArrayAdapter(Context context, CoreComponent core, INavigator navigator) {
        this(context, ContactListViewModel.emptyList(), core, navigator,
                new LinkedHashMap<String, String>());
    }

    public SponsoredContactsArrayAdapter(
            Context context, ContactListViewModel model, CoreComponent core,
            INavigator navigator, Map<String, String> aliases) {
        super(context, model, core, navigator);
        this.aliases = aliases;
    }

    @Override
    protected void setSecondaryText(ContactViewHolder holder, KikContact contact) {
        // Checks run in this order: a stub contact shows the retrieving text, otherwise an alias
        // keyed by the contact's identifier, otherwise the user name.
        String username = contact.isStub() ? getContext().getString(R.string.retrieving_)
                : (aliases.containsKey(contact.getIdentifier())) ? aliases.get(contact.getIdentifier()) : contact.getUserName();
        holder.username.setText(username);
    }

}
