package lynx.remix.chat.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.EventHub;
import com.fenterex.view.adapters.ContactCheckboxViewHolder;
import com.fenterex.view.adapters.ContactsListViewAdapter;
import com.zenlafen.remix.Mixpanel;

import java.util.LinkedHashSet;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.KikContact;

import lynx.remix.KikDataProvider;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.contacts.ContactListItemViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.sdkutils.concurrent.CancellableContactRunnable;
import lynx.remix.util.CustomClickListItem;
import lynx.remix.util.ViewResizeListener;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.ContactSearchMultiSelectView;
import lynx.remix.widget.ContactSearchView;
import lynx.remix.widget.KikContactImageThumbNailList;
import lynx.remix.widget.ResizeEventList;

/**
 * Contact picker that lets several contacts be selected. Picks are kept in _selectedJids and
 * mirrored in a thumbnail selection list that is hidden while the view is short, for example while
 * the keyboard is open.
 */
public abstract class KikMultiselectContactsListFragment extends KikContactsListFragment implements ViewResizeListener {

    /**
     * Request code that onActivityResult matches before reading the chosen contact's JID.
     */
    protected static final int ADD_CONTACT_REQUEST = 1559;
    /**
     * Computed once per class load. A view height at or below this value hides the selection list.
     */
    private static final int keyboardHeightThreshold = KikApplication.dipToPixels(150.0F);
    @Inject
    @Named("ContactImageLoader")
    protected KikVolleyImageLoader _contactImageLoader;
    @Inject
    protected Mixpanel _mixpanel;
    protected TextView _okButton;
    private TextView titleView;
    private KikContactImageThumbNailList selectionList;
    private View bottomShadow;
    private boolean pendingKeyboardShow;
    private int selectionListHeightPx;
    private boolean firstUpdate;
    private boolean selectionAllowed;
    protected boolean _shouldFocusSearchBar;
    private boolean selectionListShown;
    private EventHub selectionListEventHub;
    protected boolean _filterGroupApprovedBots;
    protected boolean _filterBots;
    protected boolean _automaticScroll;

    /**
     * Three item kinds are handled. A CustomClickListItem runs its own click on the UI thread. A
     * ContactListItemViewModel is handled only when group-approved bots are shown, and it reports
     * position + 1. Any other item is cast to Cursor, and a null cursor or an unknown JID is
     * ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        if (parent.getItemAtPosition(position) instanceof CustomClickListItem) {
            CustomClickListItem item = (CustomClickListItem) parent.getItemAtPosition(position);
            getActivity().runOnUiThread(item::clickEvent);
        } else if (getGroupApprovedBots() && (parent.getItemAtPosition(position) instanceof ContactListItemViewModel)) {
            onContactClicked(((ContactListItemViewModel)parent.getItemAtPosition(position)).getContact(), null, null, position + 1);
        } else {
            Cursor itemAtPosition = (Cursor) parent.getItemAtPosition(position);
            if (itemAtPosition != null) {
                String suggest_intent_extra_data =
                        itemAtPosition.getString(itemAtPosition.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
                KikContact contact = _profile.getContact(suggest_intent_extra_data, false);
                if (contact != null) {
                    onContactClicked(contact, (ContactCheckboxViewHolder) view.getTag(), itemAtPosition, position);
                }
            }
        }
    };

    /**
     * A contact found by search is reported as positioned after the listed ones. For example, with
     * 5 unique contacts it gets position 6, or 1 when there is no adapter yet.
     */
    private ContactSearchView.ContactClickedListener contactClickedListener = (contact) -> {
        ContactsListViewAdapter adapter = (ContactsListViewAdapter) _contactsList.getAdapter();
        if (adapter != null) {
            onContactClicked(contact, null, null, adapter.getUniqueContactCount() + 1);
        } else {
            onContactClicked(contact, null, null, 1);
        }
    };

    protected LinkedHashSet<String> getSelectedJids() {
        return _selectedJids;
    }

