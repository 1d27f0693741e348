/*
 * Public group search by hashtag, plus suggested hashtags either fetched anew with a promise or
 * read as the list currently held.
 */
package kik.core.groups;

import com.fenterex.events.Promise;
import com.fenterex.valkyrie.core.publicgroups.SuggestedHashtag;

import java.util.List;

public interface IPublicGroupManager {

    int MAX_HASHTAG_LENGTH = 32;

    Promise<PublicGroupSearchResult> findGroups(String hashtag);

    Promise<List<SuggestedHashtag>> fetchSuggestedGroups();

    List<SuggestedHashtag> getSuggestedGroups();
}
