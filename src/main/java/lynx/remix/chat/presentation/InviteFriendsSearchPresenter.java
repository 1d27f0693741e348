/*
 * Declares a presenter for a search bar that can set a handler for term, back-press and focus
 * events and can clear the bar's focus.
 */
package lynx.remix.chat.presentation;

import lynx.remix.chat.view.SearchBarView;

public interface InviteFriendsSearchPresenter extends Presenter<SearchBarView> {
    void setSearchTermChangeHandler(final SearchTermChangeHandler changeHandler);
    void showOptedInViews();
    void showOptedOutViews();
    void clearSearchFieldFocus();

    /**
     * Receives the search bar events forwarded by the presenter, once it is registered through
     * setSearchTermChangeHandler.
     */
    interface SearchTermChangeHandler {
        void onSearchTermChanged(String searchTerm);
        void onBackPressedFromSearchField();
        void onSearchFieldFocusChange(boolean isFocused);
    }
}