    public KikMultiselectContactsListFragment() {
        // Placeholder height; onCreateView replaces it.
        selectionListHeightPx = KikApplication
                .dipToPixels(48.0F);
        firstUpdate = true;
        selectionAllowed = true;
        _shouldFocusSearchBar = true;
        selectionListShown = true;

        selectionListEventHub = new EventHub();

        _filterGroupApprovedBots = true;

        _filterBots = true;
        _automaticScroll = false;
        // a group's members are picked from the user's people, not from the user's groups
        setBaseSearchUri(KikDataProvider.ROSTER_PEOPLE_URI);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate, so the injected fields are already set when the base
        // class's onCreate runs.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Unhandled key presses start a local search.
        getActivity().setDefaultKeyMode(Activity.DEFAULT_KEYS_SEARCH_LOCAL);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created here so it exists before onCreateView sets its click listener. onContactClicked
        // and onActivityResult cast it to ContactSearchMultiSelectView.
        _notChattingWithCell = new ContactSearchMultiSelectView(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.activity_multi_compose, container, false);

        setupCommonViews(rootView);

        titleView = (TextView) rootView.findViewById(R.id.title_view);
        updateTitle();

        bottomShadow = rootView.findViewById(R.id.bottom_shadow);
        selectionList = (KikContactImageThumbNailList) rootView.findViewById(R.id.selection_list);
        selectionList.setContactImageLoader(_contactImageLoader);
        selectionList.setMixpanel(_mixpanel);
        // Posted so the padding is applied after the selection list is attached. The contact list
        // gets bottom padding equal to the selection list's height.
        selectionList.post(() -> {
            int paddingBottom = KikApplication
                    .getPixelSizeFromDimen(R.dimen.start_group_selection_list_height);
            ViewUtils.addPaddingPx(_contactsList, 0, 0, 0, paddingBottom);
        });

        _okButton = (TextView) rootView.findViewById(R.id.ok_button);
        // Even when hidden, the button still receives its click listener and enabled state below.
        if (!selectionListShouldDisplayOkButton()) {
            _okButton.setVisibility(View.GONE);
        }

        // Contacts tapped in the selection list are reported with position 0.
        selectionListEventHub.attach(selectionList.eventItemClicked(), (sender, contact) -> {
            onContactClicked(contact, null, null, 0);
        });

        selectionListEventHub.attach(selectionList.eventStubClicked(), (sender, stub) -> {
            onStubClicked(stub);
        });

        selectionListHeightPx = (int) selectionList.getResources()
                .getDimension(R.dimen.start_group_selection_list_height);

        // Only a ResizeEventList calls onSizeChanged. With any other list, the selection list is
        // never hidden for the keyboard.
        if (_contactsList instanceof ResizeEventList)
            ((ResizeEventList) _contactsList).setResizeDelegate(this);

        _contactsList.setOnItemClickListener(itemClickListener);
        _notChattingWithCell.setContactClickedListener(contactClickedListener);

        _scheduledContactRunnable =
                new CancellableContactRunnable("", _profile);
        _contactsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        _searchBar.getSearchField()
                .setOnEditorActionListener((v, actionId, event) -> {
                    // && binds tighter than ||, so !_automaticScroll only guards the Enter-key
                    // case. GO and DONE always hide the keyboard and consume the event, and
                    // _automaticScroll is reset only when the event is not consumed.
                    if (actionId == EditorInfo.IME_ACTION_GO
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            && !_automaticScroll) {
                        hideKeyBoard(v);
                        v.clearFocus();
                        return true;
                    }
                    _automaticScroll = false;
                    return false;
                });

        if(_currentFilter != null){
            _searchBar.setSearchText(_currentFilter);
        }

        _okButton.setOnClickListener(v -> {
            okButtonClicked();
        });

        setOkButtonEnabled(okButtonShouldBeEnabled());
        // Runs last, so subclasses see the views and the OK button already set up. getArguments()
        // may be null.
        handleIntentBundle(getArguments());

        return rootView;
    }

    protected boolean selectionListShouldDisplayOkButton() {
        return true;
    }

    protected abstract String getTitleText();

    protected abstract void handleIntentBundle(Bundle bundle);

    protected abstract void okButtonClicked();

    protected abstract boolean okButtonShouldBeEnabled();

    protected void updateTitle() {
        if (getTitleText() != null) {
            titleView.setText(getTitleText());
        }
    }

