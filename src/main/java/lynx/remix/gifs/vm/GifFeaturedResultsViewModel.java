/*
 * Featured sets page of the GIF tray. It fetches the provider's featured GIF sets only when none
 * are loaded and shows one item per set. It caches each set's first-frame drawable by set id, so
 * rebuilt items can show it at once. Tapping a set passes its id to the caller's callback and logs
 * an analytics event with the set name and sponsorship.
 */
package lynx.remix.gifs.vm;

import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.gifs.api.GifSet;

import rx.functions.Action1;

public class GifFeaturedResultsViewModel extends AbstractGifPageViewModel<IGifSetViewModel, GifSet> implements IGifFeaturedResultsViewModel {

	@Inject
	protected Mixpanel _mixpanel;
	@Inject
	protected ICommunication _communication;

	private List<GifSet> gifSets = new ArrayList<GifSet>();
	/**
	 * Keyed by set id, so entries follow their set; cleared whenever a fresh fetch starts.
	 */
	private Map<String, Drawable> drawableCache = new HashMap<>();

	private Action1<String> setCallback;

	public GifFeaturedResultsViewModel(GifApiProvider provider, KikChatFragment.MediaTrayCallback callback,
									   Action1<String> setCallback, Runnable scrollCallback) {
		super(provider, callback, scrollCallback);
		this.setCallback = setCallback;
	}

	@Override
	public void attach(CoreComponent component, INavigator navigator) {
		component.inject(this);
		super.attach(component, navigator);
	}

	@Override
	public void detach() {
		setCallback = null;
		super.detach();
	}

	@Override
	public String getUniqueIdentifierForIndex(int position) {
		// Set ids serve both as row identity and as the drawable cache key; position must be
		// inside the list.
		return gifSets != null ? gifSets.get(position).getId() : "";
	}

	@Override
	public int size() {
		return gifSets != null ? gifSets.size() : 0;
	}

	@Override
	public IGifSetViewModel createItemViewModel(int position) {
		// The third lambda runs when the item's frame loads and stores it for that position's set.
		return new GifSetViewModel(gifSets.get(position), drawableCache.get(getUniqueIdentifierForIndex(position)),
				(id, name, isSponsored) -> onSetClicked(id, name, isSponsored), fb -> cacheDrawable(position, fb));
	}

	/**
	 * The id is looked up when the frame arrives, using the set at that position in the current
	 * list.
	 */
	private void cacheDrawable(int position, Drawable fallback) {
		drawableCache.put(getUniqueIdentifierForIndex(position), fallback);
	}

	@Override
	public void loadDefaultSearch() {
		// Fetches only with a provider and an empty list; a page that already holds sets just
		// re-reports results, so returning to it does not refetch.
		if (_searchProvider != null && size() <= 0) {
			cancelPendingResults();
			_isLoading.onNext(true);
			// Clearing and reloading before the fetch shows an empty list while loading.
			gifSets.clear();
			drawableCache.clear();

			reload();

			_currentSearchInFlight = _searchProvider.featuredSets();
			_currentSearchInFlight.add(AndroidPromises.postBackListener(new PromiseListener<List<GifSet>>() {
				@Override
				public void succeeded(List<GifSet> arg) {
					onSetsLoaded(arg);
				}

				@Override
				public void done() {
					// Ends loading and reports whether any sets are present, using the list size
					// when this runs.
					_isLoading.onNext(false);
					_hasResults.onNext(size() > 0);
				}

				public void onSetsLoaded(List<GifSet> sets) {
					// The returned list replaces the field by reference and is not copied.
					gifSets = sets;
					reload();
					scrollToTop();
				}
			}));
		} else if (size() > 0) {
			// Reached when sets are already loaded; with no provider and no sets, nothing is
			// emitted.
			_hasResults.onNext(true);
		}
	}

	private void onSetClicked(String id, String name, boolean isSponsored) {
		if (setCallback != null) {
			setCallback.call(id);
			trackSetOpened(name, isSponsored);
		}
	}

	private void trackSetOpened(String setName, boolean isSponsored) {
		// Reached only while setCallback is set, and detach clears it together with the tray
		// callback read here.
		_mixpanel.track("GIF Set Opened").put("Is Maximized", _mediaTrayCallback.isAtMaxSize(0.0F))
				.put("Is Landscape", isLandscape()).put("Set Name", setName).put("Is Sponsored", isSponsored)
				.forwardToAugmentum().send();
	}
}
