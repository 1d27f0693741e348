/*
 * Carries the initial search text, a source string and a tutorial flag for public group search.
 */
package lynx.remix.chat.vm;

public interface IPublicGroupSearchViewModel {

    boolean shouldShowTutorial();

    String getSearch();

    String getSource();
}
