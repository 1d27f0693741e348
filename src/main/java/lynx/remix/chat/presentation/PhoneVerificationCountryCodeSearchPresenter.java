package lynx.remix.chat.presentation;

import lynx.remix.chat.view.PhoneVerificationCountryCodeSearchView;

/**
 * Presenter for the country-code search field. It forwards text, focus and back-key events to a
 * single SearchTermChangeHandler set by the host. Setting a new handler replaces the old one, and
 * with none set the events are dropped.
 */
public interface PhoneVerificationCountryCodeSearchPresenter
        extends
        Presenter<PhoneVerificationCountryCodeSearchView> {

    /**
     * Sets the handler that is notified about changes to the search field.
     * @param handler The new handler.
     */
    void setSearchTermChangeHandler(SearchTermChangeHandler handler);

    /**
     * Requests that the Search field to concede focus and unfocus itself.
     */
    void clearSearchFieldFocus();

    /**
     * Callback for implementers of this interface to be notified about changes to the search input text field.
     */
    public interface SearchTermChangeHandler {

        /**
         * Notifies the handler of the current search term in the search input text field.
         * @param searchTerm The current term in the search text input field.
         */
        void onSearchTermChanged(String searchTerm);

        /**
         * Notifies the handler of a change in the focus status of the search input text field.
         * @param hasFocus
         *            Flag indicating whether the search field is in focus(true) or not(false).
         */
        void onSearchFieldFocusChange(boolean hasFocus);

        /**
         * Called when the back button is pressed on the search input text field keyboard.
         */
        void onBackPressedFromSearchField();
    }
}
