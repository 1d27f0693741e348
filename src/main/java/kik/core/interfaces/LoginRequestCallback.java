package kik.core.interfaces;

import com.fenterex.abtesting.rpc.AbService;

import kik.core.datatypes.UserProfileData;
import kik.core.net.outgoing.OutgoingXmppStanza;

/**
 * Callback for the result of a login request.
 */
public interface LoginRequestCallback {
	/**
	 * Called when the login request fails, with the outgoing stanza that was sent for it.
	 */
	public boolean onError(OutgoingXmppStanza data);

	/**
	 * Called when the login request completes successfully.
	 *
	 * @param username the username signed in with
	 * @param profileData the UserProfileData of the user returned
	 * @param abTestResponse GetExperimentsResponse ab test variations
	 */
	public void onSuccess(String username, UserProfileData profileData, boolean isKinNetworkAvailable, AbService.GetExperimentsResponse abTestResponse);
}
