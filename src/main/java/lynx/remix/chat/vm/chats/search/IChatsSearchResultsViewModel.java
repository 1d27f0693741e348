/*
 * Defines the search results list: the owner pushes each new term through onSearchTermChanged and
 * observes hasResults and scrollToPosition.
 */
package lynx.remix.chat.vm.chats.search;

import lynx.remix.chat.vm.IListItemViewModel;
import lynx.remix.chat.vm.IListViewModel;

import rx.Observable;

public interface IChatsSearchResultsViewModel<ItemViewModel extends IListItemViewModel> extends IListViewModel<ItemViewModel> {
    Observable<Boolean> hasResults();
    Observable<Integer> scrollToPosition();

    void onSearchTermChanged(String searchTerm);
}
