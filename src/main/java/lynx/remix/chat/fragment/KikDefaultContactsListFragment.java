/*
 * Contacts list screen in its plain form: it reuses the parent list fragment's shared views and
 * turns a tap on any entry into opening a chat with that contact. A ContactSearchView made at
 * attach time serves as the _notChattingWithCell entry and gets the same chat-opening click
 * handler once the view is built. Search and recent contacts are both switched on, and the empty
 * text names the current filter.
 */
package lynx.remix.chat.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lynx.remix.R;
import lynx.remix.chat.vm.contacts.ContactListItemViewModel;
import lynx.remix.widget.ContactSearchView;

/** The plain contacts list: search the contacts and open a chat with the one tapped. */
public class KikDefaultContactsListFragment extends KikContactsListFragment {

    public static class FragmentBundle extends KikContactsListFragment.FragmentBundle {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Made at attach so it already exists when onCreateView sets its contact click listener.
        _notChattingWithCell = new ContactSearchView(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contacts_list, container, false);
        setupCommonViews(root);
        // List entries come in two kinds: contact view models, and Cursor rows from search
        // suggestions whose identifier sits in the SUGGEST_COLUMN_INTENT_DATA_ID column; a tap on
        // any other kind of item does nothing.
        _contactsList.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ContactListItemViewModel) {
                openChat(((ContactListItemViewModel) item).getContact().getIdentifier());
            } else if (item instanceof Cursor) {
                Cursor cursor = (Cursor) item;
                openChat(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
            }
        });
        _notChattingWithCell.setContactClickedListener(contact -> openChat(contact.getIdentifier()));
        return root;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_contacts;
    }

    @Override
    protected boolean filtered() {
        // Null and empty both count as no filter: "" gives false, "al" gives true.
        return _currentFilter != null && !_currentFilter.isEmpty();
    }

    @Override
    protected String getEmptyTextWithFilter() {
        // The current filter text fills the string's placeholder.
        return getString(R.string.no_contacts_match_x, _currentFilter);
    }

    @Override
    protected String getContactsHeaderText() {
        return getString(R.string.title_contacts);
    }

    @Override
    protected boolean showRecent() {
        return true;
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }
}
