/*
 * Base fragment for a searchable contacts list. Each search-text change sets the current filter
 * and restarts two cursor loaders, one for recent contacts and one for the contacts section,
 * against a content URI built from that text. Once every needed cursor has arrived, the loader
 * callbacks rebuild or swap the sections of one sectioned list adapter: find-people actions,
 * sponsored, recent, contacts, bot search, and a single-username lookup cell. After each completed
 * load, a delayed network lookup of the typed username runs unless search is off or the name is
 * already in the contacts cursor. _notChattingWithCell must already be assigned when onCreate
 * runs. The bot search presenter exists between onViewCreated and onDestroyView.
 */
package lynx.remix.chat.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.cards.web.BotShopFragment;
import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.GlobalPromiseCache;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;
import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.util.ListViewUtils;
import com.fenterex.view.adapters.AbstractBotsAdapter;
import com.fenterex.view.adapters.BotSearchAdapter;
import com.fenterex.view.adapters.BotsSelectionHelper;
import com.fenterex.view.adapters.ContactsCursorAdapter;
import com.fenterex.view.adapters.ContactsListViewAdapter;
import com.fenterex.view.adapters.CursorAdapterSelectionHelper;
import com.fenterex.view.adapters.FindPeopleActionsArrayAdapter;
import com.fenterex.view.adapters.MultiselectContactsCursorAdapter;
import com.fenterex.view.adapters.SearchViewAdapter;
import com.fenterex.view.adapters.SponsoredContactsArrayAdapter;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.manager.BotSearchProvider;
import kik.core.net.StanzaException;
import kik.core.util.TimeUtils;

import lynx.remix.KikDataProvider;
import lynx.remix.R;
import lynx.remix.analytics.KikExploitFoundException;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.presentation.BotSearchPresenter;
import lynx.remix.chat.presentation.BotSearchPresenterImpl;
import lynx.remix.chat.view.BotSearchHostView;
import lynx.remix.chat.view.SearchBarView;
import lynx.remix.chat.view.SearchBarViewImpl;
import lynx.remix.chat.vm.contacts.ContactListViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.sdkutils.concurrent.CancellableContactRunnable;
import lynx.remix.sdkutils.concurrent.CancellableGroupRunnable;
import lynx.remix.util.RegexUtils;
import lynx.remix.util.SponsoredUsersManager;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.util.XmppStanzaUtils;
import lynx.remix.widget.ContactSearchView;

import rx.Observable;

