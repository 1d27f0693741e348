/*
 * Contract for the empty-state area of public-group discovery: flag streams for search-ready,
 * suggestion-error and suggestion-loading, plus a retry action.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

public interface IPublicGroupEmptyViewModel extends IViewModel {
  Observable<Boolean> searchReady();
  Observable<Boolean> suggestionsErrorVisible();
  Observable<Boolean> suggestionsLoadingVisible();

  void onRetrySuggestionsClick();
}
