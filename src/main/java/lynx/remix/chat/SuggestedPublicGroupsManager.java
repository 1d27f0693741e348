/*
 * Supplies suggested public-group hashtags as Promises. suggestedSearches resolves at once with
 * the list cached by IPublicGroupManager when there is one. Otherwise it listens on a single
 * shared fetch, so calls made while a fetch is pending share one request. suggestedQuickSearches
 * builds on suggestedSearches by dropping the first four hashtags and returning up to four of the
 * rest, shortest first.
 */
package lynx.remix.chat;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.valkyrie.core.publicgroups.SuggestedHashtag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kik.core.groups.IPublicGroupManager;
import kik.core.util.ListUtils;

public class SuggestedPublicGroupsManager {
    public static final int MAXIMUM_SUGGESTED_PUBLIC_GROUPS = 4;
    public static final int TOP_SUGGESTIONS_TO_IGNORE = 4;

    private final IPublicGroupManager publicGroupManager;

    /**
     * Set when suggestedSearches starts a fetch and cleared in the listener's done(). While it is
     * set, later callers add their listener to this same promise instead of starting another
     * fetch.
     */
    private Promise<List<SuggestedHashtag>> pendingSuggestionsPromise;

    @Inject
    public SuggestedPublicGroupsManager(IPublicGroupManager publicGroupManager) {
        this.publicGroupManager = publicGroupManager;
    }

    public Promise<List<SuggestedHashtag>> suggestedSearches() {
        return Promise.run((promise) -> {
            List<SuggestedHashtag> cachedGroups = publicGroupManager.getSuggestedGroups();
            // A null cache and an empty cache both count as missing and lead to a fetch.
            if (!ListUtils.isNullOrEmpty(cachedGroups)) {
                promise.resolve(cachedGroups);
            } else {
                if (pendingSuggestionsPromise == null) {
                    pendingSuggestionsPromise = publicGroupManager.fetchSuggestedGroups();
                }
                pendingSuggestionsPromise.add(new PromiseListener<List<SuggestedHashtag>>() {
                    @Override
                    public void succeeded(List<SuggestedHashtag> suggestedHashtags) {
                        promise.resolve(suggestedHashtags);
                    }

                    @Override
                    public void failedOrCancelled(Throwable fail) {
                        promise.fail(fail);
                    }

                    @Override
                    public void done() {
                        // Clearing the field here means the next call checks the cache again or
                        // starts a new fetch, instead of reusing the settled promise.
                        pendingSuggestionsPromise = null;
                    }
                });
            }
        });
    }

    // Removes top 4 features hashtags and then returns the smallest overflow hashtags.
    public Promise<List<SuggestedHashtag>> suggestedQuickSearches() {
        return Promise.run((promise) -> {
            suggestedSearches().add(new PromiseListener<List<SuggestedHashtag>>() {

                @Override
                public void succeeded(List<SuggestedHashtag> suggestedHashtags) {
                    promise.resolve(sortedOverflowSuggestions(suggestedHashtags));
                }

                @Override
                public void failedOrCancelled(Throwable fail) {
                    promise.fail(fail);
                }
            });
        });
    }

    private List<SuggestedHashtag> sortedOverflowSuggestions(List<SuggestedHashtag> hashtags) {
        // Four or fewer hashtags leave no overflow, so the result is an empty list.
        if (ListUtils.size(hashtags) <= TOP_SUGGESTIONS_TO_IGNORE) {
            return Lists.newArrayList();
        }
        // First get the overflow hashtags. Then, sorted by length.
        List<SuggestedHashtag> sortedOverflowSuggestions = new ArrayList<>(hashtags.subList(TOP_SUGGESTIONS_TO_IGNORE, hashtags.size()));
        // The comparator subtracts raw hashtag lengths, so the sort is ascending. Collections.sort
        // is stable, so hashtags of equal length keep their original order.
        Collections.sort(sortedOverflowSuggestions, (o1, o2) -> o1.getRawHashtag().length() - o2.getRawHashtag().length());
        // Now that the overflow list is sorted, pick the smallest hashtags up to 4.
        return ImmutableList.copyOf(sortedOverflowSuggestions.subList(0, Math.min(MAXIMUM_SUGGESTED_PUBLIC_GROUPS, sortedOverflowSuggestions.size())));
    }
}
