/*
 * Searches are passed to the network service and reshaped so the group that exactly matches the
 * searched hashtag is kept apart from the other results. Suggested hashtags are cached in memory,
 * loaded from storage at construction, and replaced only by a successful network reply, which also
 * writes the list and a server-time stamp to storage. Every suggestion fetch shares the single
 * promise in suggestedGroupsRequest, so overlapping callers reuse one request instead of sending
 * another. getSuggestedGroups returns whatever the field holds when it returns, and starts a
 * refresh only when the data is stale.
 */
package kik.core.groups;

import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.core.domain.groups.model.ImmutableDisplayOnlyGroup;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.groups.GroupSearchService;
import com.fenterex.groups.GroupSuggestService;
import com.fenterex.valkyrie.core.publicgroups.IPublicGroupsStorage;
import com.fenterex.valkyrie.core.publicgroups.SuggestedHashtag;

import java.util.ArrayList;
import java.util.List;

/**
 * A class responsible for requesting and storing suggested public groups and responding to
 * public group searches
 */
public class PublicGroupManager implements IPublicGroupManager {

    private IGroupNetworkService groupNetworkService;
    private IPublicGroupsStorage publicGroupsStorage;
    /**
     * While this promise is not done, requestSuggestedGroups hands it back and
     * refreshSuggestedGroups does nothing, so at most one suggestion request from this manager is
     * pending.
     */
    private Promise<GroupSuggestService.GetSuggestedGroupSearchTermsResponse> suggestedGroupsRequest;

    // Time, in milliseconds, between refreshing suggested groups data
    public static final long SUGGESTED_HASHTAGS_SERVICE_REFRESH_INTERVAL = 5000;

    /**
     * Read by both getters; isSuggestionStale treats a null here as stale, which forces a fetch.
     */
    private List<SuggestedHashtag> suggestedHashtags;

    public PublicGroupManager(IGroupNetworkService groupNetworkService, IPublicGroupsStorage publicGroupsStorage) {
        this.groupNetworkService = groupNetworkService;
        this.publicGroupsStorage = publicGroupsStorage;
        // Runs before any fetch, so stored suggestions are available at once; no network call is
        // made here.
        loadSuggestedHashtags();
    }

    public Promise<PublicGroupSearchResult> findGroups(String hashtag) {
        return Promises.apply(this.groupNetworkService.fetchSearchedGroups(hashtag), (result) -> {
            // A non-OK result throws inside the mapping function, so no search result is built.
            if (result.getResult() != GroupSearchService.FindGroupsResponse.Result.OK) {
                throw new RuntimeException("Did not receive OK result value");
            }
            // All groups on the response except for the hashtag the search was for is listed as a 'similar' hashtag. Filter out the searched hashtag.
            List<DisplayOnlyGroup> displayOnlyGroups = new ArrayList<>();
            DisplayOnlyGroup searchedHashtagGroup = null;
            for (int i = 0; i < result.getMatchCount(); ++i) {
                DisplayOnlyGroup group = ImmutableDisplayOnlyGroup.Builder.from(result.getMatch(i)).build();
                // All '#' characters are removed from the group's hashtag only, and the comparison
                // ignores case: "#Cats" matches the query "cats", but a query of "#cats" matches
                // nothing. If several groups match, the last one wins.
                if (group.getHashtag().replace("#", "").equalsIgnoreCase(hashtag)) {
                    searchedHashtagGroup = group;
                }
                else {
                    displayOnlyGroups.add(group);
                }
            }
            // searchedHashtagGroup stays null when no match equals the query.
            return new PublicGroupSearchResult(result.getIsAvailableForCreation(), searchedHashtagGroup, displayOnlyGroups);
        });
    }

