/*
 * A GIF page whose list of GIF items comes from a search query.
 */
package lynx.remix.gifs.vm;

import lynx.remix.chat.vm.IListViewModel;

public interface IGifSearchResultsViewModel extends IGifPageViewModel, IListViewModel<IGifListItemViewModel> {
    void loadSearchResults(String query);
}
