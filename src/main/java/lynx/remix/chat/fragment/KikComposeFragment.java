package lynx.remix.chat.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IUserProfile;
import lynx.remix.R;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.contacts.ContactListItemViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.util.CustomClickListItem;
import lynx.remix.widget.ContactSearchView;
import rx.Observable;

/**
 * Starting a new chat: the Find People rows over the user's contacts and recent chats, searchable by
 * name or username; picking one opens the chat with them.
 */
public class KikComposeFragment extends KikContactsListFragment {

    public static class FragmentBundle extends KikContactsListFragment.FragmentBundle {
    }

    static final String ORIGIN_COMPOSE = "compose";

    @Inject
    protected IUserProfile _userProfile;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
        // a contact of the list opens the chat with them; a bot found in the store opens its profile
        _contactsList.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof CustomClickListItem) {
                ((CustomClickListItem) item).clickEvent();
            } else if (item instanceof ContactListItemViewModel) {
                launchProfileForAction(((ContactListItemViewModel) item).getContact());
            } else if (item instanceof Cursor) {
                Cursor cursor = (Cursor) item;
                openChat(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
            }
        });
        _notChattingWithCell.setContactClickedListener(this::launchProfileForAction);
        return root;
    }

    @Override
    protected boolean filtered() {
        return _currentFilter != null && !_currentFilter.isEmpty();
    }

    @Override
    protected String getEmptyTextWithFilter() {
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

    /** Over the contacts: the Find People rows (by username, phone contacts, scan code). */
    @Override
    protected boolean showActions() {
        return true;
    }

    /** A new chat can be started with a bot: the search also lists the bot store's bots. */
    @Override
    protected boolean allowBotSearchSection() {
        return true;
    }

    /** Opens the contact's profile, where they can be added and chatted with; emits the profile's result. */
    protected Observable<Bundle> launchProfileForAction(KikContact contact) {
        return launchProfileForAction(contact, ORIGIN_COMPOSE);
    }

    /** As above, with the place the add comes from recorded as its attribution. */
    protected Observable<Bundle> launchProfileForAction(KikContact contact, String origin) {
        return getNavigator().navigateTo(ProfileBuilder.init(contact.getBareJid())
                .friendAttributeModel(new FriendAttributionModels.ProfileAttributionModel(origin, null, null, null))
                .showOpenChat(true)
                .setIsBot(contact.isBot())
                .build());
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_new_chat;
    }
}
