/*
 * Contract between a country-code search bar and its owner: the owner toggles the clear button and
 * the field's focus, and it receives text, back-press and focus events through a single handler.
 */
package lynx.remix.chat.view;

public interface PhoneVerificationCountryCodeSearchView {
    void hideClearTextButton();

    void showClearTextButton();

    void clearSearchFocus();

    void setOnSearchTextChangedHandler(OnSearchTextChangedHandler searchTextChangedHandler);

    interface OnSearchTextChangedHandler {
        void onSearchTextChanged(String newText);
        void onBackPressedFromSearchField();
        void onSearchFieldFocusChanged(boolean hasFocus);
    }
}
