/*
 * List contract for public-group discovery, adding streams for whether anything can be shown and
 * whether suggestions are loading.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import lynx.remix.chat.vm.IListViewModel;

import rx.Observable;

public interface IPublicGroupListViewModel extends IListViewModel<IPublicGroupItemViewModel> {
  Observable<Boolean> hasResults();
  Observable<Boolean> loadingSuggestions();
}
