/*
 * Turns each item of a contact list view model into a contact row. The base adapter inflates
 * list_entry_contacts and binds the item view model. This class then puts a ContactViewHolder in
 * the row's tag when the row is made, and bindView reads it back to fill in the name, secondary
 * text, picture, bot badge and divider. The image loader comes from the injected client storage,
 * so injection has to finish before it is read.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.contacts.ContactListViewModel;
import lynx.remix.chat.vm.contacts.IContactListItemViewModel;

/**
 * Rows for a list of contacts held in a view model; bots show their badge.
 */
public class ContactsArrayAdapter extends AbstractListViewModelAdapter<IContactListItemViewModel> {

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected IProfile _profile;

    @Inject
    protected IClientStorage _clientStorage;

    protected KikVolleyImageLoader _contactImageLoader;

    public ContactsArrayAdapter(Context context, ContactListViewModel model, CoreComponent component, INavigator navigator) {
        // The base constructor already attaches the model and redraws before the injected fields
        // below are set.
        super(context, model, component, navigator);
        // Injection must come first, since the next line reads _clientStorage.
        component.inject(this);
        _contactImageLoader = _clientStorage.getContactImageLoader();
    }

    @Override
    protected View onViewCreated(int position, View convertView, ViewGroup parent) {
        View row = super.onViewCreated(position, convertView, parent);
        // The views are looked up once per new row; recycled rows keep this tag, and bindView
        // relies on every row carrying it.
        ContactViewHolder holder = new ContactViewHolder(row);
        row.setTag(holder);
        return row;
    }

    @Override
    protected void bindView(int position, View row, ViewGroup parent, ViewDataBinding binding) {
        super.bindView(position, row, parent, binding);
        ContactViewHolder holder = (ContactViewHolder) row.getTag();

        final KikContact contact = getItem(position).getContact();
        // Stub contacts show the retrieving_ text instead of a display name.
        final String displayName = contact.isStub() ? getContext().getString(R.string.retrieving_) : contact.getDisplayName();

        // The secondary line goes through an overridable hook, so subclasses can change it without
        // touching the rest of the binding.
        setSecondaryText(holder, contact);

        holder.id = contact.getJid().getIdentifier();
        holder.name.setText(displayName);
        holder.contactPic.setContact(contact, _contactImageLoader, _profile, _mixpanel);
        holder.contactBadge.setVisibility(contact.isBot() ? View.VISIBLE : View.GONE);
        // The divider uses the adapter's full count; with 3 rows, position 2 gets the long divider
        // and positions 0 and 1 the short one.
        holder.updateDivider(position, getCount());
    }

    /**
     * Subclasses override this to show other secondary text; stubs show the placeholder.
     */
    protected void setSecondaryText(ContactViewHolder holder, KikContact contact) {
        String username = contact.isStub() ? getContext().getString(R.string.retrieving_) : contact.getUserName();
        holder.username.setText(username);
    }

    @Override
    protected int getLayout() {
        return R.layout.list_entry_contacts;
    }
}
