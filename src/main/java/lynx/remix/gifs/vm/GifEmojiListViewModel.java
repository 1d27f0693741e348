/*
 * Emoji page of the GIF tray. It keeps a local emoji list mirrored from the emoji loader's loaded,
 * updated and removed events, and builds one item view model per emoji. loadDefaultSearch uses the
 * loader's cache when it is valid and holds data; otherwise it fetches emojis for the device
 * locale and falls back to cached data on failure. Clicking an emoji passes its search term to the
 * caller's callback and logs an analytics event.
 */
package lynx.remix.gifs.vm;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.api.CustomEmoji;
import lynx.remix.gifs.api.Emoji;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.util.IEmojiLoader;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GifEmojiListViewModel extends AbstractGifPageViewModel<IGifEmojiViewModel, Emoji> implements IGifEmojiListViewModel {

	@Inject
	protected IEmojiLoader _emojiLoader;
	@Inject
	protected Mixpanel _mixpanel;

	/**
	 * Backing list for size and item lookups; the loader event handlers write it and applyEmojis
	 * clears it.
	 */
	private final ArrayList<Emoji> emojis = new ArrayList<>();

	private Action1<String> searchTermCallback;

	public GifEmojiListViewModel(GifApiProvider provider, KikChatFragment.MediaTrayCallback callback,
								 Action1<String> itemClickCallback, Runnable scrollCallback) {
		super(provider, callback, scrollCallback);
		searchTermCallback = itemClickCallback;
	}

	@Override
	public void attach(CoreComponent component, INavigator navigator) {
		component.inject(this);
		super.attach(component, navigator);

		// A full load replaces the list contents, rebuilds every row and returns to the top.
		getLifecycleSubscription().add(_emojiLoader.emojisLoadedEvent()
				.observeOn(AndroidImmediateScheduler.mainThread()).subscribe(emojis -> {
					this.emojis.clear();
					this.emojis.addAll(emojis);
					reload();
					scrollToTop();
				}));

		getLifecycleSubscription().add(_emojiLoader.emojiUpdatedEvent()
				.observeOn(AndroidImmediateScheduler.mainThread()).subscribe(eventData -> {
					// indexOf uses Emoji equality, so the entry equal to the event's emoji is
					// replaced; events for emojis not in the list are ignored.
					int index = emojis.indexOf(eventData);
					if (index != -1) {
						emojis.set(index, eventData);
						modifiedAt(index);
					}
				}));

		getLifecycleSubscription().add(_emojiLoader.emojiRemovedEvent()
				.observeOn(AndroidImmediateScheduler.mainThread()).subscribe(eventData -> {
					int index = emojis.indexOf(eventData);
					if (index != -1) {
						// The backing list shrinks first, so size() already reflects the removal
						// when removeAt is signalled.
						emojis.remove(index);
						removeAt(index);
					}
				}));
	}

	@Override
	public void detach() {
		// These are nulled here and again in the base detach, which also cancels any unfinished
		// emoji fetch.
		_searchProvider = null;
		_mediaTrayCallback = null;
		searchTermCallback = null;
		super.detach();
	}

	@Override
	public String getUniqueIdentifierForIndex(int position) {
		// Custom emojis are keyed by search term and the rest by character; position must be
		// inside the list.
		return emojis == null ? "" : emojis.get(position) instanceof CustomEmoji ? emojis.get(position).getSearchTerm()
				: emojis.get(position).getCharacter();
	}

	@Override
	public int size() {
		return emojis == null ? 0 : emojis.size();
	}

	@Override
	public IGifEmojiViewModel createItemViewModel(int position) {
		// Each item gets this page's click handler and bitmap loader, so clicks and image loading
		// route back here.
		return new GifEmojiViewModel(emojis.get(position), this::onItemClick, this::getBitmapFromEmoji);
	}

	@Override
	public Observable<Bitmap> getBitmapFromEmoji(Emoji emoji) {
		// Cached bitmaps are emitted at once. Others are decoded on the computation scheduler with
		// no observeOn, so subscribers receive them on that scheduler.
		return _emojiLoader.isEmojiCached(emoji) ? Observable.just(_emojiLoader.getBitmapFromEmoji(emoji)) :
				Observable.just(emoji).subscribeOn(Schedulers.computation()).map(_emojiLoader::getBitmapFromEmoji);
	}

	@Override
	public void loadDefaultSearch() {
		loadEmojis();
	}

	@Override
	public void onItemClick(IGifEmojiViewModel emoji) {
		// After detach the callback is null, so a click neither searches nor logs.
		if (searchTermCallback != null) {
			searchTermCallback.call(emoji.searchTerm());
			trackSearch(emoji);
		}
	}

	private void loadEmojis() {
		// Once detached this returns before raising the loading flag.
		if (_searchProvider == null) {
			return;
		}

		_isLoading.onNext(true);

		// A valid cache with data skips the network; a valid cache that returns null falls through
		// to a fetch.
		if (_emojiLoader.isEmojiCacheValid()) {
			List<Emoji> cachedEmojis = _emojiLoader.getEmojiCachedData();

			if (cachedEmojis != null) {
				applyEmojis(cachedEmojis);
				return;
			}
		}

		// Any earlier unfinished fetch is cancelled before the new promise replaces it.
		cancelPendingResults();
		_currentSearchInFlight = _searchProvider.emoji(Locale.getDefault());
		_currentSearchInFlight.add(AndroidPromises.postBackListener(new PromiseListener<List<Emoji>>() {
			@Override public void succeeded(List<Emoji> arg) {
				onEmojisLoaded(arg);
			}

			public void onEmojisLoaded(List<Emoji> data) {
				// Fresh data is applied first, then stored so the next valid-cache load can use
				// it.
				applyEmojis(data);
				_emojiLoader.cacheEmojis(data);
			}

			@Override public void failed(Throwable error) {
				// On failure the cache is read without the validity check; if it holds nothing,
				// applyEmojis still ends loading.
				List<Emoji> cachedEmojis = _emojiLoader.getEmojiCachedData();
				applyEmojis(cachedEmojis);
			}
		}));
	}

	private void applyEmojis(List<Emoji> newEmojis) {
		// The list is only emptied here and the data handed to the loader. It is refilled by the
		// emojisLoadedEvent handler, so hasResults below reports whatever size the list has at
		// this moment.
		if (newEmojis != null && emojis != null) {
			emojis.clear();
			_emojiLoader.onEmojiLoaded(newEmojis);
			reload();
		}

		scrollToTop();
		_isLoading.onNext(false);
		_hasResults.onNext(size() > 0);
	}

	private void trackSearch(IGifEmojiViewModel viewModel) {
		// Result Count is the size of the whole emoji list at click time.
		this._mixpanel.track("GIF Emoji Search").put("Is Landscape", isLandscape()).put("Search Query", viewModel.searchTerm())
			   .put("Result Count", size()).put("Is Custom Emoji", viewModel.isCustom()).put("Is Sponsored", viewModel.isSponsored())
			   .forwardToAugmentum().send();
	}
}
