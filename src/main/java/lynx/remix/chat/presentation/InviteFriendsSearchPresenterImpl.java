/*
 * Connects a search bar to an optional handler. Once attached, it registers itself for the bar's
 * text, focus and back-press events and passes each one to the handler, dropping them while no
 * handler is set. On request it clears the bar's focus, or its focus and text together, doing
 * nothing while no bar is attached.
 */
package lynx.remix.chat.presentation;

import lynx.remix.chat.view.SearchBarView;

public class InviteFriendsSearchPresenterImpl implements InviteFriendsSearchPresenter, SearchBarView.OnSearchTextChangedHandler {
    private SearchBarView searchBar;
    /**
     * Set independently of the view and may be null, so every forwarding callback checks it first.
     */
    private InviteFriendsSearchPresenter.SearchTermChangeHandler changeHandler;

    @Override
    public void attachView(final SearchBarView view) {
        searchBar = view;
        // This registration is how the bar's events reach this presenter's callbacks.
        searchBar.addOnSearchTextChangedHandler(this);
    }

    @Override
    public void detachView() {
        if(searchBar != null) {
            searchBar.addOnSearchTextChangedHandler(null);
        }
        searchBar = null;
    }

    @Override
    public void setSearchTermChangeHandler(final SearchTermChangeHandler changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public void showOptedInViews() {
    }

    @Override
    public void showOptedOutViews() {
        if(searchBar != null) {
            searchBar.clearSearchFocus();
            searchBar.setSearchText(null);
        }
    }

    @Override
    public void clearSearchFieldFocus() {
        if(searchBar != null){
            searchBar.clearSearchFocus();
        }
    }

    @Override
    public void onSearchFieldFocusChanged(boolean focused) {
        if(changeHandler != null) {
            this.changeHandler.onSearchFieldFocusChange(focused);
        }
    }

    @Override
    public void onSearchTextChanged(String search) {
        if(changeHandler != null) {
            this.changeHandler.onSearchTermChanged(search);
        }
    }

    @Override
    public void onBackPressedFromSearchField() {
        if(changeHandler != null) {
            this.changeHandler.onBackPressedFromSearchField();
        }
    }

    @Override
    public void onClearSearchButtonClicked() {
        // The clear button resets the text the same way showOptedOutViews does, but without
        // clearing focus.
        searchBar.setSearchText(null);
    }
}
