package lynx.remix.gifs.vm;

import rx.Observable;

/**
 * The favourites tab reuses the search results contract and adds hasFavourites.
 */
public interface IGifFavouritesListViewModel extends IGifSearchResultsViewModel{

	/**
	 * Checks if the user has favourites.
	 *
	 * @return boolean observable of whether the user has favourites
	 */
	Observable<Boolean> hasFavourites();
}
