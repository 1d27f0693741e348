/*
 * Relays search-field events from the view to a separately set SearchTermChangeHandler, and shows
 * or hides the view's clear-text button. attachView registers this object as the view's text
 * handler. detachView only drops the reference. Each event is forwarded only when a handler is
 * set. Clear-button updates need both a handler and a view.
 */
package lynx.remix.chat.presentation;

import lynx.remix.chat.view.PhoneVerificationCountryCodeSearchView;
import lynx.remix.util.StringUtils;

public class PhoneVerificationCountryCodeSearchPresenterImpl implements
        PhoneVerificationCountryCodeSearchPresenter,
        PhoneVerificationCountryCodeSearchView.OnSearchTextChangedHandler {

    private PhoneVerificationCountryCodeSearchPresenter.SearchTermChangeHandler searchTermChangeHandler;
    private PhoneVerificationCountryCodeSearchView searchView;

    @Override
    public void attachView(PhoneVerificationCountryCodeSearchView view) {
        // A null view is rejected here; detachView is the way to clear it.
        if (view == null) {
            throw new IllegalArgumentException(
                    "You cannot supply a null view. You can call detachView if necessary.");
        }
        searchView = view;
        searchView.setOnSearchTextChangedHandler(this); // Listen to search input field events
    }

    @Override
    public void detachView() {
        searchView = null;
    }

    @Override
    public void setSearchTermChangeHandler(PhoneVerificationCountryCodeSearchPresenter.SearchTermChangeHandler handler) {
        searchTermChangeHandler = handler;
    }

    @Override
    public void clearSearchFieldFocus() {
        // Does nothing when no view is attached, for example after detachView.
        if (null != searchView) {
            searchView.clearSearchFocus();
        }
    }

    @Override
    public void onSearchFieldFocusChanged(boolean hasFocus) {
        if (null != searchTermChangeHandler) {
            searchTermChangeHandler.onSearchFieldFocusChange(hasFocus);
        }
    }

    @Override
    public void onSearchTextChanged(String text) {
        // The clear-button update is nested inside this check, so without a handler the button
        // state is not updated either.
        if (null != searchTermChangeHandler) {
            searchTermChangeHandler.onSearchTermChanged(text);

            if (null == searchView) {
                return;
            }
            // For example, null or "" hides the button, while "4" shows it.
            if (StringUtils.isNullOrEmpty(text)) {
                searchView.hideClearTextButton();
            } else {
                searchView.showClearTextButton();
            }
        }
    }

    @Override
    public void onBackPressedFromSearchField() {
        if (null != searchTermChangeHandler) {
            searchTermChangeHandler.onBackPressedFromSearchField();
        }
    }

}