    public Promise<List<SuggestedHashtag>> fetchSuggestedGroups() {
        return Promises.apply(requestSuggestedGroups(), (result) -> {
            // The cache changes only on OK replies, so a non-OK result throws here rather than
            // returning the older list.
            if (result.getResult() != GroupSuggestService.GetSuggestedGroupSearchTermsResponse.Result.OK) {
                throw new RuntimeException("Did not receive OK result value");
            }
            // Returns the shared field, which requestSuggestedGroups sets from the response before
            // this runs, not a list built here.
            return suggestedHashtags;
        });
    }

    public List<SuggestedHashtag> getSuggestedGroups() {
        // Any refresh started here finishes later, so this call may still return the older list,
        // or null if storage gave none.
        refreshSuggestedGroups();
        return suggestedHashtags;
    }

    private void loadSuggestedHashtags() {
        // Load from storage when first instantiating
        suggestedHashtags = publicGroupsStorage.getSuggestedHashtags();
    }

    private Promise<GroupSuggestService.GetSuggestedGroupSearchTermsResponse> requestSuggestedGroups() {
        // Reuses the pending request, so callers that arrive while a fetch is in flight all wait
        // on the same reply.
        if (suggestedGroupsRequest != null && !suggestedGroupsRequest.isDone()) {
            return suggestedGroupsRequest;
        }
        // Only success replaces the cache; after a failure the previous list remains. The returned
        // promise completes once the cache holds the response's list, so its listeners read that.
        suggestedGroupsRequest = Promises.apply(groupNetworkService.fetchSuggestedGroups(), (result) -> {
            // The null check guards against a null reply value; non-OK or null replies leave both
            // the cache and storage untouched.
            if (result != null && result.getResult() == GroupSuggestService.GetSuggestedGroupSearchTermsResponse.Result.OK) {
                suggestedHashtags = buildSuggestedHashtags(result);
            }
            // The raw response is passed on unchanged, so fetchSuggestedGroups can check its
            // result code.
            return result;
        });
        return suggestedGroupsRequest;
    }

    /**
     * Keeps the response's term order. It also writes the list and the current server time to
     * storage, and that timestamp is what isSuggestionStale measures against. A null result stores
     * nothing and returns an empty list.
     */
    private List<SuggestedHashtag> buildSuggestedHashtags(GroupSuggestService.GetSuggestedGroupSearchTermsResponse result) {
        List<SuggestedHashtag> hashtags = new ArrayList<>();
        if (result != null) {
            List<GroupSuggestService.GetSuggestedGroupSearchTermsResponse.SuggestedTerm> suggestedTerms = result.getSuggestedTermList();
            for (GroupSuggestService.GetSuggestedGroupSearchTermsResponse.SuggestedTerm suggestedTerm : suggestedTerms) {
                hashtags.add(new SuggestedHashtag(suggestedTerm.getTerm()));
            }
            publicGroupsStorage.setSuggestedHashtags(hashtags);
            publicGroupsStorage.setLastFetchedTimestamp(groupNetworkService.getServerTime());
        }
        return hashtags;
    }

    private boolean isSuggestionStale() {
        Long suggestionsLastFetchedTimestamp = publicGroupsStorage.getLastFetchedTimestamp();
        // Stale when no timestamp is stored, when the cache is null, or when at least the refresh
        // interval has passed on the server clock. For example, with a fetch at 10000 the data is
        // fresh at 14999 (a gap of 4999) and stale at 15000 (a gap of 5000).
        return suggestionsLastFetchedTimestamp == null || groupNetworkService.getServerTime() - suggestionsLastFetchedTimestamp >= SUGGESTED_HASHTAGS_SERVICE_REFRESH_INTERVAL || suggestedHashtags == null;
    }

    private void refreshSuggestedGroups() {
        if (!isSuggestionStale()) {
            return;
        }
        // The same in-flight check requestSuggestedGroups makes, done here to return before
        // touching the request.
        if (suggestedGroupsRequest != null && !suggestedGroupsRequest.isDone()) {
            return;
        }
        requestSuggestedGroups();
    }
}
