/*
 * Network side of public group lookup (search by query, suggested search terms and server time),
 * so the manager can be given another implementation.
 */
package kik.core.groups;

import com.fenterex.events.Promise;
import com.fenterex.groups.GroupSearchService;
import com.fenterex.groups.GroupSuggestService;

public interface IGroupNetworkService {

    Promise<GroupSearchService.FindGroupsResponse> fetchSearchedGroups(String query);

    Promise<GroupSuggestService.GetSuggestedGroupSearchTermsResponse> fetchSuggestedGroups();

    long getServerTime();
}
