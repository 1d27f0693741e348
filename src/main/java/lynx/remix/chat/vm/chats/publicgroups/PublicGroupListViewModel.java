/*
 * Backs the public-group discovery list: an empty search term lists suggested hashtags, and any
 * other term shows a searching row followed, once results arrive, by a header and the related
 * groups. Each new term cancels the pending search and starts one delayed by 500 ms. For the
 * initial term, when the user did not make the change, it instead reuses the stored result.
 * Results and suggestions come back through promise listeners that update hasResults and reload
 * the list. attach must run before the list is read, since it injects services and creates the
 * searching row.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.metrics.events.PublicgroupdiscoverSearchresultsShown;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.sdkutils.AndroidPromises;
import com.fenterex.util.AndroidImmediateScheduler;
import com.fenterex.valkyrie.core.publicgroups.SuggestedHashtag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kik.core.groups.PublicGroupSearchResult;
import kik.core.util.ListUtils;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.SuggestedPublicGroupsManager;
import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.sdkutils.concurrent.ICancellableSearchRunnable;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class PublicGroupListViewModel extends AbstractListViewModel<IPublicGroupItemViewModel> implements IPublicGroupListViewModel, PublicGroupEmptyViewModel.RetrySuggestionsClickListener {
  @Inject protected MetricsService _metricsService;
  @Inject protected Resources _resources;
  @Inject protected SuggestedPublicGroupsManager _suggestedPublicGroupsManager;

  /**
   * Time an unfinished search began; reset to zero by cancelPendingSearch.
   */
  private long searchStartMillis;

  private final BehaviorSubject<Boolean> hasResultsSubject = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> loadingSuggestionsSubject = BehaviorSubject.create(false);

  /**
   * Term the screen opened with, stored as empty when null is passed; its result is kept in
   * defaultSearchResult.
   */
  private final String initialSearchTerm;
  /**
   * Starts empty even when initialSearchTerm is set, so the first event that carries that term
   * differs and starts a search.
   */
  private String currentSearchTerm;
  private final String searchOrigin;

  private final Observable<IPublicGroupSearchBarViewModel.SearchTermChangeEvent> searchTermChanges;
  private Subscription searchTermSubscription;
  private final ICancellableSearchRunnable<String, PublicGroupSearchResult> searchRunnable;
  /**
   * Null means no search is in progress, and size() then returns 0 for a non-empty term.
   */
  private Promise<PublicGroupSearchResult> searchPromise;
  private Promise<List<SuggestedHashtag>> suggestedSearchesPromise;
  private final List<SuggestedHashtag> suggestedHashtags = new ArrayList<>();
  private PublicGroupSearchResult searchResult;
  /**
   * Last result received while the current term equaled initialSearchTerm.
   */
  private PublicGroupSearchResult defaultSearchResult;

  private PublicGroupSearchingItemViewModel searchingItemViewModel;

  /**
   * Shared by every search; cancelPendingSearch and detach remove it, so a replaced promise cannot
   * overwrite searchResult.
   */
  private final PromiseListener<PublicGroupSearchResult> searchResultListener = AndroidPromises.postBackListener(new PromiseListener<PublicGroupSearchResult>() {
    @Override
    public void succeeded(PublicGroupSearchResult result) {
      showSearchResult(result);
    }

    @Override
    public void failed(Throwable e) {

    }
  });

  private final PromiseListener<List<SuggestedHashtag>> suggestedHashtagsListener = AndroidPromises.postBackListener(new PromiseListener<List<SuggestedHashtag>>() {
    @Override
    public void succeeded(List<SuggestedHashtag> hashtags) {
      // Replaces the contents in place because the list is final and is read by size() and
      // createItemViewModel.
      suggestedHashtags.clear();
      suggestedHashtags.addAll(hashtags);
    }

    @Override
    public void done() {
      // Ends the loading state, then recomputes hasResults and reloads so the rows match the
      // current hashtag list.
      loadingSuggestionsSubject.onNext(false);

      updateHasResults();
      reload();
    }
  });

  public PublicGroupListViewModel(Observable<IPublicGroupSearchBarViewModel.SearchTermChangeEvent> searchTermChanges,
                                  ICancellableSearchRunnable<String, PublicGroupSearchResult> searchRunnable,
                                  String initialSearchTerm, String searchOrigin) {

    this.searchTermChanges = searchTermChanges;
    this.searchRunnable = searchRunnable;
    this.initialSearchTerm = StringUtils.nullToEmpty(initialSearchTerm);
    this.currentSearchTerm = "";
    this.searchOrigin = searchOrigin;
  }

  @Override
  public void attach(CoreComponent cmp, INavigator navigator) {
    super.attach(cmp, navigator);
    cmp.inject(this);

    // The searching row's callback cancels the current search and runs the runnable again after
    // 500 ms for its backing term; it is built here because attachVm needs the component.
    searchingItemViewModel = new PublicGroupSearchingItemViewModel(() -> {
      cancelPendingSearch();
      awaitSearchResult(searchRunnable.callDelayed(500));
    });
    attachVm(searchingItemViewModel, cmp);

    // The handler runs on the main-thread scheduler, where the list state is read.
    searchTermSubscription = searchTermChanges
        .observeOn(AndroidImmediateScheduler.mainThread())
        .subscribe(event -> {
          // Repeated events for the same term are ignored, including the first empty term; a null
          // term is never equal here, so it proceeds and becomes the empty term.
          if(currentSearchTerm.equals(event.searchTerm)) {
            return;
          }

          cancelPendingSearch();

          currentSearchTerm = StringUtils.nullToEmpty(event.searchTerm);
          searchRunnable.setBacking(currentSearchTerm);

          // Clearing the old result leaves only the searching row, or the suggestions for an empty
          // term, until the new result arrives.
          searchResult = null;

          if(!StringUtils.isNullOrEmpty(currentSearchTerm)) {
            // Example: when opened with "#cats" and a result is already stored, an event for
            // "#cats" that the user did not make resolves at once with that result, while a typed
            // "#cats" searches again.
            if (currentSearchTerm.equals(initialSearchTerm) && !event.userInitiatedChange && defaultSearchResult != null) {
              awaitSearchResult(Promises.resolvedPromise(defaultSearchResult));
            } else {
              awaitSearchResult(searchRunnable.callDelayed(500));
            }
          }

          updateHasResults();
          reload();
        });

    // Suggestions load once per attach; after that only the retry callback loads them again.
    loadSuggestedSearches();

    updateHasResults();
  }

  @Override
  public void detach() {
    super.detach();

    if(searchTermSubscription != null) {
      searchTermSubscription.unsubscribe();
    }

    if(searchRunnable != null) {
      searchRunnable.cancel();
    }

    // Each promise loses its listener and is cancelled, so late results cannot update a detached
    // model.
    if(searchPromise != null) {
      searchPromise.remove(searchResultListener);
      searchPromise.cancel();
    }

    if(suggestedSearchesPromise != null) {
      suggestedSearchesPromise.remove(suggestedHashtagsListener);
      suggestedSearchesPromise.cancel();
    }
  }

  //region IPublicGroupListViewModel
  @Override
  public Observable<Boolean> hasResults() {
    return hasResultsSubject;
  }

  @Override
  public Observable<Boolean> loadingSuggestions() {
    return loadingSuggestionsSubject;
  }
  //endregion

  //region RetrySuggestionsClickListener
  @Override
  public void onRetrySuggestionsLoadClicked() {
    loadSuggestedSearches();
  }
  //endregion

  //region AbstractListViewModel
  @Override
  public int size() {
    // Example: an empty term with 4 hashtags gives 4 rows; a result with 3 related groups gives
    // the searching row, a header and the groups, 1 + 1 + 3 = 5 rows; 0 related groups gives 1 row
    // with no header.
    if(isSearchTermEmpty()) {
      return ListUtils.size(suggestedHashtags);
    }

    if(searchPromise == null) {
      // no search in progress
      return 0;
    }
    else if(searchResult == null) {
      // A search is pending, so only the searching row is shown.
      return 1;
    }

    final int relatedGroups = ListUtils.size(searchResult.getSimilarHashtagGroups());

    return 1 + (relatedGroups > 0 ? 1 : 0) + relatedGroups;
  }

  @Override
  protected IPublicGroupItemViewModel createItemViewModel(int position) {
    AbstractPublicGroupItemViewModel item;

    if(isSearchTermEmpty()) {
      // These flags bound the suggestion section; with a single hashtag both are true.
      final boolean isLast = position == suggestedHashtags.size() - 1;
      final boolean isFirst = position == 0;
      item = new PublicGroupSuggestionItemViewModel(suggestedHashtags.get(position), isFirst, isLast);
    }
    else if(position == 0) {
      // Row 0 is always the one searching row made in attach, so its search state carries over
      // across reloads.
      item = searchingItemViewModel;
    }
    else if(position == 1) {
      item = new PublicGroupHeaderViewModel(_resources.getString(R.string.related_groups_header));
    }
    else {
      // Reached only for positions 2 and up, which size() allows only when searchResult is set and
      // has related groups.
      final List<DisplayOnlyGroup> similarHashtagGroups = searchResult.getSimilarHashtagGroups();

      final int i = position - 2;
      final boolean isFirst = i == 0;
      final boolean isLast = i == similarHashtagGroups.size() - 1;
      item = new PublicGroupRelatedItemViewModel(similarHashtagGroups.get(i), currentSearchTerm, isFirst, isLast);
    }

    // size() is computed again so each row records the total at the time it was created.
    item.setMixpanelProperties(position, size());
    return item;
  }

  @Override
  protected String getUniqueIdentifierForIndex(int position) {
    if(isSearchTermEmpty()) {
      // Ids follow the content rather than only the position, so a changed suggestion or group
      // gets a new id.
      return String.format(Locale.US, "suggested_%s", suggestedHashtags.get(position));
    }

    if(position == 0) {
      return "searching";
    }
    else if(position == 1) {
      return "header";
    }

    final List<DisplayOnlyGroup> similarHashtagGroups = searchResult.getSimilarHashtagGroups();

    final int i = position - 2;
    final DisplayOnlyGroup relatedGroup = similarHashtagGroups.get(i);
    // The index is part of the id, so two related groups with the same hashtag still get different
    // ids, such as related_cats_0 and related_cats_1.
    return String.format(Locale.US, "related_%s_%d", relatedGroup.getHashtag(), i);
  }
  //endregion

  private void showSearchResult(PublicGroupSearchResult result) {
    searchResult = result;

    // Only results for the initial term are cached; a result for any other term is replaced at the
    // next term change.
    if(currentSearchTerm.equals(initialSearchTerm)) {
      defaultSearchResult = result;
    }

    updateHasResults();
    reload();
  }

  private boolean isSearchTermEmpty() {
    return StringUtils.isNullOrEmpty(currentSearchTerm);
  }

  private void updateHasResults() {
    // False only when the term is empty and there are no suggestions; any non-empty term counts as
    // having results, even before a search returns.
    if(ListUtils.size(suggestedHashtags) == 0 && StringUtils.isNullOrEmpty(currentSearchTerm)) {
      hasResultsSubject.onNext(false);
    } else {
      hasResultsSubject.onNext(true);
      // The metric fires on every call while a result is present, reporting the number of related
      // groups.
      if(searchResult != null) {
        _metricsService.track(PublicgroupdiscoverSearchresultsShown.builder()
                .setNumberOfReturnedResults(new PublicgroupdiscoverSearchresultsShown.NumberOfReturnedResults(searchResult.getSimilarHashtagGroups().size()))
                .build());
      }
    }
  }

  private void cancelPendingSearch() {
    // Afterwards searchPromise is null, so size() drops to 0 until awaitSearchResult sets a new
    // promise.
    if(searchPromise != null) {
      searchPromise.cancel();
      searchPromise.remove(searchResultListener);
    }

    searchRunnable.cancel();
    searchPromise = null;
    searchStartMillis = 0;
  }

  private void awaitSearchResult(Promise<PublicGroupSearchResult> searchPromise) {
    // An already-finished promise, such as the resolved cached result, leaves searchStartMillis
    // unchanged.
    if(!searchPromise.isDone()) {
      searchStartMillis = TimeUtils.getSystemTimeMillis();
    }

    // The field is set before the listener is added, so the field already refers to this promise
    // when a result arrives.
    this.searchPromise = searchPromise;

    searchPromise.add(searchResultListener);

    // Gives the searching row the same promise and term, so it can show the state of this search.
    searchingItemViewModel.setSearch(searchPromise, currentSearchTerm);
  }

  private void loadSuggestedSearches() {
    // Marks loading before the request; the listener's done callback clears it.
    loadingSuggestionsSubject.onNext(true);

    suggestedSearchesPromise = _suggestedPublicGroupsManager.suggestedSearches();
    suggestedSearchesPromise.add(suggestedHashtagsListener);
  }
}
