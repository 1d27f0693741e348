package kik.core.xiphias;

import com.fenterex.groups.GroupSearchService;

/**
 * Calls of the public group search service.
 */
public class GroupSearchRequest {
  public static final String GROUP_SEARCH_SERVICE = "mobile.groups.v1.GroupSearch";

  private GroupSearchRequest() {
  }

  /**
   * Builds a FindGroups call for the request's query. Nothing is sent here.
   */
  public static XiphiasRequest<GroupSearchService.FindGroupsResponse> getGroups(GroupSearchService.FindGroupsRequest request) {
    return new XiphiasRequest<>(
            GROUP_SEARCH_SERVICE,
            "FindGroups",
            request,
            GroupSearchService.FindGroupsResponse.parser()
    );
  }
}
