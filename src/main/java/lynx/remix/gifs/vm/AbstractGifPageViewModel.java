/*
 * Shared base for GIF tray pages that list items. It keeps the search provider, tray callback and
 * scroll callback, and tracks the one search promise in flight. It also publishes loading,
 * has-results and scroll-position streams for the view. Subclasses fill the list in
 * loadDefaultSearch, and detach cancels any unfinished search and drops the callbacks.
 */
package lynx.remix.gifs.vm;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.fenterex.events.Promise;

import java.util.List;

import javax.inject.Inject;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.gifs.api.GifApiProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public abstract class AbstractGifPageViewModel<ItemViewModel extends IListItemViewModel, DataType> extends
		AbstractListViewModel<ItemViewModel> {

	@Inject
	protected Resources _resources;

	protected GifApiProvider _searchProvider;
	protected KikChatFragment.MediaTrayCallback _mediaTrayCallback;
	private Runnable scrollCallback;
	/**
	 * Subclasses store each new search here so cancelPendingResults can cancel the previous one;
	 * it is null before the first search.
	 */
	protected Promise<List<DataType>> _currentSearchInFlight;

	private final int defaultPosition = 0;

	/**
	 * Plain PublishSubjects, so a view that subscribes late misses values emitted before it
	 * subscribed.
	 */
	protected PublishSubject<Boolean> _isLoading = PublishSubject.create();
	protected PublishSubject<Boolean> _hasResults = PublishSubject.create();
	/**
	 * Starts at 0 and replays the latest position to each new subscriber.
	 */
	protected BehaviorSubject<Integer> _position = BehaviorSubject.create(0);

	public AbstractGifPageViewModel(GifApiProvider provider, KikChatFragment.MediaTrayCallback callback, Runnable scrollCallback) {
		_searchProvider = provider;
		_mediaTrayCallback = callback;
		this.scrollCallback = scrollCallback;
	}

	public abstract void loadDefaultSearch();

	@Override
	public void detach() {
		// Cancels while the promise is still referenced, then nulls the callbacks, so onScrolled
		// afterwards runs nothing and returns false.
		cancelPendingResults();
		_searchProvider = null;
		_mediaTrayCallback = null;
		scrollCallback = null;
		super.detach();
	}

	protected void cancelPendingResults() {
		if (_currentSearchInFlight != null && !_currentSearchInFlight.isDone()) {
			_currentSearchInFlight.cancel();
		}
	}

	public boolean onScrolled(int dx, float dy, boolean isTouching) {
		if (scrollCallback != null) {
			scrollCallback.run();
		}
		// The scroll callback runs whatever the result. The result is false when there is no tray
		// callback, otherwise it is the tray's own onTouch answer.
		return _mediaTrayCallback != null && _mediaTrayCallback.onTouch(dx, dy, isTouching);
	}

	protected void scrollToTop() {
		_position.onNext(0);
	}

	protected boolean isLandscape() {
		return _resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public Observable<Boolean> isLoading() {
		// Repeats are dropped, so true, true, false reaches observers as true, false.
		return _isLoading.distinctUntilChanged();
	}

	public Observable<Boolean> hasResults() {
		return _hasResults;
	}

	public Observable<Integer> position() {
		return _position;
	}

}
