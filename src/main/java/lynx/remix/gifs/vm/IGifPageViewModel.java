package lynx.remix.gifs.vm;

import rx.Observable;

/**
 * The parent merges isLoading and hasResults across every page. The latest emission from any page
 * drives the tray's shared state.
 */
public interface IGifPageViewModel {

	/**
	 * Emits whether results are being loaded
	 * @return observable representing whether results are being loaded
	 */
	Observable<Boolean> isLoading();

	/**
	 * Emits the list position of the page
	 *
	 * @return the position as a stream
	 */
	Observable<Integer> position();

	/**
	 * Checks if any results are returned by the search.
	 *
	 * @return boolean observable of whether the are search results
	 */
	Observable<Boolean> hasResults();
}
