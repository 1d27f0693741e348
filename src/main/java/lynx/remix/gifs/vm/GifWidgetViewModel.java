/*
 * Coordinates the GIF tray: it owns the search bar, four page lists (search/trending results,
 * featured, emoji, favourites), the tab bar and the preview, creating each lazily through its
 * getter and attaching them together. Loading, has-results and preview-visibility events from the
 * children are funnelled into local subjects, and the show* streams combine those with the current
 * query and page to decide which view is visible. Tab clicks reach changePage through the tab bar
 * callback, GIF clicks open the preview, and sending from the preview reports analytics and a send
 * callback to the API provider.
 */
package lynx.remix.gifs.vm;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import java.util.Locale;

import javax.inject.Inject;

import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IContentCallback;
import kik.core.interfaces.IProfile;

import lynx.remix.R;
import lynx.remix.chat.JoinGifTrayHelper;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ViewModelKeyboardManipulator;
import lynx.remix.widget.GifTrayPage;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class GifWidgetViewModel extends AbstractViewModel implements IGifWidgetViewModel {

	@Inject
	protected ISharedPrefProvider _sharedPrefProvider;
	@Inject
	protected Resources _resources;
	@Inject
	protected ICommunication _communication;
	@Inject
	protected Mixpanel _mixpanel;
	@Inject
	protected IProfile _profile;
	@Inject
	protected IAbManager _abManager;
	@Inject
	protected JoinGifTrayHelper _joinGifTrayHelper;

	private SharedPreferences prefs;
	private GifTrayPage currentPage;
	private int keyboardHeight;

	private GifSearchBarViewModel searchBarModel;
	private GifSearchResultsViewModel searchResultsModel;
	private GifFeaturedResultsViewModel featuredResultsModel;
	private GifEmojiListViewModel emojiListModel;
	private GifFavouritesListViewModel favouritesListModel;
	private GifTabBarViewModel tabBarModel;
	private GifPreviewViewModel previewModel;

	/**
	 * Set by trackOpened; until then trackTabOpened records nothing.
	 */
	private boolean trackedOpen = false;

	private boolean joinGifTray = false;

	/**
	 * These start as loading with results assumed, so before any page reports, noResults is false
	 * and showIntermediateViews is true.
	 */
	private BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create(true);
	private BehaviorSubject<Boolean> hasResultsSubject = BehaviorSubject.create(true);
	private BehaviorSubject<Boolean> previewVisibleSubject = BehaviorSubject.create(false);
	/**
	 * It has no initial value, so every combined stream that includes it emits nothing until
	 * attach pushes the restored page.
	 */
	private BehaviorSubject<GifTrayPage> pageSubject = BehaviorSubject.create();

	private GifApiProvider apiProvider;
	private KikChatFragment.MediaTrayCallback mediaTrayCallback;
	private ViewModelKeyboardManipulator keyboardManipulator;
	private String chatJid;

	public GifWidgetViewModel(GifApiProvider apiProvider,
							  KikChatFragment.MediaTrayCallback mediaTrayCallback,
							  ViewModelKeyboardManipulator keyboardManipulator,
							  String peerJid) {
		this.apiProvider = apiProvider;
		this.mediaTrayCallback = mediaTrayCallback;
		this.keyboardManipulator = keyboardManipulator;
		this.chatJid = peerJid;
	}


	@Override
	public void attach(CoreComponent component, INavigator navigator) {
		// Injection must come first because the shared-preference provider and the A/B manager are
		// read a few lines below.
		component.inject(this);
		super.attach(component, navigator);

		prefs = _sharedPrefProvider.getSharedPrefsForName("kik.gifs");
		// Restores the last tab saved by changePage, passing 0 when nothing was saved; a saved
		// favourites tab falls back to trending when the user is outside the gif_favorites test.
		currentPage = GifTrayPage.getGifTrayPage(prefs.getInt("GIF_WIDGET_PAGE", 0));
		if (currentPage == GifTrayPage.FAVOURITES && !_abManager.isIn("gif_favorites", "show")) {
			currentPage = GifTrayPage.TRENDING;
		}

		getSearchBarModel().attach(component, navigator);
		getSearchResultsViewModel().attach(component, navigator);
		getFeaturedResultsViewModel().attach(component, navigator);
		getEmojiListViewModel().attach(component, navigator);
		getTabBarModel().attach(component, navigator);
		getPreviewViewModel().attach(component, navigator);
		getFavouriteListViewModel().attach(component, navigator);

		// The streams are merged rather than combined, so the flag reflects whichever page emitted
		// last, not all pages together.
		getLifecycleSubscription().add(Observable.merge(
				getSearchResultsViewModel().isLoading(),
				getFeaturedResultsViewModel().isLoading(),
				getEmojiListViewModel().isLoading(),
				getFavouriteListViewModel().isLoading()
		).subscribe(loadingSubject::onNext));
		getLifecycleSubscription().add(Observable.merge(
				getSearchResultsViewModel().hasResults(),
				getFeaturedResultsViewModel().hasResults(),
				getEmojiListViewModel().hasResults(),
				getFavouriteListViewModel().hasResults()
		).subscribe(hasResultsSubject::onNext));
		getLifecycleSubscription().add(getPreviewViewModel().visibility().subscribe(previewVisibleSubject::onNext));
		// An empty query returns the current tab to its default content; any other query always
		// goes to the search results model, whatever tab is active.
		getLifecycleSubscription().add(getSearchBarModel().currentQuery().subscribe(query -> {
			if (StringUtils.isNullOrEmpty(query)) {
				currentPageModel().loadDefaultSearch();
			} else {
				getSearchResultsViewModel().loadSearchResults(query);
			}
		}));

		// currentPage already equals this page, so the callback into changePage changes nothing,
		// and the click only sets the tab icons.
		getTabBarModel().onTabClick(currentPage);
		getSearchBarModel().notifyGifTabChanged(currentPage);
		// This first page emission releases the combined visibility streams.
		pageSubject.onNext(currentPage);
	}

	@Override
	public Observable<Boolean> loadingResults() {
		return loadingSubject.distinctUntilChanged();
	}

	@Override
	public Observable<String> noResultsText() {
		// With an empty query on the favourites tab while connected, the empty-favourites text
		// shows. With the query "cats", no results and a connection, the no-results text is
		// formatted with "cats". Any other case, including being offline, gives the can't-load
		// text.
		return Observable.combineLatest(
				getSearchBarModel().currentQuery(),
				noResults(),
				pageSubject,
				(query, noResults, currentTab) -> {
					if (StringUtils.isNullOrEmpty(query) && currentTab == GifTrayPage.FAVOURITES && _communication.isConnected()) {
						return _resources.getString(R.string.no_gif_favourites);
					}
					return noResults && _communication.isConnected() ? _resources.getString(R.string.gif_no_results, query) : _resources.getString(R.string.gif_cant_load);
				}
		).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> noResults() {
		// True only once loading has finished and the last page to report had no results.
		return Observable.combineLatest(
				hasResultsSubject,
				loadingResults(),
				(hasResults, loading) -> !hasResults && !loading
		).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> showAttribution() {
		return Observable.combineLatest(
				showIntermediateViews(),
				getSearchBarModel().currentQuery(),
				(showIntermediate, query) -> !showIntermediate && !StringUtils.isNullOrEmpty(query)
		).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> showResults() {
		// The search results list covers both any non-empty query and the trending tab. For
		// example, on the emoji tab with the query "dog", loaded with results and the preview
		// hidden, this gives true and showEmoji gives false.
		return Observable.combineLatest(
				showIntermediateViews(),
				getSearchBarModel().currentQuery(),
				previewVisibleSubject,
				pageSubject,
				(showIntermediate, query, previewVisible, page) -> !previewVisible && !showIntermediate && (!StringUtils.isNullOrEmpty(query) || page == GifTrayPage.TRENDING)
		).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> showFavourites() {
		return Observable.combineLatest(
				showIntermediateViews(),
				getSearchBarModel().currentQuery(),
				previewVisibleSubject,
				pageSubject,
				(showIntermediate, query, previewVisible, page) -> !previewVisible && !showIntermediate && StringUtils.isNullOrEmpty(query) && page == GifTrayPage.FAVOURITES
		).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> showFeatured() {
		// Unlike results and favourites, featured and emoji ignore preview visibility.
		return Observable.combineLatest(
				showIntermediateViews(),
				getSearchBarModel().currentQuery(),
				pageSubject,
				(showIntermediate, query, page) -> !showIntermediate && StringUtils.isNullOrEmpty(query) && page == GifTrayPage.FEATURED
		).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> showEmoji() {
		return Observable.combineLatest(
				showIntermediateViews(),
				getSearchBarModel().currentQuery(),
				pageSubject,
				(showIntermediate, query, page) -> !showIntermediate && StringUtils.isNullOrEmpty(query) && page == GifTrayPage.EMOJI
		).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> showIntermediateViews() {
		// Loading and empty states share one flag, so the lists, attribution and keyboard offset
		// all respond to it together.
		return Observable.combineLatest(
				loadingResults(),
				noResults(),
				(loading, noResults) -> loading || noResults
		).distinctUntilChanged();
	}

	@Override
	public Observable<Integer> keyboardAdjustment() {
		// keyboardHeight is read when the combination emits, so a later setKeyboardHeight only
		// takes effect on the next focus or state change. For example, a height of 300 with focus
		// and an empty result gives 300, and without focus gives 0.
		return Observable.combineLatest(
				showIntermediateViews(),
				getSearchBarModel().focus(),
				(showIntermediateViews, focus) -> showIntermediateViews && focus ? keyboardHeight : 0
		).distinctUntilChanged();
	}

	@Override
	public void onNetworkRestored() {
		getSearchBarModel().reload();
	}

	@Override
	public void detach() {
		// A child exists only if its getter was called, so nulls are skipped; the references
		// handed to the children are cleared afterwards.
		if (previewModel != null) {
			previewModel.detach();
		}
		if (searchBarModel != null) {
			searchBarModel.detach();
		}
		if (searchResultsModel != null) {
			searchResultsModel.detach();
		}
		if (featuredResultsModel != null) {
			featuredResultsModel.detach();
		}
		if (emojiListModel != null) {
			emojiListModel.detach();
		}
		if (tabBarModel != null) {
			tabBarModel.detach();
		}
		if (favouritesListModel != null) {
			favouritesListModel.detach();
		}
		this.apiProvider = null;
		this.mediaTrayCallback = null;
		this.keyboardManipulator = null;
		super.detach();
	}

	/**
	 * @param newPage the new tab page to be displayed
	 */
	private void changePage(GifTrayPage newPage) {
		// Re-selecting the current tab does nothing, which keeps the initial onTabClick in attach
		// from reloading.
		if (currentPage != newPage) {
			if (currentPage != null) {
				// The outgoing page is cancelled before currentPage changes, since
				// currentPageModel resolves from that field.
				currentPageModel().cancelPendingResults();
			}
			currentPage = newPage;
			prefs.edit().putInt("GIF_WIDGET_PAGE", currentPage.getKey()).apply();

			trackTabOpened(newPage);
			getSearchBarModel().notifyGifTabChanged(newPage);
			// The new page loads its default content, and the page emission then switches the
			// show* streams to it.
			currentPageModel().loadDefaultSearch();
			pageSubject.onNext(currentPage);
		}
	}

	/**
	 * Shows the preview from a clicked gif.
	 */
	private void onGifClicked(IGifListItemViewModel gifModel) {
		// Only the first favourited value is taken, so the analytics event is sent once per click.
		gifModel.isFavourited().take(1).subscribe(
				isFav -> trackGifPreviewed(getSearchBarModel().getSearchQuery(), gifModel.gifId(), GifTrayPage.getMetricsGifName(currentPage), gifModel.isSponsored(), isFav)
		);
		getPreviewViewModel().onGifSelected(gifModel, currentPage);
		getSearchBarModel().onResultsInteraction();
	}

	private void notifyResultsInteraction() {
		getSearchBarModel().onResultsInteraction();
	}

	/**
	 * @return the number of items in the results list.
	 */
	private int resultsSize() {
		return getSearchResultsViewModel().size();
	}

	private void setSearchQuery(String query) {
		getSearchBarModel().setQuery(query);
	}

	/**
	 * Returns the view model for the page currently being viewed
	 *
	 * @return AbstractGifPageViewModel that corresponds to currently viewed page (search/trending/etc)
	 */
	private AbstractGifPageViewModel currentPageModel() {
		// Requires currentPage to have been set by attach; trending and any other page map to the
		// search results model.
		switch (currentPage) {
			case FEATURED:
				return getFeaturedResultsViewModel();
			case EMOJI:
				return getEmojiListViewModel();
			case FAVOURITES:
				return getFavouriteListViewModel();
			default:
				return getSearchResultsViewModel();
		}
	}

	public void onActive(IContentCallback contentCallback) {
		getPreviewViewModel().onActive(contentCallback);
		getSearchBarModel().onActive();
	}

	@Override
	public void trackOpened() {
		// Tab-open events are held back until this flag is set, so the tray-open event is recorded
		// before the first tab event.
		trackedOpen = true;
		_mixpanel
				.track("GIF Tray Opened")
				.put("GIF Tab", GifTrayPage.getMetricsGifName(currentPage))
				.forwardToAugmentum()
				.send();
		trackTabOpened(currentPage);
	}

	@Override
	public void setShouldTrackAsJoinGif(boolean track) {
		joinGifTray = track;
	}

	@Override
	public Observable<Boolean> isInGifFavouriteABTest() {
		// Evaluated once at call time; later changes to the test are not reflected.
		return Observable.just(_abManager.isIn("gif_favorites", "show"));
	}

	private void sendPreviewedGif(String url, boolean isSponsored, boolean isFavourited) {
		// The source is "Search" when the search bar ran a search, otherwise the current tab's
		// metrics name.
		trackGifSent(
				searchBarModel.getSearchQuery(),
				url,
				getSearchBarModel().wasSearched() ? "Search" : GifTrayPage.getMetricsGifName(currentPage),
				isSponsored,
				isFavourited);

		getSearchBarModel().cancelSearch();
	}

	public void onConfigurationChanged() {
		getSearchBarModel().onConfigurationChanged();
	}

	public void setKeyboardHeight(int keyboardHeight) {
		this.keyboardHeight = keyboardHeight;
	}

	@NonNull
	public GifSearchBarViewModel getSearchBarModel() {
		if (searchBarModel == null) {
			// Receives resultsSize as a supplier of the current search results count.
			searchBarModel = new GifSearchBarViewModel(
					keyboardManipulator,
					mediaTrayCallback,
					this::resultsSize);
		}
		return searchBarModel;
	}

	@NonNull
	public GifSearchResultsViewModel getSearchResultsViewModel() {
		if (searchResultsModel == null) {
			// Search results and favourites open the preview on click, while the featured and
			// emoji lists instead put their term into the search bar through setSearchQuery.
			searchResultsModel = new GifSearchResultsViewModel(
					apiProvider,
					mediaTrayCallback,
					this::onGifClicked,
					this::notifyResultsInteraction);
		}
		return searchResultsModel;
	}

	@NonNull
	public GifFeaturedResultsViewModel getFeaturedResultsViewModel() {
		if (featuredResultsModel == null) {
			featuredResultsModel = new GifFeaturedResultsViewModel(
					apiProvider,
					mediaTrayCallback,
					this::setSearchQuery,
					this::notifyResultsInteraction);
		}
		return featuredResultsModel;
	}

	@NonNull
	public GifEmojiListViewModel getEmojiListViewModel() {
		if (emojiListModel == null) {
			emojiListModel = new GifEmojiListViewModel(
					apiProvider,
					mediaTrayCallback,
					this::setSearchQuery,
					this::notifyResultsInteraction);
		}
		return emojiListModel;
	}

	@NonNull
	public GifFavouritesListViewModel getFavouriteListViewModel() {
		if (favouritesListModel == null) {
			favouritesListModel = new GifFavouritesListViewModel(
					apiProvider,
					mediaTrayCallback,
					this::onGifClicked,
					this::notifyResultsInteraction);
		}
		return favouritesListModel;
	}

	@NonNull
	public GifTabBarViewModel getTabBarModel() {
		if (tabBarModel == null) {
			// changePage is the tab click handler; see its early return for repeat clicks.
			tabBarModel = new GifTabBarViewModel(this::changePage);
		}
		return tabBarModel;
	}

	@NonNull
	public GifPreviewViewModel getPreviewViewModel() {
		if (previewModel == null) {
			// Sending from the preview calls back into sendPreviewedGif.
			previewModel = new GifPreviewViewModel(this::sendPreviewedGif, apiProvider);
		}
		return previewModel;
	}

	private void trackTabOpened(GifTrayPage tab) {
		// Skipped until trackOpened has run, and after detach has cleared the tray callback.
		if (trackedOpen && mediaTrayCallback != null) {
			_mixpanel
					.track("GIF Tab Opened")
					.put("Is Maximized", mediaTrayCallback.isAtMaxSize(0.0F))
					.put("Is Landscape", isLandscape())
					.put("GIF Tab", GifTrayPage.getMetricsGifName(tab))
					.forwardToAugmentum()
					.send();
		}
	}

	private void trackGifPreviewed(String query, String gifId, String source, boolean isSponsored, boolean isFavourited) {
		_mixpanel
				.track("GIF Previewed")
				.put("Is Landscape", isLandscape())
				.put("Search Query", query)
				.put("ID", gifId)
				.put("Source", source)
				.put("Is Sponsored", isSponsored)
				.put("Is Favorite", isFavourited)
				.forwardToAugmentum()
				.send();

		// The join-GIF flag from setShouldTrackAsJoinGif adds a separate chat event.
		if (joinGifTray) {
			trackChatEvent("chat_joingiftray_selected").forwardToAugmentum().send();
		}
	}

	private void trackGifSent(String query, String gifId, String source, boolean isSponsored, boolean isFavourited) {
		// Groups report their member count; any other contact, including a null result, counts as
		// 1.
		final KikContact contact = _profile.getContact(chatJid, true);
		int memberCount;
		if (contact instanceof KikGroup) {
			memberCount = ((KikGroup) contact).getMemberCount();
		} else {
			memberCount = 1;
		}
		final Mixpanel.MixpanelEvent event = _mixpanel
				.track("GIF Sent")
				.put("Is Landscape", isLandscape())
				.put("ID", gifId)
				.put("Source", source)
				.put("Is Sponsored", isSponsored)
				.put("Participants Count", memberCount)
				.put("Is Favorite", isFavourited);
		// Empty queries are left out of the event.
		if (!StringUtils.isNullOrEmpty(query)) {
			event.put("Search Query", query);
		}
		if (joinGifTray) {
			event.put("sent_on_group_join", true);
		}
		event.forwardToAugmentum().send();

		// apiProvider is null after detach, so the API callback is skipped then.
		if (apiProvider != null) {
			apiProvider.callback(gifId, query, Locale.getDefault(), source, memberCount);
		}
	}

	private boolean isLandscape() {
		return _resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	private Mixpanel.MixpanelEvent trackChatEvent(@Mixpanel.ChatJoinGifTray.Event String eventName) {
		final Jid chatJid = Jid.fromString(this.chatJid);
		// A null parse result gives an empty chat ID.
		final String chatId = chatJid == null ? "" : chatJid.getNode();
		return _mixpanel.track(eventName)
				.put("chat_type", "public-group")
				.put("related_chat", chatId);
	}

}
