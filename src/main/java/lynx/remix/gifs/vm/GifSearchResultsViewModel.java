/*
 * Loads a GIF search or trending list and exposes it as list items for the base page view model.
 * loadSearchResults cancels any pending search and clears the results and the first-frame cache.
 * It then builds a promise for the API call and hands it to fetchAndLoadData, which applies a 7500
 * ms timeout and attaches its listener through AndroidPromises.postBackListener. Items are built
 * on demand from _mostRecentResults, each with its cached first frame and a callback that stores
 * newly loaded frames by result id. reload detaches every living item before the base reload.
 */
package lynx.remix.gifs.vm;

import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.sdkutils.AndroidPromises;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.gifs.api.GifApiProvider;
import lynx.remix.gifs.api.GifApiResponse;
import lynx.remix.gifs.api.GifResponseData;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.util.StringUtils;

import rx.functions.Action1;

public class GifSearchResultsViewModel extends AbstractGifPageViewModel<IGifListItemViewModel, GifResponseData> implements IGifSearchResultsViewModel {

    @Inject
    protected ICommunication _communication;

    @Inject
    protected Mixpanel _mixpanel;

    /**
     * Replaced by the list from a successful search rather than copied into; cleared at the start
     * of each load.
     */
    protected List<GifResponseData> _mostRecentResults = new ArrayList<>();
    /**
     * First frames keyed by result id, so a rebuilt item for the same result reuses its frame;
     * cleared on each new load.
     */
    protected Map<String, Drawable> _firstFrameCache = new HashMap<>();

    protected Action1<IGifListItemViewModel> _onItemClick;

    public GifSearchResultsViewModel(GifApiProvider searchProvider, KikChatFragment.MediaTrayCallback trayListener,
                                     Action1<IGifListItemViewModel> onItemClick, Runnable onScrollToTop) {
        super(searchProvider, trayListener, onScrollToTop);
        _onItemClick = onItemClick;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public void detach() {
        _onItemClick = null;
        super.detach();
    }

    @Override
    public String getUniqueIdentifierForIndex(int index) {
        // index must be within _mostRecentResults.
        return _mostRecentResults != null ? _mostRecentResults.get(index).getId() : "";
    }

    @Override
    public int size() {
        return _mostRecentResults != null ? _mostRecentResults.size() : 0;
    }

    @Override
    public IGifListItemViewModel createItemViewModel(int index) {
        // The frame callback captures index, and onFirstFrameLoaded maps it back to an id through
        // the results current at that moment.
        return new GifListItemViewModel(_mostRecentResults.get(index), _firstFrameCache.get(getUniqueIdentifierForIndex(index)), _onItemClick, (drawable) -> onFirstFrameLoaded(index, drawable), PlatformHelper.inst());
    }

    protected void onFirstFrameLoaded(int index, Drawable drawable) {
        _firstFrameCache.put(getUniqueIdentifierForIndex(index), drawable);
    }

    @Override
    public void loadSearchResults(String query) {
        // Cancels the previous search before clearing, then reloads so the list is empty while the
        // new search runs.
        cancelPendingResults();
        _isLoading.onNext(true);
        _mostRecentResults.clear();
        _firstFrameCache.clear();
        reload();
        Promise<List<GifResponseData>> responses = buildSearchPromise(query);
        fetchAndLoadData(responses, query);
    }

    protected void fetchAndLoadData(Promise<List<GifResponseData>> responses, String query) {
        _currentSearchInFlight = Promises.timeout(responses, 7500L);
        _currentSearchInFlight.add(AndroidPromises.postBackListener(new PromiseListener<List<GifResponseData>>() {
            @Override
            public void succeeded(List<GifResponseData> gifResponseDataList) {
                setResults(gifResponseDataList);
            }

            public void setResults(List<GifResponseData> gifResponseDataList) {
                // Stores the new list, rebuilds the items, then scrolls back to the top.
                _mostRecentResults = gifResponseDataList;
                reload();
                scrollToTop();
            }

            @Override
            public void failed(Throwable throwable) {
                // Timeouts are told apart from other errors by exception type; the results stay as
                // cleared.
                if (throwable instanceof TimeoutException) {
                    trackSearchFailed(true, query);
                } else {
                    trackSearchFailed(false, query);
                }

                reload();
            }

            @Override
            public void cancelled() {
                // Cancelling the timed wrapper also cancels the underlying search promise.
                responses.cancel();
            }

            @Override
            public void done() {
                // Clears loading and reports whether any results exist, e.g. an empty list gives
                // false.
                _isLoading.onNext(false);
                _hasResults.onNext(size() > 0);
            }
        }));
    }

    @Override
    public void loadDefaultSearch() {
        // A null query selects the trending list in buildSearchPromise.
        loadSearchResults(null);
    }

    @Override
    protected void reload() {
        // Detaches the old items so they drop their result and click listener before the base
        // rebuilds.
        for (IGifListItemViewModel vm : allLivingViewModels()) {
            vm.detach();
        }
        super.reload();
    }

    private Promise<List<GifResponseData>> buildSearchPromise(String query) {
        final Promise<List<GifResponseData>> result = new Promise();
        // Without a provider, the promise is returned without being resolved or failed here.
        if (_searchProvider != null) {
            Promise<GifApiResponse> searchPromise;
            final List<GifResponseData> buildingList = new ArrayList<>();
            // A null or empty query asks for trending, otherwise a search; both pass 50.
            if (StringUtils.isNullOrEmpty(query)) {
                searchPromise = _searchProvider.trending(50);
            } else {
                searchPromise = _searchProvider.search(query, 50);
            }
            searchPromise.add(new PromiseListener<GifApiResponse>() {
                @Override
                public void succeeded(GifApiResponse response) {
                    handleResponse(response);
                }

                public void handleResponse(GifApiResponse response) {
                    buildingList.clear();
                    buildingList.addAll(response.getResults());
                    result.resolve(buildingList);
                }

                @Override
                public void failedOrCancelled(Throwable e) {
                    result.fail(e);
                }
            });
            final Promise<GifApiResponse> promise = searchPromise;
            // Links cancellation downward, so cancelling result also cancels the API promise.
            result.add(new PromiseListener<List<GifResponseData>>() {
                @Override
                public void cancelled() {
                    promise.cancel();
                }
            });
        }
        return result;
    }

    private void trackSearchFailed(boolean timedOut, String query) {
        // Records the query, whether it timed out and whether the network was connected at the
        // moment of failure.
        _mixpanel.track("GIF Search Failed")
                .put("Is Landscape", isLandscape())
                .put("Search Query", query)
                .put("Timed Out", timedOut)
                .put("Network Is Connected", _communication.isConnected())
                .send();
    }
}