    /**
     * Does nothing before onCreateView. The list is shown only if the caller asks for it,
     * selection is allowed and the last height check left it shown. The final height (dimension
     * value or 0) and the shadow are set when the short animation ends.
     */
    protected void showSelectionList(boolean show) {
        if (selectionList != null) {
            show = show && selectionListAllowed() && selectionListShown;

            Point point = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);

            final float translationY = show ? 0 : getResources().getDimension(R.dimen.start_group_selection_list_height);
            final boolean visible = show;

            // Cancels any running animation first, so only the latest request's end listener sets
            // the height.
            selectionList.animate().cancel();
            selectionList.setTranslationY(translationY);
            selectionList.animate()
                    .translationY(translationY)
                    .setDuration(10)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ViewGroup.LayoutParams lp = selectionList.getLayoutParams();
                            lp.height = visible
                                    ? (int) selectionList.getResources()
                                    .getDimension(R.dimen.start_group_selection_list_height) : 0;
                            selectionList.setLayoutParams(lp);

                            if (bottomShadow != null) {
                                bottomShadow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                            }
                        }
                    }).start();
        }
    }

    protected boolean selectionListAllowed() {
        return selectionAllowed;
    }

    protected void setSelectionListAllowed(boolean allowed) {
        selectionAllowed = allowed;
    }

    protected void setOkButtonEnabled(boolean enable) {
        if (_okButton != null) {
            _okButton.setEnabled(enable);
        }
    }

    protected void setOkButtonText(String text) {
        ViewUtils.setText(text, _okButton);
    }

    protected void removeSetOkButton() {
        ViewUtils.setGoneAndCancelClicks(_okButton);
    }

    @Override
    protected void updateContactList(String constraint, boolean allowBlocked) {
        // The stored filter is trimmed, but the base class receives the untrimmed text. constraint
        // must not be null.
        _currentFilter = constraint.trim();
        super.updateContactList(constraint, allowBlocked);

        _contactsList.invalidateViews();
    }

    @Override
    protected void onListUpdated(String constraint) {
        super.onListUpdated(constraint);
        int uniqueContactCount = 0;
        ContactsListViewAdapter adapter = (ContactsListViewAdapter) _contactsList.getAdapter();
        if (adapter != null) {
            uniqueContactCount = adapter.getUniqueContactCount();
        }

        // Runs once per fragment instance. An empty first result calls
        // listEmptyOnFirstUpdateOverride. Otherwise, when recents are not shown and there are at
        // least 10 unique contacts, the search keyboard opens after 100 ms.
        if (firstUpdate) {
            firstUpdate = false;

            if (_contactsList.getCount() == 0 && uniqueContactCount == 0) {
                listEmptyOnFirstUpdateOverride();
            } else if (!showRecent()) {
                if (uniqueContactCount >= 10) {
                    _contactsList.postDelayed(() -> {
                        showSearchBarKeyboard();
                    }, 100);
                }
            }
        }

        // Set by onResume and consumed by the next list update. The keyboard is shown only when a
        // non-empty filter matched nothing.
        if (pendingKeyboardShow) {
            pendingKeyboardShow = false;
            if (_contactsList.getCount() == 0 && constraint != null && constraint.length() > 0) {
                showSearchBarKeyboard();
            }
        }
    }

    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingKeyboardShow = true;
        if (_shouldFocusSearchBar) {
            showSearchBarKeyboard();
        }
    }

    @Override
    public boolean cursorIsSelected(Cursor cursor) {
        String suggest_intent_extra_data =
                cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
        return _selectedJids.contains(suggest_intent_extra_data);
    }

    /**
     * Blocked contacts open their profile first, and are added (never toggled off) only if
     * navigation emits. Errors are ignored. Other contacts toggle: remove() returns false when the
     * JID was absent, so it is then added.
     */
    protected void onContactClicked(KikContact contact, ContactCheckboxViewHolder holder, Cursor cursor, int position) {
        if (contact.isBlocked()) {
            ProfileBuilder b = ProfileBuilder.init(contact.getBareJid()).setIsBot(contact.isBot());
            safeSubscribe(getNavigator().navigateTo(b.build())
                    .subscribe(o -> {
                        _selectedJids.add(contact.getIdentifier());
                        addToSelectionList(contact);

                        ContactSearchMultiSelectView selectView = (ContactSearchMultiSelectView) _notChattingWithCell;
                        selectView.toggleChecked(_selectedJids.contains(contact.getIdentifier()));
                    }, throwable -> {

                    }));
        } else {
            if (!_selectedJids.remove(contact.getIdentifier())) {
                _selectedJids.add(contact.getIdentifier());
                addToSelectionList(contact);
            }
            else {
                deleteFromSelectionList(contact);
            }

            KikContact notChattingWithCellContact = _notChattingWithCell.getFoundViewAssociatedContact();
            // Compared by reference, so the search cell updates only when it shows this very
            // KikContact object.
            if (notChattingWithCellContact == contact) {
                ContactSearchMultiSelectView selectView = (ContactSearchMultiSelectView) _notChattingWithCell;
                selectView.toggleChecked(_selectedJids.contains(notChattingWithCellContact.getIdentifier()));
            }
        }

        _contactsList.invalidateViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for ADD_CONTACT_REQUEST adds a contact. The filter is cleared
        // and the list refreshed for any result.
        if (requestCode == ADD_CONTACT_REQUEST && resultCode == Activity.RESULT_OK
                && data.hasExtra("SimpleFragmentWrapperActivity.EXTRA_FRAGMENT_RESULT")) {
            Bundle bundle = data.getBundleExtra(
                    "SimpleFragmentWrapperActivity.EXTRA_FRAGMENT_RESULT");
            String jid = bundle.getString("chatContactJID");
            KikContact contact = _profile.getContact(jid, false);
            _selectedJids.add(jid);
            addToSelectionList(contact);

            ContactSearchMultiSelectView selectView = (ContactSearchMultiSelectView) _notChattingWithCell;
            selectView.toggleChecked(_selectedJids.contains(jid));
        }

        clearFilterAndRefreshList();
        _contactsList.invalidateViews();
    }

    protected void onStubClicked(String user) {
        deleteStub(user);
    }

    protected void addToSelectionList(KikContact kikContact) {
        // Selection list changes are posted so they run on the UI thread in call order. The OK
        // button state is recomputed only after the item has been added or removed.
        selectionList.post(() -> {
            selectionList.addItemFromCache(kikContact, _profile);
            contactAddedToSelection(kikContact);
        });
    }

    protected void contactAddedToSelection(KikContact contact) {
        setOkButtonEnabled(okButtonShouldBeEnabled());
    }

    protected void contactRemovedFromSelection(KikContact contact) {
        setOkButtonEnabled(okButtonShouldBeEnabled());
    }

    protected void replaceStub(String user, KikContact contact) {
        selectionList.post(() -> {
            selectionList.replaceStub(user, contact, _profile);
        });
    }

    protected void deleteStub(String user) {
        selectionList.post(() -> {
            selectionList.removeStub(user);
        });
    }

    protected void addStubToSelectionList(String user) {
        selectionList.post(() -> {
            selectionList.addStub(user, _profile);
        });
    }

    protected void deleteFromSelectionList(KikContact kikContact) {
        selectionList.post(() -> {
            selectionList.removeItemFromView(kikContact);
            contactRemovedFromSelection(kikContact);
        });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // In landscape the list is always requested. showSelectionList still hides it if an
        // earlier height check cleared selectionListShown.
        if (_okButton.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            showSelectionList(true);
            return;
        }

        // Height changes smaller than the selection list height are ignored. For example, 1200 to
        // 700 px is handled, but 1200 to 1180 is not.
        if (Math.abs(oldh - h) < selectionListHeightPx) {
            return;
        }

        updateSelectionForHeight(h);
    }

    private void updateSelectionForHeight(int h) {
        // The stored flag also gates later showSelectionList(true) calls until a taller size is
        // reported.
        selectionListShown = h > keyboardHeightThreshold;
        showSelectionList(selectionListShown);
    }

    @Override
    protected boolean allowMultiselectOverride() {
        return true;
    }

    @Override
    protected String getContactsHeaderText() {
        return getResources().getString(R.string.find_people_header_chatting_with);
    }

    @Override
    protected String getEmptyText() {
        return getStringFromResource(R.string.sorry_no_one_to_invite);
    }

    @Override
    protected boolean canBeEmpty() {
        return true;
    }

    @Override
    protected boolean forceKeyboardOnChat() {
        return true;
    }

    @Override
    protected boolean getGroupApprovedBots() {
        return _filterGroupApprovedBots;
    }

    @Override
    protected boolean shouldFilterBots() {
        return _filterBots;
    }

    protected void listEmptyOnFirstUpdateOverride() { }
}
