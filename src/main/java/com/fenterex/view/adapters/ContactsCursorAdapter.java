/*
 * Fills contact rows from a cursor of search suggestions. newView inflates getCellLayout() and
 * tags the row with a ContactViewHolder. bindView takes the JID from the suggestion intent-data
 * column and looks the contact up in the injected profile. When the profile has no such contact,
 * the row falls back to the cursor's own text columns. The image loader is read from injected
 * storage, so injection runs first in the constructor.
 */
package com.fenterex.view.adapters;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.components.CoreComponent;
import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IProfile;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;

/**
 * Contact rows read from a search-suggestion cursor: the JID column names the contact, whose
 * details come from the profile.
 */
public class ContactsCursorAdapter extends CursorAdapter {

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected IProfile _profile;

    @Inject
    protected IClientStorage _clientStorage;

    protected KikVolleyImageLoader _contactImageLoader;
    protected final INavigator _navigator;
    protected final boolean _showSectionIndex;

    public ContactsCursorAdapter(Context context, Cursor c, boolean autoRequery, boolean showSectionIndex, CoreComponent coreComponent, INavigator navigator) {
        // autoRequery is passed straight to CursorAdapter, which uses it to decide whether the
        // cursor is requeried when its content changes.
        super(context, c, autoRequery);
        // Injection must come first, since the next line reads _clientStorage.
        coreComponent.inject(this);
        _contactImageLoader = _clientStorage.getContactImageLoader();
        _navigator = navigator;
        _showSectionIndex = showSectionIndex;
    }

    /**
     * The layout of one row; subclasses give their own.
     */
    protected int getCellLayout() {
        return R.layout.list_entry_contacts;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row is inflated against the parent to get its layout params but is not attached; the
        // list view adds it itself.
        View row = LayoutInflater.from(context).inflate(getCellLayout(), parent, false);
        // Recycled rows keep this holder, so bindView can cast the tag without checking it.
        row.setTag(new ContactViewHolder(row));
        return row;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        String jid = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
        KikContact contact = _profile.getContact(jid, false);

        // The id is always the cursor's JID, whether or not the profile knows the contact.
        holder.id = jid;
        if (contact == null) {
            // The row's own columns are all there is until the contact is known.
            holder.name.setText(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            holder.username.setText(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
            // Each branch sets every view, because a recycled row may still show an earlier
            // contact.
            holder.contactPic.setContact(null, _contactImageLoader, _profile, _mixpanel);
            holder.contactBadge.setVisibility(View.GONE);
        } else {
            boolean stub = contact.isStub();
            holder.name.setText(stub ? context.getString(R.string.retrieving_) : contact.getDisplayName());
            holder.username.setText(stub ? context.getString(R.string.retrieving_) : contact.getUserName());
            holder.contactPic.setContact(contact, _contactImageLoader, _profile, _mixpanel);
            holder.contactBadge.setVisibility(contact.isBot() ? View.VISIBLE : View.GONE);
        }
        // CursorAdapter moves the cursor to the row before bindView, so getPosition is the row
        // index; with 5 rows, only row 4 gets the long divider.
        holder.updateDivider(cursor.getPosition(), cursor.getCount());
    }
}
