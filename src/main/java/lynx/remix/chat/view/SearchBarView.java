/*
 * Contract for a search bar that takes its text and focus from the owner and supports several
 * handlers at once through add and remove. The handler receives text, back-press, clear-button and
 * focus events. setVisibility takes the same int as View's method.
 */
package lynx.remix.chat.view;

public interface SearchBarView {
    void setSearchText(String searchText);

    void clearSearchFocus();

    void addOnSearchTextChangedHandler(OnSearchTextChangedHandler handler);

    void removeOnSearchTextChangedHandler(OnSearchTextChangedHandler handler);

    void setElevationPercent(float elevationPercent);

    void setVisibility(int visibility);

    interface OnSearchTextChangedHandler {
        void onSearchTextChanged(String newText);

        void onBackPressedFromSearchField();

        void onClearSearchButtonClicked();

        void onSearchFieldFocusChanged(boolean hasFocus);
    }
}
