/*
 * A GIF item that also carries a set name and a search term.
 */
package lynx.remix.gifs.vm;

public interface IGifSetViewModel extends IGifItemViewModel {
    String setName();

    String searchTerm();
}
