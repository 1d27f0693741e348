/*
 * Stores suggested hashtags and the time they were last fetched; the writes and resetAll report
 * success as a boolean.
 */
package com.fenterex.valkyrie.core.publicgroups;

import java.util.List;

public interface IPublicGroupsStorage {
    boolean setSuggestedHashtags(List<SuggestedHashtag> hashtags);

    List<SuggestedHashtag> getSuggestedHashtags();

    boolean resetAll();

    boolean setLastFetchedTimestamp(Long timestamp);

    Long getLastFetchedTimestamp();
}
