package kik.core.abtesting;

/**
 * Callback handler for an A/B testing fetch operation.
 * @see IAbService
 */
public interface IAbFetchHandler {
	/**
	 * Callback called after a server fetch is complete.
	 *
	 * @param result true if a new configuration was fetched from the server and activated, false if it wasn't.
	 */
	void fetched(boolean result);
}
