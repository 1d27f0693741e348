package kik.core.xiphias;

import com.fenterex.groups.GroupSuggestService;

/**
 * Calls of the public group suggestion service.
 */
public class GroupSuggestRequest {
  public static final String GROUP_SUGGEST_SERVICE = "mobile.groups.v1.GroupSuggest";

  private GroupSuggestRequest() {
  }

  /**
   * Builds a GetSuggestedGroupSearchTerms call. Nothing is sent here.
   */
  public static XiphiasRequest<GroupSuggestService.GetSuggestedGroupSearchTermsResponse> getSuggestedGroups(
          GroupSuggestService.GetSuggestedGroupSearchTermsRequest request) {
    return new XiphiasRequest<>(
            GROUP_SUGGEST_SERVICE,
            "GetSuggestedGroupSearchTerms",
            request,
            GroupSuggestService.GetSuggestedGroupSearchTermsResponse.parser()
    );
  }
}
