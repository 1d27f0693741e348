/*
 * Drives the empty state of public-group discovery from four inputs: search mode, the latest
 * search term, and whether suggestions have loaded or are loading. On attach it subscribes to
 * their combination and pushes three derived flags into behavior subjects, which the view reads
 * through the interface. detach ends that subscription. Search-mode changes arrive through the
 * search bar's transition callbacks, and a retry click goes straight to the listener passed to the
 * constructor.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import com.fenterex.components.CoreComponent;

import lynx.remix.chat.view.AnimatingSearchBarLayout;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class PublicGroupEmptyViewModel extends AbstractViewModel implements AnimatingSearchBarLayout.TransitionListener, IPublicGroupEmptyViewModel {
  public interface RetrySuggestionsClickListener {
    void onRetrySuggestionsLoadClicked();
  }

  private final Observable<Boolean> suggestionsLoaded;
  private final Observable<Boolean> suggestionsLoading;
  private final Observable<IPublicGroupSearchBarViewModel.SearchTermChangeEvent> searchTermEvents;
  private final RetrySuggestionsClickListener retryListener;

  /**
   * Starts false, so search mode stays off until onEnterSearch; as a BehaviorSubject it gives
   * combineLatest its current value at once.
   */
  private final BehaviorSubject<Boolean> searchActive = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> searchReadySubject = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> suggestionsErrorSubject = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> suggestionsLoadingSubject = BehaviorSubject.create(false);

  private Subscription combinedSubscription;

  public PublicGroupEmptyViewModel(Observable<IPublicGroupSearchBarViewModel.SearchTermChangeEvent> searchTermEvents,
                                   Observable<Boolean> suggestionsLoaded,
                                   Observable<Boolean> suggestionsLoading,
                                   RetrySuggestionsClickListener retryListener) {
    this.retryListener = retryListener;
    // Each input gets a starting value because combineLatest emits nothing until every source has
    // emitted once; without these, the flags would stay false until the term, loaded and loading
    // streams had each fired.
    this.searchTermEvents = searchTermEvents.startWith(new IPublicGroupSearchBarViewModel.SearchTermChangeEvent("", false));
    this.suggestionsLoaded = suggestionsLoaded.startWith(false);
    this.suggestionsLoading = suggestionsLoading.startWith(false);
  }

  @Override
  public void attach(CoreComponent cmp, INavigator navigator) {
    super.attach(cmp, navigator);

    // Any input change recomputes all three flags; the combiner runs only for its side effects,
    // and its null result is discarded.
    combinedSubscription = Observable.combineLatest(
        searchActive,
        searchTermEvents,
        suggestionsLoaded,
        suggestionsLoading,
        (searchActive, searchTermEvent, suggestionsLoaded, suggestionsLoading) -> {
          // Ready only in search mode with an empty term, for example right after entering search
          // and before typing.
          searchReadySubject.onNext(searchActive && StringUtils.isNullOrEmpty(searchTermEvent.searchTerm));
          // The error flag and the loading flag below are never true together, because the error
          // flag requires that no load is in flight.
          suggestionsErrorSubject.onNext(!searchActive && StringUtils.isNullOrEmpty(searchTermEvent.searchTerm) && !suggestionsLoaded && !suggestionsLoading);
          // Example: out of search mode, with an empty term and nothing loaded, loading true shows
          // the loading state and loading false shows the error instead.
          suggestionsLoadingSubject.onNext(!searchActive && StringUtils.isNullOrEmpty(searchTermEvent.searchTerm) && !suggestionsLoaded && suggestionsLoading);

          return null;
        }).subscribe();
  }

  @Override
  public void detach() {
    super.detach();

    // Null when detach runs without a prior attach.
    if(combinedSubscription != null) {
      combinedSubscription.unsubscribe();
    }
  }

  //region IPublicGroupEmptyViewModel
  @Override
  public Observable<Boolean> searchReady() {
    return searchReadySubject;
  }

  @Override
  public Observable<Boolean> suggestionsErrorVisible() {
    return suggestionsErrorSubject;
  }

  @Override
  public Observable<Boolean> suggestionsLoadingVisible() {
    return suggestionsLoadingSubject;
  }

  @Override
  public void onRetrySuggestionsClick() {
    retryListener.onRetrySuggestionsLoadClicked();
  }
  //endregion

  //region TransitionListener
  @Override
  public void onEnterSearch() {
    searchActive.onNext(true);
  }

  @Override
  public void onExitSearch(String query) {
    searchActive.onNext(false);
  }
  //endregion
}
