/*
 * Runs a screen where the user opts in to contact matching by phone number, then browses and
 * searches the device address book to invite contacts by email or SMS. onCreateView builds the
 * list from a header view holding the opt-in form and matches bar, a floating search bar and three
 * item decorations, then asks the address book integration whether the user has already opted in
 * and shows the opted-in or opted-out views to match. Opting in attaches a one-shot upload
 * listener and a received-message listener, so upload results and friend-attribute messages fill
 * the matches bar. Search term changes go through the loader, which calls back onAddressBookLoaded
 * or onAddressBookReset to swap cursors in the adapter.
 */
package lynx.remix.chat.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.common.collect.EvictingQueue;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.EnablephonecontactsScreenOpened;
import com.fenterex.metrics.events.UsephonecontactsScreenOpened;
import com.fenterex.view.adapters.AbmContactListRecyclerAdapter;
import com.fenterex.view.adapters.InviteFriendsRecyclerAdapter;
import com.zenlafen.remix.Mixpanel;

import dagger.Lazy;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IUserProfile;
import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.addressbook.AndroidAddressBookCursorWrapper;
import lynx.remix.addressbook.AndroidAddressBookLoader;
import lynx.remix.addressbook.PrivacyOptionsDialog;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.AddressBookMatchingMatchesBarPresenter;
import lynx.remix.chat.presentation.AddressBookMatchingOptInPresenter;
import lynx.remix.chat.presentation.InviteFriendsSearchPresenter;
import lynx.remix.chat.view.AddressBookMatchingMatchesBarView;
import lynx.remix.chat.view.AddressBookingMatchingOptInView;
import lynx.remix.chat.view.SearchBarViewImpl;
import lynx.remix.chat.vm.AndroidPermissionCoverViewModel;
import lynx.remix.chat.vm.widget.ICustomPermissionStateViewModel;
import lynx.remix.chat.vm.widget.PermissionViewModel;
import lynx.remix.databinding.FragmentAddressBookSettingContactListBinding;
import lynx.remix.util.AddressbookMetricsUtil;
import lynx.remix.util.InviteHelper;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.util.OptOutCallback;
import lynx.remix.util.StringUtils;
import lynx.remix.util.TelephonyUtils;
import lynx.remix.util.ViewUtils;

