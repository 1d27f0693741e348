/*
 * Marks the featured page and adds nothing to the page view model contract.
 */
package lynx.remix.gifs.vm;

public interface IGifFeaturedResultsViewModel extends IGifPageViewModel {
}
