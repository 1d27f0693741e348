/*
 * Reuses the contacts list, with its search and recent sections, and sends every pick into
 * openChat, whether it comes from a list row or from the search cell. A row can be a contact view
 * model or a search-suggestion cursor. Both yield a jid, and a row that gives none is ignored.
 * With automatic opening on, openChat launches the chat tagged with ORIGIN. Otherwise it returns
 * the jid under RESULT_CONTACT_JID and finishes. The bundle's forward flag chooses the title.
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

/**
 * Picks whom to send (or forward) the pending content to. A tapped contact's chat opens, where the
 * pending content goes out; without automatic opening the contact's jid is handed back instead.
 */
public class SendToFragment extends KikContactsListFragment {

    static final String RESULT_CONTACT_JID = "chatContactJID";
    /** The origin of a chat opened from here, which takes the pending content. */
    static final String ORIGIN = "send_to";

    public static class FragmentBundle extends KikContactsListFragment.FragmentBundle {
        private static final String KEY_AUTO_OPEN_CHAT = "SendToFragment.automaticallyOpenChat";
        private static final String KEY_IS_FORWARD = "SendToFragment.isForward";

        public FragmentBundle setAutomaticallyOpenChat(boolean automaticallyOpenChat) {
            putBoolean(KEY_AUTO_OPEN_CHAT, automaticallyOpenChat);
            return this;
        }

        public boolean getAutomaticallyOpenChat() {
            return getBoolean(KEY_AUTO_OPEN_CHAT, false);
        }

        public FragmentBundle setIsForward(boolean isForward) {
            putBoolean(KEY_IS_FORWARD, isForward);
            return this;
        }

        public boolean isForward() {
            return getBoolean(KEY_IS_FORWARD, false);
        }
    }

    private final FragmentBundle sendBundle = new FragmentBundle();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created at attach time, with the activity as context, so the cell exists before
        // onCreateView sets its click listener.
        _notChattingWithCell = new ContactSearchView(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        sendBundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contacts_list, container, false);
        setupCommonViews(root);
        // Setting this listener replaces any earlier one on the list, so every row tap goes
        // through openChat.
        _contactsList.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            String jid = null;
            if (item instanceof ContactListItemViewModel) {
                jid = ((ContactListItemViewModel) item).getContact().getIdentifier();
            } else if (item instanceof Cursor) {
                Cursor cursor = (Cursor) item;
                // For a suggestion row, the jid is read from the cursor's suggest-intent-data-id
                // column.
                jid = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
            }
            if (jid != null) {
                openChat(jid);
            }
        });
        _notChattingWithCell.setContactClickedListener(contact -> openChat(contact.getIdentifier()));
        return root;
    }

    @Override
    public void openChat(String jid) {
        // In this branch no result is set and the fragment does not finish itself.
        if (sendBundle.getAutomaticallyOpenChat()) {
            launchChatActivity(jid, ORIGIN);
            return;
        }
        // The caller receives a Bundle such as chatContactJID = the tapped jid, and this screen
        // then closes.
        Bundle result = new Bundle();
        result.putString(RESULT_CONTACT_JID, jid);
        setResultData(result);
        setHasResult(true);
        finish();
    }

    @Override
    protected int getTitleResource() {
        return sendBundle.isForward() ? R.string.title_forward : R.string.title_send_to;
    }

    @Override
    protected boolean filtered() {
        // A filter counts when it is non-null and non-empty. A filter of " " still counts as
        // filtered.
        return _currentFilter != null && !_currentFilter.isEmpty();
    }

    @Override
    protected String getEmptyTextWithFilter() {
        // The current filter text is formatted into the no-match message.
        return getString(R.string.no_contacts_match_x, _currentFilter);
    }

    @Override
    protected String getContactsHeaderText() {
        return getString(R.string.title_contacts);
    }

    @Override
    protected boolean showRecent() {
        // Always on here, whatever the bundle says, as is search below.
        return true;
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }
}
