/*
 * Favourites page of the GIF tray, built on the search results page. It loads saved favourites
 * into the inherited result list and keeps that list in step with the provider's favourite and
 * unfavourite events. New favourites go to the top, and an unfavourite drops the row at the
 * reported index. hasFavourites emits true on each addition and false when a removal empties the
 * list.
 */
package lynx.remix.gifs.vm;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.util.AndroidImmediateScheduler;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.internal.platform.PlatformHelper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class GifFavouritesListViewModel extends GifSearchResultsViewModel implements IGifFavouritesListViewModel {
	private PublishSubject<Boolean> favouritesSubject = PublishSubject.create();

	public GifFavouritesListViewModel(GifApiProvider provider, KikChatFragment.MediaTrayCallback callback,
			Action1<IGifListItemViewModel> onItemClick, Runnable scrollCallback) {
		super(provider, callback, onItemClick, scrollCallback);
	}

	@Override
	public void attach(CoreComponent component, INavigator navigator) {
		super.attach(component, navigator);
		getLifecycleSubscription().add(_searchProvider.getGifFavouritedSubject()
				.observeOn(AndroidImmediateScheduler.mainThread()).subscribe((gifResponseData) -> {
					// The backing list grows before insertAt so the row count matches, then the
					// page scrolls to the top where the new item sits.
					_mostRecentResults.add(0, gifResponseData);
					insertAt(0);
					favouritesSubject.onNext(true);
					scrollToTop();
				}));

		getLifecycleSubscription().add(_searchProvider.getGifIndexUnfavouritedSubject()
				.observeOn(AndroidImmediateScheduler.mainThread()).subscribe((index) -> {
					// The cast selects remove(int), so the boxed index removes by position rather
					// than searching for an equal Integer.
					_mostRecentResults.remove((int) index);
					removeAt(index);

					if (_mostRecentResults.isEmpty()) {
						favouritesSubject.onNext(false);
					}
				}));
	}

	@Override
	public void loadDefaultSearch() {
		// Cancels any earlier fetch and empties the list and frame cache, so the page is blank
		// while loading.
		cancelPendingResults();
		_isLoading.onNext(true);

		_mostRecentResults.clear();
		_firstFrameCache.clear();
		reload();

		// Bridges the provider's result into fetchAndLoadData; with no provider it is never
		// resolved or failed.
		final Promise<List<GifResponseData>> promise = new Promise<>();

		if (_searchProvider != null) {
			final List<GifResponseData> favourites = new ArrayList<>();
			_searchProvider.getFavourites().add(new PromiseListener<List<GifResponseData>>() {
				@Override
				public void succeeded(List<GifResponseData> arg) {
					onFavouritesLoaded(arg);
				}

				@Override
				public void failedOrCancelled(Throwable error) {
					promise.fail(error);
				}

				public void onFavouritesLoaded(List<GifResponseData> data) {
					// Copies into the local list before resolving, so the promise delivers that
					// list rather than the provider's.
					favourites.clear();
					favourites.addAll(data);
					promise.resolve(favourites);
				}
			});
		}

		fetchAndLoadData(promise, null);
	}

	@Override
	public IGifListItemViewModel createItemViewModel(int position) {
		// Each cell gets the cached first frame for its id, if any, and reports its loaded frame
		// back through onFirstFrameLoaded at its position.
		return new GifListItemViewModel(_mostRecentResults.get(position),
				_firstFrameCache.get(getUniqueIdentifierForIndex(position)), _onItemClick,
		fb -> onFirstFrameLoaded(position, fb), PlatformHelper.inst());
	}

	@Override
	public Observable<Boolean> hasFavourites() {
		return favouritesSubject;
	}
}
