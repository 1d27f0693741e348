/*
 * Declares the GIF search bar's model. It offers observable hint, text, query, focus and
 * selection, and takes the field's text and key callbacks, tab changes, focus changes and cancel
 * or reload requests.
 */
package lynx.remix.gifs.vm;

import android.text.Editable;
import android.view.KeyEvent;

import lynx.remix.chat.vm.IViewModel;
import lynx.remix.widget.GifTrayPage;
import rx.Observable;

public interface IGifSearchBarViewModel extends IViewModel {
    Observable<String> hintText();

    void notifyGifTabChanged(GifTrayPage currentTab);

    /**
     * These three callbacks have the signatures of TextWatcher's, so a TextWatcher's calls can be
     * forwarded as they are.
     */
    void beforeTextChanged(CharSequence charSequence, int start, int count, int after);

    void onTextChanged(CharSequence charSequence, int start, int before, int count);

    void afterTextChanged(Editable editable);

    Observable<String> searchText();

    Observable<String> currentQuery();

    void setQuery(String query);

    void cancelSearch();

    boolean onPreImeKeyEvent(KeyEvent event);

    void reload();

    void onResultsInteraction();

    void onFocusChanged(boolean isFocused);

    String getSearchQuery();

    void onActive();

    Observable<Boolean> focus();

    Observable<Integer> selection();

    boolean wasSearched();
}
