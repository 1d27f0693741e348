/*
 * Chat search list. For each term it filters open conversations and unblocked roster contacts by
 * case-insensitive prefix matches and may start a network username lookup. Rows come in a fixed
 * order: open chats first, then roster matches, then at most one username row. Results are cached
 * under the trimmed query, and a new query narrows the results of its longest cached shorter
 * prefix instead of scanning the full lists. Name tokens are cached per contact and dropped when
 * that contact changes. attach must run before searching because the injected managers are used;
 * detach cancels any username lookups still running.
 */
package lynx.remix.chat.vm.chats.search;

import android.support.annotation.Nullable;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.util.KikGroupUtils;
import kik.core.util.ListUtils;

import lynx.remix.chat.vm.AbstractListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.sdkutils.concurrent.CancellableContactRunnable;
import lynx.remix.util.StringUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ChatsSearchResultsViewModel
        extends AbstractListViewModel<IChatsSearchResultViewModel>
        implements IChatsSearchResultsViewModel<IChatsSearchResultViewModel> {

    @Inject
    IConversation conversationManager;

    @Inject
    IProfile profile;

    @Inject
    IGroupManager groupManager;

    /**
     * Null until the first search term arrives; size() returns 0 while it is null.
     */
    private SearchResults currentResults;
    /**
     * Kept as a field because the roster filter lambda clears it on an exact username match, and a
     * lambda cannot assign a local variable.
     */
    private boolean needsUsernameLookup;

    /**
     * Keyed by trimmed query. Entries are only removed when the query becomes empty, which clears
     * everything.
     */
    private Map<String, SearchResults> resultsCache = new LinkedHashMap<>();
    /**
     * Contact identifier to name tokens, guarded by its own monitor, which is locked both here and
     * in getNameTokens.
     */
    private final Map<String, String[]> tokenCache = new HashMap<>();
    /**
     * Lookups in flight, guarded by pendingLock, so detach can cancel them.
     */
    private List<CancellableContactRunnable> pendingLookups = new ArrayList<>();
    private final Object pendingLock = new Object();

    /**
     * A PublishSubject, so only current subscribers see the scroll-to-top that each term change
     * emits.
     */
    private PublishSubject<Integer> scrollToPositionSubject = PublishSubject.create();

    /**
     * A BehaviorSubject seeded with false, so a new subscriber at once receives the latest
     * has-results value.
     */
    private BehaviorSubject<Boolean> hasResultsSubject =
            BehaviorSubject.create(false);

    /**
     * Dropping the tokens makes the next match rebuild them from the contact's current name.
     */
    private Action1<String> contactUpdatedListener = identifier -> {
        synchronized (tokenCache) {
            tokenCache.remove(identifier);
        }
    };
    private final String searchSource;

    public ChatsSearchResultsViewModel(String source) {
        searchSource = source;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection must come first, because the next line uses profile.
        component.inject(this);
        // The subscription is tied to the lifecycle subscription and ends with it.
        getLifecycleSubscription().add(profile.contactUpdatedObservable().subscribe(contactUpdatedListener));
        super.attach(component, navigator);
    }

    @Override
    public void detach() {
        super.detach();
        // Only the current results' promise is cancelled here; promises held by older cached
        // results are left as they are.
        if (currentResults != null && currentResults.usernamePromise != null) {
            currentResults.usernamePromise.cancel();
        }

        // Lookups are cancelled and the list cleared under the lock, racing with the removal in
        // each promise listener.
        synchronized (pendingLock) {
            for (CancellableContactRunnable contactRunnable : pendingLookups) {
                contactRunnable.cancel();
            }
            pendingLookups.clear();
        }
    }

    @Override
    public int size() {
        return currentResults == null ? 0 : currentResults.totalCount;
    }

    @Override
    protected IChatsSearchResultViewModel createItemViewModel(int index) {
        AbstractChatsSearchResultViewModel viewModel;
        // True for the last open chat or roster row. The username row is built without this flag.
        // Example: 2 chats and 3 roster matches make index 4 last, with any username row at index
        // 5.
        boolean isLast = index == currentResults.openChats.size() + currentResults.rosterMatches.size() - 1;
        SearchResults.ResultType type = currentResults.typeAt(index);
        switch (type) {
            case OpenChat:
                // Open chats come first, so the index needs no offset.
                String jid = currentResults.openChats.get(index).getIdentifier();
                // A known group gives a public or private group row; any other identifier is
                // treated as a one-to-one chat.
                KikGroup group = groupManager.getGroupbyJid(jid, false);
                if (group != null) {
                    if (group.isPublic()) {
                        viewModel = new PublicGroupChatsSearchResultViewModel(jid, currentResults.query, isLast);
                    } else {
                        viewModel = new PrivateGroupChatsSearchResultViewModel(jid, currentResults.query, isLast);
                    }
                } else {
                    viewModel = new OneToOneChatsSearchResultViewModel(jid, isLast);
                }
                break;
            case RosterMatch:
                // Roster rows follow the open chats, so their count is subtracted from the index.
                KikContact contact = currentResults.rosterMatches.get(index - currentResults.openChats.size());
                viewModel = new RosterMatchSearchResultViewModel(contact.getIdentifier(), isLast);
                break;
            case UsernameMatch:
                // The username row shares the promise kept in the results, so it reflects the
                // lookup started for this query.
                viewModel = new UsernameSearchResultViewModel(currentResults.usernamePromise, currentResults.query);
                break;
            default:
                throw new IllegalStateException("This result type is not supported: " + type.toString());
        }
        // Every row learns its zero-based index, the total row count and the list's source for its
        // tapped metric.
        viewModel
                .setMixpanelProperties(index, currentResults.totalCount, searchSource);
        return viewModel;
    }

    @Override
    protected String getUniqueIdentifierForIndex(int index) {
        // Open chat ids have the query appended, so the same chat under a different query gets a
        // distinct id. Roster rows use the contact id alone, and the username row uses the query.
        SearchResults.ResultType type = currentResults.typeAt(index);
        switch (type) {
            case OpenChat:
                ConversationInfoHolder infoHolder = currentResults.openChats.get(index);
                return infoHolder.getIdentifier() + currentResults.query;
            case RosterMatch:
                KikContact contact = currentResults.rosterMatches.get(index - currentResults.openChats.size());
                return contact.getIdentifier();
            case UsernameMatch:
                return currentResults.query;
            default:
                throw new IllegalStateException("This result type is not supported: " + type.toString());
        }
    }

    @Override
    public Observable<Integer> scrollToPosition() {
        return scrollToPositionSubject;
    }

    @Override
    public Observable<Boolean> hasResults() {
        return hasResultsSubject;
    }

    @Override
    public void onSearchTermChanged(String term) {
        onSearchTermChanged(term, true);
    }

    protected void onSearchTermChanged(String term, boolean includeUsername) {
        // The scroll-to-top is emitted before any filtering, even when the query is unchanged.
        scrollToPositionSubject.onNext(0);
        // A null term becomes empty, and surrounding whitespace is ignored for matching and
        // caching.
        String query = StringUtils.nullToEmpty(term).trim();
        if (StringUtils.isNullOrEmpty(query)) {
            // An empty query clears the cache and applies results with no lists, which gives a
            // total of 0 and has-results false.
            cacheResults(null, null, null, query);
        } else if (resultsCache.containsKey(query)) {
            // An exact hit reuses the stored results, including their username promise, without a
            // new lookup.
            applyResults(resultsCache.get(query));
        } else {
            // After trimming a space cannot be at index 0, so this is true for any inner space; it
            // switches matching to whole display names.
            boolean hasSpace = query.indexOf(' ') > 0;
            // For example, "abcd" narrows the cached results of "abc", "ab" or "a", whichever is
            // found first.
            SearchResults filterFrom = findCachedResults(query);

            // Every non-null chat examined is recorded, matched or not. Lists.newArrayList copies
            // the lazy filter view at once, so this set is full before the roster filter below
            // reads it.
            Set<String> openChatJids = new HashSet<>();
            List<ConversationInfoHolder> chats =
                    Lists.newArrayList(
                            Collections2.filter(
                                    filterFrom != null ? filterFrom.openChats : conversationManager.getNonAliasConversationList(),
                                    (ConversationInfoHolder infoHolder) -> {
                                        if (infoHolder == null) {
                                            return false;
                                        }

                                        openChatJids.add(infoHolder.getIdentifier());
                                        return matchesConversation(infoHolder, query, hasSpace);
                                    }));

            // Starts from the caller's choice; an exact username match in the roster loop turns it
            // off.
            needsUsernameLookup = includeUsername;
            List<KikContact> contacts =
                    Lists.newArrayList(
                            Collections2.filter(
                                    filterFrom != null ? filterFrom.rosterMatches : profile.getUnblockedRoster(),
                                    (KikContact contact) -> {
                                        if (contact == null) {
                                            return false;
                                        } else if (query.equals(contact.getUserName())) {
                                            // Term matches username exactly - no need for network lookup
                                            needsUsernameLookup = false;
                                            return true;
                                        } else if (openChatJids.contains(contact.getIdentifier())) {
                                            // Matches a chat. It will be shown there at the top of the list, no need for duplicate.
                                            return false;
                                        } else {
                                            return matchesContact(contact, query, hasSpace);
                                        }
                                    }));

            // If no exact match came from the roster loop, a lookup is still skipped when the
            // profile knows an unblocked roster contact with this username.
            if (needsUsernameLookup) {
                KikContact contact = profile.getContactByUsername(query);
                if (contact == null || contact.isBlocked() || !contact.isInRoster()) {
                    needsUsernameLookup = true;
                } else {
                    needsUsernameLookup = false;
                }
            }

            final Promise<KikContact> promise;
            if (needsUsernameLookup) {
                // A query with a space still gets a username row, backed by an already failed
                // promise, since the promise is non-null.
                if (hasSpace) {
                    promise = Promises.failedPromise(new IllegalArgumentException("Searching for username with a space"));
                } else {
                    // Registered before starting, so detach can cancel it.
                    CancellableContactRunnable runnable = new CancellableContactRunnable(query, profile);
                    synchronized (pendingLock) {
                        pendingLookups.add(runnable);
                    }

                    promise = runnable.call();
                    promise.add(new PromiseListener<KikContact>() {
                        @Override
                        public void done() {
                            // After detach the list was already cleared, so the removal is
                            // skipped.
                            if (!ChatsSearchResultsViewModel.this.isAttached()) {
                                return;
                            }

                            synchronized (pendingLock) {
                                pendingLookups.remove(runnable);
                            }
                        }
                    });
                }
            } else {
                promise = null;
            }

            // The promise is cached with the results, so retyping the same query reuses it.
            cacheResults(chats, contacts, promise, query);
        }
    }

    @Nullable
    private SearchResults findCachedResults(String query) {
        if (StringUtils.isNullOrEmpty(query)) {
            return null;
        } else {
            do {
                query = query.substring(0, query.length() - 1);
                if (resultsCache.containsKey(query)) {
                    return resultsCache.get(query);
                }
            } while (query.length() > 1);
            return null;
        }
    }

    private void cacheResults(List<ConversationInfoHolder> chats, List<KikContact> contacts, Promise<KikContact> usernamePromise, String query) {
        SearchResults results = new SearchResults(chats, contacts, usernamePromise, query);
        // Only non-empty queries are stored, which is why findCachedResults never finds an empty
        // key.
        if (StringUtils.isNullOrEmpty(query)) {
            resultsCache.clear();
        } else {
            resultsCache.put(query, results);
        }
        applyResults(results);
    }

    private void applyResults(SearchResults results) {
        currentResults = results;
        hasResultsSubject.onNext(currentResults != null && currentResults.totalCount > 0);
        // The list rebuilds through size, createItemViewModel and getUniqueIdentifierForIndex
        // against the new currentResults.
        reload();
    }

    private boolean matchesConversation(ConversationInfoHolder chat, String query, boolean hasSpace) {
        if (chat == null) {
            return false;
        }

        // A chat whose identifier has no known contact never matches.
        KikContact contact = profile.getContact(chat.getIdentifier(), false);
        if (contact == null) {
            return false;
        } else if (contact.isGroup()) {
            return matchesGroup((KikGroup) contact, query, hasSpace);
        } else {
            return matchesContact(contact, query, hasSpace);
        }
    }

    private boolean matchesContact(KikContact contact, String query, boolean hasSpace) {
        if (contact == null) {
            return false;
        }

        // With a space only the display name prefix counts, since tokens are split on spaces.
        // Example: for "Ann Lee", "le" matches the token "Lee" and "ann l" matches the full name.
        if (hasSpace) {
            return StringUtils.caseInsensitivePrefixMatch(StringUtils.nullToEmpty(contact.getDisplayName()), query);
        } else if (StringUtils.caseInsensitivePrefixMatch(contact.getUserName(), query)) {
            return true;
        } else if (StringUtils.caseInsensitivePrefixMatchOnAny(getNameTokens(contact), query)) {
            return true;
        }

        return false;
    }

    private boolean matchesGroup(KikGroup group, String query, boolean hasSpace) {
        if (group == null) {
            return false;
        }

        if (group.isPublic()) {
            // Public groups also match on their hashtag after it passes through
            // ensureNoHashtagAtFront.
            if (StringUtils.caseInsensitivePrefixMatch(KikGroupUtils.ensureNoHashtagAtFront(group.getHashtag()), query)) {
                return true;
            }
        }

        // The whole group name is only compared when the query contains a space.
        if (hasSpace && StringUtils.caseInsensitivePrefixMatch(StringUtils.getGroupName(group, profile), query)) {
            return true;
        }

        if (StringUtils.caseInsensitivePrefixMatchOnAny(getNameTokens(group), query)) {
            return true;
        }

        // Match group members that are in the roster
        for (String memberId : group.getMembers()) {
            KikContact contact = profile.getContact(memberId, false);
            if (contact != null && contact.isInRoster()) {
                if (matchesContact(contact, query, hasSpace)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Tokens are built once per identifier and reused until a contact update removes them; groups
     * use their group name and other contacts their display name.
     */
    private String[] getNameTokens(@Nullable KikContact contact) {
        if (contact == null) {
            return null;
        }

        String identifier = contact.getIdentifier();
        synchronized (tokenCache) {
            if (!tokenCache.containsKey(identifier)) {
                if (contact.isGroup()) {
                    tokenCache.put(identifier, StringUtils.nullToEmpty(StringUtils.getGroupName((KikGroup) contact, profile)).split(" "));
                } else {
                    tokenCache.put(identifier, StringUtils.nullToEmpty(contact.getDisplayName()).split(" "));
                }
            }
            return tokenCache.get(identifier);
        }
    }

    /**
     * One search snapshot: its row counts and lookup promise never change after construction.
     */
    private static class SearchResults {

        enum ResultType {
            OpenChat, RosterMatch, UsernameMatch
        }

        @Nullable
        final List<ConversationInfoHolder> openChats;

        @Nullable
        final List<KikContact> rosterMatches;

        @Nullable
        final Promise<KikContact> usernamePromise;

        final int totalCount;
        final String query;

        private SearchResults(@Nullable List<ConversationInfoHolder> openChats,
                              @Nullable List<KikContact> rosterMatches,
                              @Nullable Promise<KikContact> usernamePromise,
                              String query) {
            this.openChats = openChats;
            this.rosterMatches = rosterMatches;
            this.usernamePromise = usernamePromise;
            // Example: 2 chats, 3 roster matches and a promise give 6; null lists count as 0, so
            // an empty query gives 0.
            this.totalCount = ListUtils.size(openChats) + ListUtils.size(rosterMatches) + (usernamePromise == null ? 0 : 1);
            this.query = query;
        }

        /**
         * Needs non-null lists, which only non-empty queries create. With 2 chats, 3 roster
         * matches and a promise, indices 0-1 are chats, 2-4 roster, 5 username, and 6 throws.
         */
        ResultType typeAt(int index) {
            int indexEnd = openChats.size();
            if (index < indexEnd) {
                return ResultType.OpenChat;
            } else if (index < (indexEnd += rosterMatches.size())) {
                return ResultType.RosterMatch;
            } else if (index == indexEnd && usernamePromise != null) {
                return ResultType.UsernameMatch;
            }

            throw new IllegalArgumentException("Invalid index (" + index + ") for size " + totalCount);
        }

    }
}
