/*
 * Drives the bot-mention menu of a chat input. It watches the host view's text, and while the text
 * is an "@" mention it searches inline bots, either locally or on the server, ranks them by recent
 * mentions and hands a list, loading, empty or error state to the InlineBotView. A bot is picked
 * by tapping a row, typing out "@name " or pressing a message's reply button. Picking one rewrites
 * the input to "@name ", hides the list, fetches that bot's static keyboard or shows suggested
 * responses, and logs an analytics event. While no host view is attached, most entry points return
 * early, and detachView cancels the three pending subscriptions. The searchQuery and result-count
 * fields link successive server searches so that a loading state appears only when it helps.
 */
package lynx.remix.chat.presentation;

import android.support.annotation.NonNull;

import com.zenlafen.remix.Mixpanel;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IProfile;
import kik.core.manager.InlineBotManager;
import kik.core.util.KikContactUtil;
import kik.core.util.ListUtils;
import kik.core.util.UsernameMentionUtil;

import lynx.remix.chat.view.InlineBotHostView;
import lynx.remix.chat.view.InlineBotView;
import lynx.remix.util.LogUtils;
import lynx.remix.util.MixpanelUtils;
import lynx.remix.util.StringUtils;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class InlineBotPresenterImpl implements InlineBotPresenter {

    private final InlineBotManager inlineBotManager;
    private final InlineBotView inlineBotView;
    private final IAbManager abManager;
    private final Mixpanel mixpanel;
    private final IProfile profile;

    /**
     * Null before attachView and after detachView. Most methods check it and return early, so
     * callbacks that arrive while detached are ignored.
     */
    private InlineBotHostView hostView;

    /**
     * Each of the three subscriptions starts empty so that detachView can unsubscribe all of them
     * unconditionally, even when no request was ever made. Each field is replaced when a new
     * request of its kind starts.
     */
    private Subscription serverSearchSubscription = Subscriptions.empty();
    private Subscription typedMentionSubscription = Subscriptions.empty();
    private Subscription tappedBotSubscription = Subscriptions.empty();

    /**
     * Milliseconds at which showResultsFor last ran, or -1 before the first search. renderBotList
     * reports the seconds since then as the menu duration.
     */
    private long lastSearchTime = -1;
    /**
     * Growth in server result size between the last two responses. For example, 3 results followed
     * by 5 gives 2. maybeShowLoading reads it.
     */
    private int newResultCount = 0;
    /**
     * Size of the latest server result. It is reset to 0 together with newResultCount and
     * searchQuery.
     */
    private int previousResultCount = 0;
    /**
     * Last query sent to the server. It is null after a reset, which makes the next server search
     * show the loading state.
     */
    private String searchQuery;

    // Prevent recursive searches when we pick a new mention and call setTextInput
    private boolean suppressTextChange = false;

    // Contact id of current conversation, update this using setContactId
    private String contactId;

    public InlineBotPresenterImpl(final InlineBotManager inlineBotManager, final InlineBotView inlineBotView,
                                  final IAbManager abManager, final Mixpanel mixpanel,
                                  final IProfile profile, final String contactId) {
        this.inlineBotManager = inlineBotManager;
        this.inlineBotView = inlineBotView;
        this.abManager = abManager;
        this.mixpanel = mixpanel;
        this.profile = profile;
        this.contactId = contactId;
    }

    @Override
    public void attachView(final InlineBotHostView view) {
        this.hostView = view;
    }

    @Override
    public void detachView() {
        serverSearchSubscription.unsubscribe();
        typedMentionSubscription.unsubscribe();
        tappedBotSubscription.unsubscribe();

        hostView = null;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        if (hostView == null) {
            return;
        }
        final String search = s.toString();
        // Runs on every change while attached, including suppressed and empty ones, because it
        // sits before both early returns.
        hostView.clearStaticKeyboard();
        if (search.isEmpty() || suppressTextChange) {
            return;
        }
        // A lone "@" starts a fresh mention: the search state is reset and the whole bot list is
        // shown.
        if (search.length() == 1 && search.charAt(0) == '@') {
            onAtSignTyped();
            showAllBots();
        } else if (isCurrentTextEmptyMention()) {
            final String botName = UsernameMentionUtil.getFirstMention(search);
            resetMentionState();
            typedMentionSubscription = inlineBotManager
                    .getStaticKeyboardForBot(botName)
                    .subscribe(hostView::showStaticKeyboardFromTypedMention, LogUtils::logDebug);
            mixpanel.track("Inline Bot Chosen")
                    .put("Participants Count", participantCount())
                    .put("Source", "Typed")
                    .put("Bot Username", botName)
                    .put("Byline Variant", getBylineVariantString())
                    .forwardToAugmentum()
                    .send();
        } else if (search.startsWith("@") && !search.contains(" ")) {
            final String query = UsernameMentionUtil.getUsernameFromUsernameLink(search);
            showResultsFor(query);
        } else if (search.contains(" ")) {
            resetMentionState();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // start 0 with after 0 means characters from index 0 are being removed and nothing is
        // inserted, so the leading "@" goes away.
        if (s.length() > 0 && s.charAt(0) == '@' && start == 0 && after == 0) { // they've deleted the @ key
            hideList();
        }
    }

    @Override
    public void inlineBotTapped(final KikContact kikContact, final int row) {
        if (hostView == null) {
            return;
        }
        // resetMentionState runs after the new text is in place, so isCurrentTextEmptyMention sees
        // "@name " and the whole mention is marked up. The flag only blocks text callbacks that
        // arrive before it is cleared.
        suppressTextChange = true;
        hostView.setTextInput(buildMentionText(kikContact));
        resetMentionState();
        suppressTextChange = false;

        // The keyboard arrives through the manager's observable. Errors are only logged at debug
        // level, so a failed fetch shows nothing.
        tappedBotSubscription = inlineBotManager
                .getStaticKeyboardForBot(kikContact.getUserName())
                .subscribe(hostView::showStaticKeyboardFromInlineMenu, LogUtils::logDebug);
        mixpanel.track("Inline Bot Chosen")
                .put("Participants Count", participantCount())
                .put("Source", "Inline Bot Menu")
                .put("Bot Username", kikContact.getUserName())
                .put("Row", row)
                .put("Byline Variant", getBylineVariantString())
                .forwardToAugmentum()
                .send();
    }

    @Override
    public void menuErrorCellTapped() {
        // Retries with whatever query the input holds now, which may differ from the query that
        // failed.
        showResultsFor(currentQuery());
    }

    @Override
    public void botShopCellTapped() {
        if (hostView == null) {
            return;
        }
        MixpanelUtils.trackGoToBotShop(mixpanel, "Inline Menu", currentQuery());
        hostView.goToBotShop();
    }

    @Override
    public boolean showByline() {
        // True only when the user is assigned the "byline" variant of the "inline-bot-byline"
        // experiment.
        return abManager.isIn("inline-bot-byline", "byline");
    }

    @Override
    public void replyButtonClicked(final Message message) {
        if (hostView == null) {
            return;
        }
        // The message's sender becomes the mentioned bot. Suggested responses for that message are
        // shown instead of fetching a static keyboard.
        final KikContact sender = inlineBotManager.getSender(message);
        suppressTextChange = true;
        hostView.setTextInput(buildMentionText(sender));
        resetMentionState();
        suppressTextChange = false;
        hostView.showSuggestedResponsesFromReplyButton(message);
        mixpanel.track("Inline Bot Chosen")
                .put("Participants Count", participantCount())
                .put("Source", "Reply Button")
                .put("Bot Username", sender.getUserName())
                .put("Byline Variant", getBylineVariantString())
                .forwardToAugmentum()
                .send();
    }

    @Override
    public boolean isCurrentTextEmptyMention() {
        if (hostView == null) {
            return false;
        }
        final String input = hostView.getCurrentTextInput();
        // For "@foo " the prefix "@foo" is tested as a username link. Text without a trailing
        // space never counts.
        return input.startsWith("@") && input.endsWith(" ")
                && UsernameMentionUtil.isUsernameLink(input.substring(0, input.length()-1));
    }

    @Override
    public String getBylineVariantString() {
        final String variant = abManager.getAssignedVariantForExperimentName("inline-bot-byline");
        // Analytics events report "control" when the experiment assigns no variant.
        return variant == null ? "control" : variant;
    }

    private String buildMentionText(final KikContact kikContact) {
        return "@" + kikContact.getUserName() + " ";
    }

    /**
     * Chooses between the full list, an immediate empty result for bad characters, a server search
     * and a local filter. Afterwards it records the time of the search.
     */
    private void showResultsFor(final String query) {
        hostView.hideContentView();
        // An empty query with at least one known bot lists every bot. An empty query with no bots
        // falls through to a search that finds nothing.
        if (StringUtils.isNullOrEmpty(query) && !inlineBotManager.getInlineBots().isEmpty()) {
            showBotList(sortByRecentMentions(searchBots("")));
        } else if (!query.isEmpty() && !query.matches("[\\w\\.]+")) {
            showNoResults();
        } else if (inlineBotManager.useServerSearch()) {
            // The loading decision compares against the previous searchQuery, so it must run
            // before serverSearch overwrites that field.
            maybeShowLoading(query);
            serverSearch(query);
        } else {
            final List<KikContact> contacts = searchBots(query);
            if (contacts.isEmpty()) {
                showNoResults();
            } else {
                showBotList(sortByRecentMentions(contacts));
            }
        }
        // This is set after the search is issued, so a server response that arrives later measures
        // its duration from here.
        lastSearchTime = System.currentTimeMillis();
    }

    private void showBotList(final List<KikContact> contacts) {
        renderBotList(contacts, false);
    }

    private void renderBotList(final List<KikContact> contacts,
                               final boolean fetchFailed) {
        if (hostView == null) {
            return;
        }
        // The menu-shown event is sent only while the list is hidden, so refreshing an open list
        // is not counted again.
        if (!inlineBotView.isVisible()) {
            mixpanel.track("Inline Bot Menu Shown")
                    .put("Byline Variant", getBylineVariantString())
                    .put("Participants Count", participantCount())
                    .put("Fetch Failed", fetchFailed)
                    .put("Duration", (System.currentTimeMillis() - lastSearchTime) / 1000.0)
                    .forwardToAugmentum()
                    .send();
        }
        if (fetchFailed) {
            inlineBotView.showErrorState();
        } else {
            inlineBotView.showInlineBotList(contacts);
        }
    }

    protected void serverSearch(final String query) {
        // Skips the request when the input has already moved on from this query.
        if (!isQueryCurrent(query)) {
            return;
        }
        searchQuery = query;
        // The one-second timeout turns a slow response into an error, which falls back to local
        // results. The filter drops any response whose query no longer matches the input, and
        // blocked users are removed before display.
        serverSearchSubscription = inlineBotManager
                .getInlineBots(query)
                .timeout(1, TimeUnit.SECONDS)
                .filter(l -> isQueryCurrent(query))
                .map(l -> KikContactUtil.filterBlockedUsers(l, profile))
                .subscribe(this::handleServerResults, e -> onServerSearchFailed(query));
    }

    private void handleServerResults(final List<KikContact> results) {
        if(ListUtils.isNullOrEmpty(results)) {
            showNoResults();
        } else {
            showBotList(sortByRecentMentions(results));
        }
        // Counts are updated after display. For example, results growing from 2 to 4 leave
        // newResultCount at 2 and previousResultCount at 4.
        newResultCount = results.size() - previousResultCount;
        previousResultCount = results.size();
    }

    private void onServerSearchFailed(final String query) {
        // show local results, if any, and error otherwise
        final List<KikContact> results = searchBots(query);
        renderBotList(sortByRecentMentions(results), results.isEmpty());
    }

    private void showNoResults() {
        if (hostView == null) {
            return;
        }
        mixpanel.track("No Inline Results")
                .put("Search Query", hostView.getCurrentTextInput())
                .put("Byline Variant", getBylineVariantString())
                .forwardToAugmentum()
                .send();
        inlineBotView.showNoResultsState();
    }

    private boolean isQueryCurrent(@NonNull final String query) {
        return query.equals(currentQuery());
    }

    private void maybeShowLoading(@NonNull final String query) {
        if (hostView == null) {
            return;
        }
        // Loading shows for the first server query after a reset. It also shows when the new query
        // extends the previous one (for example "we" to "wea") and the last response grew.
        // Otherwise the current list stays on screen until results arrive.
        if (searchQuery == null) {
            inlineBotView.showLoadingState();
        } else if (searchQuery.length() < query.length() && query.startsWith(searchQuery)
                && newResultCount > 0) {
            inlineBotView.showLoadingState();
        }
    }

    private String currentQuery() {
        if (hostView == null) {
            return "";
        }
        final String current = hostView.getCurrentTextInput();
        // Returns everything after the "@": "@wea" gives "wea" and "@wea x" gives "wea x". A lone
        // "@", or text not starting with "@", gives "".
        return current.startsWith("@") && current.length() != 1
                ? current.substring(1) : "";
    }

    private void hideList() {
        if (hostView == null) {
            return;
        }
        inlineBotView.hideList();
    }

    private void resetSearchState() {
        searchQuery = null;
        previousResultCount = 0;
        newResultCount = 0;
    }

    private void onAtSignTyped() {
        if (hostView == null) {
            return;
        }
        resetSearchState();
        mixpanel.track("At Sign Typed")
                .put("Participants Count", participantCount())
                .put("Content Attached", hostView.getContentIdOfAttachedContent())
                .forwardToAugmentum()
                .send();
    }

    private void showAllBots() {
        showResultsFor("");
    }

    private void resetMentionState() {
        if (hostView == null) {
            return;
        }
        resetSearchState();
        inlineBotView.hideList();
        // Only a complete "@name " text is marked up, over its full length.
        if (isCurrentTextEmptyMention()) {
            hostView.markupMention(0, hostView.getCurrentTextInput().length());
        }
    }

    private List<KikContact> searchBots(@NonNull final String query) {
        // Filters the manager's known bots by the query, removes blocked users, then orders the
        // result by recent mentions.
        return sortByRecentMentions(KikContactUtil.filterBlockedUsers(
                KikContactUtil.filter(inlineBotManager.getInlineBots(), query),
                profile));

    }

    /**
     * Reorders the given list in place and returns that same list. A null or empty list is
     * returned untouched.
     */
    private List<KikContact> sortByRecentMentions(@NonNull final List<KikContact> botList) {
        if (ListUtils.isNullOrEmpty(botList)) {
            return botList;
        }
        final List<KikContact> recent = inlineBotManager.getMostRecentlyMentionedBots();
        // Walks the recent list backwards and moves each bot found to the front, so the first
        // recent bot ends up first. For example, recent [A, B] turns [C, B, A] into [B, C, A] and
        // then [A, B, C]. Other bots keep their order, and sorting again changes nothing.
        for (ListIterator<KikContact> i = recent.listIterator(recent.size()); i.hasPrevious();) {
            final KikContact kc = i.previous();
            if (botList.contains(kc)) {
                botList.remove(kc);
                botList.add(0, kc);
            }
        }
        return botList;
    }

    private int participantCount(){
        // A group reports its member count. A missing contact or any non-group contact counts as
        // 1.
        KikContact contact = profile.getContact(contactId, false);
        if(contact != null && contact instanceof KikGroup){
            return ((KikGroup)contact).getMemberCount();
        }
        return 1;
    }

    @Override
    public void setContactId(String contactId) {
        // Later analytics events read the participant count through this id.
        this.contactId = contactId;
    }

    //Passing changes in Configuration of View to keep InlineBotView UI changes
    @Override
    public void configurationChanged() {
        inlineBotView.configurationChanged();
    }

    @Override
    public void setMediaTrayVisible(final boolean isVisible) {
        inlineBotView.setMediaTrayVisible(isVisible);
    }
}
