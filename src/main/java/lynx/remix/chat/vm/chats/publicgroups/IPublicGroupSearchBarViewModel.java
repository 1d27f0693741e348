/*
 * Search bar contract that turns user edits and clears into a stream of term-change events,
 * alongside a separate stream of override strings.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IPublicGroupSearchBarViewModel extends IViewModel {
  class SearchTermChangeEvent {
    protected SearchTermChangeEvent(String searchTerm, boolean userInitiatedChange) {
      this.searchTerm = searchTerm;
      this.userInitiatedChange = userInitiatedChange;
    }

    public final String searchTerm;
    /**
     * False marks a change that the user did not make; the list model reuses its cached result for
     * the initial term only in that case.
     */
    public final boolean userInitiatedChange;
  }

  Observable<SearchTermChangeEvent> searchTermChanged();
  Observable<String> searchOverride();

  void onUserInputChanged(String searchTerm);
  void onUserClearedSearch();
}
