/*
 * Sends public group search and suggestion requests over the shared ICommunication channel and
 * turns each reply stanza into its response message. Each call goes through the same chain: build
 * the protobuf request, wrap it in a request object, send it, map the stanza to its response, then
 * limit the whole promise with Promises.timeout.
 */
package kik.core.groups;

import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.groups.GroupSearchService;
import com.fenterex.groups.GroupSuggestService;

import kik.core.interfaces.ICommunication;
import kik.core.util.TimeUtils;
import kik.core.xiphias.GroupSearchRequest;
import kik.core.xiphias.GroupSuggestRequest;

public class GroupNetworkService implements IGroupNetworkService {

	private final ICommunication communication;

	/**
	 * Public and not final, so a change applies to both fetch methods of every instance from their
	 * next call on.
	 */
	public static int SEARCH_TIMEOUT = 3000;

	public GroupNetworkService(ICommunication communication) {

		this.communication = communication;
	}

	@Override
	public Promise<GroupSearchService.FindGroupsResponse> fetchSearchedGroups(String query) {

		// Only the query is set on the request, and it is passed through as given.
		return Promises.timeout(Promises.apply(GroupSearchRequest.getGroups(GroupSearchService.FindGroupsRequest.newBuilder().setQuery(query).build()).send(this.communication), stanza -> stanza.getResponse()), GroupNetworkService.SEARCH_TIMEOUT);
	}

	@Override
	public Promise<GroupSuggestService.GetSuggestedGroupSearchTermsResponse> fetchSuggestedGroups() {

		// Same chain as fetchSearchedGroups, with an empty request, and it shares the search
		// timeout.
		return Promises.timeout(Promises.apply(GroupSuggestRequest.getSuggestedGroups(GroupSuggestService.GetSuggestedGroupSearchTermsRequest.newBuilder().build()).send(this.communication), stanza -> stanza.getResponse()), GroupNetworkService.SEARCH_TIMEOUT);
	}

	@Override
	public long getServerTime() {

		// Server time is read from TimeUtils, not from the communication channel;
		// PublicGroupManager stamps and ages its suggestions with it.
		return TimeUtils.getServerTimeMillis();
	}
}