public class AddressBookFindPeopleInviteFriendsFragment
        extends AddressbookFragmentBase
        implements
        ObservableScrollViewCallbacks,
        InviteFriendsRecyclerAdapter.OnInviteFriendClickListener,
        AndroidAddressBookLoader.AddressBookLoadedHandler,
        AddressBookMatchingMatchesBarPresenter.OnClickListener,
        AddressBookMatchingOptInPresenter.AddressBookMatchingOptInHandler,
        InviteFriendsSearchPresenter.SearchTermChangeHandler,
        KeyboardManipulator,
        KeyboardBackPressedCallback {
    /**
     * Set by onSearchFieldFocusChange and read by onDownMotionEvent, so a touch on the list
     * dismisses the keyboard only while the search field has focus.
     */
    private boolean searchFieldFocused;

    @BindView(R.id.popup_anchor)
    protected View _anchor;

    @BindView(R.id.abm_invite_friends_recycler_view)
    protected ObservableRecyclerView _friendsList;

    @BindView(R.id.abm_search_impl)
    protected SearchBarViewImpl _searchBarView;

    /**
     * Built in onCreate with loader id 0 and this fragment as handler, so it exists before any
     * search or load request; its results come back through onAddressBookLoaded and
     * onAddressBookReset.
     */
    private AndroidAddressBookLoader addressBookLoader;
    private InviteFriendsRecyclerAdapter inviteFriendsAdapter;
    private AbmContactListRecyclerAdapter contactListAdapter;
    private ICustomPermissionStateViewModel permissionCoverViewModel;
    /**
     * Current trimmed query; null or empty means no filter. It goes to the adapter on every cursor
     * swap, to the loader when contacts are reloaded, and into the invite analytics event.
     */
    private String searchTerm;
    private LinearLayoutManager layoutManager;
    private LastItemSpacingDecoration spacingDecoration;
    private ContactListDividerDecoration dividerDecoration;
    /**
     * Reset in each onCreateView and set once the phone permission prompt reports a response;
     * after that, taps on the phone field do nothing for the life of this view.
     */
    private boolean phoneHintAnswered;
    /**
     * Created fresh by startListeningForMessages with capacity 3 before the message listener is
     * attached, so it holds only the last three matched contacts: after matches A, B, C, D it
     * holds B, C, D.
     */
    private EvictingQueue<KikContact> recentMatches;
    /**
     * Stored by onOptInClick; used to refill the form when the let-friends-find-me dialog is
     * cancelled and to report whether a number was typed.
     */
    private String enteredPhoneNumber;

    @BindView(R.id.button_settings)
    protected ImageView _overflowButton;

    @Inject
    protected IAddressBookIntegration _addressBookIntegration;

    @Inject
    protected InviteFriendsSearchPresenter _findFriendsSearchPresenter;

    @Inject
    protected AddressBookMatchingOptInPresenter _optInPresenter;

    @Inject
    protected AddressBookMatchingMatchesBarPresenter _matchesBarPresenter;

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected Lazy<IUserProfile> _userProfile;

    @Inject
    protected Lazy<IConversation> _conversationManager;

    @Inject
    protected Lazy<IProfile> _profile;

    /**
     * Built in onCreateView with optInCallback, so its confirm and cancel go to the opt-in
     * callback, not the opt-out one.
     */
    protected PrivacyOptionsDialog _privacyOptionsDialog;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        addressBookLoader = new AndroidAddressBookLoader(getLoaderManager(),
                0,
                getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Cleared on each new view, so the phone permission prompt can be offered again after the
        // view is recreated.
        phoneHintAnswered = false;
        setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        FragmentAddressBookSettingContactListBinding dataBinding =
                DataBindingUtil
                        .inflate(inflater, getLayoutId(), container, false);

        // getPermissionCoverViewModel creates the model lazily, so the same instance is attached
        // here and bound to the layout; onDestroyView detaches and drops it, and the next view
        // gets a new one.
        getPermissionCoverViewModel().attach(getCoreComponent(), getNavigator());
        dataBinding.setPermissionModel(getPermissionCoverViewModel());

        View view = dataBinding.getRoot();

        // Must run before any @BindView field below is touched, since _friendsList and
        // _searchBarView are null until then.
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getActivity());
        _friendsList.setLayoutManager(layoutManager);

        // Disable item animations
        _friendsList.setItemAnimator(null);

        // No positions are excluded at first, position 0 is drawn without indent, the last item
        // gets no divider and all other dividers start after the left-margin dimension.
        dividerDecoration = new ContactListDividerDecoration(
                getActivity(),
                new int[0],
                new int[] { 0 },
                false,
                getResources().getDimensionPixelSize(R.dimen.list_entry_addressbookcontacts_left_margin)
        );
        _friendsList.addItemDecoration(dividerDecoration);

        // Spacing is the full portrait screen height in pixels; when enabled it is added below the
        // last item, which gives the list room to scroll position 1 to the top even when few rows
        // follow it.
        final int spacing = KikApplication.dipToPixels(getPortraitScreenHeightInDip());
        spacingDecoration = new LastItemSpacingDecoration(spacing);
        _friendsList.addItemDecoration(spacingDecoration);

        _privacyOptionsDialog = new PrivacyOptionsDialog(view.getContext(),
                _addressBookIntegration, _mixpanel,
                _fragmentBundle.getOrigin(), optInCallback);

        _optInPresenter.setKeyboardManipulator(this);
        _optInPresenter.setAddressBookMatchingOptInHandler(this);
        _optInPresenter.setBackListener(this);
        // Inflated with the list as parent only for layout params and not attached; the adapter
        // shows it as the header row, and the search bar decoration uses it as its anchor.
        final AddressBookingMatchingOptInView optInView =
                (AddressBookingMatchingOptInView) inflater.inflate(R.layout.abm_opt_in, _friendsList, false);

        _optInPresenter.attachView(optInView);
        _optInPresenter.getKeyboardFocusView().setOnClickListener(v -> requestPhoneNumberPermission());
        // The phone field isn't focusable; tapping it requests the phone permission instead
        _optInPresenter.getKeyboardFocusView().setFocusable(false);

        final View optInRootView = (View) optInView;
        // The matches bar lives inside the opt-in header, so it is looked up there rather than in
        // the fragment layout.
        final AddressBookMatchingMatchesBarView matchesBarView =
                (AddressBookMatchingMatchesBarView) optInRootView.findViewById(R.id.abm_matches_container);
        _matchesBarPresenter.attachView(matchesBarView);
        _matchesBarPresenter.setMatchesBarOnClickListener(this);

        _findFriendsSearchPresenter.setSearchTermChangeHandler(this);
        _findFriendsSearchPresenter.attachView(_searchBarView);

        // Position 1 is the row right after the header; the decoration reserves the search bar's
        // height there and moves the floating bar over it.
        final SearchBarElevationDecoration searchBarDecoration =
                new SearchBarElevationDecoration(_searchBarView,
                        optInRootView,
                        1);
        _friendsList.addItemDecoration(searchBarDecoration);

        inviteFriendsAdapter = new InviteFriendsRecyclerAdapter(this);

        contactListAdapter = new AbmContactListRecyclerAdapter(optInRootView, inviteFriendsAdapter);
        contactListAdapter.setHasStableIds(false);

        _friendsList.setAdapter(contactListAdapter);
        _friendsList.setScrollViewCallbacks(this);

        // The check is asynchronous, so both outcomes go through runOnUiIfAttached; a null or
        // false result and a failure both lead to the opted-out views, and only an explicit true
        // shows the opted-in views without animation.
        _addressBookIntegration.isOptIn().add(new PromiseListener<Boolean>() {
            @Override
            public void succeeded(Boolean optedIn) {
                runOnUiIfAttached(() -> {
                if (optedIn != null && optedIn) {
                    _mixpanel.track("ABM Already Opted In Shown")
                            .forwardToAugmentum()
                            .send();
                    showOptedInViews(false);
                } else {
                    trackOptInShown();
                    showOptedOutViews();
                }
                });
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                runOnUiIfAttached(AddressBookFindPeopleInviteFriendsFragment.this::showOptedOutViews);
            }
        });

		return view;
	}

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the contacts permission state is
        // checked again each time the screen comes back.
        getPermissionCoverViewModel().requestPermissions();
    }

    @Override
    public void backPressed() {
        finish();
    }

    /*
     * Events and listeners
     */

    private EventListener<IAddressBookIntegration.AddressBookUploadState> addressBookUploadListener =
            new EventListener<IAddressBookIntegration.AddressBookUploadState>() {
                @Override
                public void onEvent(Object o, IAddressBookIntegration.AddressBookUploadState addressBookUploadState) {
                    handleUploadState(addressBookUploadState);
                }
            };

    /**
     * Counts only messages carrying a friend-attribute attachment. The message's bin id is looked
     * up as a conversation, and that conversation's identifier is resolved to a contact; messages
     * whose conversation is unknown are dropped.
     */
    private EventListener<Message> receivedMessageListener = new EventListener<Message>() {
        @Override
        public void onEvent(Object o, Message message) {
            final FriendAttributeMessageAttachment attachment =
                    MessageAttachment.getAttachment(message, FriendAttributeMessageAttachment.class);

            if (attachment != null) {
                final String conversationId = message.getBinId();
                final IConversation conversationManager = _conversationManager.get();
                final ConversationInfoHolder conversation =
                        conversationManager.getConversation(conversationId);
                if (conversation == null) {
                    return;
                }

                final KikContact kikContact =
                        _profile.get().getContact(conversation.getIdentifier(), true);
                // Relies on recentMatches having been created in startListeningForMessages before
                // this listener was attached; the queue drops its oldest entry once three are
                // held.
                recentMatches.add(kikContact);
            }
        }
    };

    @OnClick(R.id.button_settings)
    public void overflowMenu() {
        final boolean showOptOutPrompt = _addressBookIntegration.legacyIsOptIn();
        final PopupMenu menu = new PopupMenu(_anchor.getContext(), _anchor);
        menu.getMenu().add(1, 1, 1, getStringFromResource(showOptOutPrompt ? R.string.title_disable : R.string.abm_privacy_options_title));

        menu.setOnMenuItemClickListener(item -> {
            // The menu has a single item with id 1, so only that item is handled and reported as
            // consumed.
            if (item.getItemId() == 1) {
                if (showOptOutPrompt) {
                    showOptOutDialog();
                } else {
                    showPrivacyOptionsDialog();
                }
                return true;
            }
            return false;
        });
        menu.show();
    }

    /**
     * Returned by getOptOutCallback for the opt-out dialog. On confirm it logs the new options and
     * shows a 1000 ms progress dialog only when uploadContacts is true, but opts out in either
     * case; cancel only logs.
     */
    private final OptOutCallback optOutCallback = new OptOutCallback() {
        @Override
        public void optOutConfirmed(final boolean uploadContacts) {
            if (uploadContacts) {
                _mixpanel.track("ABM Opt Out Options Changed")
                        .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(_fragmentBundle.getOrigin()))
                        .put("Enabled", _addressBookIntegration.canFindCurrentUser())
                        .forwardToAugmentum()
                        .send();

                showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000);
            }

            AddressBookFindPeopleInviteFriendsFragment.this.onOptOutClick();
        }

        @Override
        public void optOutCancelled() {
            trackOptOutCancelled();
        }
    };

    /**
     * Given to the privacy options dialog. Confirm with uploadContacts true re-uploads contact
     * info under the "talk-to" source and shows the progress dialog; confirm with false does
     * nothing; cancel logs the opt-in screen as shown again.
     */
    private final OptOutCallback optInCallback = new OptOutCallback() {
        @Override
        public void optOutConfirmed(final boolean uploadContacts) {
            if (uploadContacts) {
                _mixpanel.track("ABM Opt Out Options Changed")
                        .put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(_fragmentBundle.getOrigin()))
                        .put("Enabled", _addressBookIntegration.canFindCurrentUser())
                        .forwardToAugmentum()
                        .send();

                _addressBookIntegration.uploadContactInfo("talk-to");
                showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000);
            }
        }

        @Override
        public void optOutCancelled() {
            trackOptInShown();
        }
    };

    @Override
    public void onOptInClick(String phoneNumber) {
        enteredPhoneNumber = phoneNumber;
        if (Boolean.TRUE.equals(_addressBookIntegration.canFindCurrentUser())) {
            requestContactsPermissionForOptIn();
        } else {
            showLetFriendsFindMeDialog(getActivity(), view -> optIn());
        }
    }

    @Override
    protected void onLetFriendsFindMeCancelled() {
        // Sync was hidden on the tap; the opt-in form comes back with the number typed.
        _optInPresenter.showOptedOutViews(enteredPhoneNumber, true);
    }

    @Override
    public void onOptOutClick() {
        optOut();
    }

    @Override
    public void onSearchFieldFocusChange(boolean focused) {
        searchFieldFocused = focused;
        if (focused) {
            enableLastItemSpacing();
        }
    }

    @Override
    public void onSearchTermChanged(String query) {
        if (!StringUtils.isNullOrEmpty(query)) {
            query = query.trim();
        }
        searchTerm = query;

        // scroll down one so that the search bar is not above
        final int seachPosition = 1;
        if (layoutManager.findFirstVisibleItemPosition() != seachPosition) {
            layoutManager.scrollToPositionWithOffset(seachPosition, 0);
        }
        // Without READ_CONTACTS the term is only stored; loadContactsOrRequestPermission later
        // loads with it once access exists.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts(query);
        }
    }

    @Override
    public void onBackPressedFromSearchField() {
        disableLastItemSpacing();
        hideKeyboard();
        _findFriendsSearchPresenter.clearSearchFieldFocus();
    }

    @Override
    public void onAddressBookLoaded(AndroidAddressBookCursorWrapper data) {
        // stop scrolling when new data is loaded or the scrolling gets block by
        // dragging touch event.
        _friendsList.stopScroll();
        // Swap the cursor out with the new one
        final AndroidAddressBookCursorWrapper oldCursor = contactListAdapter.swapAddressBookEntries(data, searchTerm);
        // Close the previous cursor, if any
        if (oldCursor != null) {
            oldCursor.closeQuietly();
        }
        // Only when opted in, the address book is empty and no filter is active: the divider under
        // the header at position 0 is dropped and the search bar hidden, since there is nothing to
        // search.
        if (_addressBookIntegration.legacyIsOptIn() && data.count() == 0 && StringUtils.isNullOrEmpty(searchTerm)) {
            // Exclude the divider for the header
            dividerDecoration.setExcludedPositions(new int[] { 0 });
            // Hide the search bar
            hideSearchBar();
        }
    }

    @Override
    public void onAddressBookReset() {
        // stop scrolling when new data is loaded or the scrolling gets block by
        // dragging touch event.
        _friendsList.stopScroll();
        // Set the cursor to null
        final AndroidAddressBookCursorWrapper oldCursor = contactListAdapter.swapAddressBookEntries(null, searchTerm);
        if (oldCursor != null) {
            oldCursor.closeQuietly();
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // no-op
    }

    @Override
    public void onDownMotionEvent() {
        if (searchFieldFocused) {
            disableLastItemSpacing();
            hideKeyboard();
            _findFriendsSearchPresenter.clearSearchFieldFocus();
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // no-op
    }

    @Override
    public void onInviteFriendClicked(@Nullable final AndroidAddressBookCursorWrapper.AndroidAddressBookEntry contactInfo) {
        if (contactInfo == null) {
            return;
        }
        String senderHandle = _userProfile.get().getProfileData().username;
        switch (contactInfo.type) {
            case Email:
                trackInviteTapped("Email");

                // The helper returns false when it cannot launch an invite, and a failure event is
                // then logged after the tap event.
                if (!InviteHelper.inviteFriendViaEmail(getActivity(),
                        senderHandle,
                        contactInfo.value,
                        "i2=e")) {
                    //Very unlikely, but failed to find a target Application
                    trackInviteFailed("Email");
                }
                break;
            case Phone:
                trackInviteTapped("Phone");

                if (!InviteHelper.inviteFriendViaSms(getActivity(),
                        senderHandle,
                        contactInfo.value,
                        "i2=p")) {
                    //Very unlikely, but failed to find a target Application
                    trackInviteFailed("Phone");
                }
                break;
        }
    }

    @Override
    public void onMatchesBarClicked() {
        // Tapping the matches bar opens the conversations list for a result.
        startFragmentForResult(new KikConversationsFragment.FragmentBundle());
    }

    /*
     * Actions
     */

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book_setting_contact_list;
    }

    @Override
    protected int getTitleResource() {
        return R.string.find_people_use_phone_contacts;
    }

    @Override
    protected OptOutCallback getOptOutCallback() {
        return optOutCallback;
    }

    @Override
    protected String getEnteredPhoneNumber() {
        return enteredPhoneNumber;
    }

    @Override
    protected void optIn() {
        // Both listeners are attached before super.optIn runs, so any upload-finished or message
        // event raised during the opt-in is caught.
        getLifecycleEventHub().once(_addressBookIntegration.eventUploadAddressBookFinished(), addressBookUploadListener);
        // Start listening for sent messages
        startListeningForMessages();
        // Do the actual opt-in
        super.optIn();
        // Update the view to the opted-in state
        showOptedInViews(true);
        // Dismiss the dialog
        replaceDialog(null);

        final Mixpanel.MixpanelEvent mixpanelEvent = _mixpanel.track("ABM Opt In Confirmed");
        mixpanelEvent.put("Source", "Talk To");
        // "Number Manually Set" is true whenever onOptInClick stored a non-empty number.
        mixpanelEvent.put("Number Manually Set", !StringUtils.isNullOrEmpty(getEnteredPhoneNumber()));
        mixpanelEvent.forwardToAugmentum().send();
    }

    /**
     * Undoes optIn in reverse: listeners removed, then the integration is set to opted out, the
     * event logged and the opted-out views shown.
     */
    protected void optOut() {
        // Hide the keyboard as it's no longer needed
        hideKeyboard();
        // Remove listens for uploads
        getLifecycleEventHub().detach(_addressBookIntegration.eventUploadAddressBookFinished(), addressBookUploadListener);
        // Stop listening for sent messages
        stopListeningForMessages();
        // Do the actual opt-out
        _addressBookIntegration.setOptOut("talk-to");
        // Track opt out
        _mixpanel.track("ABM Opt Out Confirmed")
                .put("Source", "Talk To")
                .put("Contact Info Upload", _addressBookIntegration.canFindCurrentUser())
                .forwardToAugmentum().send();
        // Update UI with results
        showOptedOutViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (permissionCoverViewModel != null) {
            permissionCoverViewModel.detach();
            permissionCoverViewModel = null;
        }
    }

    /**
     * Lazily builds the permission cover for READ_CONTACTS with its title and body strings; the
     * same instance is returned until onDestroyView clears it.
     */
    public ICustomPermissionStateViewModel getPermissionCoverViewModel() {
        if (permissionCoverViewModel == null) {
            permissionCoverViewModel = new AndroidPermissionCoverViewModel(
                    R.string.title_no_access,
                    R.string.abm_permission_cover_body,
                    new String[]{Manifest.permission.READ_CONTACTS});
        }
        return permissionCoverViewModel;
    }

    @UiThread
    private void showOptedInViews(boolean animateTransition) {
        loadContactsOrRequestPermission();

        // Set the UI to opted-in state
        showSearchBar();
        contactListAdapter.setIsOptedIn(true);
        _optInPresenter.showOptedInViews(animateTransition);
        _matchesBarPresenter.hideMatchesBar();

        _findFriendsSearchPresenter.showOptedInViews();

        ViewUtils.setVisible(_overflowButton);

        _metricsService.track(UsephonecontactsScreenOpened.builder().build());
    }

    @UiThread
    private void showOptedOutViews() {
        hideSearchBar();
        _optInPresenter.showOptedOutViews(_addressBookIntegration.getPhoneNumber(),
                _addressBookIntegration.isPhoneNumberManuallySet());
        _findFriendsSearchPresenter.showOptedOutViews();
        _matchesBarPresenter.hideMatchesBar();
        contactListAdapter.setIsOptedIn(false);

        ViewUtils.setVisible(_overflowButton);

        _metricsService.track(EnablephonecontactsScreenOpened.builder().build());
    }

    private void showSearchBar() {
        ViewUtils.setVisible(_searchBarView);
    }

    private void hideSearchBar() {
        ViewUtils.setGoneAndCancelClicks(_searchBarView);
    }

    private void showPrivacyOptionsDialog() {
        replaceDialog(_privacyOptionsDialog.asDialog());
    }

    private void showOptOutDialog() {
        getOptOutShownMetric().forwardToAugmentum().send();
        replaceDialog(getOptOutDialog(getActivity()).asDialog());
    }

    /**
     * Results arrive later through onAddressBookLoaded, not from this call.
     */
    private void loadContacts(@Nullable final String searchTerm) {
        addressBookLoader.loadAddressBookForFilter(searchTerm);
    }

    /**
     * The filter is added only when a non-empty term is active, so unfiltered taps carry no filter
     * field.
     */
    private void trackInviteTapped(String type) {
        Mixpanel.MixpanelEvent event = _mixpanel.track("Invite Friend Tapped");
        event.put("Type", type);
        if (!StringUtils.isNullOrEmpty(searchTerm)) {
            event.put("Filter", StringUtils.nullToEmpty(searchTerm));
        }
        event.forwardToAugmentum().send();
    }

    private void trackInviteFailed(String type) {
        Mixpanel.MixpanelEvent event = _mixpanel.track("Invite Friend Failed");
        event.put("Type", type);
        event.forwardToAugmentum().send();
    }

    private void trackOptOutCancelled() {
        _mixpanel.track("ABM Opt Out Cancelled")
                .put("Source", "Talk To")
                .forwardToAugmentum().send();
    }

    /**
     * "OS Detected Phone Number" is true only when a number exists and was not typed by hand.
     */
    private void trackOptInShown() {
        _mixpanel.track("ABM Opt In Shown")
                .put("Source", "Talk To")
                .put("Already Has Phone Number", hasPhoneNumberSet())
                .put("OS Detected Phone Number",
                        hasPhoneNumberSet() && !_addressBookIntegration.isPhoneNumberManuallySet())
                .forwardToAugmentum()
                .send();
    }

    /**
     * Switches to the UI thread and skips work once detached. FAILED stops the message listener
     * and shows the no-matches bar at once; SUCCEEDED waits 1000 ms first; any other state is
     * ignored.
     */
    private void handleUploadState(IAddressBookIntegration.AddressBookUploadState addressBookUploadState) {
        runOnUiIfAttached(() -> {
            switch (addressBookUploadState) {
                case FAILED:
                    stopListeningForMessages();
                    _optInPresenter.onAddressBookUploadFinished();
                    _matchesBarPresenter.showMatchesBarForNoMatches();
                    break;
                case SUCCEEDED:
                    // Show matches:
                    // delay so the user sees something has happen(UI transition).
                    final Handler handler = new Handler();
                    handler.postDelayed(
                            () -> {
                                stopListeningForMessages();
                                _optInPresenter.onAddressBookUploadFinished();
                                _matchesBarPresenter.showMatchesBarForMatches(recentMatches);
                            },
                            1000);
                    break;
                default:
                    break;
            }
        });
    }

    private void startListeningForMessages() {
        // A new queue on each opt-in, so matches from an earlier opt-in are discarded.
        recentMatches = EvictingQueue.create(3);
        final IConversation conversationManager = _conversationManager.get();
        getLifecycleEventHub().attach(conversationManager.receivedMessage(), receivedMessageListener);
    }

    private void stopListeningForMessages() {
        final IConversation conversationManager = _conversationManager.get();
        getLifecycleEventHub().detach(conversationManager.receivedMessage(), receivedMessageListener);
    }

    private void enableLastItemSpacing() {
        spacingDecoration.setEnabled(true);
        // Notifying the last item makes the list ask getItemOffsets for it again, so the bottom
        // spacing appears or goes away at once.
        contactListAdapter.notifyItemChanged(contactListAdapter.getItemCount() - 1);
    }

    private void disableLastItemSpacing() {
        spacingDecoration.setEnabled(false);
        contactListAdapter.notifyItemChanged(contactListAdapter.getItemCount() - 1);
    }

    /**
     * Asks for READ_CONTACTS; a grant runs optIn, and never-ask-again opens the settings dialog
     * with the same title and body.
     */
    private void requestContactsPermissionForOptIn() {
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return AddressBookFindPeopleInviteFriendsFragment.this.getString(R.string.abm_permission_title);
            }

            @Override
            public String getBody() {
                return AddressBookFindPeopleInviteFriendsFragment.this.getString(R.string.abm_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[]{Manifest.permission.READ_CONTACTS};
            }

            @Override
            public void onNeverAskAgain() {
                AddressBookFindPeopleInviteFriendsFragment.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
            }

            @Override
            public void onPermissionGranted() {
                AddressBookFindPeopleInviteFriendsFragment.this.optIn();
            }
        });
    }
    /**
     * Uses the stored search term, so a filter typed before access was granted still applies to
     * the first load.
     */
    private void loadContactsOrRequestPermission() {
        if (ContextCompat
                .checkSelfPermission(
                        getContext(),
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts(searchTerm);
        } else {
            getPermissionCoverViewModel().requestPermissions();
        }
    }

    /**
     * Asks for READ_PHONE_STATE to fill the phone field. A grant with a readable number stores it,
     * shows it and locks the field; a grant with no number, a denial or never-ask-again unlock the
     * field and open the keyboard for typing.
     */
    private void requestPhoneNumberPermission() {
        if (phoneHintAnswered) {
            return;
        }
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String getTitle() {
                return AddressBookFindPeopleInviteFriendsFragment.this.getString(R.string.registration_phone_permission_title);
            }

            @Override
            public String getBody() {
                return AddressBookFindPeopleInviteFriendsFragment.this.getString(R.string.registration_phone_permission_body);
            }

            @Override
            public String[] getPermissions() {
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            }

            @Override
            public void onPermissionGranted() {
                // The opt-in view may already be gone by the time the grant arrives.
                if (_optInPresenter.getKeyboardFocusView() == null) {
                    return;
                }

                String phone = TelephonyUtils.getFormattedUserPhone(AddressBookFindPeopleInviteFriendsFragment.this.getContext());
                if (!StringUtils.isNullOrEmpty(phone)) {
                    // The second argument is false here, where onOptInClick's own path records a
                    // typed number separately.
                    _addressBookIntegration.setPhoneNumber(phone, false);
                    _optInPresenter.getKeyboardFocusView().setText(phone);
                    _optInPresenter.getKeyboardFocusView().lock();
                } else {
                    onDenied();
                }
            }

            @Override
            public void onNeverAskAgain() {
                AddressBookFindPeopleInviteFriendsFragment.this.getNavigator().showKikSettingsDialog(getTitle(), getBody());
                onDenied();
            }

            @Override
            public void onDenied() {
                _optInPresenter.getKeyboardFocusView().unlock();
                // Posted to the field's message queue, so the keyboard is shown after the unlock
                // and the current work have finished.
                _optInPresenter.getKeyboardFocusView().post(() ->
                        _optInPresenter.getKeyboardFocusView().showKeyboard(AddressBookFindPeopleInviteFriendsFragment.this, true));
            }

            @Override
            public void onResponse() {
                phoneHintAnswered = true;
            }
        });
    }

    /**
     * Launch arguments for this screen; it adds nothing to the base bundle.
     */
    public static class FragmentBundle extends AddressbookFragmentBase.FragmentBundle {
    }

    /**
     * Moves the floating search bar with the list and sets its elevation. While the header is
     * attached and its bottom is still below the list top, the bar sits just under the header and
     * is flat; otherwise it is pinned at the list top and its elevation follows the first visible
     * row: past the search row it is full, on the search row it tracks that row, before it it is
     * flat.
     */
    private static class SearchBarElevationDecoration extends RecyclerView.ItemDecoration {
        private final SearchBarViewImpl searchBar;
        private final View anchorView;
        private final int searchPosition;

        public SearchBarElevationDecoration(SearchBarViewImpl searchBar, View anchorView, int position) {
            this.searchBar = searchBar;
            this.anchorView = anchorView;
            this.searchPosition = position;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // Starts from the list's top, so when the header has scrolled away the bar is pinned
            // there.
            int translationY = parent.getTop();
            if (anchorView.getParent() != null && anchorView.getBottom() > 0) {
                translationY += parent.getLayoutManager().getDecoratedBottom(anchorView);
                searchBar.setElevationPercent(0);
            } else if (parent.getChildCount() > 0) {
                final View childAt = parent.getChildAt(0);
                final int childAdapterPosition = parent.getChildAdapterPosition(childAt);
                if (childAdapterPosition > searchPosition) {
                    searchBar.setElevationPercent(1);
                } else if (childAdapterPosition == searchPosition) {
                    searchBar.setElevationRelativeToView(childAt);
                } else {
                    searchBar.setElevationPercent(0);
                }
            }
            searchBar.setTranslationY(translationY);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int adapterPosition = parent.getChildAdapterPosition(view);
            if (adapterPosition == searchPosition) {
                // Reserves a top gap equal to the bar's measured height at the search row, so the
                // floating bar covers the gap and not a contact: with a 56 px bar, row 1 is pushed
                // down 56 px.
                outRect.set(0, searchBar.getMeasuredHeight(), 0, 0);
            }
        }
    }

    /**
     * Adds bottom spacing only to the last adapter position, and only while enabled and with more
     * than one item: with 5 items position 4 gets it, and a single item never does.
     */
    private static class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;
        private boolean enabled;

        public LastItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int itemCount = state.getItemCount();
            final int adapterPosition = parent.getChildAdapterPosition(view);
            outRect.set(0, 0, 0, enabled && itemCount > 1 && adapterPosition == state.getItemCount() - 1 ? spacing : 0);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Draws a divider drawable under each row except excluded positions and, unless includeLast is
     * set, the last row; getItemOffsets reserves the divider's height so rows don't overlap it.
     * Rows are indented by leftMargin except those listed as no-indent.
     */
    private static class ContactListDividerDecoration extends RecyclerView.ItemDecoration {
	    private int[] excludedPositions;
	    private int[] noIndentPositions;
	    private boolean includeLast;
	    private Drawable divider;
	    private int leftMargin;

        public ContactListDividerDecoration(Context context, int[] excludedPositions, int[] noIndentPositions, boolean includeLast, int leftMargin) {
            this.excludedPositions = excludedPositions;
            this.noIndentPositions = noIndentPositions;
            this.includeLast = includeLast;
            divider = context.getResources().getDrawable(R.drawable.topbar_divider);
            this.leftMargin = leftMargin;
        }

        public void setExcludedPositions(int[] excludedPositions) {
            this.excludedPositions = excludedPositions;
        }
        
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            final int left = getLeftOffset(parent);
            final int right = getRightOffset(parent);

            for (int i = 0; i < parent.getChildCount(); ++i) {
                final View child = parent.getChildAt(i);
                final int childPosition = parent.getChildAdapterPosition(child);
                if (shouldDrawDivider(childPosition, state)) {
                    final int leftBounds = isIndented(childPosition) ? left + leftMargin : left;
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The top includes the bottom margin and the row's current translation, so
                    // dividers move with rows during translation animations.
                    final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(leftBounds, top, right, bottom);
                    // Divider opacity follows the row's: a row at alpha 0.5 gets a divider at 127
                    // out of 255.
                    divider.setAlpha((int) (child.getAlpha() * 255));
                    divider.draw(c);
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int position = parent.getChildAdapterPosition(view);
            if (shouldDrawDivider(position, state)) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        /**
         * Shared by getItemOffsets and onDraw, so the space reserved and the dividers drawn always
         * agree.
         */
        private boolean shouldDrawDivider(int position, RecyclerView.State state) {
            // Check if we should remove the very final divider
            if (!includeLast && position == state.getItemCount() - 1) {
                return false;
            }

            // Check if explicitly excluded
            for (int exclude : excludedPositions) {
                if (exclude == position) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Every position is indented unless it appears in noIndentPositions.
         */
        private boolean isIndented(int position) {
	        for (int index : noIndentPositions) {
	            if (position == index) {
	                return false;
                }
            }
            return true;
        }

        /**
         * Dividers span the list's inner width between its left and right padding.
         */
        protected int getLeftOffset(RecyclerView parent) {
            return parent.getPaddingLeft();
        }

        protected int getRightOffset(RecyclerView parent) {
            return parent.getWidth() - parent.getPaddingRight();
        }
    }
}
