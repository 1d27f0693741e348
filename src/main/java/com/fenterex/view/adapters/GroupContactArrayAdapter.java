package com.fenterex.view.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;

import javax.inject.Inject;

import kik.core.datatypes.GroupContactInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.MemberPermissions;
import kik.core.interfaces.IProfile;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.contacts.GroupContactListViewModel;
import lynx.remix.chat.vm.contacts.IGroupContactListItemViewModel;

/**
 * Lists group members as rows with a name, a second line, a picture and an optional badge, on top
 * of a view-model adapter built from the same contact list. The constructor injects its
 * dependencies first and then reads the contact image loader from storage. Each new row gets a
 * ContactViewHolder in its tag. Binding reads the contact at the same position from _contacts and
 * picks the badge from whether the contact is a bot and from one permission type that applies to
 * the whole adapter.
 */
public class GroupContactArrayAdapter extends AbstractListViewModelAdapter<IGroupContactListItemViewModel> {

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected IProfile _profile;

    @Inject
    protected IClientStorage _clientStorage;

    protected KikVolleyImageLoader _contactImageLoader;
    protected ArrayList<GroupContactInfoHolder> _contacts;
    private final MemberPermissions.Type permissionType;

    public GroupContactArrayAdapter(Context context, ArrayList<GroupContactInfoHolder> contacts, CoreComponent component, INavigator navigator) {
        // With no permission type given, only bots get a badge.
        this(context, contacts, component, navigator, null);
    }

    public GroupContactArrayAdapter(Context context, ArrayList<GroupContactInfoHolder> contacts, CoreComponent component, INavigator navigator, MemberPermissions.Type permissionType) {
        super(context, new GroupContactListViewModel(contacts), component, navigator);
        // Injection must come first, because the next line reads _clientStorage.
        component.inject(this);
        _contactImageLoader = _clientStorage.getContactImageLoader();
        _contacts = contacts;
        this.permissionType = permissionType;
    }

    @Override
    protected View onViewCreated(int position, View convertView, ViewGroup parent) {
        View row = super.onViewCreated(position, convertView, parent);

        // bindView casts this tag back to a ContactViewHolder.
        ContactViewHolder holder = new ContactViewHolder(row);
        row.setTag(holder);
        return row;
    }

    @Override
    protected void bindView(int position, View row, ViewGroup parent, ViewDataBinding binding) {
        super.bindView(position, row, parent, binding);
        ContactViewHolder holder = (ContactViewHolder) row.getTag();

        final KikContact contact = _contacts.get(position).getContact();
        // Stub contacts show a "retrieving" string instead of a name.
        final String displayName = contact.isStub() ? getContext().getString(R.string.retrieving_) : contact.getDisplayName();

        // Subclasses can override this to change the second line.
        setSecondaryText(holder, contact);

        holder.id = contact.getJid().getIdentifier();
        holder.name.setText(displayName);
        holder.contactPic.setContact(contact, _contactImageLoader, _profile, _mixpanel);
        // Bots come first and keep whatever image the badge view already has; only the admin cases
        // set an image. Because permissionType is shared, every non-bot row gets the same result:
        // SUPER_ADMIN shows the admin icon, REGULAR_ADMIN the moderator icon, and anything else
        // hides the badge.
        if(contact.isBot()) {
            holder.contactBadge.setVisibility(View.VISIBLE);
        } else if(permissionType != null && permissionType == MemberPermissions.Type.SUPER_ADMIN) {
            holder.contactBadge.setImageResource(R.drawable.ic_admin_small_selector);
            holder.contactBadge.setVisibility(View.VISIBLE);
        } else if(permissionType != null && permissionType == MemberPermissions.Type.REGULAR_ADMIN) {
            holder.contactBadge.setImageResource(R.drawable.ic_moderator_small_selector);
            holder.contactBadge.setVisibility(View.VISIBLE);
        } else {
            holder.contactBadge.setVisibility(View.GONE);
        }

        holder.updateDivider(position, getCount());
    }

    protected void setSecondaryText(ContactViewHolder holder, KikContact contact) {
        // Stub contacts get the same "retrieving" placeholder on the username line.
        String username = contact.isStub() ? getContext().getString(R.string.retrieving_) : contact.getUserName();
        holder.username.setText(username);
    }

    @Override
    protected int getLayout() {
        return R.layout.list_entry_contacts_with_options;
    }

}