public abstract class KikContactsListFragment extends KikIqFragmentBase
		implements ObservableScrollViewCallbacks,
		BotsSelectionHelper, CursorAdapterSelectionHelper, BotSearchHostView {

    /**
     * Bundle key under which onSaveInstanceState stores the filter and onCreate reads it back.
     */
    protected static final String EXTRA_CURRENT_FILTER = "kik.contacts.current_filter";

    /**
     * Search text currently applied; text from the search bar arrives trimmed. Comparing it with
     * lastListedFilter tells whether the username cell and lookup still need refreshing.
     */
    protected String _currentFilter = "";
    /**
     * Content URI the loaders query; searchPath is appended to it for each load.
     */
    protected Uri _baseSearchUri = KikDataProvider.ROSTER_CONTACTS_URI;
    /**
     * Lowercased usernames from setFilteredUsers. Typing one of them exactly skips the network
     * lookup and marks the cell not selectable.
     */
    protected ArrayList<String> _filteredUsernames = new ArrayList<String>();
    protected ContactsListViewAdapter _listAdapter;
    protected ContactsCursorAdapter _recentAdapter;

    /**
     * Trimmed, lowercased filter from the last updateContactList call. It is used for the lookup,
     * the in-list match, the cell's retry context and analytics.
     */
    private String lowercaseFilter;
    private String usernameSearchHeader;
	/**
	 * Raw filter passed to onListUpdated after the last complete load. Until the next load
	 * finishes, it differs from _currentFilter whenever the user has typed something new.
	 */
	private String lastListedFilter = "";
    /**
     * Minimum size of the contacts cursor before a recent section is added. For example, 9
     * contacts show no recent section, while 10 add it.
     */
    protected static final int LIST_TOO_BIG_COUNT = 10;

    /**
     * Holds the username being looked up. updateContactList cancels it so that only the latest
     * typed name can resolve.
     */
    protected CancellableContactRunnable _scheduledContactRunnable;
	private boolean doNotLoadProfilePics = false;

    protected SearchViewAdapter _notChattingWithAdapter;
    protected BotSearchAdapter _botSearchAdapter;

    /**
     * Hub owned by this fragment for the dependent-promise listener; detachAll in onDestroy
     * removes it.
     */
    private EventHub eventHub = new EventHub();

    protected ContactSearchView _notChattingWithCell;
	protected CancellableGroupRunnable _scheduledGroupRunnable;

	protected TextView _emptyView;
    protected View _emptySearchView;
    protected View _tryFindPeopleView;
    protected ListView _contactsList;
    /**
     * View type count of _listAdapter when it was last set on the list; a different count forces
     * the adapter to be set again.
     */
    private int _listedViewTypes;

    private String recentHeader;


    @Inject protected IProfile _profile;
    @Inject protected IAbManager _abManager;
    @Inject protected IConversation _convoManager;
    @Inject protected SponsoredUsersManager _sponsoredManager;
    @Inject protected IAddressBookIntegration _addressBookIntegration;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected UserRepository _userRepository;
    @Inject protected IContactProfileRepository _contactProfileRepository;
    @Inject protected BotSearchProvider _botSearchProvider;
    @Inject protected IGroupManager _groupManager;

    @Inject @Named("ContactImageLoader") protected KikVolleyImageLoader _contactImageLoader;

	protected FragmentBundle _fragmentBundle = new FragmentBundle();

	private String botSearchHeader;

    protected SearchBarViewImpl _searchBar;

	/**
	 * Filter after trim, kept for the empty-state message and the username cell.
	 */
	private String trimmedFilter;
	/**
	 * Filter exactly as passed to updateContactList, untrimmed, forwarded to onListUpdated.
	 */
	private String rawFilter;
	/**
	 * Path appended to _baseSearchUri by both loaders; updateContactList rebuilds it.
	 */
	private String searchPath;
	/**
	 * Usernames given to setFilteredUsers, each followed by ';'. For example, ["a","b"] becomes
	 * "a;b;". It prefixes searchPath when filtered() is true.
	 */
	private String filteredUsersKey = "";
	/**
	 * Id in the application's promise cache. If that promise is cancelled or fails, this fragment
	 * finishes.
	 */
	private long promiseId;

	private ContactsCursorAdapter contactsAdapter;
	private SponsoredContactsArrayAdapter sponsoredAdapter;
	private FindPeopleActionsArrayAdapter findPeopleActionsAdapter;
	private BotSearchPresenter botSearchPresenter;

	/**
     * An overridable function.  If sponsored contacts should be shown in this list
     * @return Whether sponsored contacts should be shown in this list
     */
    protected boolean showSponsored() {
		return false;
	}

    /**
     * Set just before code writes to the search field, so the next text-changed callback skips
     * filtering once; that callback always resets it to false.
     */
    protected boolean _programmaticTextChange = false;

    /**
     * Makes promoted-bot impressions send once per showing; refreshSponsoredContactsList clears
     * it.
     */
    private boolean sponsoredListShown = false;

    /**
     * True when the last lookup decision skipped the network call. contactLookupListener then
     * leaves the username cell untouched, even if a result from an earlier lookup still arrives.
     */
    private boolean lookupSkipped = false;

    /**
     * Insertion-ordered set of selected jids, handed to the lookup cell in onCreate.
     */
    protected LinkedHashSet<String> _selectedJids = new LinkedHashSet<String>();

    /**
     * Latest cursor per section, keyed by header text: loader 0 writes under recentHeader, loader
     * 1 under getContactsHeaderText().
     */
    protected Map<String, Cursor> _cursors = new LinkedHashMap<String, Cursor>();

    /**
     * Whether roster updates and profile errors dismiss the wait dialog.
     */
    protected boolean _shouldResignWaitDialog = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens first so every @Inject field, such as _profile used a few lines below,
        // is set before use.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Only the field is restored here; onResume then loads the list with it.
        if (savedInstanceState != null) {
            setCurrentFilter(savedInstanceState.getString(EXTRA_CURRENT_FILTER));
        }

        _listAdapter = new ContactsListViewAdapter(getActivity());
        // Created without a backing username; startContactLookup and the retry listener set one
        // before each call.
        _scheduledContactRunnable = new CancellableContactRunnable(null, _profile);
        recentHeader = getStringFromResource(R.string.recently_talked_to);
        usernameSearchHeader = getStringFromResource(R.string.talk_to_inline_tray_table_header_username_search);
        botSearchHeader = getStringFromResource(R.string.bot_search);


        _notChattingWithCell.setSelectedJids(_selectedJids);
        _notChattingWithCell.setTimedOutRetryListener(_timedOutRetrySearchClickListener);
        _notChattingWithCell.setSelectionEnabled(isSelectionEnabled());

		_fragmentBundle.setBundle(getArguments());


		// if we have a dependent promise attach to global promise cache's event
		if (_fragmentBundle.getDependentPromise() > -1) {
			promiseId = _fragmentBundle.getDependentPromise();
			checkDependentPromise();
			eventHub.attach(((KikApplication)getActivity().getApplication()).getPromiseCache().eventPromiseStateChanged(),
					new EventListener<GlobalPromiseCache.PromiseCache>() {
						@Override
						public void onEvent(Object sender, GlobalPromiseCache.PromiseCache cache){
							checkDependentPromise();
						}
					});
		}
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A new presenter per view, attached here and detached in onDestroyView.
		botSearchPresenter = new BotSearchPresenterImpl(_botSearchProvider, _userRepository, _mixpanel,
				getGroupApprovedBots());
		botSearchPresenter.attachView(this);
	}

    @Override
    protected void registerForegroundEvents(EventHub ev) {
        super.registerForegroundEvents(ev);
        ev.attach(_profile.exception(), profileErrorListener);
        ev.attach(_groupManager.exception(), profileErrorListener);
        ev.attach(_groupManager.exploitFound(), exploitListener);
    }

	@Override
	protected void registerLifecycleEvents(EventHub ev) {
		super.registerLifecycleEvents(ev);
		ev.attach(_profile.exception(), waitDialogListener);
		ev.attach(_groupManager.exception(), waitDialogListener);
		ev.attach(_profile.rosterUpdated(), rosterUpdatedListener);
	}

	@Override
	public void onResume() {
		// Each resume restarts the loaders with the current filter.
		super.onResume();

		// load contacts list
		updateContactList(_currentFilter, false);
	}

    @Override
    public void onSaveInstanceState (Bundle outState) {
    	// Skipped when the filter is null, so a restore then yields no saved filter.
    	if (_currentFilter != null) {
            outState.putString(EXTRA_CURRENT_FILTER, _currentFilter);
    	}
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the dependent-promise listener attached in onCreate.
		eventHub.detachAll();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		botSearchPresenter.detachView();
	}

	protected void setBaseSearchUri(Uri baseSearchUri) {
        this._baseSearchUri = baseSearchUri;
    }

	protected void setDoNotLoadProfilePics(boolean flag) {
		doNotLoadProfilePics = flag;
	}

	/**
	 * Adds to _filteredUsernames without clearing it, while filteredUsersKey is rebuilt from this
	 * call's list alone.
	 */
	protected void setFilteredUsers(ArrayList<String> filteredUsers) {
		StringBuilder user = new StringBuilder();
		for (String s : filteredUsers) {
			_filteredUsernames.add(s.toLowerCase());
			user.append(s + ";");
		}
		filteredUsersKey = user.toString();
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// The callback's own scrollY is ignored; the offset is recomputed from the list itself.
		applyHeaderTranslationForScrollY(ListViewUtils.getScrollY(_contactsList));
	}

	@Override
	public void onDownMotionEvent() {
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
	}

	protected void applyHeaderTranslationForScrollY(int scrollY) {
		// Only the floating search bar follows the list scroll; the inline bar gets its spacing
		// from padding instead.
		if (useFloatingSearchBar()) {
			_searchBar.onListScrolled(_contactsList, scrollY);
		}
	}

    protected void setupCommonViews(View v) {
        _emptyView = (TextView) v.findViewById(R.id.empty_view);
        _emptySearchView = v.findViewById(R.id.find_friends_empty_container);
        _contactsList = (ListView) v.findViewById(R.id.compose_list);
        ((ObservableListView) _contactsList).setScrollViewCallbacks(this);
        _contactsList.setDivider(null);

		// Hides the keyboard and clears search focus once per gesture, on the move from idle to
		// any non-idle scroll state.
		_contactsList.setOnScrollListener(new AbsListView.OnScrollListener() {
        	private int lastScrollState;

			{
				lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
			}

        	@Override
        	public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(lastScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE){

					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_searchBar.getSearchField().getWindowToken(), 0);

					_searchBar.getSearchField().clearFocus();
				}

                lastScrollState = scrollState;
        	}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
			}
        });

        // Long press offers deletion only for cursor rows that have a SUGGEST_COLUMN_TEXT_1
        // column. Other rows return false, so the press is not consumed.
        _contactsList.setOnItemLongClickListener((parent, view, position, id) -> {
            Object tagObj = _contactsList.getItemAtPosition(position);

            if(tagObj instanceof Cursor) {
                final Cursor contact = (Cursor) tagObj;
                final int nameColumn = contact.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);

                if(nameColumn == -1){
                    // not a regular textview
                    return false;
                }

                KikDialogFragment d = new KikDialogFragment.Builder().setTitle(contact.getString(nameColumn))
                        .setItems(new CharSequence[]{getString(R.string.title_delete_contact)}, (dialog, which) -> {
                            // The username comes from the intent-data-id column of the same cursor
                            // row, captured when the dialog was built.
                            int dataColumn = contact.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
                            String username = contact.getString(dataColumn);
                            removeContact(_profile.getContact(username, true));
                        })
                        .build();
                replaceDialog(d);
                return true;
            }
            return false;
        });

        if (useFloatingSearchBar()) {
			_searchBar = (SearchBarViewImpl) v.findViewById(R.id.floating_search_bar);
		} else {
			_searchBar = (SearchBarViewImpl) v.findViewById(R.id.inline_search_bar);
		}

		_searchBar.setVisibility(View.VISIBLE);

        if (_searchBar != null) {
        	// With the inline bar, a negative top padding of the bar's minimum height is added to
        	// the list.
        	if (!useFloatingSearchBar()) {
        		int topMargin = getResources().getDimensionPixelSize(R.dimen.search_bar_minimum_height);
        		ViewUtils.addPaddingPx(_contactsList, 0, -topMargin, 0, 0);
        	}

			_searchBar.addOnSearchTextChangedHandler(new SearchBarView.OnSearchTextChangedHandler() {
				@Override
				public void onSearchFieldFocusChanged(boolean hasFocus) {
					// While the field has focus, bottom padding equal to the larger screen
					// dimension lets the list scroll content above the keyboard. Losing focus
					// subtracts the same amount. For example, a 640 dip screen adds
					// dipToPixels(640) on focus and removes it on blur.
					int screenDim = KikApplication.dipToPixels(Math.max(getPortraitScreenWidthInDip(), getPortraitScreenHeightInDip()));
					if (hasFocus) {
						ViewUtils.addPaddingPx(_contactsList, 0, 0, 0, screenDim);
					}
					else {
						ViewUtils.addPaddingPx(_contactsList, 0, 0, 0, -1 * screenDim);
					}
				}

				@Override
				public void onSearchTextChanged(String text) {
					// Text set from code is ignored here, which keeps clearFilterAndRefreshList
					// and similar callers from reloading twice.
					if (!_programmaticTextChange) {
						setCurrentFilter(text.trim());
						updateContactList(_currentFilter, true);

						// Scrolls the first row so it sits just below the search bar. For example,
						// top padding 200 and bar height 150 give an offset of -50.
						int adjustment = -(_contactsList.getPaddingTop() - _searchBar.getHeight());
						_contactsList.setSelectionFromTop(0, adjustment);
					}
					_programmaticTextChange = false;
				}

				@Override
				public void onBackPressedFromSearchField() {
					hideKeyBoard(_searchBar.getSearchField());
					_searchBar.getSearchField().clearFocus();
				}

				@Override
				public void onClearSearchButtonClicked() {
					clearFilterAndRefreshList();
					showKeyBoard(_searchBar.getSearchField(), true);
				}
			});
        }
    }

	protected void clearFilterAndRefreshList() {
		// The flag makes the search bar's callback skip the change that setSearchText("")
		// triggers; the reload is done directly below.
		if (_currentFilter != null) {
			_currentFilter = "";
			_programmaticTextChange = true;
			_searchBar.setSearchText("");

			// Reloads the contacts list without the filter
			updateContactList(_currentFilter, true);
		}
	}

	private void startContactLookup(String text) {
		// Every call records a search metric, even when no lookup follows.
		KikApplication.getMetricsWrapper().getTracker().recordData(Clientmetrics.ClientUserEventType.USER_SEARCHED, "s", 0, TimeUtils.getServerTimeMillis());

		// A name that fails the full-username pattern shows not found at once. A name in
		// _filteredUsernames shows not selectable. Any other name shows loading and is looked up
		// after a 500 ms delay. Each branch cancels the previous scheduled lookup, so fast typing
		// only queries the final text.
		if (RegexUtils.matchesUsernameFullRegex(text)) {
			if (_filteredUsernames.contains(text.toLowerCase())) {
                lookupSkipped = true;
				_scheduledContactRunnable.cancel();
                _notChattingWithCell.showNotSelectable();
            } else {
                lookupSkipped = false;
				_notChattingWithCell.showLoading();
				_scheduledContactRunnable.cancel();
				_scheduledContactRunnable.setBacking(text);
				// The result listener is posted back through _contactsList, so it runs on the
				// list's UI thread.
				_scheduledContactRunnable.callDelayed(500).add(AndroidPromises.postBackListener(_contactsList, contactLookupListener));
			}

        } else {
            lookupSkipped = true;
			_scheduledContactRunnable.cancel();
			_notChattingWithCell.showNotFound();
        }
    }

	protected void resetScroll() {
		// Scroll offset 0 returns the floating search bar to its unscrolled position.
		_searchBar.onListScrolled(_contactsList, 0);
	}

	private void updateNotChattingWithSection() {
        // The cell's adapter is rebuilt when missing or when the list adapter no longer has its
        // section. Otherwise it receives trimmedFilter only if the filter changed since the last
        // listing.
        if (_notChattingWithAdapter == null
                || _listAdapter.getSection(usernameSearchHeader) == null) {

            _notChattingWithAdapter = new SearchViewAdapter(_notChattingWithCell);
            _listAdapter.setNotChattingWithAdapter(usernameSearchHeader, _notChattingWithAdapter);
        } else if (!_currentFilter.equals(lastListedFilter)) {
            _notChattingWithAdapter.setNewFilter(trimmedFilter);
        }
    }

	@Override
	public boolean isBotSelected(KikContact bot) {
		return false;
	}

	@Override
	public boolean isSelectionEnabled() {
		return false;
	}

	@Override
	public boolean cursorIsSelected(Cursor cursor) {
		return false;
	}

	/**
	 * Retry after a time-out: the clicked view's tag carries the username, and the lookup runs
	 * with no delay.
	 */
	protected View.OnClickListener _timedOutRetrySearchClickListener =
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					_notChattingWithCell.showLoading();
					String username = (String) v.getTag();
					_scheduledContactRunnable.setBacking(username);
					_scheduledContactRunnable.callDelayed(0).add(AndroidPromises.postBackListener(_contactsList, contactLookupListener));
				}
			};

	private void updateBotSearchSection() {
		// Created once per fragment. The presenter then gets every search-field text change
		// through an Rx subscription passed to safeSubscribe.
		if (_botSearchAdapter == null) {
			_botSearchAdapter = new BotSearchAdapter(getActivity(), getCoreComponent(), getNavigator(), botSearchPresenter, this);

			_listAdapter.setBotsAdapter(botSearchHeader, _botSearchAdapter);

			if (_searchBar != null) {
				Observable<String> contactNameExtractorObservable = RxTextView
						.textChanges(_searchBar.getSearchField())
						.map(CharSequence::toString);

				BotSearchPresenter presenter = botSearchPresenter;
				safeSubscribe(contactNameExtractorObservable
                      .subscribe(presenter::onSearchTextChanged));
			}
		}
	}

    /**
     * Turns lookup results into username-cell states and analytics events. Results for text other
     * than the current filter count as failures.
     */
    private PromiseListener<KikContact> contactLookupListener = new PromiseListener<KikContact>() {
        @Override
        public void succeeded(KikContact user) {
            handleContact(user);
        }

        void handleContact(KikContact user) {
            // A stale result is turned into a plain Throwable, so the error-code 101 time-out
            // branch in failed cannot match it.
            if (!user.getUserName().equalsIgnoreCase(_currentFilter)) {
                failed(new Throwable());
            } else {
                if (user.isBot()) {
                    // Don't add bots in this manner
                    _notChattingWithCell.showNotFound();
                } else {
                    _mixpanel.track("User Search Complete").put("Was Inline", true).send();
                    if (!lookupSkipped) {
                        // The profile is requested for the found user's jid before the cell is
                        // shown.
                        _contactProfileRepository.profileForJid(user.getBareJid());
                        _notChattingWithCell.showContactFound(user, _contactImageLoader, _profile,
                                _mixpanel, getCoreComponent(), getNavigator());
                    }

                    super.succeeded(user);

                    _mixpanel.track("Talk To Inline Search User Returned").put("User Found", true).put("Lookup Error", false).put("Query Length", _currentFilter.length()).send();
                }
            }
        }

        @Override
        public void failed(Throwable t) {
            // This failure event is sent on every call, including skipped lookups and stale
            // results.
            _mixpanel.track("User Search Error").put("Was Inline", true).put("Network Error", true).put("Contains Spaces", lowercaseFilter.indexOf(' ') >= 0).send();

            // Error code 101 on an active lookup shows the time-out state with retry. Any other
            // code except 109 shows not found. Code 109, or a skipped lookup, leaves the cell
            // unchanged.
            if (!lookupSkipped && t instanceof StanzaException && ((StanzaException) t).getErrorCode() == 101) {
                super.failed(t);
                _notChattingWithCell.showTimedOut();

                _mixpanel.track("Talk To Inline Search User Returned").put("User Found", false).put("Lookup Error", true).put("Query Length", _currentFilter.length()).send();
            } else if (!lookupSkipped && StanzaException.getErrorCodeFromStanzaException(t) != 109) {
                _notChattingWithCell.showNotFound();

                _mixpanel.track("Talk To Inline Search User Returned").put("User Found", false).put("Lookup Error", false).put("Query Length", _currentFilter.length()).send();
            }
        }
    };

    /**
     * An override-able function.  If the cursor should be filtered or not
     * @return If the cursor should be filtered
     */
    protected abstract boolean filtered();

	/**
	 * Each bot-search view callback changes only the bot adapter, then notifies _listAdapter,
	 * because the bot section lives inside that outer adapter.
	 */
	@Override
	public void showBotSearchSection(List<KikContact> bots) {
		_botSearchAdapter.setViewModel(new ContactListViewModel(bots));
		_listAdapter.notifyDataSetChanged();
	}

	@Override
	public void showBotNotSelectableSection() {
		_botSearchAdapter.setState(AbstractBotsAdapter.State.NOT_SELECTABLE);
		_listAdapter.notifyDataSetChanged();
	}

	@Override
	public void showEmptyBotSearchSection() {
		_botSearchAdapter.setViewModel(ContactListViewModel.emptyList());
		_listAdapter.notifyDataSetChanged();
	}

	@Override
	public void showBotSearchLoadingState() {
		_botSearchAdapter.setState(AbstractBotsAdapter.State.LOADING);
		_listAdapter.notifyDataSetChanged();
	}

	@Override
	public void showBotSearchErrorState() {
		_botSearchAdapter.setState(AbstractBotsAdapter.State.ERROR);
		_listAdapter.notifyDataSetChanged();
	}

	@Override
	public void showBotSearchNoResults() {
		_botSearchAdapter.setState(AbstractBotsAdapter.State.NO_RESULTS);
		_listAdapter.notifyDataSetChanged();
	}

	@Override
	public String getCurrentTextInput() {
		return _currentFilter;
	}

	@Override
	public void goToBotShop() {
		startFragmentForResult(new BotShopFragment.FragmentBundle());
	}

	@Override
	public void openChat(String jid) {
		launchChatActivity(jid);
	}

	@Override
	public void openProfile(String jid, String keyword, boolean addToChat) {
		openContactProfile(jid, keyword, addToChat);
	}


    protected void updateContactList(String filter, boolean reloadContacts) {
		// Trims the filter and derives all filter fields, cancels any pending lookup, then
		// restarts loader 1 always and loader 0 only when showRecent() is true.
		final String s = filter.trim();
        lowercaseFilter = s.toLowerCase();
        // For example, with filtered() true, filteredUsersKey "a;b;" and filter " Bob ",
        // searchPath is "a;b;/Bob". With filtered() false and an empty filter, it is "".
        searchPath = (filtered() ? filteredUsersKey : "") + (!s.isEmpty() ? "/" + Uri.encode(s) : "");

        _notChattingWithCell.setUsernameAndRetryContext(lowercaseFilter);
        _scheduledContactRunnable.cancel();

		trimmedFilter = s;
		rawFilter = filter;
		// restartLoader drops any load still running for the previous filter.
		getLoaderManager().restartLoader(1, null, loaderCallbacks);
		if (showRecent()) {
			getLoaderManager().restartLoader(0, null, loaderCallbacks);
		}
    }

    // loader 0 holds the recent contacts, loader 1 the contacts section
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        // Record which cursors arrived since the last complete pass; both are reset once a pass
        // runs.
        private boolean contactsLoaded = false;
        private boolean recentLoaded = false;

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The selection string is passed to the content provider, which decides how to read
            // it; id 0 picks recent contacts and id 1 the contacts section.
            switch (id) {
                case 0:
                    return new CursorLoader(_contactsList.getContext(),
                            Uri.withAppendedPath(_baseSearchUri, searchPath), null,
                            filtered() ? "filteredRecentContacts" : "recentcontacts", null, null);
                case 1:
                    return new CursorLoader(_contactsList.getContext(),
                            Uri.withAppendedPath(_baseSearchUri, searchPath), null,
                            filtered() ? "filteredContacts" : null, null, null);
                default:
                    return null;
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            switch (loader.getId()) {
                case 0:
                    recentLoaded = true;
                    _cursors.put(recentHeader, cursor);
                    break;
                case 1:
                    contactsLoaded = true;
                    _cursors.put(getContactsHeaderText(), cursor);
                    break;
                default:
                    return;
            }

            FragmentActivity activity = getActivity();

            // wait until every needed cursor has arrived
            if (contactsLoaded && (recentLoaded || !showRecent())) {
                recentLoaded = false;
                contactsLoaded = false;

                // The find-people actions section is created only by a pass with an empty filter.
                // Once created, it stays and just receives each new filter.
                if (_currentFilter.equals("") && showActions() && findPeopleActionsAdapter == null) {
                    findPeopleActionsAdapter = new FindPeopleActionsArrayAdapter(getContext(), _mixpanel);
                    _listAdapter.setFindPeopleActionsAdapter(findPeopleActionsAdapter);
                }
                if (findPeopleActionsAdapter != null) {
                    findPeopleActionsAdapter.setFilter(_currentFilter);
                }

                // Where this call sits decides whether the username cell's section is added before
                // or after the other sections.
                if (showUsernameSearchFirst()) {
                    updateNotChattingWithSection();
                }

                // Sponsored rows appear only with an empty filter, showSponsored() true and
                // premium users fetched. Otherwise an existing sponsored section is replaced by an
                // empty adapter rather than removed.
                if (StringUtils.isNullOrEmpty(_currentFilter) && showSponsored()
                        && _sponsoredManager.isFetched(SponsoredUsersManager.PromotionType.PREMIUM)) {
                    ContactListViewModel model = new ContactListViewModel(
                            _sponsoredManager.getSponsoredUsers(SponsoredUsersManager.PromotionType.PREMIUM));
                    if (sponsoredAdapter == null) {
                        sponsoredAdapter = new SponsoredContactsArrayAdapter(activity, model, getCoreComponent(),
                                getNavigator(), _sponsoredManager.getBylineMap(SponsoredUsersManager.PromotionType.PREMIUM));
                    } else {
                        sponsoredAdapter.setViewModel(model);
                    }
                    if (_listAdapter.getSection(getSponsoredHeaderText()) == null) {
                        _listAdapter.setSponsoredAdapter(getSponsoredHeaderText(), sponsoredAdapter);
                    } else {
                        _listAdapter.replaceSponsoredSection(sponsoredAdapter);
                    }
                } else if (_listAdapter.getSection(getSponsoredHeaderText()) != null) {
                    _listAdapter.replaceSponsoredSection(new SponsoredContactsArrayAdapter(activity,
                            getCoreComponent(), getNavigator()));
                }

                // Both branches follow the same steps; they differ only in using multiselect
                // cursor adapters, which read selection state back from this fragment.
                if (allowMultiselectOverride()) {
                    // The recent section is first added only when contacts reach
                    // LIST_TOO_BIG_COUNT. For example, 12 contacts add it, while 3 contacts leave
                    // it absent.
                    if (showRecent() && _cursors.get(getContactsHeaderText()).getCount() >= LIST_TOO_BIG_COUNT) {
                        if (_recentAdapter != null && _listAdapter.getSection(recentHeader) != null) {
                            _recentAdapter.swapCursor(_cursors.get(recentHeader));
                        } else {
                            MultiselectContactsCursorAdapter adapter = new MultiselectContactsCursorAdapter(activity,
                                    _cursors.get(recentHeader), canBeEmpty(), doNotLoadProfilePics,
                                    KikContactsListFragment.this, getCoreComponent(), getNavigator());
                            _recentAdapter = adapter;
                            _listAdapter.setRecentContactsAdapter(recentHeader, _recentAdapter, showRecentHeader());
                        }
                    } else if (_recentAdapter != null && _listAdapter.getSection(recentHeader) != null) {
                        _recentAdapter.swapCursor(_cursors.get(recentHeader));
                    }

                    // An existing contacts section has its cursor swapped; a new adapter is built
                    // only when none exists or its section is gone.
                    if (contactsAdapter != null && _listAdapter.getSection(getContactsHeaderText()) != null) {
                        contactsAdapter.swapCursor(_cursors.get(getContactsHeaderText()));
                    } else {
                        MultiselectContactsCursorAdapter adapter = new MultiselectContactsCursorAdapter(activity,
                                _cursors.get(getContactsHeaderText()), canBeEmpty(), doNotLoadProfilePics,
                                KikContactsListFragment.this, getCoreComponent(), getNavigator());
                        contactsAdapter = adapter;
                        _listAdapter.setUniqueContactsAdapter(getContactsHeaderText(), contactsAdapter, showHeader());
                    }
                } else {
                    if (showRecent() && _cursors.get(getContactsHeaderText()).getCount() >= LIST_TOO_BIG_COUNT) {
                        if (_recentAdapter != null && _listAdapter.getSection(recentHeader) != null) {
                            _recentAdapter.swapCursor(_cursors.get(recentHeader));
                        } else {
                            _recentAdapter = new ContactsCursorAdapter(activity, _cursors.get(recentHeader),
                                    canBeEmpty(), doNotLoadProfilePics, getCoreComponent(), getNavigator());
                            _listAdapter.setRecentContactsAdapter(recentHeader, _recentAdapter, showRecentHeader());
                        }
                    } else if (_recentAdapter != null && _listAdapter.getSection(recentHeader) != null) {
                        _recentAdapter.swapCursor(_cursors.get(recentHeader));
                    }

                    if (contactsAdapter != null && _listAdapter.getSection(getContactsHeaderText()) != null) {
                        contactsAdapter.swapCursor(_cursors.get(getContactsHeaderText()));
                    } else {
                        contactsAdapter = new ContactsCursorAdapter(activity, _cursors.get(getContactsHeaderText()),
                                canBeEmpty(), doNotLoadProfilePics, getCoreComponent(), getNavigator());
                        _listAdapter.setUniqueContactsAdapter(getContactsHeaderText(), contactsAdapter, showHeader());
                    }
                }

                if (allowBotSearchSection()) {
                    updateBotSearchSection();
                }

                if (!showUsernameSearchFirst()) {
                    updateNotChattingWithSection();
                }

                // Notifies the adapter first, then reapplies whether the contacts header shows.
                _listAdapter.notifyDataSetChanged();
                _listAdapter.updateSectionHeaderOverride(getContactsHeaderText(), showHeader());

                // The list adapter is attached on the first completed load, and again when a section
                // added since (find people after a filtered first load, recent, sponsored) grew the
                // view type count the list keeps its recycled rows by. Other passes only notify it.
                if (_contactsList.getAdapter() == null || _listedViewTypes != _listAdapter.getViewTypeCount()) {
                    _listedViewTypes = _listAdapter.getViewTypeCount();
                    _contactsList.setAdapter(_listAdapter);
                    ListViewUtils.forceDividers(_contactsList);
                }

                // The empty view replaces the list only when showActions() is false and there are
                // no unique contacts, and either search is disabled or the filter is empty. For
                // example, zero contacts with filter "bo" and search enabled still show the list,
                // so the username cell stays reachable.
                int uniqueContactCount = _listAdapter.getUniqueContactCount();
                if (!showActions() && (uniqueContactCount == 0 && !isSearchEnabled()
                        || uniqueContactCount == 0 && (_currentFilter == null || _currentFilter.equals("")))) {
                    if (StringUtils.isNullOrEmpty(trimmedFilter)) {
                        _emptyView.setText(getEmptyText());
                    } else {
                        // The subclass's template is formatted with the trimmed filter and
                        // rendered as HTML.
                        _emptyView.setText(Html.fromHtml(String.format(getEmptyTextWithFilter(), trimmedFilter)));
                    }

                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    _emptyView.setVisibility(View.VISIBLE);
                    _contactsList.setVisibility(View.GONE);
                    resetScroll();
                } else {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    _contactsList.setVisibility(View.VISIBLE);
                    _emptyView.setVisibility(View.GONE);
                }

                // The lookup decision runs only for an empty filter or a filter that changed since
                // the last listing, so a plain reload with the same text does not query again.
                if (_currentFilter.equals("") || !_currentFilter.equals(lastListedFilter)) {
                    // look the typed username up only if it isn't already in the contacts
                    Cursor contactsCursor = _cursors.get(getContactsHeaderText());
                    // SUGGEST_COLUMN_TEXT_2 holds each row's username. The row scan is
                    // case-insensitive, so "Bob" in the list matches the filter "bob".
                    int usernameColumn = contactsCursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2);
                    boolean foundInList = false;
                    if (contactsCursor.moveToFirst()) {
                        do {
                            if (contactsCursor.getString(usernameColumn).equalsIgnoreCase(lowercaseFilter)) {
                                foundInList = true;
                                break;
                            }
                        } while (contactsCursor.moveToNext());
                    }

                    if (!shouldSkipContactLookup() && !foundInList) {
                        startContactLookup(lowercaseFilter);
                    } else {
                        // Skipping cancels any pending lookup and clears the cell's filter.
                        // _notChattingWithAdapter was already set earlier in this pass by
                        // updateNotChattingWithSection.
                        _scheduledContactRunnable.cancel();
                        lookupSkipped = true;
                        _notChattingWithAdapter.setNewFilter("");
                    }
                }

                // lastListedFilter is only updated inside onListUpdated, so subclasses that
                // override it must call super.
                onListUpdated(rawFilter);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            switch (loader.getId()) {
                case 0:
                    if (_recentAdapter != null) {
                        _recentAdapter.swapCursor(null);
                    }
                    break;
                case 1:
                    if (contactsAdapter != null) {
                        contactsAdapter.swapCursor(null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * An overridable function
     * Called after the list has been updated
     * @param filter Current text in the search bar
     */
    protected void onListUpdated(String filter) {
        // With showEmptySearchState() true, an empty filter hides the list and shows the empty
        // search view; any text restores the list.
        if (showEmptySearchState()) {
            if (StringUtils.isNullOrEmpty(filter)) {
                _contactsList.setVisibility(View.INVISIBLE);
                _emptySearchView.setVisibility(View.VISIBLE);
            } else {
                _contactsList.setVisibility(View.VISIBLE);
                _emptySearchView.setVisibility(View.GONE);
            }
        }

		lastListedFilter = filter;

        // Impressions are sent once per showing, with an empty filter and an existing sponsored
        // adapter, and only if it has at least one row.
        if (showSponsored() && !sponsoredListShown && StringUtils.isNullOrEmpty(filter) &&
                sponsoredAdapter != null) {
			sponsoredListShown = true;
			// Track promoted bots impressions
			String[] promotedBotNames = new String[sponsoredAdapter.getCount()];
			for (int i = 0; i < sponsoredAdapter.getCount(); i++) {
				promotedBotNames[i] = sponsoredAdapter.getItem(i).getContact().getUserName();
			}
			if (promotedBotNames.length > 0) {
                _mixpanel.track("Premium Promoted Chat View")
						.putArray("Bots", promotedBotNames)
						.forwardToAugmentum()
						.send();
			}
		}
    }

    protected void launchChatActivity(String jid) {
        launchChatActivity(jid, null);
    }

    /**
     * The chat keeps this fragment's stack type. origin is set only when non-empty.
     */
    protected void launchChatActivity(String jid, String origin) {
        KikChatFragment.FragmentBundle chatFragment = new KikChatFragment.FragmentBundle();
        chatFragment.setContactId(jid)
                .setShowKeyboard(forceKeyboardOnChat())
                .setStackType(_fragmentBundle.getStackType());
        if (!StringUtils.isNullOrEmpty(origin)) {
            chatFragment.setOrigin(origin);
        }

        // When the chat fragment is done, this fragment returns an empty result bundle and
        // finishes as well.
        startFragmentForResult(chatFragment).add(new PromiseListener<Bundle>() {
    		@Override
    		public void done() {
    			super.done();

    			// return empty results and close this fragment
    			setResultData(new Bundle());
    			finish();
    		}
        });
    }

    /**
     * An override-able function to enable/disable the keyboard when a user transitions from contacts to chat
     * @return The intended Keyboard state when transitioning to chat
     */
    protected boolean forceKeyboardOnChat() {
        return false;
    }

    /**
     * Opens contact profile
     * @param jid JID of the contact to open
     * @param isBot Is the contact a bot
     */
    protected void openContactProfile(String jid, boolean isBot) {
		// Opens the profile without attribution data.
		getNavigator().navigateTo(ProfileBuilder.init(BareJid.fromString(jid)).setIsBot(isBot).build());
	}

    protected void openContactProfile(String jid, String origin, boolean isBot) {

		// Only the origin is filled into the attribution model; its other three fields are null.
		FriendAttributionModels.ProfileAttributionModel profileAttributionModel = new FriendAttributionModels.ProfileAttributionModel(origin, null, null, null);
		getNavigator().navigateTo(ProfileBuilder.init(BareJid.fromString(jid))
				.friendAttributeModel(profileAttributionModel).setIsBot(isBot).build());
	}

	/**
	 * On a roster update the filter and search field are cleared and the list reloads, but only
	 * while an activity is present; the wait dialog is dismissed either way when allowed.
	 */
	private EventListener<Object> rosterUpdatedListener = (Object sender, Object args) -> {
		runOnUiIfAttached(() -> {
			if (getActivity() != null) {
				setCurrentFilter("");
				_searchBar.setSearchText(_currentFilter);
				updateContactList(_currentFilter, true);
			}
			if (_shouldResignWaitDialog) {
				resignWaitDialog();
			}

		});
	};

    /**
     * Error codes 104, 404 and 407 are ignored. Code 4001 shows a banned-user message naming the
     * contact from the error context, or a default message when there is none. Every other code
     * shows a generic error.
     */
    private EventListener<Object> profileErrorListener = new EventListener<Object>() {
    	@Override
    	public void onEvent(Object sender, Object args) {

    	    if (_shouldResignWaitDialog) {
                resignWaitDialog();
            }

            if (args instanceof StanzaException) {
                Throwable t = (Throwable) args;

                int errorCode = StanzaException.getErrorCodeFromStanzaException(t);
                String context = StanzaException.getErrorContextFromStanzaException(t);

                switch (errorCode) {
                    case 104:
                    case 404:
                    case 407:
                        return;
                    case 4001:
                        if (StringUtils.isNullOrEmpty(context)) {
                            displayErrorDialog(getStringFromResource(R.string.title_error),
                                    XmppStanzaUtils.getDefaultErrorMessage(errorCode));
                        } else {
                            _errorText = getStringFromResource(R.string.user_banned_cannot_add,
									StringUtils.getFirstName(_profile.getContact(context, true)));
                            displayErrorDialog(getStringFromResource(R.string.title_error), _errorText);
                        }
                        return;
                    default:
                        displayGenericIqError(errorCode);
                }
            }
    	}
    };

    /**
     * The dialog is chosen by elimination: bad characters first, then length under 2, and any
     * other name is reported as too long. For example, "a" gets too short, and "a!" gets bad
     * characters.
     */
    protected void displayErrorDialog(String username) {
        KikDialogFragment d = new KikDialogFragment.Builder().build();

        // explain why the username is invalid
        if (!RegexUtils.matchesUsernameCharacterRegex(username)) {
            d.setTitle(R.string.title_error);
            d.setMessage(R.string.username_bad_characters);
            d.setPositiveButton(R.string.ok, null);
            replaceDialog(d);
        } else if (username.length() < 2) {
            d.setTitle(R.string.title_error);
            d.setMessage(R.string.username_too_short);
            d.setPositiveButton(R.string.ok, null);
            replaceDialog(d);
        } else {
            d.setTitle(R.string.title_error);
            d.setMessage(R.string.username_too_long);
            d.setPositiveButton(R.string.ok, null);
            replaceDialog(d);
        }

        // The error event records whether the trimmed name contains a space.
        _mixpanel.track("User Search Error")
                .put("Was Inline", true)
                .put("Network Error", false)
                .put("Contains Spaces", username.trim().indexOf(' ') >= 0).send();
    }

	protected void refreshSponsoredContactsList() {
		// Clears the impression flag so the next empty-filter listing tracks impressions again,
		// then reinstalls the current sponsored adapter.
		sponsoredListShown = false;
		_listAdapter.replaceSponsoredSection(sponsoredAdapter);
	}

	protected String getSponsoredHeaderText() {
		return getStringFromResource(R.string.find_people_header_promoted);
	}

    protected void onSearchButtonClicked() {
		KikApplication.getMetricsWrapper().getTracker().recordData(
				Clientmetrics.ClientUserEventType.EXPLICIT_SEARCH_SCREEN_VISITED,
				TimeUtils.getServerTimeMillis());
	}

	protected void showSearchBarKeyboard() {
        if (_searchBar != null) {
            setKeyboardMode(_searchBar.getSearchField(), 1);
            showKeyBoard(_searchBar.getSearchField());
        }
	}

	private EventListener<Object> waitDialogListener = (sender, args) -> {
		// The wait dialog stays while this fragment has focus, or while a dialog is showing and
		// fragment transactions are allowed.
		if (hasFocus() || (isDialogShowing() && canDoFragmentTransactions())) {
			return;
		}
		resignWaitDialog();
	};

    /**
     * Each exploit event is logged to Crashlytics as a non-fatal exception carrying the group id.
     */
    private EventListener<String> exploitListener = (sender, groupId) -> Crashlytics.logException(new KikExploitFoundException(groupId));

    private void removeContact(KikContact contactToRemove) {
        // The removal request starts first; the wait dialog appears only if its promise has not
        // already completed.
        final Promise<KikContact> promise = _profile.requestRemoveContact(contactToRemove.getJid());

        // hide the conversation of the removed contact while it stays empty
        _convoManager.setConvoToHideWhenEmpty(contactToRemove.getIdentifier());

        if (!promise.isDone()) {
            showWaitDialog(getString(R.string.working_), false);
        }
        // Callbacks are posted through the fragment's view. Success reloads the list with the
        // current filter, completion clears the dialog, and failure or cancellation shows a
        // network error.
        promise.add(AndroidPromises.postBackListener(getView(), new PromiseListener<KikContact>() {
            @Override
            public void succeeded() {
                updateContactList(_currentFilter, true);
            }

            @Override
            public void done() {
                replaceDialog(null);
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                displayErrorDialog(getString(R.string.title_network_unavailable), XmppStanzaUtils.getErrorMessage(reason));
            }
        }));
    }

	/**
     * The message shown when there is no filter
     * @return Empty text
     */
    protected String getEmptyText() {
        return getString(R.string.contact_list_empty_state_description);
    }

    /**
     * The message shown when there is a filter
     * @return Empty text
     */
    protected abstract String getEmptyTextWithFilter();

    /**
     * The header for the Contact section
     * @return Contact Header
     */
    protected abstract String getContactsHeaderText();

    /**
     * An abstract function. If recent contacts should be shown in this list
     * @return Whether recent contacts should be shown in this list
     */
    protected abstract boolean showRecent();

    /**
     * An override-able function.  If the recent contacts header should show
     * @return If the recent contacts header should show
     */
    protected boolean showRecentHeader() {
        return true;
    }

    /**
     * An override-able function.  If the find people actions should be shown
     * @return boolean
     */
    protected boolean showActions() {
        return false;
    }

    /**
     * An abstract function.  If the search functionality of the list is enabled
     * @return Whether the search functionality of the list is enabled
     */
    protected abstract boolean isSearchEnabled();

    /**
     * An override-able function. If the section header for contacts should be shown.
     * @return Whether the section header for contacts should be shown.
     */
    protected boolean showHeader() {
        return true;
    }

	/**
	 * An override-able function.  If multi-select mode shown in this list
	 * @return Whether multi-select mode shown in this list
	 */
	protected boolean allowMultiselectOverride() {
		return false;
	}

    /**
     * An override-able function.  If the username search should appear first
     * @return Whether the username search should appear first
     */
    protected boolean showUsernameSearchFirst() {
        return false;
    }

    /**
     * An override-able function.  If the contact list can be empty
     * @return Whether the contact list can be empty
     */
    protected boolean canBeEmpty() {
        return true;
    }

    /**
     * An override-able function.  If the empty search view should replace the list while
     * there is no filter
     * @return Whether the empty search view should be shown
     */
    protected boolean showEmptySearchState() {
        return false;
    }

    /**
     * An override-able function.  If the floating search bar is used instead of the inline one
     * @return Whether the floating search bar is used
     */
    protected boolean useFloatingSearchBar() {
        return true;
    }

    /**
     * An override-able function.  If the bot search list item is shown
     * @return Whether the bot search list item is shown
     */
    protected boolean allowBotSearchSection() {
		return false;
	}

	protected boolean shouldFilterBots() {
		return false;
	}

	@Override
	protected int getInputAdjustType() {
		return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
	}

	/**
     * If the list should skip the contact lookup
     * @return Whether the list should skip the contact lookup
     */
    private boolean shouldSkipContactLookup() {
        // Lookups are skipped when search is disabled or the lowercased filter is null or empty.
        return !isSearchEnabled()   // search disabled
                || StringUtils.isNullOrEmpty(lowercaseFilter);  // empty filter here;
    }

	/**
	 * An override-able function.  Passed on to the bot search presenter
	 * @return Whether the bot search uses group approved bots
	 */
	protected boolean getGroupApprovedBots() {
		return false;
	}

    protected void setCurrentFilter(String filter) {
        _currentFilter = filter;
    }

    private void checkDependentPromise() {
		// Requires an attached activity. An unknown id gives a null state, which leaves the
		// fragment open.
		Promise.State state = ((KikApplication) getActivity().getApplication()).getPromiseCache()
				.getPromiseState(promiseId);

		// finish on the following states because failure has occurred
		if (state != null &&
				(state == Promise.State.Cancelled || state == Promise.State.Failed)) {
			finish();
		}
	}

	/**
	 * Carries the dependent promise id as a long. An absent key reads as -1, which onCreate treats
	 * as no dependent promise.
	 */
	public static class FragmentBundle extends FragmentBase.FragmentBundle {
		protected static final String EXTRA_DEPENDENT_PROMISE = "KikContactsListFragment.EXTRA_DEPENDENT_PROMISE";

		public FragmentBundle setDependentPromise(long promiseId) {
			putLong(EXTRA_DEPENDENT_PROMISE, promiseId);
			return this;
		}

		private long getDependentPromise() {
			return getLong(EXTRA_DEPENDENT_PROMISE, -1);
		}
	}
}
