/*
 * Each change of the field's text goes into the searchText subject. The subscription made in
 * attachView waits for the typing to settle, drops repeats, and calls onQueryChanged on the main
 * thread. onQueryChanged cancels the search still running, then either clears the section or shows
 * loading and starts a new search. That search turns the bots found into contacts and reports back
 * through showResults or showError. Both of those check isCurrent before touching the view.
 */
package lynx.remix.chat.presentation;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.BotSearchResult;
import kik.core.datatypes.KikContact;
import kik.core.manager.BotSearchProvider;

import lynx.remix.chat.view.BotSearchHostView;
import lynx.remix.util.BotSearchResultUtil;
import lynx.remix.util.MixpanelUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Bot search of a contacts list. Typing is debounced; an empty query clears the bot section. A group's
 * contacts list (groupApprovedBots) searches the bots approved for groups, any other list all bots. Results
 * that arrive for a query the field no longer shows are dropped.
 */
public class BotSearchPresenterImpl implements BotSearchPresenter {
    /**
     * Typing "a", "ab" and "abc" less than 300 ms apart starts one search, for "abc", 300 ms after
     * the last keystroke.
     */
    static final long SEARCH_DEBOUNCE_MILLIS = 300;

    private final BotSearchProvider botSearchProvider;
    private final UserRepository userRepository;
    private final Mixpanel mixpanel;
    private final boolean groupApprovedBots;
    /**
     * A PublishSubject does not replay, so text sent while no subscription exists (before
     * attachView or after detachView) is lost.
     */
    private final PublishSubject<String> searchText = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Held apart from subscriptions so that a new query can cancel just the previous search.
     */
    private Subscription searchSubscription;
    private BotSearchHostView view;

    public BotSearchPresenterImpl(BotSearchProvider botSearchProvider, UserRepository userRepository, Mixpanel mixpanel,
            boolean groupApprovedBots) {
        this.botSearchProvider = botSearchProvider;
        this.userRepository = userRepository;
        this.mixpanel = mixpanel;
        this.groupApprovedBots = groupApprovedBots;
    }

    @Override
    public void attachView(BotSearchHostView view) {
        this.view = view;
        // The error handler swallows errors.
        subscriptions.add(searchText
                .debounce(SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQueryChanged, error -> { }));
    }

    @Override
    public void detachView() {
        // clear(), unlike unsubscribe(), leaves the CompositeSubscription usable, so a later
        // attachView can add a new debounce subscription.
        subscriptions.clear();
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }
        view = null;
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Trimming here makes "cat " and "cat" equal for distinctUntilChanged, so adding a
        // trailing space starts no new search.
        searchText.onNext(text == null ? "" : text.trim());
    }

    @Override
    public void onQueryChanged(String query) {
        if (view == null) {
            return;
        }
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // errorCellTapped passes the field's raw text straight in, so null and untrimmed text are
        // handled here too.
        if (query == null || query.trim().isEmpty()) {
            view.showEmptyBotSearchSection();
            return;
        }
        final String trimmed = query.trim();
        view.showBotSearchLoadingState();
        final Observable<BotSearchResult> search = groupApprovedBots
                ? botSearchProvider.getBotsForGroup(trimmed)
                : botSearchProvider.getSearchBots(trimmed);
        // first() keeps only the provider's first emission; if the provider completes without one,
        // first() fails and the error state shows. concatMap resolves the bots one after another
        // in their order, and toList hands over a single list, which is empty when no bots came
        // back.
        searchSubscription = search
                .first()
                .flatMap(result -> Observable.from(result.getBots())
                        .concatMap(bot -> BotSearchResultUtil.getKikContactForUserBot(bot, userRepository))
                        .toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bots -> showResults(trimmed, bots), error -> showError(trimmed));
    }

    @Override
    public void errorCellTapped() {
        if (view != null) {
            // A null text is treated as empty by onQueryChanged and clears the section.
            onQueryChanged(view.getCurrentTextInput());
        }
    }

    @Override
    public void botShopCellTapped() {
        if (view != null) {
            // The event records the field's text at the time of the tap.
            MixpanelUtils.trackGoToBotShop(mixpanel, "Bot Search", view.getCurrentTextInput());
            view.goToBotShop();
        }
    }

    private boolean isCurrent(String query) {
        if (view == null) {
            return false;
        }
        final String current = view.getCurrentTextInput();
        // A null field text counts as current. The field is trimmed before comparing, so query
        // "cat" matches a field showing "cat ".
        return current == null || query.equals(current.trim());
    }

    private void showResults(String query, List<KikContact> bots) {
        if (!isCurrent(query)) {
            return;
        }
        if (bots.isEmpty()) {
            view.showBotSearchNoResults();
        } else {
            view.showBotSearchSection(bots);
        }
    }

    private void showError(String query) {
        if (isCurrent(query)) {
            view.showBotSearchErrorState();
        }
    }
}
