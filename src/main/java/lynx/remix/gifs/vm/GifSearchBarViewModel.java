/*
 * Backs the GIF search text field. Text from the field flows in through afterTextChanged into
 * query and currentQuerySubject, while setQuery pushes text and a cursor position back out through
 * searchTextSubject and selectionSubject. Focus changes show or hide the keyboard, log begin and
 * end search events, and in portrait ask the media tray to go fullscreen. The hint switches
 * between two strings depending on whether the emoji tab is current. After detach, the keyboard
 * calls, the fullscreen request and end-of-search tracking are skipped, because their references
 * are null.
 */
package lynx.remix.gifs.vm;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.view.KeyEvent;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ICommunication;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.ViewModelKeyboardManipulator;
import lynx.remix.widget.GifTrayPage;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class GifSearchBarViewModel extends AbstractViewModel implements IGifSearchBarViewModel {

    @Inject
    protected Resources _resources;

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected ICommunication _communication;

    /**
     * PublishSubject, so focus values reach only current subscribers; focus() also drops repeats.
     */
    private PublishSubject<Boolean> focusSubject;
    private BehaviorSubject<Integer> selectionSubject;
    private BehaviorSubject<String> searchTextSubject;
    /**
     * Seeded with the empty query so subscribers get a value at once; it carries the field's
     * reported text, not setQuery's argument.
     */
    private BehaviorSubject<String> currentQuerySubject;
    private BehaviorSubject<Boolean> hintSubject;
    private String query;
    /**
     * Last focus state seen by onFocusChanged, used to ignore repeated calls with the same value.
     */
    private boolean focused;
    /**
     * True from the start of a focused search until the next setQuery call.
     */
    private boolean searched;

    private ViewModelKeyboardManipulator keyboardManipulator;
    private KikChatFragment.MediaTrayCallback mediaTrayCallback;
    private Func0<Integer> resultCountProvider;

    private final String emptyQuery = "";

    private GifTrayPage currentPage;

    public GifSearchBarViewModel(ViewModelKeyboardManipulator keyboardManipulator, KikChatFragment.MediaTrayCallback mediaTrayCallback,
                                 Func0<Integer> resultCountProvider) {
        this.focusSubject = PublishSubject.create();
        this.selectionSubject = BehaviorSubject.create();
        this.searchTextSubject = BehaviorSubject.create();
        this.currentQuerySubject = BehaviorSubject.create(emptyQuery);
        this.hintSubject = BehaviorSubject.create();
        this.keyboardManipulator = keyboardManipulator;
        this.mediaTrayCallback = mediaTrayCallback;
        this.resultCountProvider = resultCountProvider;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Fills _resources, _mixpanel and _communication before the base attach runs.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public void detach() {
        keyboardManipulator = null;
        mediaTrayCallback = null;
        resultCountProvider = null;
        super.detach();
    }


    @Override
    public Observable<String> hintText() {
        // true (emoji tab) maps to gif_search_emojis and false to gif_search; nothing is emitted
        // until notifyGifTabChanged has run once.
        return hintSubject.map(isEmoji -> _resources.getString(isEmoji ? R.string.gif_search_emojis : R.string.gif_search)).distinctUntilChanged();
    }

    @Override
    public void notifyGifTabChanged(GifTrayPage currentTab) {
        currentPage = currentTab;
        hintSubject.onNext(currentTab == GifTrayPage.EMOJI);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // noop
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // noop
    }

    @Override
    public Observable<String> searchText() {
        return searchTextSubject;
    }

    @Override
    public Observable<String> currentQuery() {
        return currentQuerySubject;
    }

    @Override
    public void setQuery(String query) {
        // Sets the text, then moves the cursor to its end, e.g. "cats" gives selection 4; query
        // must be non-null.
        searchTextSubject.onNext(query);
        selectionSubject.onNext(query.length());
        searched = false;
    }

    @Override
    public void cancelSearch() {
        setQuery(emptyQuery);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // query is written only here, so getSearchQuery returns null until the field first reports
        // text.
        this.query = editable.toString();
        currentQuerySubject.onNext(getSearchQuery());
    }

    @Override
    public boolean onPreImeKeyEvent(KeyEvent event) {
        // Consumes only the back key's release and asks the view to drop focus; the press and all
        // other keys return false and pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            focusSubject.onNext(false);
            return true;
        }
        return false;
    }

    @Override
    public void reload() {
        // Re-emits the current query even if it is unchanged, since this subject does not filter
        // repeats.
        currentQuerySubject.onNext(getSearchQuery());
    }

    @Override
    public void onResultsInteraction() {
        focusSubject.onNext(false);
    }

    @Override
    public void onFocusChanged(boolean isFocused) {
        // Acts only on a real change; a repeat call with the same value does nothing.
        if (focused != isFocused) {
            focused = isFocused;
            if (focused) {
                if (keyboardManipulator != null) {
                    keyboardManipulator.showKeyboard();
                }
                // Also sets searched, which wasSearched reports until the next setQuery.
                trackSearchBegin();
                if (canShowFullscreen()) {
                    mediaTrayCallback.onFullscreenTriggered();
                }
            } else {
                if (keyboardManipulator != null) {
                    keyboardManipulator.hideKeyboard();
                }
                trackSearchEnd();
            }
            // Echoed to focusSubject after the keyboard, tracking and fullscreen side effects.
            focusSubject.onNext(focused);
        }
    }

    @Override
    public String getSearchQuery() {
        return query;
    }

    @Override
    public void onActive() {
        focusSubject.onNext(false);
    }

    @Override
    public Observable<Boolean> focus() {
        return focusSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Integer> selection() {
        return selectionSubject;
    }

    @Override
    public boolean wasSearched() {
        return searched;
    }

    /**
     * Rechecks the fullscreen rule; for example, when still focused and now in portrait, it
     * triggers fullscreen again.
     */
    public void onConfigurationChanged() {
        if (canShowFullscreen()) {
            mediaTrayCallback.onFullscreenTriggered();
        }
    }

    private void trackSearchBegin() {
        searched = true;
        _mixpanel.track("GIF Begin Search")
                    .put("Is Landscape", isLandscape())
                    .put("GIF Tab", GifTrayPage.getMetricsGifName(currentPage))
                    .forwardToAugmentum()
                    .send();
    }

    private void trackSearchEnd() {
        // Skipped after detach, when the result-count provider has been cleared.
        if (resultCountProvider != null) {
            _mixpanel.track("GIF End Search")
                    .put("Is Landscape", isLandscape())
                    .put("Search Query", getSearchQuery())
                    .put("GIF Tab", GifTrayPage.getMetricsGifName(currentPage))
                    .put("Result Count", resultCountProvider.call())
                    .forwardToAugmentum()
                    .send();
        }
    }

    private boolean isLandscape() {
        return _resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean canShowFullscreen() {
        // True only while focused, in portrait and with a tray callback still set.
        return focused && !isLandscape() && mediaTrayCallback != null;
    }
}
